/*
 * Drives the floating bar and the pushed-games page under Robolectric, with Host launching the
 * game and RecommendServer starting the HTTP server. Failure cases swap a path's handler for an
 * error and remove it in finally, so the retry's request gets the server's usual answer.
 */
package com.garnorio.lionbarsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.lionbarsdk.app.SdkMainActivity;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.BarLayout;
import com.garnorio.lionbarsdk.view.MarketCarryLoadingView;
import com.sun.net.httpserver.HttpServer;
import com.valroto.ParkourGame.mm.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recommend.RecommendServer;

@RunWith(RobolectricTestRunner.class)
public class LionBarTest {

    @Test
    public void barFloatsOverGameFollowsDragAndOpensMainPage() throws Exception {
        Activity game = Host.launch().get();
        LionSdkApplication sdk = LionSdkApplication.getInstance();
        BarLayout bar = Host.bar();
        // close, open and hidden each change whether the bar is shown. The bar is reopened before
        // dragging so that touches reach it.
        assertTrue(bar.isShown());
        sdk.closeBar(game);
        assertFalse(bar.isShown());
        sdk.openBar(game);
        assertTrue(bar.isShown());
        sdk.hiddenBarView();
        assertFalse(bar.isShown());
        sdk.openBar(game);

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) bar.getLayoutParams();
        // The finger goes down at 10,10, then moves to 60,40 and 110,60. The bar must end 100,50
        // from its start, which is the finger's offset from the down point. The first move, which
        // only passes the touch slop, must therefore add no step of its own.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10, 10}, {MotionEvent.ACTION_MOVE, 60, 40}, {MotionEvent.ACTION_MOVE, 110, 60}, {MotionEvent.ACTION_UP, 110, 60}};
        for (int[] move : moves) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], move[1], move[2], 0));
        }
        assertEquals(100, params.x);
        assertEquals(50, params.y);

        // The home button must start SdkMainActivity.
        bar.findViewById(Tools.findId(game, "lion_bar_sdk_home_btn", "id")).performClick();
        assertEquals(SdkMainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        sdk.removeBar();
        // Idling runs what removal posted to the main looper before Host.bar is checked for null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Host.bar());
        // Opening and hiding after removal must not throw; the test ends once these calls return.
        sdk.openBar(game);
        sdk.hiddenBarView();
    }

    @Test
    public void mainPageListsPushedGamesAfterFailureAndRetry() throws Exception {
        HttpServer server = RecommendServer.start();
        // Replaces the push-games path with a bodyless 500 so the first load fails. The finally
        // block removes it even if the failure never shows.
        server.createContext("/api/v2/games/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        SdkMainActivity page;
        MarketCarryLoadingView loading;
        try {
            page = Robolectric.setupActivity(SdkMainActivity.class);
            loading = page.findViewById(Tools.findId(page, "lion_sdk_MarketCarryLoadingView", "id"));
            // Child 2 is the retry button and child 1 the status text, in the order
            // MarketCarryLoadingView adds them.
            View retry = loading.getChildAt(2);
            Host.waitFor(() -> retry.getVisibility() == View.VISIBLE);
            assertEquals("加载失败", ((TextView) loading.getChildAt(1)).getText());
        } finally {
            server.removeContext("/api/v2/games/");
        }
        loading.getChildAt(2).performClick();
        ListView list = page.findViewById(Tools.findId(page, "lion_sdk_game_list", "id"));
        // Waits for the retry's list, then expects exactly two games, a first row titled 天空跑酷, and
        // the loading view gone.
        Host.waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("天空跑酷", ((TextView) row.findViewById(Tools.findId(page, "tv_ad", "id"))).getText());
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void barPagesReachAnalytics() throws Exception {
        Activity game = Host.launch().get();
        Host.bar().findViewById(Tools.findId(game, "lion_bar_sdk_home_btn", "id")).performClick();
        LionSdkApplication.getInstance().removeBar();
        shadowOf(Looper.getMainLooper()).idle();
        String log = Host.takeLog();
        for (String event : new String[] {"pageStart", "pageClick", "pageEnd"}) {
            // Each page event must reach both agents with BarLayout's class name. The log is
            // passed as the failure message, so a miss shows everything that was recorded.
            assertTrue(log, log.contains("DCAgent.onEvent " + event + " " + BarLayout.class.getName()));
            assertTrue(log, log.contains("TCAgent.onEvent " + event + " " + BarLayout.class.getName()));
        }
    }
}
