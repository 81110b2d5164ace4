/*
 * Shows a pull-to-refresh list of articles for one of five categories, picked from a popup that
 * opens under a header text view. onCreateView binds the views and loads the current type, which
 * starts as 0, DreanData.ALL. getInitData turns the type into a category key in the static URLTYPE
 * and posts through DreamHttpClient. On success it parses the "list" array into a fresh list and a
 * new OneAdapter. Rows in MyAdapter set type and reload, and pull-to-refresh reloads the same
 * type; isInit decides whether a finished request also ends the refresh animation.
 */
package com.seltera.xbk.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.seltera.xbk.adapter.OneAdapter;
import com.seltera.xbk.app.R;
import com.seltera.xbk.app.showAc.CopyOfShowTwoActivity;
import com.seltera.xbk.application.MyApplication;
import com.seltera.xbk.bean.VoRenWuXiaoFei;
import com.seltera.xbk.http.DreamHttpClient;
import com.seltera.xbk.utils.DreanData;
import com.seltera.xbk.utils.ShareMethod;
import com.seltera.xbk.view.MyListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabFragmenttwo extends Fragment {
	private MyListView listView;
	private TextView textView;
	private PopupWindow pop;
	private MyAdapter adapter;
	private ProgressBar pb;
	private ArrayList<VoRenWuXiaoFei> list;
	/**
	 * True until the first pull-to-refresh and never set back, so after one refresh every later
	 * load, popup choices included, also calls onRefreshComplete.
	 */
	private boolean isInit=true;
	/**
	 * Filled in the constructor; index order must match the position switch in MyAdapter, where
	 * index i selects category i.
	 */
	private ArrayList<String> names = new ArrayList<String>();
	private int type;
	/**
	 * Static, so every instance shares it, and it keeps the last category key between loads.
	 */
	public static String URLTYPE;
	public TabFragmenttwo() {
		names.add("深度烘焙");
		names.add("中度烘焙");
		names.add("国内咖啡");
		names.add("国外咖啡");
		names.add("养生咖啡");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_fragmenttwo, null);
		listView = (MyListView)view.findViewById(R.id.listview_id);
		textView = (TextView)view.findViewById(R.id.ranking_top_textview);
		pb = (ProgressBar)view.findViewById(R.id.ranking_progressBar);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(MyApplication.getContext(),CopyOfShowTwoActivity.class);
				// Position minus one indexes list, so row 1 opens the first parsed entry; list is
				// only filled by a successful load.
				intent.putExtra("fragmentshowtwo", list.get(position-1));
				startActivity(intent);
			}
		});
		// Loads whatever type holds: ALL on first creation, or the last popup choice when the view
		// is rebuilt.
		getInitData(this.type);
		textView.setOnClickListener(new MyClickListener());
		listView.setonRefreshListener(new MyListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				isInit=false;
				getInitData(TabFragmenttwo.this.type);
			
			}
		});
		return view;
	}
	private void getInitData(int type){
		if(pb.getVisibility()==View.INVISIBLE)
			pb.setVisibility(View.VISIBLE);
		// Any other type keeps the previous URLTYPE.
		switch (type) {
		case DreanData.ALL:
			URLTYPE=DreamHttpClient.ALL;
			break;
		case DreanData.DHP:
			URLTYPE=DreamHttpClient.DHPT;
			break;
		case DreanData.LJ:
			URLTYPE=DreamHttpClient.LJT;
			break;
		case DreanData.TGY:
			URLTYPE=DreamHttpClient.TGYT;
			break;
		case DreanData.MLH:
			URLTYPE=DreamHttpClient.MLHT;
			break;
		}
		// With this overload and null params, DreamHttpClient treats URLTYPE as a category key and
		// resolves it to a fixed URL; for example, type LJ (2) sends key LJT.
		DreamHttpClient.postByType(null, MyApplication.getContext(),URLTYPE,new JsonHttpResponseHandler(){
			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				ShareMethod.initToast(MyApplication.getContext(),"网络连接失败");
			}
			@Override
			public void onFinish() {
				// onFinish follows both success and failure, so either way the spinner is hidden
				// and, after a refresh, the refresh is ended.
				super.onFinish();
				if(!isInit)
					listView.onRefreshComplete();
				if(pb.getVisibility()==View.VISIBLE)
					pb.setVisibility(View.INVISIBLE);
			}
			@Override
			public void onSuccess(JSONObject response) {
				super.onSuccess(response);
				JSONArray arry  =response.optJSONArray("list");
				// An answer without a list, such as an empty object, is treated like a network
				// failure.
				if(arry!=null){
					list=new ArrayList<VoRenWuXiaoFei>();
					// Each entry needs body, title, pubdate and url; if one is missing getString
					// throws, only that entry is skipped and the rest still load.
					for(int i=0;i<arry.length();i++){
						try {
							JSONObject arry_obj = arry.getJSONObject(i);
							String body = arry_obj.getString("body");
							String title = arry_obj.getString("title");
							String time =arry_obj.getString("pubdate");
							String content =arry_obj.getString("url");
							list.add(new VoRenWuXiaoFei(body,null,title,time,content));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// Every successful load replaces the old adapter with a new one over the new
					// list.
					listView.setAdapter(new OneAdapter(MyApplication.getContext(),list,listView,getActivity()));
				}else{
					ShareMethod.initToast(MyApplication.getContext(),"网络连接失败");
				}
			}
		});
	}
	private class MyClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ranking_top_textview:
				// Each tap on the header builds a new list and popup.
				ListView listView = new ListView(MyApplication.getContext());
				listView.setCacheColorHint(Color.TRANSPARENT);
				listView.setBackgroundColor(0xA0191919);
				listView.setDivider(null);
				listView.setVerticalScrollBarEnabled(false);
				adapter = new MyAdapter();
				listView.setAdapter(adapter);
				// The popup is 20 pixels wider than the header and is focusable.
				pop = new PopupWindow(listView, textView.getWidth()+20, ViewGroup.LayoutParams.WRAP_CONTENT, true);
				// Setting a background drawable lets touches outside the popup dismiss it.
				pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				// 设置pop显示的位置
				pop.showAsDropDown(textView, 1, 5);
				break;
			}
		}
	}
	
	private class MyAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			return names.size();
		}

		@Override
		public Object getItem(int position) {
			return names.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = View.inflate(MyApplication.getContext(), R.layout.item5, null);
			TextView qq_name = (TextView)view.findViewById(R.id.qq_name);
			qq_name.setText(names.get(position));
			qq_name.setTextSize(15);
			qq_name.setPadding(0, 10, 0, 10);
			qq_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// pop is the popup made by the last header tap, which is the one showing this
					// row.
					pop.dismiss();
					textView.setText(names.get(position));
					// Position i maps to the DreanData constant whose value is i; storing it in
					// type lets pull-to-refresh reload this category.
					switch(position){
						case 0:
							type=DreanData.ALL;
							getInitData(type);
							break;
						case 1:
							type=DreanData.DHP;
							getInitData(type);
							break;
						case 2:
							type=DreanData.LJ;
							getInitData(type);
							break;
						case 3:
							type=DreanData.TGY;
							getInitData(type);
							break;
						case 4:
							type=DreanData.MLH;
							getInitData(type);
							break;
					}
				}
			});
			return view;
		}
	}
}
