/*
 * Third tab with one pull-to-refresh news list fed from a fixed URL. getInitData shows pb and
 * posts through DreamHttpClient. onSuccess turns the JSON list into VoRenWuXiaoFei objects for
 * OneAdapter, and onFinish hides pb and, once a refresh has happened, ends the refresh animation.
 * Tapping a row sends its entry to ShowThreeActivity.
 */
package com.seltera.xbk.fragment;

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
import com.seltera.xbk.adapter.OneAdapter;
import com.seltera.xbk.app.R;
import com.seltera.xbk.app.showAc.ShowThreeActivity;
import com.seltera.xbk.application.MyApplication;
import com.seltera.xbk.bean.User;
import com.seltera.xbk.bean.VoRenWuXiaoFei;
import com.seltera.xbk.http.DreamHttpClient;
import com.seltera.xbk.utils.ShareMethod;
import com.seltera.xbk.view.MyListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class TabFragment3 extends Fragment {

	private MyListView listView;
	private ArrayList<VoRenWuXiaoFei> list;

	private String mTitle = "Default";

	private ProgressBar progressBar;
	private User use;

	private TextView textView;

	private int type;
	private ProgressBar pb; // 渐变

	private String title = "";
	/**
	 * Cleared by the first refresh and never set back, so each later load also ends the refresh
	 * animation.
	 */
	private boolean isInit = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (getArguments() != null) {
			mTitle = getArguments().getString("title3");
		}

		View view = inflater.inflate(R.layout.layout_fragment3, null);

		// Found before getInitData runs below, which makes pb visible.
		pb = (ProgressBar) view.findViewById(R.id.ranking_progressBar);

		listView = (MyListView) view.findViewById(R.id.listview_id);

		getInitData();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(MyApplication.getContext(),
						ShowThreeActivity.class);
				// Positions are shifted by one, so row 1 reads list index 0.
				intent.putExtra("threedate", list.get(position - 1));
				startActivity(intent);
			}
		});

		listView.setonRefreshListener(new MyListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				isInit = false;
				// Refresh requests the same URL again; this tab has no category.
				getInitData();
			}
		});

		return view;
	}

	private void getInitData() {
		if (pb.getVisibility() == View.INVISIBLE) {
			pb.setVisibility(View.VISIBLE);
		}
		DreamHttpClient.postByType(MyApplication.getContext(),
				"http://news.example/coffee1/roid/news.php?id=1", null,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(Throwable error) {
						super.onFailure(error);
						// Only a toast is shown; the old list stays on screen and onFinish still
						// hides pb.
						ShareMethod.initToast(MyApplication.getContext(),
								"网络连接失败");
					}

					@Override
					public void onFinish() {
						super.onFinish();
						if (!isInit) {
							listView.onRefreshComplete();
						}
						if (pb.getVisibility() == View.VISIBLE) {
							pb.setVisibility(View.INVISIBLE);
						}
					}

					public void onSuccess(JSONObject response) {
						super.onSuccess(response);
						JSONArray arry = response.optJSONArray("list");
						// An answer without a list, such as an empty object, is shown as a network
						// failure.
						if (arry != null) {
							// A new list and a new OneAdapter on each success, so a refresh
							// replaces earlier rows rather than adding to them.
							list = new ArrayList<VoRenWuXiaoFei>();
							for (int i = 0; i < arry.length(); i++) {
								try {
									JSONObject arry_obj = arry.getJSONObject(i);
									String body = arry_obj.getString("body");
									String title = arry_obj.getString("title");
									String time = arry_obj
											.getString("pubdate");
									String content = arry_obj.getString("url");
									// Same argument order as in TabFragment: body, null, title,
									// pubdate, then url.
									list.add(new VoRenWuXiaoFei(body, null,
											title, time, content));
								} catch (JSONException e) {
									// The try sits inside the loop, so one bad entry is skipped
									// and later ones are still read.
									e.printStackTrace();
								}
							}
							listView.setAdapter(new OneAdapter(MyApplication
									.getContext(), list, listView,
									getActivity()));
						} else {
							ShareMethod.initToast(MyApplication.getContext(),
									"网络连接失败");
						}
					}
				});
	}

}
