// Stand-in for TalkingData game analytics: logs what it is told.
package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;

public class TalkingDataGA {

	public static void init(Context context, String appId, String channel) {
		System.out.println("TalkingDataGA.init " + appId + " " + channel);
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void onPause(Context context) {
		System.out.println("TalkingDataGA.onPause");
	}

	public static void onResume(Context context) {
		System.out.println("TalkingDataGA.onResume");
	}
}
