/*
 * Shows one UserShow passed in the launching Intent under the "usershow" key. Its title, piece and
 * body appear as text, and the page at its litpic URL loads in a WebView. onCreate reads the extra
 * and configures the WebView for a transparent, single-column, UTF-8 layout. onStart fills the
 * views and starts the load each time the activity becomes visible.
 */
package com.seltera.xbk.app.showAc;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltera.xbk.app.R;
import com.seltera.xbk.bean.UserShow;

public class ShowTwoActivity extends Activity {
	private UserShow userShow;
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
		// Every onStart call reads from this object, so the launching Intent must carry this
		// extra.
		userShow = (UserShow) getIntent().getSerializableExtra("usershow");

		tv_title = (TextView) findViewById(R.id.tab_01_two_title);
		tv_time = (TextView) findViewById(R.id.tab_01_two_time);
		tv_content = (TextView) findViewById(R.id.tab_01_two_content);

		webView = (WebView) findViewById(R.id.webView1);

		pb = (ProgressBar) findViewById(R.id.ranking_progressBar);

		WebSettings webSettings = webView.getSettings();
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.getSettings().setLoadWithOverviewMode(true);

		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Hidden on each start; nothing in this activity shows it again.
		if (pb.getVisibility() == View.VISIBLE)
			pb.setVisibility(View.INVISIBLE);
		tv_title.setText(userShow.getTitle());
		// The view found by the time id shows the piece value.
		tv_time.setText(userShow.getPiece());
		// The body is shown after a fixed literal prefix.
		tv_content.setText("\u056a\u04aa\ufffd\ufffd" + userShow.getBody());

		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(userShow.getLitpic());
		// Replaces the plain client set above; loading the URL here and returning true keeps
		// tapped links inside this WebView.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

	}
}
