/*
 * Lazily created singleton that forwards lifecycle events to whichever statistics SDK initTjInfo
 * selected. create copies PayHelper.activity into the instance on every call, unless it is null.
 * Each method switches on tongjitype, which stays 0 until initTjInfo runs, and with 0 every call
 * does nothing.
 */
package com.ralsator.pay;

import android.app.Activity;

import com.dataeye.DCAgent;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

public class TjHelper {

	public static final int TJTYPE_dataeye = 1;
	public static final int TJTYPE_talkingdata = 2;
	
	public static TjHelper _tjHelper = null;

	public static TjHelper create(){
		if(_tjHelper==null){
			_tjHelper = new TjHelper();
		}
		if(_tjHelper.tongjitype == 0){
			System.out.println("还没有设置统计类型");
		}
		if(PayHelper.activity==null){
			System.out.println("PayHelper.activity==null");
		}else{
			_tjHelper.activity = PayHelper.activity;
		}
		return _tjHelper;
	}
	
	private int tongjitype = 0;
	private Activity activity ;

	/**
	 * For TalkingData, the SDK is started with the given app id and channel and the account is set
	 * to the device id. The dataeye branch only sets the report and debug modes and ignores appid
	 * and channel.
	 */
	public void initTjInfo(int tongjiType, String appid,
			String channel) {
		activity = PayHelper.activity;
		this.tongjitype = tongjiType;
		switch (tongjiType) {
		case TJTYPE_dataeye:
			DCAgent.setReportMode(1);
			DCAgent.setDebugMode(false);
			break;
		case TJTYPE_talkingdata:
			TalkingDataGA.init(activity, appid, channel);
			TDGAAccount.setAccount(TalkingDataGA.getDeviceId(activity));
			break;
		}
	}

	public void onPause() {
		switch (tongjitype) {
		case TJTYPE_dataeye:
			DCAgent.onPause(activity);
			break;
		case TJTYPE_talkingdata:
			TalkingDataGA.onPause(activity);
			break;
		}
	}

	public void onResume() {
		switch (tongjitype) {
		case TJTYPE_dataeye:
			DCAgent.onResume(activity);
			break;
		case TJTYPE_talkingdata:
			TalkingDataGA.onResume(activity);
			break;
		}
	}

	public void onDestory() {
		switch (tongjitype) {
		case TJTYPE_dataeye:
			DCAgent.onKillProcessOrExit();
			break;
		case TJTYPE_talkingdata:
			break;
		}
	}
	public void addTongji(String name,double money) {

		switch (tongjitype) {
		case TJTYPE_dataeye:
			break;
		case TJTYPE_talkingdata:
			break;
		}
	}

}
