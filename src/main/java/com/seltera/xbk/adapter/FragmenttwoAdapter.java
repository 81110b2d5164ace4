/*
 * Binds a list of ShowBean items to ListView rows, each showing a title, time, description and a
 * picture fetched through ImageDownloader. getView reuses recycled rows through a ViewHolder2 kept
 * in the row's tag. It shows a placeholder drawable at once and tags the ImageView with the
 * picture URL. When a download finishes, the callback looks that URL up in the list, so the bitmap
 * lands only on a row that still shows that item.
 */
package com.seltera.xbk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seltera.xbk.app.R;
import com.seltera.xbk.bean.ShowBean;
import com.seltera.xbk.utils.ImageDownloader;
import com.seltera.xbk.utils.OnImageDownload;

import java.util.ArrayList;

public class FragmenttwoAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private ArrayList<ShowBean> data;
	private Context context;
	/**
	 * Searched by tag in the download callback to find the row that still wants a finished image.
	 */
	private ListView listview;
	private Activity activity;
	/**
	 * Created on the first getView call and then shared by every row.
	 */
	private ImageDownloader mDownloader;

	public FragmenttwoAdapter(Context context, ArrayList<ShowBean> data,
			ListView listView, Activity activity) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
		this.listview = listView;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return data.size() > 0 ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its views looked up once; a recycled row gets its holder back
		// from the tag.
		ViewHolder2 holder2 = null;

		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.oneitem2, parent, false);
			holder2 = new ViewHolder2();
			convertView.setMinimumHeight(100);
			holder2.title = (TextView) convertView
					.findViewById(R.id.tab01_list_title);
			holder2.time = (TextView) convertView
					.findViewById(R.id.tab01_list_time);
			holder2.desc = (TextView) convertView
					.findViewById(R.id.tab01_list_desc);
			holder2.img = (ImageView) convertView
					.findViewById(R.id.oneitem2_id);

			convertView.setTag(holder2);
		} else {
			holder2 = (ViewHolder2) convertView.getTag();
		}

		// The callback matches on this tag. A recycled row gets its new item's URL here, so a
		// pending download for the row's previous item no longer finds it.
		holder2.img.setTag(data.get(position).getPicture());

		if (mDownloader == null) {
			mDownloader = new ImageDownloader();
		}

		// Placeholder shown until the callback replaces it, so a recycled row does not keep the
		// previous item's picture.
		holder2.img.setImageResource(R.drawable.pop);

		if (mDownloader != null) {

			mDownloader.imageDownload(data.get(position).getPicture(),
					holder2.img, "/yanbin", activity, new OnImageDownload() {

						@Override
						public void onDownloadSucc(Bitmap bitmap,
								String c_url,ImageView mimageView) {
							ImageView iv = (ImageView) listview
									.findViewWithTag(c_url);
							if (iv != null) {
								iv.setImageBitmap(bitmap);
								// Changing the tag means another callback for the same URL no
								// longer matches this view.
								iv.setTag("");
							}
						}
					});

		}

		holder2.title.setText(data.get(position).getTitle());
		holder2.time.setText(data.get(position).getTime());
		holder2.desc.setText(data.get(position).getDescription());
		return convertView;
	}

	/** 定义ViewHolder */
	public final class ViewHolder2 {
		public TextView title;
		public TextView time;
		public TextView desc;
		public ImageView img;
	}
}
