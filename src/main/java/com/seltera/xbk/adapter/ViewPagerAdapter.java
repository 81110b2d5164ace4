/*
 * Pages a fixed list of prebuilt ImageViews; each page's key object is the view itself, which
 * isViewFromObject compares by identity.
 */
package com.seltera.xbk.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One page for each image.
 */
public class ViewPagerAdapter extends PagerAdapter {
	private ArrayList<ImageView> images;

	public ViewPagerAdapter(ArrayList<ImageView> images) {
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Adds the prebuilt view instead of creating one; destroyItem removes it again, so the
		// same view can be added later.
		container.addView(images.get(position));
		return images.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
