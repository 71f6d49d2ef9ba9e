// Stand-in for DataEye analytics: logs what it is told.
package com.dataeye;

import android.content.Context;

public class DCAgent {

	public static void setReportMode(int mode) {
		System.out.println("DCAgent.setReportMode " + mode);
	}

	public static void setDebugMode(boolean debug) {
		System.out.println("DCAgent.setDebugMode " + debug);
	}

	public static void onPause(Context context) {
		System.out.println("DCAgent.onPause");
	}

	public static void onResume(Context context) {
		System.out.println("DCAgent.onResume");
	}

	public static void onKillProcessOrExit() {
		System.out.println("DCAgent.onKillProcessOrExit");
	}

	public static void onEvent(String event) {
		System.out.println("DCAgent.onEvent " + event);
	}

	public static void onEvent(String event, String label) {
		System.out.println("DCAgent.onEvent " + event + " " + label);
	}
}
