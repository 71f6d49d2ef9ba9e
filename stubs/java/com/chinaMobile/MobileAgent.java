// Stand-in for China Mobile MM's analytics agent: logs what it is told.
package com.chinaMobile;

import android.content.Context;

public class MobileAgent {

	public static void onPause(Context context) {
		System.out.println("MobileAgent.onPause");
	}

	public static void onResume(Context context) {
		System.out.println("MobileAgent.onResume");
	}
}
