package com.seltera.xbk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.seltera.xbk.app.HomeActivity;
import com.seltera.xbk.app.MainActivity;
import com.seltera.xbk.app.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app in its host here, Robolectric, with the news server stand-in running: launches
 * HomeActivity, lets its fade end so that MainActivity opens, and prints what each tab shows.
 * Run it with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTest {
	static void print(View view) {
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	@Test
	public void start() throws Exception {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		System.out.println(home.getClass().getSimpleName() + " opened "
				+ main.getClass().getSimpleName());
		TabHost tabHost = (TabHost) main.findViewById(android.R.id.tabhost);
		for (int i = 0; i < 4; i++) {
			tabHost.setCurrentTab(i);
			// A second for the tab to load its list from the news server.
			for (int wait = 0; wait < 20; wait++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			}
			System.out.println("Tab " + tabHost.getCurrentTabTag() + ":");
			View tab = main.findViewById(R.id.realtabcontent);
			print(tab);
		}
	}
}
