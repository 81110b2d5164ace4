/*
 * Binds a list of UserShow to rows inflated from oneitem1, one row per entry, filling three
 * TextViews from the entry at that position. Rows are recycled through convertView, so every field
 * is set on each call, not only when the row is inflated.
 */
package com.seltera.xbk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltera.xbk.app.R;
import com.seltera.xbk.bean.UserShow;
import com.seltera.xbk.view.MyListViewtwothree;

import java.util.ArrayList;

/**
 * A row for each UserShow: its title, piece (the time) and body.
 */
public class ThreeItemAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<UserShow> data;

	public ThreeItemAdapter(Context context, ArrayList<UserShow> data,
			MyListViewtwothree listView) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
	}

	@Override
	public int getCount() {
		// Reads the list's current size on each call, so entries added to data appear once the
		// adapter is told its data changed.
		return data.size();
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
		if (null == convertView) {
			// Inflated against parent for its layout params but not attached, because the list
			// adds the row itself.
			convertView = mInflater.inflate(R.layout.oneitem1, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tab01_list_title))
				.setText(data.get(position).getTitle());
		((TextView) convertView.findViewById(R.id.tab01_list_time))
				.setText(data.get(position).getPiece());
		((TextView) convertView.findViewById(R.id.tab01_list_desc))
				.setText(data.get(position).getBody());
		return convertView;
	}
}
