/*
 * Shared constants: category ids 0 to 5, of which TabFragmenttwo maps the first five to request
 * keys, plus label, title and drawable arrays and a mutable refresh flag.
 */
package com.seltera.xbk.utils;

import com.seltera.xbk.app.R;

public class DreanData {
	public final static int ALL=0;
	public final static int DHP=1;
	public final static int LJ=2;
	public final static int TGY=3;
	public final static int MLH=4;
	public final static int ZSXZ=5;
	public static final String[] items=new String[]{"首页","产品","时事","设置"};
	public static boolean canRefresh=false;
	public static final String[] titles=new String[]{"","","","",""};
	public static final int[] imageIds=new int[]{
		R.drawable.a,R.drawable.b,R.drawable.c,R.drawable.d,R.drawable.e
	};
}
