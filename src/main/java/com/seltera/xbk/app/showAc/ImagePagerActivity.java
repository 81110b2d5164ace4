/*
 * Builds one ImageView per url from the intent, each showing pop while ImageAsyncTask fetches its
 * picture, hands them to ViewPagerAdapter and opens on the requested page.
 */
package com.seltera.xbk.app.showAc;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.ImageView;

import com.seltera.xbk.adapter.ViewPagerAdapter;
import com.seltera.xbk.app.R;
import com.seltera.xbk.utils.ImageAsyncTask;

import java.util.ArrayList;

/**
 * Shows the pictures of "image_urls" as pages that swipe, opening at "image_index".
 */
public class ImagePagerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView, which comes below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// "image_urls" is required; the loop dereferences it.
		String[] urls = getIntent().getStringArrayExtra("image_urls");
		ArrayList<ImageView> images = new ArrayList<ImageView>();
		for (String url : urls) {
			ImageView image = new ImageView(this);
			image.setImageResource(R.drawable.pop);
			new ImageAsyncTask(image, url).execute();
			images.add(image);
		}
		ViewPager pager = new ViewPager(this);
		setContentView(pager);
		pager.setAdapter(new ViewPagerAdapter(images));
		// Defaults to 0, the first page, when "image_index" is absent; e.g. 2 with three urls
		// opens the last page.
		pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
	}
}
