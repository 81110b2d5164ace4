/*
 * Supplies a grid with one ImageView per url, each showing the pop drawable until ImageAsyncTask
 * replaces it. Views are built on first request in getView and then kept in images, so urls must
 * keep its length for the adapter's lifetime.
 */
package com.seltera.xbk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seltera.xbk.app.R;
import com.seltera.xbk.utils.ImageAsyncTask;

/**
 * An ImageView for each url, its picture fetched with ImageAsyncTask.
 */
public class MyGridAdapter extends BaseAdapter {
	private Context context;
	private String[] urls;
	/** Each picture's view is made, and its picture fetched, once. */
	private ImageView[] images;

	public MyGridAdapter(Context context, String[] urls) {
		this.context = context;
		this.urls = urls;
		// Sized from urls once; each slot stays null until its position is first asked for.
		images = new ImageView[urls.length];
	}

	@Override
	public int getCount() {
		return urls.length;
	}

	@Override
	public Object getItem(int position) {
		return urls[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so each position keeps its own view and picture task, and
		// scrolling back to a cell does not start a second fetch.
		if (images[position] == null) {
			ImageView image = new ImageView(context);
			// AbsListView.LayoutParams, since the parent is an adapter view; each cell is a fixed
			// 200 px tall.
			image.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 200));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setImageResource(R.drawable.pop);
			new ImageAsyncTask(image, urls[position]).execute();
			images[position] = image;
		}
		return images[position];
	}
}
