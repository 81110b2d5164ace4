/*
 * Checks picture loading in FragmenttwoAdapter rows and in FragmentShowTwoActivity's grid, and the
 * tap from a grid cell into ImagePagerActivity. A picture counts as loaded when the ImageView
 * holds a 120 px wide BitmapDrawable, which tells the fetched image apart from pop. The first test
 * stops the shared server and starts a new one, so later tests still find one running.
 */
package com.seltera.xbk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seltera.xbk.adapter.FragmenttwoAdapter;
import com.seltera.xbk.app.R;
import com.seltera.xbk.app.showAc.FragmentShowTwoActivity;
import com.seltera.xbk.app.showAc.ImagePagerActivity;
import com.seltera.xbk.bean.ShowBean;

import java.util.ArrayList;

import news.NewsServer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PictureTest extends AppTest {
	static final String PIC = "http://news.example/pics/";

	/** True once the view shows a fetched 120 px picture instead of pop. */
	static boolean fetched(ImageView image) {
		// Both checks are needed: the drawable must be a bitmap and 120 px wide.
		return image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 120;
	}

	static ShowBean bean(String title) {
		// picture and imageone share the same url, and each bean built here has the same urls, so
		// the rows of the first test share a picture.
		return new ShowBean(title, "三张图片", "2026-12-10",
				"http://news.example/coffee1/roid/show.php?aid=1",
				PIC + "1.png", PIC + "1.png", PIC + "2.png", PIC + "3.png");
	}

	@Test
	public void rowGetsItsPictureOnceFetched() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ListView list = new ListView(activity);
		activity.setContentView(list);
		ArrayList<ShowBean> beans = new ArrayList<ShowBean>();
		beans.add(bean("第一条"));
		list.setAdapter(new FragmenttwoAdapter(activity, beans, list, activity));
		// Waits for the list to lay out its one row.
		waitFor(() -> list.getChildCount() == 1);
		assertEquals("2026-12-10", ((TextView) list.getChildAt(0)
				.findViewById(R.id.tab01_list_time)).getText());
		ImageView first = (ImageView) list.getChildAt(0).findViewById(R.id.oneitem2_id);
		// Right after layout the row still shows pop, so the picture arrives asynchronously.
		assertFalse(fetched(first));
		waitFor(() -> fetched(first));

		// With the server gone, a second row with the same url still gets the picture.
		server.stop(0);
		beans.add(bean("第二条"));
		((FragmenttwoAdapter) list.getAdapter()).notifyDataSetChanged();
		waitFor(() -> list.getChildCount() == 2);
		ImageView second = (ImageView) list.getChildAt(1).findViewById(R.id.oneitem2_id);
		waitFor(() -> fetched(second));
		// server is static and shared; restarting it lets AfterClass stop it and later tests use
		// it.
		server = NewsServer.start();
	}

	@Test
	public void pictureArticleOpensTappedPictureInPager() throws Exception {
		// FragmentShowTwoActivity reads its ShowBean from the "fragmentshowtwo" extra.
		Intent intent = new Intent().putExtra("fragmentshowtwo", bean("图片文章"));
		Activity show = Robolectric.buildActivity(FragmentShowTwoActivity.class, intent)
				.setup().get();
		assertEquals("图片文章", ((TextView) show.findViewById(R.id.tab_01_two_title)).getText());
		GridView grid = (GridView) show.findViewById(R.id.gridView);
		// Three cells, one for each of the bean's three pictures.
		waitFor(() -> grid.getChildCount() == 3);
		for (int i = 0; i < 3; i++) {
			ImageView picture = (ImageView) grid.getChildAt(i);
			waitFor(() -> fetched(picture));
		}

		// The tap on cell 2 must start ImagePagerActivity with the urls and index 2, so the pager
		// built from that intent opens on page 2 of 3.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		Intent next = shadowOf(show).getNextStartedActivity();
		Activity pager = Robolectric.buildActivity(ImagePagerActivity.class, next).setup().get();
		// ImagePagerActivity makes the ViewPager its content view, so it is the first child of
		// android.R.id.content.
		ViewPager pages = (ViewPager) ((ViewGroup) pager.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(3, pages.getAdapter().getCount());
		assertEquals(2, pages.getCurrentItem());
	}
}
