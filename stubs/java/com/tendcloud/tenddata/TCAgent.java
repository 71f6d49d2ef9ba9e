// Stand-in for TalkingData app analytics: logs what it is told.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

	public static void init(Context context) {
		System.out.println("TCAgent.init");
	}

	public static void onEvent(Context context, String event) {
		System.out.println("TCAgent.onEvent " + event);
	}

	public static void onEvent(Context context, String event, String label) {
		System.out.println("TCAgent.onEvent " + event + " " + label);
	}

	public static void onPause(Context context) {
		System.out.println("TCAgent.onPause");
	}

	public static void onResume(Context context) {
		System.out.println("TCAgent.onResume");
	}
}
