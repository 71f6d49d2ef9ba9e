/*
 * Shows billing results as long toasts. Each message's obj must be the text as a String, or the
 * cast fails.
 */
package com.ralsator.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

// 把计费结果显示给玩家
public class IAPHandler extends Handler {

	private Activity context;

	public IAPHandler(Activity context) {
		// Bound to the main looper, so messages sent from any thread are shown on the UI thread.
		super(Looper.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
	}
}
