/*
 * Checks tab 0 of MainActivity under Robolectric: the news list loads two articles, and a tapped
 * row opens ShowOneActivity with its title, date and page. The dot row follows the ViewPager
 * carousel, and a pause and restart of the activity leaves the carousel moving one page per tick.
 */
package com.seltera.xbk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.seltera.xbk.app.MainActivity;
import com.seltera.xbk.app.R;
import com.seltera.xbk.app.showAc.ShowOneActivity;
import com.seltera.xbk.bean.VoRenWuXiaoFei;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TabFragmentTest extends AppTest {
	@Test
	public void listOfId14OpensTappedArticle() throws Exception {
		MainActivity main = showTab(0);
		ListView list = (ListView) main.findViewById(R.id.list_news);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 is the second of the two articles, and its text is the title checked again in the
		// article screen.
		assertEquals("新店开业", ((VoRenWuXiaoFei) list.getAdapter().getItem(1)).getText());

		list.performItemClick(null, 1, 1);
		// The click only records the intent, so the article activity is built from it by hand.
		Intent intent = shadowOf(main).getNextStartedActivity();
		ShowOneActivity article = Robolectric.buildActivity(ShowOneActivity.class, intent)
				.setup().get();
		assertEquals("新店开业", ((TextView) article.findViewById(R.id.tab_01_two_title)).getText());
		assertEquals("2026-12-02", ((TextView) article.findViewById(R.id.tab_01_two_time)).getText());
		assertEquals("http://news.example/coffee1/roid/show.php?aid=2",
				shadowOf((WebView) article.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void dotsFollowTheCarousel() throws Exception {
		MainActivity main = showTab(0);
		ViewPager pager = (ViewPager) main.findViewById(R.id.vp);
		// The carousel moves on by itself after 2 s.
		Thread.sleep(2000);
		// The page change may still be queued after the sleep, so the test waits for page 1 before
		// it checks the dots.
		waitFor(() -> pager.getCurrentItem() == 1);
		// For page 1, dot_1 must show the focused drawable while dot_0 goes back to the normal
		// one.
		assertEquals(R.drawable.dot_focused, shadowOf(main.findViewById(R.id.dot_1)
				.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.dot_normal, shadowOf(main.findViewById(R.id.dot_0)
				.getBackground()).getCreatedFromResId());
	}

	@Test
	public void restartedCarouselStillMovesOnePagePerTick() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.setup();
		// A full stop and start cycle starts the carousel again.
		controller.pause().stop().start().resume();
		ViewPager pager = (ViewPager) controller.get().findViewById(R.id.vp);
		// Only the timer of the last start ticks: one page after 3 s, not two.
		Thread.sleep(3000);
		// Runs the ticks queued on the main looper during the sleep before the page is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
	}
}
