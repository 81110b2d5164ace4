/*
 * A ListView subclass with only the XML constructor, so layouts can declare it.
 */
package com.seltera.xbk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * TabFragment2's menu list.
 */
public class MyListViewtwo extends ListView {
	public MyListViewtwo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
