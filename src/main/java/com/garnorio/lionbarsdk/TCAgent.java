/*
 * Forwards each analytics call to both DCAgent and the same-named tenddata TCAgent, which is why
 * that class is always written with its full package. Both event methods call DCAccount.login
 * before every event. init only initializes the tenddata agent.
 */
package com.garnorio.lionbarsdk;

import android.app.Activity;
import android.content.Context;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;

public class TCAgent {


    public static void onEvent(Activity mActivity, String stats) {
        DCAccount.login();
        DCAgent.onEvent(stats);
        com.tendcloud.tenddata.TCAgent.onEvent(mActivity, stats);
    }


    /**
     * LionSdkApplication.closeBar and openBar call this pair.
     */
    public static void onPause(Activity mActivity) {
        DCAgent.onPause(mActivity);
        com.tendcloud.tenddata.TCAgent.onPause(mActivity);
    }

    public static void onResume(Activity mActivity) {
        DCAgent.onResume(mActivity);
        com.tendcloud.tenddata.TCAgent.onResume(mActivity);
    }

    public static void init(Context mApplication) {
        com.tendcloud.tenddata.TCAgent.init(mApplication);
    }

    public static void onEvent(Context context, String stats, String stats_name) {
        DCAccount.login();
        DCAgent.onEvent(stats, stats_name);
        com.tendcloud.tenddata.TCAgent.onEvent(context, stats, stats_name);
    }
}
