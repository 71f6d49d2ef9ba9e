/*
 * Holds the single LionBarManage and the floating bar view for the host app, and exposes itself
 * through a static instance set in onCreate. Hosts call initLionSdk with an activity to inflate
 * the bar and start loading the recommendation dialog's data. They then pair closeBar and openBar
 * with the activity's pause and resume, which also forwards those events to analytics. After
 * removeBar drops the view, later open, close and hide calls skip the bar until initLionSdk
 * creates a new one.
 */
package com.garnorio.lionbarsdk;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;

import com.garnorio.lionbarsdk.modules.BaseAction;
import com.garnorio.lionbarsdk.modules.LionBarManage;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.BarLayout;
import com.garnorio.lionbarsdk.view.TodayRecommendDialog;

public class LionSdkApplication extends Application {

    private LionBarManage mLionBarManage;

    private BarLayout mBarLayout;

    private static LionSdkApplication mInstance;


    /**
     * The manager is created here, before onCreate, so getLionBarManage never returns null once
     * the application object exists.
     */
    public LionSdkApplication() {

        mLionBarManage = new LionBarManage();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        new BaseAction().initImageLoader(getApplicationContext());
        // getInstance returns null until this line has run.
        mInstance = this;
    }

    public static LionSdkApplication getInstance() {
        return mInstance;
    }

    private void createBarView(Activity mActivity) {

        LayoutInflater mInflater = LayoutInflater.from(mActivity.getApplicationContext());
        // The layout id is resolved by name at runtime, and it is inflated with no parent, so the
        // root's layout_ attributes are not applied here.
        mBarLayout = (BarLayout) mInflater.inflate(Tools.findId(getApplicationContext(), "lion_bar_sdk_bar_layout", "layout"), null);

        mBarLayout.createBarView();
    }

    public LionBarManage getLionBarManage() {
        return mLionBarManage;
    }

    public void initLionSdk(Activity mActivity) {
        createBarView(mActivity);
        new TodayRecommendDialog(mActivity).loadData();
    }

    public void closeBar(Activity mActivity) {
        if (mBarLayout != null) {
            mBarLayout.closeBarView();
        }

        TCAgent.onPause(mActivity);
    }

    public void openBar(Activity mActivity) {
        if (mBarLayout != null) {
            mBarLayout.openBarView();
        }

        TCAgent.onResume(mActivity);
    }

    public void removeBar() {
        if (mBarLayout != null) {
            mBarLayout.removeBarView();
            // Clearing the field makes the null checks in the other bar methods skip until
            // initLionSdk inflates a fresh bar.
            mBarLayout = null;
        }

    }

    public void hiddenBarView() {
        if (mBarLayout != null) {

            mBarLayout.hiddenBarView();
        }
    }
}
