// Stand-in for easyframework's HTTP request: a GET off the main thread with HttpURLConnection.
package com.easyframework.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class EasyRequestVolley {

	private final String url;

	// Only GET (method 0) is asked for.
	public EasyRequestVolley(int method, String url) {
		this.url = url;
	}

	public <T> void executeAsync(Context context, final EasyRequestVolleyListener<T> listener) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				T result = null;
				try {
					result = listener.onProcess(url, get());
				} catch (Exception e) {
					e.printStackTrace();
				}
				final T data = result;
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onComplete(url, data);
					}
				});
			}
		}).start();
	}

	private String get() throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
