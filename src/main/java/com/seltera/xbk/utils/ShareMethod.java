/*
 * Shows the given text as a short Toast from the given context.
 */
package com.seltera.xbk.utils;

import android.content.Context;
import android.widget.Toast;

public class ShareMethod {
	public static void initToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
