/*
 * Wraps one static AsyncHttpClient whose requests run on a fixed pool of six threads, installed by
 * the static block when the class loads. get and post send the given URL as it is. getByType, and
 * the postByType overload that takes a type key, first turn keys such as ALL or MLHT into fixed
 * article URLs through getUrl. TabFragmenttwo uses that overload with the key held in its URLTYPE.
 */
package com.seltera.xbk.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class DreamHttpClient {
	public static final String BASE_URL="http://203.0.113.7/appspace/zhjd/json.php?key1=";
	public static final String TAG="DreamHttpClient";
	public static String ALL="all";
	public static String DHPT="dahongpaotea";
	public static String LJT="longjingtea";
	public static String TGYT="tieguanyintea";
	public static String MLHT="molihuatea";
	public static String ZSXZT="zhengshanxiaozhongtea";
	private static String method="";
	private static AsyncHttpClient client = new AsyncHttpClient();
	/**
	 * The cast holds because Executors.newFixedThreadPool returns a ThreadPoolExecutor.
	 */
	private static ThreadPoolExecutor fixedThreadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(6);
	static{
		client.setThreadPool(fixedThreadPool);
	}
	
	public static void get(String urlString,RequestParams params,AsyncHttpResponseHandler responseHandler){
		client.get(urlString, params, responseHandler);
	}
	public static void post(Context context,String url,RequestParams params,AsyncHttpResponseHandler responseHandler){
		client.post(context, url, params, responseHandler);
	}
	public static void getByType(String type,RequestParams params,AsyncHttpResponseHandler responseHandler){
		client.get(getUrl(type), params, responseHandler);
	}
	public static void postByType(Context context,String url,RequestParams params,AsyncHttpResponseHandler responseHandler){
		client.post(context, url, params, responseHandler);
	}
	/**
	 * Parameter order tells the two overloads apart: here the string is a category key, while in
	 * the other it is already a URL.
	 */
	public static void postByType(RequestParams params,Context context,String type,AsyncHttpResponseHandler responseHandler){
		client.post(context, getUrl(type), params, responseHandler);
	}
	
	/**
	 * Keys are matched with equals against the current static values; a key with no branch, ZSXZT
	 * included, gives null.
	 */
	private static String getUrl(String type){
		if(type.equals(ALL)){
			return "http://www.newssite.example/coffee1/roid/news.php?id=24";
		}else if(type.equals(DHPT)){
			return "http://www.newssite.example/coffee1/roid/news.php?id=23";
		}else if(type.equals(LJT)){
			return "http://www.newssite.example/coffee1/roid/news.php?id=21";
		}else if(type.equals(TGYT)){
			return "http://www.newssite.example/coffee1/roid/news.php?id=20";
		}else if(type.equals(MLHT)){
			return "http://www.newssite.example/coffee1/roid/news.php?id=22";
		}
		return null;
	}
}
