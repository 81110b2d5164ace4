package com.seltera.xbk.app.showAc;

/**
 * ShowOneActivity for the VoRenWuXiaoFei under "threedate".
 */
public class ShowThreeActivity extends ShowOneActivity {
	public ShowThreeActivity() {
		key = "threedate";
	}
}
