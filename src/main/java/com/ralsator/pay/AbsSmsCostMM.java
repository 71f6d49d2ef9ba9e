/*
 * Connects the abstract payment flow to the MM Purchase SDK. init reads the app id and key from
 * the subclass, builds an IAPListener around an IAPHandler, and registers both with the Purchase
 * singleton. sms then orders a product by index through the same listener. PayHelper.activity must
 * already be set, because every SDK call here uses it.
 */
package com.ralsator.pay;

import com.chinaMobile.MobileAgent;

import mm.purchasesdk.Purchase;

/**
 * MM计费抽象类
 */
public abstract class AbsSmsCostMM extends AbsSmsCost {

	public Purchase purchase;
	public IAPListener mListener;
	
	
	
	public abstract String getMMAppId();
	public abstract String getMMAppKey();
	
	@Override
	public void init() {

		String APPID = getMMAppId();
		String APPKEY = getMMAppKey();

		IAPHandler iapHandler = new IAPHandler(PayHelper.activity);
		mListener = new IAPListener(PayHelper.activity, iapHandler);
		purchase = Purchase.getInstance();

		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			purchase.init(PayHelper.activity, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public abstract String getOrdInfo(int id);

	@Override
	public void sms(int n){
		// The index is stored before ordering so that IAPListener.onBillingFinish can read it back
		// through getOrderId when the SDK reports the result.
		orderId = n;
		try {
			purchase.order(PayHelper.activity, getOrdInfo(n), mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	@Override
	public void moregame() {
	}
	@Override
	public void onPause() {
		MobileAgent.onPause(PayHelper.activity);
	}

	@Override
	public void onResume() {
		MobileAgent.onResume(PayHelper.activity);
	}

}
