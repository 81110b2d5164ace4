/*
 * Home tab that pairs an auto-rotating image banner with a news list. onCreateView builds one
 * ImageView per DreanData image id, wires the five dots and the title, and starts a background
 * thread that posts to a news URL and parses its JSON into lists. That thread and the timer
 * started in onStart reach the UI only through handler: every message moves the pager to
 * currentItem, and what 2 also builds the list adapter. onPageSelected keeps currentItem, the dots
 * and the title in step with the page shown, so a manual swipe becomes the timer's next starting
 * point.
 */
package com.seltera.xbk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltera.xbk.adapter.OneAdapter;
import com.seltera.xbk.adapter.ViewPagerAdapter;
import com.seltera.xbk.app.R;
import com.seltera.xbk.app.showAc.ShowOneActivity;
import com.seltera.xbk.application.MyApplication;
import com.seltera.xbk.bean.VoRenWuXiaoFei;
import com.seltera.xbk.http.HttpObject;
import com.seltera.xbk.utils.DreanData;
import com.seltera.xbk.utils.ListViewUtil;
import com.seltera.xbk.view.ScrollViewExtend;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第一个fragment
 */
public class TabFragment extends Fragment implements ViewPager.OnPageChangeListener,
		View.OnClickListener {

	private ViewPager mViewPager;
	private ArrayList<ImageView> images;
	private ArrayList<View> dots;

	private TextView title;

	private OneAdapter mAdapter;
	private ViewPagerAdapter adapter;

	private ScrollViewExtend sve;

	private ListView mListView;

	private ArrayList<VoRenWuXiaoFei> lists = null;

	private ProgressBar pb;

	/**
	 * Shared between the timer thread, which advances it, and the main thread, which reads it in
	 * handleMessage and sets it in onPageSelected.
	 */
	private int currentItem;
	private ScheduledExecutorService scheduledExecutorService;

	private int oldPosition = 0;// 记录上一次点的位置
	@SuppressWarnings("deprecation")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs for every message, including the timer's empty one whose what is 0, so the
			// pager follows currentItem whatever the message.
			mViewPager.setCurrentItem(currentItem);
			if (msg.what == 2) {
				if (pb.getVisibility() == View.VISIBLE) {
					pb.setVisibility(View.INVISIBLE);
				}
				// The loader thread fills lists before it sends 2, so the adapter sees everything
				// that was parsed.
				mAdapter = new OneAdapter(MyApplication.getContext(), lists,
						mListView, getActivity());
				mListView.setAdapter(mAdapter);
				ListViewUtil.setListViewHeightBasedOnChildren(mListView);
				sve.smoothScrollTo(0, 0);
				mListView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								Intent intent = new Intent(MyApplication
										.getContext(), ShowOneActivity.class);
								// position is used directly as the index into lists.
								intent.putExtra("showonedate", lists.get(position));
								startActivity(intent);
							}
						});
			}
		}

	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A fresh list is made each time the view is built, since getListViewData only appends to
		// it.
		lists = new ArrayList<VoRenWuXiaoFei>();
		View view = inflater.inflate(R.layout.layout_fragment1, null);

		pb = (ProgressBar) view.findViewById(R.id.ranking_progressBar);
		// Started before mListView is looked up below. The list view is only used in
		// handleMessage, which runs after the thread's message arrives.
		getListViewData();

		images = new ArrayList<ImageView>();
		for (int i = 0; i < DreanData.imageIds.length; i++) {
			ImageView imageView = new ImageView(MyApplication.getContext());
			imageView.setBackgroundResource(DreanData.imageIds[i]);
			images.add(imageView);
		}
		dots = new ArrayList<View>();
		dots.add(view.findViewById(R.id.dot_0));
		dots.add(view.findViewById(R.id.dot_1));
		dots.add(view.findViewById(R.id.dot_2));
		dots.add(view.findViewById(R.id.dot_3));
		dots.add(view.findViewById(R.id.dot_4));
		title = (TextView) view.findViewById(R.id.title);
		// The first page's title is set by hand, because the pager does not report its starting
		// page through onPageSelected.
		title.setText(DreanData.titles[0]);

		sve = (ScrollViewExtend) view.findViewById(R.id.sve);

		mViewPager = (ViewPager) view.findViewById(R.id.vp);
		adapter = new ViewPagerAdapter(images);
		mViewPager.setAdapter(adapter);

		mViewPager.setOnPageChangeListener(this);

		mListView = (ListView) view.findViewById(R.id.list_news);

		return view;
	}

	/**
	 * Shows pb, then runs the network request and parsing on a new thread so they stay off the
	 * main thread. Results reach the UI only through handler.
	 */
	private void getListViewData() {
		if (pb.getVisibility() == View.INVISIBLE) {
			pb.setVisibility(View.VISIBLE);
		}
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				String result = HttpObject.sendPostRequest(
						"http://news.example/coffee1/roid/news.php?id=14",
						null, "UTF-8");
				try {
					// If parsing throws, what == 2 is still sent after the catch, so pb is hidden
					// and the list shows the entries parsed before the failure.
					JSONArray arry = new JSONObject(result).getJSONArray("list");
					for (int i = 0; i < arry.length(); i++) {
						JSONObject arry_obj = arry.getJSONObject(i);
						String body = arry_obj.getString("body");
						String title = arry_obj.getString("title");
						String time = arry_obj.getString("pubdate");
						String content = arry_obj.getString("url");
						lists.add(new VoRenWuXiaoFei(body, null, title, time,
								content));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				handler.sendEmptyMessage(2);
				handler.sendEmptyMessage(0);
			}
		};
		new Thread(runnable).start();
	}

	@Override
	public void onStart() {
		super.onStart();
		// 实例化定时器
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// 用定时器执行这个任务，2是第一次延时的时间，2是之后每次延时的时间，时间单位为秒
		scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 2,
				2, TimeUnit.SECONDS);
	}

	@Override
	public void onStop() {
		super.onStop();
		// onStart makes a new timer each time, so this one ends here.
		scheduledExecutorService.shutdown();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onPause() {
		super.onPause();
		// Null until the first load has reached the handler, so a pause before then does nothing.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	private class ViewPagerTask implements Runnable {

		@Override
		public void run() {
			// Wraps to the first image: with five image ids, 4 becomes (4 + 1) % 5 = 0.
			currentItem = (currentItem + 1) % DreanData.imageIds.length;
			// 需要在主线程中处理
			handler.obtainMessage().sendToTarget();
		}
	}

	@Override
	public void onClick(View v) {
	}

	// 监听器的重写方法
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Moving from page 1 to page 2 resets dot 1 to normal and marks dot 2 focused; oldPosition
	 * then holds 2 for the next change.
	 */
	@Override
	public void onPageSelected(int position) {
		title.setText(DreanData.titles[position]);
		dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
		dots.get(position).setBackgroundResource(R.drawable.dot_focused);

		oldPosition = position;
		currentItem = position;
	}
}
