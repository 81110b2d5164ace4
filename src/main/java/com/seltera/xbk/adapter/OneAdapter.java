/*
 * Binds VoRenWuXiaoFei records to a ListView with two row layouts. Items whose image URL is null
 * or empty use oneitem1 with text only, and the rest use oneitem2 with an image. getItemViewType
 * picks the layout, and getViewTypeCount reports two types, so the ListView only hands back a
 * recycled row of the same type. That is what makes casting convertView's tag to the matching
 * holder valid. Image rows tag the ImageView with its URL and show a placeholder, and the download
 * callback finds the row in the list by that URL.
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
import com.seltera.xbk.bean.VoRenWuXiaoFei;
import com.seltera.xbk.utils.ImageDownloader;
import com.seltera.xbk.utils.OnImageDownload;

import java.util.ArrayList;

public class OneAdapter extends BaseAdapter {

	/**
	 * Must equal the number of distinct values getItemViewType returns, since the ListView keeps
	 * one recycling pool per type and expects types from 0 to count minus one.
	 */
	final int VIEW_TYPE = 2;
	final int TYPE_1 = 0;
	final int TYPE_2 = 1;
	private LayoutInflater mInflater;
	private ArrayList<VoRenWuXiaoFei> data;
	private Context context;
	private ListView listview;
	private Activity activity;
	private ImageDownloader mDownloader;

	public OneAdapter(Context context, ArrayList<VoRenWuXiaoFei> data,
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
	public int getItemViewType(int position) {
		// Example: a null or "" imgurl gives TYPE_1, so a text-only row; any non-empty URL gives
		// TYPE_2.
		if (data.get(position).getImgurl() == null
				|| data.get(position).getImgurl().length() == 0) {
			return TYPE_1;
		}
		return TYPE_2;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder1 = null;
		ViewHolder2 holder2 = null;
		// Computed once and used by all three switches, so inflating, tag casting and binding
		// agree on the layout.
		int type = getItemViewType(position);

		if (null == convertView) {
			switch (type) {
			case TYPE_1:
				convertView = mInflater
						.inflate(R.layout.oneitem1, parent, false);
				holder1 = new ViewHolder1();
				convertView.setMinimumHeight(100);
				holder1.title = (TextView) convertView
						.findViewById(R.id.tab01_list_title);
				holder1.time = (TextView) convertView
						.findViewById(R.id.tab01_list_time);
				holder1.desc = (TextView) convertView
						.findViewById(R.id.tab01_list_desc);

				convertView.setTag(holder1);
				break;

			case TYPE_2:
				convertView = mInflater
						.inflate(R.layout.oneitem2, parent, false);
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
				break;
			}
		} else {
			// The recycled view has the same type as this position, so its tag holds the holder of
			// that type.
			switch (type) {
			case TYPE_1:
				holder1 = (ViewHolder1) convertView.getTag();
				break;
			case TYPE_2:
				holder2 = (ViewHolder2) convertView.getTag();
			}
		}

		switch (type) {
		case TYPE_1:
			holder1.title.setText(data.get(position).getText());
			// Prefixes the time with a fixed label, and the description field shows the content
			// link text.
			holder1.time.setText("时间：" + data.get(position).getTime());
			holder1.desc.setText(data.get(position).getContenthref());
			break;
		case TYPE_2:
			System.out.println(data.get(position).getImgurl());

			// The callback below matches on this tag, so a recycled row stops receiving images
			// meant for its previous item.
			holder2.img.setTag(data.get(position).getImgurl());

			if (mDownloader == null) {
				mDownloader = new ImageDownloader();
			}

			// Placeholder shown until the matching download arrives.
			holder2.img.setImageResource(R.drawable.pop);

			if (mDownloader != null) {

				mDownloader.imageDownload(data.get(position).getImgurl(),
						holder2.img, "/yanbin", activity, new OnImageDownload() {

							@Override
							public void onDownloadSucc(Bitmap bitmap,
									String c_url,ImageView mimageView) {
								ImageView iv = (ImageView) listview
										.findViewWithTag(c_url);
								// A null result means no visible row is still tagged with this
								// URL, so the bitmap is dropped.
								if (iv != null) {
									iv.setImageBitmap(bitmap);
									iv.setTag("");
								}
							}
						});

			}

			holder2.title.setText(data.get(position).getText());
			holder2.time.setText("时间：" + data.get(position).getTime());
			holder2.desc.setText(data.get(position).getContenthref());

		}

		return convertView;
	}

	/** 定义ViewHolder */
	public final class ViewHolder1 {
		public TextView title;
		public TextView time;
		public TextView desc;
	}

	/** 定义ViewHolder */
	public final class ViewHolder2 {
		public TextView title;
		public TextView time;
		public TextView desc;
		public ImageView img;
	}
}
