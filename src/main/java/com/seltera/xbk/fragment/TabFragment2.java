/*
 * Second tab with a four-entry category menu beside a pull-to-refresh news list. A menu click
 * scrolls that entry to the top, maps its position to one of four DreamHttpClient URL constants in
 * URLTYPE, and posts for that type; a refresh repeats the request for lastPosition. On success the
 * JSON list becomes UserShow objects shown by ThreeItemAdapter, and a list row opens
 * ShowTwoActivity with its entry. onFinish hides pb after every request and ends the refresh
 * animation once isInit has become false.
 */
package com.seltera.xbk.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.seltera.xbk.adapter.FragmentOneAdapter;
import com.seltera.xbk.adapter.ThreeItemAdapter;
import com.seltera.xbk.app.R;
import com.seltera.xbk.app.showAc.ShowTwoActivity;
import com.seltera.xbk.application.MyApplication;
import com.seltera.xbk.bean.User;
import com.seltera.xbk.bean.UserShow;
import com.seltera.xbk.http.DreamHttpClient;
import com.seltera.xbk.utils.ShareMethod;
import com.seltera.xbk.view.MyListViewtwo;
import com.seltera.xbk.view.MyListViewtwothree;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment2
 */
public class TabFragment2 extends Fragment {

	private MyListViewtwo mListView1;

	private MyListViewtwothree mListView2;

	private String mTitle = "Default";

	private User use;

	private ProgressBar progressBar;
	private TextView textView;

	/**
	 * Menu labels; a label's index is the type passed to getInitData.
	 */
	private static final String[] mMenus = { "资讯-白金", "资讯-黄金", "资讯-美元", "资讯-原油" };

	private ArrayList<UserShow> list; // 接收数据

	private ProgressBar pb; // 渐变
	/**
	 * Static, so it is shared by all instances and outlives the view. onCreateView still loads
	 * type 0, while refresh reloads this value.
	 */
	private static int lastPosition = 0;//记录上次点击的item位置

	private String title = "";
	/**
	 * Turns false at the first pull-to-refresh and is never set back, so later menu loads also
	 * call onRefreshComplete.
	 */
	private boolean isInit = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (getArguments() != null) {
			mTitle = getArguments().getString("title2");
		}
		View view = inflater.inflate(R.layout.layout_fragment2, null);

		pb = (ProgressBar) view.findViewById(R.id.ranking_progressBar);

		mListView1 = (MyListViewtwo) view.findViewById(R.id.list1);
		mListView2 = (MyListViewtwothree) view.findViewById(R.id.list2);

		// pb must be found before this call, because getInitData shows it first.
		getInitData(0);

		mListView1.setAdapter(new FragmentOneAdapter(MyApplication
				.getContext(), mMenus));
		mListView1.setOnItemClickListener(new ItemClick());
		mListView2.setonRefreshListener(new MyListViewtwothree.OnRefreshListener() {
			@Override
			public void onRefresh() {
				isInit = false;
				getInitData(lastPosition);
			}
		});
		mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(MyApplication.getContext(),
						ShowTwoActivity.class);
				// Rows start at position 1, below the pull-to-refresh header.
				intent.putExtra("usershow", list.get(position - 1));
				startActivity(intent);
			}
		});

		return view;
	}

	/**
	 * Set by each getInitData call; a type outside 0 to 3 matches no case and reuses the previous
	 * value.
	 */
	public static String URLTYPE;

	private void getInitData(int type) {
		if (pb.getVisibility() == View.INVISIBLE) {
			pb.setVisibility(View.VISIBLE);
		}
		switch (type) {
		case 0:
			URLTYPE = DreamHttpClient.ALL;
			break;
		case 1:
			URLTYPE = DreamHttpClient.DHPT;
			break;
		case 2:
			URLTYPE = DreamHttpClient.LJT;
			break;
		case 3:
			URLTYPE = DreamHttpClient.TGYT;
			break;
		}

		DreamHttpClient.postByType(null, MyApplication.getContext(), URLTYPE,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(Throwable error) {
						super.onFailure(error);
						ShareMethod.initToast(MyApplication.getContext(),
								"网络连接失败");
					}

					@Override
					public void onFinish() {
						super.onFinish();
						if (!isInit) {
							mListView2.onRefreshComplete();
						}
						if (pb.getVisibility() == View.VISIBLE) {
							pb.setVisibility(View.INVISIBLE);
						}
					}

					public void onSuccess(JSONObject response) {
						super.onSuccess(response);
						JSONArray arry = response.optJSONArray("list");
						// An answer without a list, such as an empty object, is reported as a network
						// failure.
						if (arry != null) {
							// Each successful answer replaces list and the adapter, so row clicks
							// index the latest result.
							list = new ArrayList<UserShow>();
							for (int i = 0; i < arry.length(); i++) {
								try {
									JSONObject arry_obj = arry
											.optJSONObject(i);
									String body = arry_obj.getString("body");
									String title = arry_obj.getString("title");
									String time = arry_obj
											.getString("pubdate");
									String url = arry_obj.getString("url");
									// By constructor order, url goes into litpic, the page that
									// ShowTwoActivity loads, and pubdate goes into piece.
									list.add(new UserShow(title, url, time,
											body));
								} catch (JSONException e) {
									// A field missing from one entry skips only that entry; the
									// rest are still added.
									e.printStackTrace();
								}
							}
							mListView2
									.setAdapter(new ThreeItemAdapter(MyApplication.getContext(), list, mListView2));
						}else{
							ShareMethod.initToast(MyApplication.getContext(), "网络连接失败");
						}
					}
				});

	}

	@SuppressWarnings("deprecation")
	private class ItemClick implements AdapterView.OnItemClickListener {

		@SuppressLint("NewApi")
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			mListView1.smoothScrollToPositionFromTop(position, 0);

			// Position 1 loads DreamHttpClient.DHPT; recording it in lastPosition lets a later
			// pull-to-refresh reload the same category.
			getInitData(position);
			lastPosition = position;
		}

	}

}
