/*
 * Builds a FragmentTabHost whose tab i uses DreanData.items[i] as both tag and label and shows
 * fragments[i] in realtabcontent.
 */
package com.seltera.xbk.app;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.ActionBarActivity;

import com.seltera.xbk.fragment.TabFragment;
import com.seltera.xbk.fragment.TabFragment2;
import com.seltera.xbk.fragment.TabFragment3;
import com.seltera.xbk.fragment.TabFragmenttwo;
import com.seltera.xbk.utils.DreanData;

/**
 * 主界面: four tabs labelled DreanData.items, each holding its fragment.
 */
public class MainActivity extends ActionBarActivity {

	/**
	 * Array order is tab order. DreanData.items needs at least as many entries as this array, or
	 * the loop below goes out of bounds.
	 */
	private static final Class<?>[] fragments = new Class<?>[] {
			TabFragment.class, TabFragmenttwo.class, TabFragment2.class,
			TabFragment3.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		FragmentTabHost tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must come before addTab, because the tabs need the fragment manager and the
		// container id to swap fragments.
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		for (int i = 0; i < fragments.length; i++) {
			tabHost.addTab(tabHost.newTabSpec(DreanData.items[i])
					.setIndicator(DreanData.items[i]), fragments[i], null);
		}
	}
}
