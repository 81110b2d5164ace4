/*
 * Base for Robolectric tests that need NewsServer: it starts once before a class's tests and stops
 * after them, and subclasses share the static server field. waitFor and showTab idle the main
 * looper by hand, because queued main-thread work runs only when the test idles it.
 */
package com.seltera.xbk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TabHost;

import com.seltera.xbk.app.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import news.NewsServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the news server stand-in for each test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static HttpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = NewsServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/** Runs the main looper until the condition holds, for at most 5 s. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 100 rounds of 50 ms: the sleep gives background threads time, the idle runs what
		// they queued. If the condition still fails afterwards, the assert below fails the test.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	static MainActivity showTab(int tab) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
		// Lets the tab switch's fragment transaction run before the caller inspects views.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}
}
