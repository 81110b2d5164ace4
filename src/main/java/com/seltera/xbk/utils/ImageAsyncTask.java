/*
 * Downloads one image on a background thread and shows it in the given ImageView. doInBackground
 * ignores its arguments and uses the URL passed to the constructor. Any exception is printed and
 * leaves the bitmap null, so onPostExecute then sets null and the view shows no image.
 */
package com.seltera.xbk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageAsyncTask extends AsyncTask<String, Integer, Bitmap>{
	private String imageUrl;
	private ImageView image;
	public ImageAsyncTask(ImageView image,String imageUrl){
		this.imageUrl = imageUrl;
		this.image = image;
	}
	@Override
	public Bitmap doInBackground(String... params) {
		InputStream is;
		Bitmap bitmap = null;
		try {
			URL url = new URL(imageUrl);
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return bitmap;
	}
	@Override
	protected void onPostExecute(Bitmap result) {
		image.setImageBitmap(result);
	}
}
