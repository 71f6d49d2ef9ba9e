/*
 * Receives MM Purchase SDK callbacks and turns them into result text and game outcomes. Init
 * results are posted to IAPHandler as message 10000. Billing results go to PayHelper.payHelper as
 * PaySuccess or PayFail. The product index for those calls comes from
 * PayHelper.smsCost.getOrderId, not from the callback data. Query results are only built and
 * printed.
 */
package com.ralsator.pay;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

// 计费回调监听
public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;

	/**
	 * The context argument is not kept; only the handler is stored, for posting messages.
	 */
	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	/**
	 * 初始化成功后会执行onInitFinish 返回初始化的信息,应用可以在此时进行一系列操作，比如查询集成的商品信息，或查询是否已购买此商 品
	 */
	@Override
	public void onInitFinish(String code) {
		Log.d(TAG, "Init finish, status code = " + code);

		// obtainMessage ties the message to iapHandler, so sendToTarget delivers it there; what
		// 10000 means is up to that handler.
		Message msg = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(code);
		msg.obj = result;
		msg.sendToTarget();
	}

	/**
	 * 购买完成后会执行onBillingFinish 返回购买的结果信息,应用可以在此进行购买结果判断及内容的展现
	 */
	@Override
	public void onBillingFinish(String code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		
		Log.d(TAG, "b1111111111= " + code);
		// The index is read before branching so that both outcomes report the index stored by the
		// last sms call.
		int tag = PayHelper.smsCost.getOrderId();
		Log.d(TAG, "b122222222222e = " + code);
		// Any of these three status codes counts as a successful order. Every other code,
		// including an unknown one, takes the failure path with the SDK's reason text.
		if(
				"1030000".equalsIgnoreCase(code)||
				"1020000".equalsIgnoreCase(code) ||
				"1090003".equalsIgnoreCase(code)
				) {
			// Each optional field is appended only when it is present and not blank. For example,
			// LeftDay "3" and OrderId "A1" give "订购结果：订购成功,剩余时间 ： 3,OrderID ： A1".
			if ( arg1 != null) {
				String leftday = (String) arg1.get("LeftDay");
				if (leftday != null && leftday.trim().length() != 0) {
					result = result + ",剩余时间 ： " + leftday;
				}
				String orderID = (String) arg1.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0) {
					result = result + ",OrderID ： " + orderID;
				}
				String paycode = (String) arg1.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result = result + ",Paycode:" + paycode;
				}
				String tradeID = (String) arg1.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result = result + ",tradeID:" + tradeID;
				}
				String ordertype = (String) arg1.get("OrderType");
				if (ordertype != null && ordertype.trim().length() != 0) {
					result = result + ",ORDERTYPE:" + ordertype;
				}
			}
			// The game is credited whether or not any of the extra fields were present.
			PayHelper.payHelper.PaySuccess(tag);
			Log.d(TAG, "b14333344444442222213333e tag= " + tag);
		} else {
			Log.d(TAG, "b14333333333333e = " + code);
			result = "订购结果：" + Purchase.getReason(code);
			Log.d(TAG, "b14333344444443111333e tag = " + tag);
			PayHelper.payHelper.PayFail(tag);
			Log.d(TAG, "b14333344444443222333e tag = " + tag);
		}
		System.out.println(result);
	}

	@Override
	public void onUnsubscribeFinish(String arg0) {

	}

	/**
	 * 查询完成后会执行onQueryFinish 返回查询的信息,应用可以在此进行购买结果判断及内容的展现，
	 */
	@Override
	public void onQueryFinish(String code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);
		Message msg = iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";

		// Only code 1050000 counts as already bought; any other code produces the SDK's reason
		// text instead.
		if (code.compareTo("1050000") != 0) {
			result = "查询结果：" + Purchase.getReason(code);
		} else {
			String leftday = (String) arg1.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0) {
				result = result + ",剩余时间 ： " + leftday;
			}
			String orderID = (String) arg1.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result = result + ",OrderID ： " + orderID;
			}
			String paycode = (String) arg1.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result = result + ",Paycode:" + paycode;
			}
		}
		// Query results are printed only; nothing is passed to the game or the handler.
		System.out.println(result);
	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

}
