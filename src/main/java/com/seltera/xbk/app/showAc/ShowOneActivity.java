package com.seltera.xbk.app.showAc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltera.xbk.app.R;
import com.seltera.xbk.bean.VoRenWuXiaoFei;

/**
 * Shows the VoRenWuXiaoFei under "showonedate": title, time, body, and its page in a WebView.
 * ShowThreeActivity and CopyOfShowTwoActivity are this screen under their own extra's key.
 */
public class ShowOneActivity extends Activity {
	protected String key = "showonedate";
	private VoRenWuXiaoFei vwxf;
	private TextView tv_time;
	private TextView tv_title;
	private TextView tv_content;
	private WebView webView;
	private ProgressBar pb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_show_two);
		vwxf = (VoRenWuXiaoFei) getIntent().getSerializableExtra(key);

		tv_title = (TextView) findViewById(R.id.tab_01_two_title);
		tv_time = (TextView) findViewById(R.id.tab_01_two_time);
		tv_content = (TextView) findViewById(R.id.tab_01_two_content);
		webView = (WebView) findViewById(R.id.webView1);
		pb = (ProgressBar) findViewById(R.id.ranking_progressBar);

		WebSettings webSettings = webView.getSettings();
		webView.setBackgroundColor(0);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setDefaultTextEncodingName("utf-8");
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (pb.getVisibility() == View.VISIBLE)
			pb.setVisibility(View.INVISIBLE);
		tv_title.setText(vwxf.getText());
		tv_time.setText(vwxf.getTime());
		tv_content.setText(vwxf.getBody());

		// Followed links load inside this WebView too.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		webView.loadUrl(vwxf.getContenthref());
	}
}
