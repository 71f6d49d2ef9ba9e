/*
 * Static hub between the native game and the payment and statistics code. start records the
 * instance and activity in statics and detects the carrier once. setCost installs the AbsSmsCost
 * that the handler, sound, exit and more-game calls use. Native code calls setSMSType with a
 * product index; the index is queued to mHandler, whose handleMessage runs sms. The billing
 * listener reports back through PaySuccess or PayFail, which call native code and record
 * statistics, with the price and name for each index supplied by subclasses.
 */
package com.ralsator.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import java.util.Hashtable;

public abstract class PayHelper {

	public static Activity activity;
	public static PayHelper payHelper;
	
	/**
	 * start must run before any static entry point, since setSMSType and MoreGame dereference
	 * payHelper and activity.
	 */
	public void start(Activity ac){
		payHelper = this;
		activity = ac;
		setTelephonyType(activity);
	}
	public static AbsSmsCost smsCost ;
	public void setCost(AbsSmsCost cost){
		smsCost = cost;
	}

	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int n = msg.what;
			smsCost.sms(n);
		}
	};
	
	/**
	 * A new Message carries the index, so callers on any thread hand the order to mHandler instead
	 * of calling smsCost directly.
	 */
	public static void setSMSType(int i) {
		Message msg = new Message();
		msg.what = i;
		payHelper.mHandler.sendMessage(msg);
	}

	/**
	 * -100 means not yet detected. After the first detection it becomes 1, 2, 3 or TEL_NULL, so
	 * detection runs only once per process.
	 */
	public static int TelphoneType = -100;
	public static boolean swangFlag = true;
	private static int TEL_NULL = -1;
	// 根据IMSI（无则用SIM运营商编号）判断运营商
	public static void setTelephonyType(Context ac) {
		if(TelphoneType == -100){
			TelephonyManager telManager = (TelephonyManager) ac
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = telManager.getSubscriberId();
			String plmn = telManager.getSimOperator();
			// The IMSI prefix takes priority; the SIM operator code is checked only when there is
			// no IMSI. For example, an IMSI starting 46001 gives 2.
			if (imsi != null) {
				if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007"))
				{
					TelphoneType = 1;
					// 中国移动
				} else if (imsi.startsWith("46001") || imsi.startsWith("46006"))// 中国联通
				{
					TelphoneType = 2;
				} else if (imsi.startsWith("46003") || imsi.startsWith("46005"))// 中国电信
				{
					TelphoneType = 3;
				}
			}else {
				if (plmn.startsWith("46000") || plmn.startsWith("46002") ||  plmn.startsWith("46007"))
				{
					TelphoneType = 1;
					// 中国移动
				} else if (plmn.startsWith("46001") || plmn.startsWith("46006"))// 中国联通
				{
					TelphoneType = 2;
				} else if (plmn.startsWith("46003")||plmn.startsWith("46005"))// 中国电信
				{
					TelphoneType = 3;
				}
					
			}
			// When no prefix matches, the value would stay -100; it is replaced by TEL_NULL so the
			// check is not repeated.
			if(TelphoneType == -100){
				TelphoneType = TEL_NULL;
			}
		}
		System.out.println("telphone = "+TelphoneType);
	}
	public static int IsOpenSound(){
		return smsCost.isSoundOpen()?1:0;
	}
	public static int getTelephoneyType() {
		return TelphoneType;
	}

	public static int getVersionType() {
		return 11;
	}
	
	public void onPause(){
		if(smsCost!=null)smsCost.onPause();
		
		TjHelper.create().onPause();
	}
	public void onResume(){
		if(smsCost!=null)smsCost.onResume();
		
		TjHelper.create().onResume();
	}
	public static void MoreGame(){
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				smsCost.moregame();
			}
		});
	}
	
	public void onDestory(){
		
		
		TjHelper.create().onDestory();
	}
	
	public static void GameExit() {
		if (smsCost != null) {
			smsCost.exitgame();
		}
		

	}
	public static void dcAgentOnExit() {
		
	}

	/**
	 * In normal mode a success goes to native code and is recorded in statistics. When paytest is
	 * set, PaySuccess and PayFail swap their outcomes.
	 */
	public void PaySuccess(int index) {
		if(payHelper.isPaytest()){
			nativePayFail(index);
		} else {
			nativePaySuccess(index);			
			setTjData(index);
		}
	}
	
	public void PayFail(int index) {
		if(payHelper.isPaytest()){
			nativePaySuccess(index);
			setTjData(index);
		}else{
			nativePayFail(index);			
		}
	}
	/**
	 * The price and name come from the subclass tables for the same index, so index must be within
	 * their range.
	 */
	public void setTjData(int index){
		double prices = getPrices(index);
		String name = getPayName(index);
		TjHelper.create().addTongji(name, prices);
	}
	
	public boolean isPaytest(){
		return paytest;
	}
	public void setPaytest(boolean b){
		paytest = b;
	}
	public static boolean paytest = false;
	public static boolean exitFlag = false;
	
	
	public abstract double getPrices(int index);
	public abstract String getPayName(int index);
	
	//native func
	public static native void nativePaySuccess(final int tag);

	public static native void nativePayFail(final int tag);
	public static native void nativeCancelExit();
	public static native String getSign(Context ctx);
	Hashtable<String, String> hKeyValue ;
}
