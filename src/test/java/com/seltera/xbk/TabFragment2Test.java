/*
 * Drives tab 2 of MainActivity under Robolectric: a category menu (list1) whose taps fill an
 * article list (list2), a pull on that list that reloads it, a row tap that starts
 * ShowTwoActivity, and a news answer with no list that must raise a toast in tabs 1 to 3. Each
 * test waits for loading with waitFor before it asserts.
 */
package com.seltera.xbk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.seltera.xbk.app.MainActivity;
import com.seltera.xbk.app.R;
import com.seltera.xbk.app.showAc.ShowTwoActivity;
import com.seltera.xbk.bean.UserShow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TabFragment2Test extends AppTest {
	/**
	 * Reads the title of the UserShow that the list's adapter holds at position; the cast fails if
	 * the adapter holds any other item type.
	 */
	static String title(ListView list, int position) {
		return ((UserShow) list.getAdapter().getItem(position)).getTitle();
	}

	@Test
	public void tappedEntryLoadsItsListAndPullReloadsIt() throws Exception {
		MainActivity main = showTab(2);
		ListView menu = (ListView) main.findViewById(R.id.list1);
		ListView list = (ListView) main.findViewById(R.id.list2);
		assertEquals("资讯-黄金", menu.getAdapter().getItem(1));
		// The article list gets its first adapter by loading on its own, before any tap, so the
		// tap below starts from a loaded list.
		waitFor(() -> list.getAdapter() != null);

		menu.performItemClick(null, 1, 1);
		waitFor(() -> "深度烘焙新品".equals(title(list, 1)));

		// The pull must replace the adapter, so the wait compares identity with this one; the same
		// row title afterwards shows the reload fetched the same category.
		Object loaded = list.getAdapter();
		MyListViewTest.pull(list);
		waitFor(() -> list.getAdapter() != loaded);
		assertEquals("深度烘焙新品", title(list, 1));
	}

	@Test
	public void tappedRowOpensShowTwoActivity() throws Exception {
		MainActivity main = showTab(2);
		ListView menu = (ListView) main.findViewById(R.id.list1);
		ListView list = (ListView) main.findViewById(R.id.list2);
		menu.performItemClick(null, 0, 0);
		waitFor(() -> list.getAdapter() != null && "咖啡豆产地一览".equals(title(list, 1)));

		// Position 2 is the third row; the recorded intent is taken from the shadow and used to
		// build ShowTwoActivity so its views can be read.
		list.performItemClick(null, 2, 2);
		Activity show = Robolectric.buildActivity(ShowTwoActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals("烘焙程度怎么选", ((TextView) show.findViewById(R.id.tab_01_two_title)).getText());
		assertEquals("2026-12-06", ((TextView) show.findViewById(R.id.tab_01_two_time)).getText());
		assertEquals("http://www.newssite.example/coffee1/roid/show.php?aid=7",
				shadowOf((WebView) show.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void answerWithoutListShowsToastInEachList() throws Exception {
		// Answers the news path with a JSON object that has a count but no list, for every tab
		// while this context stays registered.
		server.createContext("/coffee1/roid/news.php", exchange -> {
			byte[] answer = "{\"count\":0}".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		try {
			// The toast count is read before each tab so the wait passes only on a toast raised by
			// that tab.
			for (int tab = 1; tab <= 3; tab++) {
				int shown = ShadowToast.shownToastCount();
				showTab(tab);
				waitFor(() -> ShadowToast.shownToastCount() > shown);
				assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
			}
		} finally {
			// Removed in finally so later tests get the usual news answer even when an assertion
			// fails.
			server.removeContext("/coffee1/roid/news.php");
		}
	}
}
