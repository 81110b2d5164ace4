package com.seltera.xbk.app.showAc;

import android.os.Bundle;

import com.seltera.xbk.bean.UserShow;
import com.seltera.xbk.bean.VoRenWuXiaoFei;

/**
 * ShowTwoActivity for the VoRenWuXiaoFei under "showonedate": its title, time, body, and its url
 * loaded in the WebView. ShowThreeActivity and CopyOfShowTwoActivity are this screen under their
 * own extra's key.
 */
public class ShowOneActivity extends ShowTwoActivity {
	protected String key = "showonedate";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		VoRenWuXiaoFei vwxf = (VoRenWuXiaoFei) getIntent().getSerializableExtra(key);
		getIntent().putExtra("usershow", new UserShow(vwxf.getText(),
				vwxf.getContenthref(), vwxf.getTime(), vwxf.getBody()));
		super.onCreate(savedInstanceState);
	}
}
