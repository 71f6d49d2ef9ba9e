/*
 * Shows the pushed-games page. onCreate inflates the layout, binds a PushGameListAdapter to the
 * list and starts loadData. Its result either fills the adapter and hides the loading view, or
 * switches that view to its failure state. The loading view's retry calls back into loadData, so a
 * failed fetch can be repeated until one succeeds.
 */
package com.garnorio.lionbarsdk.app;

import android.os.Bundle;
import android.widget.ListView;

import com.garnorio.lionbarsdk.adapter.PushGameListAdapter;
import com.garnorio.lionbarsdk.modules.BaseAction;
import com.garnorio.lionbarsdk.net.LionSdkRequestListener;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.MarketCarryLoadingView;
import com.garnorio.lionbarsdk.vo.AppInfoVo;

import java.util.ArrayList;

/**
 * The SDK's main page: the list of pushed games.
 */
public class SdkMainActivity extends BaseActivity {

    private MarketCarryLoadingView mMarketCarryLoadingView;

    private PushGameListAdapter mPushGameListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Tools.findId(this, "lion_sdk_main", "layout"));

        mPushGameListAdapter = new PushGameListAdapter(this);
        ((ListView) findViewById(Tools.findId(this, "lion_sdk_game_list", "id"))).setAdapter(mPushGameListAdapter);

        mMarketCarryLoadingView = (MarketCarryLoadingView) findViewById(Tools.findId(this, "lion_sdk_MarketCarryLoadingView", "id"));
        // Retry only reaches here after loadFailure has shown the button. loadSucceed hides the
        // whole view, so a success never leads to a second fetch that would append the same games
        // again.
        mMarketCarryLoadingView.setReloadListener(new MarketCarryLoadingView.ReLoadListener() {
            @Override
            public void reLoad() {
                loadData();
            }
        });

        loadData();
    }

    private void loadData() {

        BaseAction.getLionSdkRequest(BaseAction.PUSH_GAMES_URL).executeAsync(new LionSdkRequestListener<ArrayList<AppInfoVo>>() {
            @Override
            public void onComplete(String httpUrl, ArrayList<AppInfoVo> result) {

                if (result != null) {
                    mMarketCarryLoadingView.loadSucceed();
                    mPushGameListAdapter.appendData(result);
                } else {
                    mMarketCarryLoadingView.loadFailure();
                }
            }
        });
    }
}
