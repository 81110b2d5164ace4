/*
 * Checks HomeActivity's three behaviours: the end of its fade opens MainActivity and finishes
 * home, no network brings up a dialog whose positive button opens wireless settings, and back
 * needs two presses to finish. It does not extend AppTest, so no NewsServer runs.
 */
package com.seltera.xbk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;

import com.seltera.xbk.app.HomeActivity;
import com.seltera.xbk.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	@Test
	public void fadeEndOpensMain() {
		ActivityController<HomeActivity> controller = Robolectric
				.buildActivity(HomeActivity.class).create().start().resume();
		HomeActivity home = controller.get();
		// Uptime is read before visible(), so the difference below measures how far the clock
		// moved while the fade ran; at least 3000 ms is expected.
		long start = SystemClock.uptimeMillis();
		// The fade has not ended yet, so home must still be open.
		assertFalse(home.isFinishing());
		// Robolectric runs the fade to its end once the screen is visible.
		controller.visible();
		assertTrue(SystemClock.uptimeMillis() - start >= 3000);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void withoutNetworkDialogOffersWirelessSettings() {
		// getActiveNetworkInfo then returns null, the no-network case, so setting up HomeActivity
		// below leads to the dialog.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs work queued by the click before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS,
				shadowOf(home).getNextStartedActivity().getAction());
	}

	@Test
	public void backTwiceFinishesBackOnceDoesNot() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class)
				.create().start().resume().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first press must leave home open and show the hint; the same event sent again at
		// once must finish it.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(home.isFinishing());
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(home.isFinishing());
	}
}
