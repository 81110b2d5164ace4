/*
 * Drives the lists of tabs 1 and 3 against NewsServer: the first load, a category switch through
 * the popup, a pull that reloads, a skipped entry and the toast for a failed answer. Position 0 of
 * each list is MyListView's header, so the first entry is at position 1.
 */
package com.seltera.xbk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seltera.xbk.app.MainActivity;
import com.seltera.xbk.app.R;
import com.seltera.xbk.app.showAc.CopyOfShowTwoActivity;
import com.seltera.xbk.bean.VoRenWuXiaoFei;
import com.seltera.xbk.view.MyListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The pull-to-refresh lists of TabFragmenttwo and TabFragment3.
 */
public class MyListViewTest extends AppTest {
	static String title(ListView list, int position) {
		// The header at position 0 was added with null data, so position must be 1 or more.
		return ((VoRenWuXiaoFei) list.getAdapter().getItem(position)).getText();
	}

	static void pull(ListView list) {
		// Down at y 10, then move to y 1000: pull = (1000 - 10) / 2 = 495 and the top padding
		// becomes 495 - headerHeight, which is positive for a shorter header, so the release
		// starts a refresh.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 1000, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 1000, 0));
	}

	/** Opens the category popup and picks its entry at position. */
	static void choose(MainActivity main, int position) {
		// The click opens the popup; the application shadow gives the latest PopupWindow, whose
		// content is the entry list.
		main.findViewById(R.id.ranking_top_textview).performClick();
		PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
		ListView entries = (ListView) pop.getContentView();
		// Builds the entry's row and clicks it directly, so the row's own click handling must make
		// the choice.
		entries.getAdapter().getView(position, null, entries).performClick();
	}

	@Test
	public void chosenCategoryLoadsItsListAndRowOpensItsArticle() throws Exception {
		MainActivity main = showTab(1);
		MyListView list = (MyListView) main.findViewById(R.id.listview_id);
		waitFor(() -> list.getAdapter() != null);
		// Tab 1 loads its default category before any choice.
		assertEquals("咖啡豆产地一览", title(list, 1));

		choose(main, 1);
		// The label changes at once, before the new list arrives.
		assertEquals("中度烘焙", ((TextView) main.findViewById(R.id.ranking_top_textview)).getText());
		waitFor(() -> "深度烘焙新品".equals(title(list, 1)));

		// Position 1 is the first entry after the header.
		list.performItemClick(null, 1, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(CopyOfShowTwoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("深度烘焙新品", ((VoRenWuXiaoFei) intent
				.getSerializableExtra("fragmentshowtwo")).getText());
	}

	@Test
	public void pullReloadsAndHeaderCloses() throws Exception {
		MainActivity main = showTab(3);
		MyListView list = (MyListView) main.findViewById(R.id.listview_id);
		waitFor(() -> list.getAdapter() != null);
		ListAdapter loaded = list.getAdapter();
		// The adapter returns the header view itself for position 0, so its padding can be watched
		// across the refresh.
		View header = loaded.getView(0, null, list);

		pull(list);
		// Zero top padding right after release is the refreshing state.
		assertEquals(0, header.getPaddingTop());
		waitFor(() -> list.getAdapter() != loaded);
		// Negative padding is the hidden state that onRefreshComplete sets.
		assertTrue(header.getPaddingTop() < 0);
		assertEquals("冬季饮品上市", title(list, 1));
	}

	@Test
	public void malformedEntryIsSkippedAndEmptyAnswerShowsToast() throws Exception {
		MainActivity main = showTab(3);
		MyListView list = (MyListView) main.findViewById(R.id.listview_id);
		waitFor(() -> list.getAdapter() != null);
		// news.php?id=1 has three entries, the last without pubdate; the header is row 0.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("会员日", title(list, 2));

		// Reopens the app on tab 1; category 4's answer is the case that ends in the toast, and
		// waitFor allows time for its request.
		main = showTab(1);
		choose(main, 4);
		waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
	}
}
