/*
 * Base for billing backends, which supply the abstract hooks; the exit dialog and the sound flag
 * are shared defaults. exitgame works through PayHelper's static activity, which must be set
 * before it runs.
 */
package com.ralsator.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 计费抽象类
 */
public abstract class AbsSmsCost {

	protected int orderId;

	public int getOrderId() {
		return orderId;
	}

	public abstract void init();

	public abstract void sms(int n);

	public abstract void moregame();

	public abstract void onPause();

	public abstract void onResume();

	public boolean isSoundOpen() {
		return true;
	}

	// 退出确认：确定则结束游戏，取消则通知游戏
	public void exitgame() {
		// Posting to the UI thread lets this be called from any thread, because the dialog has to
		// be built there.
		PayHelper.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// With setCancelable(false), back cannot dismiss the dialog. Every dialog
				// therefore ends through one of its two buttons, and the game always gets either
				// finish or nativeCancelExit.
				new AlertDialog.Builder(PayHelper.activity)
						.setMessage("确定退出游戏吗？")
						.setCancelable(false)
						.setPositiveButton("退出", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								PayHelper.activity.finish();
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								PayHelper.nativeCancelExit();
							}
						}).show();
			}
		});
	}
}
