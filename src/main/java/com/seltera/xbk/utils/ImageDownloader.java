package com.seltera.xbk.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * Fetches pictures off the UI thread and keeps each one, in memory and as a file under the given
 * folder of the app's storage, so that one url is fetched once.
 */
public class ImageDownloader {
	private static HashMap<String, Bitmap> images = new HashMap<String, Bitmap>();

	/**
	 * Calls download.onDownloadSucc on the UI thread once the picture is at hand; a picture that
	 * can't be had calls nothing.
	 */
	public void imageDownload(final String url, final ImageView imageView,
			final String folder, final Activity activity,
			final OnImageDownload download) {
		new ImageAsyncTask(imageView, url) {
			@Override
			public Bitmap doInBackground(String... params) {
				// Tasks run one at a time, so a url asked for twice is fetched by the first only.
				Bitmap bitmap = images.get(url);
				File file = new File(activity.getFilesDir() + folder,
						String.valueOf(url.hashCode()));
				if (bitmap == null && file.exists()) {
					bitmap = BitmapFactory.decodeFile(file.getPath());
				}
				if (bitmap == null) {
					bitmap = super.doInBackground(params);
					if (bitmap != null) {
						try {
							file.getParentFile().mkdirs();
							FileOutputStream out = new FileOutputStream(file);
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
							out.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				if (bitmap != null) {
					images.put(url, bitmap);
				}
				return bitmap;
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					download.onDownloadSucc(bitmap, url, imageView);
				}
			}
		}.execute();
	}
}
