package com.seltera.xbk.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * A text row for each menu entry.
 */
public class FragmentOneAdapter extends ArrayAdapter<String> {
	public FragmentOneAdapter(Context context, String[] menus) {
		super(context, android.R.layout.simple_list_item_1, menus);
	}
}
