/*
 * Shows one ShowBean passed in the launching Intent under the "fragmentshowtwo" key. Its title and
 * description appear as text, its three image URLs in a grid, and its content URL in a WebView.
 * onCreate reads the bean and configures the views, and onStart fills them, so the text, the grid
 * adapter and the page load are redone each time the activity becomes visible. Tapping a grid cell
 * opens ImagePagerActivity with all three URLs and the tapped index.
 */
package com.seltera.xbk.app.showAc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltera.xbk.adapter.MyGridAdapter;
import com.seltera.xbk.app.R;
import com.seltera.xbk.bean.ShowBean;
import com.seltera.xbk.view.NoScrollGridView;

public class FragmentShowTwoActivity extends Activity {
	private ShowBean showBean;
	private TextView tv_title;
	private TextView tv_desc;
	private WebView webView;
	private ProgressBar pb;
	private Intent intent;
	private NoScrollGridView nsgv;
	private String[] urls;
	private MyGridAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fragment_show_two);
		intent = getIntent();
		// Every later step reads from showBean, so the launching Intent must carry this extra.
		showBean = (ShowBean) intent.getSerializableExtra("fragmentshowtwo");
		// The order one, two, three matches grid positions 0 to 2, so the index passed to
		// imageBrowser selects the same image in the pager.
		urls = new String[] { showBean.getImageone(), showBean.getImagetwo(),
				showBean.getImagethree() };
		tv_title = (TextView) findViewById(R.id.tab_01_two_title);
		tv_desc = (TextView) findViewById(R.id.tab_01_two_time);
		nsgv = (NoScrollGridView) findViewById(R.id.gridView);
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

		tv_title.setText(showBean.getTitle());
		tv_desc.setText(showBean.getDescription());

		mAdapter = new MyGridAdapter(this, urls);
		nsgv.setAdapter(mAdapter);
		nsgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				imageBrowser(position, urls);
			}
		});

		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(showBean.getContent_url());
		// Replaces the plain client set above. Returning true after loading the URL in the same
		// view keeps followed links inside this WebView instead of handing them to another app.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

	}

	/**
	 * Passes the whole URL array plus the starting index, so the pager can page through all three
	 * images from the tapped one.
	 */
	private void imageBrowser(int position, String[] imageUrls) {

		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("image_urls", imageUrls);
		intent.putExtra("image_index", position);
		startActivity(intent);
	}

}
