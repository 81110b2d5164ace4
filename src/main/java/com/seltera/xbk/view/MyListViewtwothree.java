package com.seltera.xbk.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TabFragment2's pull-to-refresh list: MyListView, and its OnRefreshListener, under this name.
 */
public class MyListViewtwothree extends MyListView {
	public MyListViewtwothree(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
