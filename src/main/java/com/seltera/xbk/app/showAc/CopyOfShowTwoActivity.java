package com.seltera.xbk.app.showAc;

/**
 * ShowOneActivity for the VoRenWuXiaoFei under "fragmentshowtwo".
 */
public class CopyOfShowTwoActivity extends ShowOneActivity {
	public CopyOfShowTwoActivity() {
		key = "fragmentshowtwo";
	}
}
