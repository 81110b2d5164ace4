/*
 * Walks the tabs from last to first and checks each one's indicator label and the fragment class
 * in realtabcontent, which pins the order of MainActivity's fragments array and DreanData.items.
 */
package com.seltera.xbk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TabHost;

import com.seltera.xbk.app.MainActivity;
import com.seltera.xbk.app.R;
import com.seltera.xbk.fragment.TabFragment;
import com.seltera.xbk.fragment.TabFragment2;
import com.seltera.xbk.fragment.TabFragment3;
import com.seltera.xbk.fragment.TabFragmenttwo;

import org.junit.Test;

public class MainActivityTest extends AppTest {
	@Test
	public void tappedTabShowsItsFragment() {
		MainActivity main = showTab(0);
		TabHost tabHost = (TabHost) main.findViewById(android.R.id.tabhost);
		String[] labels = { "首页", "产品", "时事", "设置" };
		Class<?>[] fragments = { TabFragment.class, TabFragmenttwo.class,
				TabFragment2.class, TabFragment3.class };
		// Counting down from 3 makes every setCurrentTab a real change, tab 0 included, which
		// showTab had already selected.
		for (int i = 3; i >= 0; i--) {
			tabHost.setCurrentTab(i);
			// Lets the fragment transaction commit before findFragmentById.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(labels[i], shadowOf(shadowOf(tabHost).getCurrentTabSpec())
					.getIndicatorLabel());
			assertEquals(fragments[i], main.getSupportFragmentManager()
					.findFragmentById(R.id.realtabcontent).getClass());
		}
	}
}
