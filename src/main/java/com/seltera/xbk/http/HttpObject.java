/*
 * Sends an HTTP POST with form fields, reads the whole answer into memory and decodes it in the
 * given charset, turning any exception into "".
 */
package com.seltera.xbk.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpObject {
	/**
	 * Posts the form params (null: none) and returns the answer's text in the given charset. A
	 * failed request returns "", which no JSON parser accepts.
	 */
	public static String sendPostRequest(String path, Map<String, String> params,
			String encoding) {
		// Only values go through URLEncoder; keys are written as given and must already be
		// form-safe. E.g. {q=a b} in UTF-8 becomes q=a+b.
		try {
			StringBuilder body = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(entry.getKey()).append('=')
							.append(URLEncoder.encode(entry.getValue(), encoding));
				}
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(path)
					.openConnection();
			conn.setRequestMethod("POST");
			// Needed before getOutputStream; it also makes the request carry the body.
			conn.setDoOutput(true);
			// A connect that takes longer than 5000 ms throws and lands in the catch, returning
			// "".
			conn.setConnectTimeout(5000);
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes(encoding));
			out.close();
			// For an error status getInputStream throws, so 4xx and 5xx answers also return "".
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			// Copies in 1024-byte chunks until read returns -1; decoding once at the end keeps
			// multibyte characters split across chunks whole.
			while ((len = in.read(buffer)) != -1) {
				data.write(buffer, 0, len);
			}
			in.close();
			conn.disconnect();
			return new String(data.toByteArray(), encoding);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
