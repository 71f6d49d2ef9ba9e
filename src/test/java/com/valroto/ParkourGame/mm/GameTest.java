/*
 * Checks the game activity that Host launches before each test: its window and engine view,
 * billing order and result handling, carrier detection, lifecycle forwarding to analytics and the
 * bar, the exit dialog, and the sound flag. Several tests read Host's call log and compare only
 * the entries written since the previous take.
 */
package com.valroto.ParkourGame.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ralsator.pay.AbsSmsCostMM;
import com.ralsator.pay.IAPListener;
import com.ralsator.pay.PayHelper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private ActivityController<ParkourGame> game;

    @Before
    public void launch() throws Exception {
        game = Host.launch();
    }

    @Test
    public void startShowsEngineKeepsScreenOnAndBillingInit() {
        // Launching must set the keep-screen-on flag and put the Cocos2dx surface first in the
        // content view. The latest toast must be billing init's result.
        assertTrue((game.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        ViewGroup content = game.get().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertEquals("初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingAnItemFailsUnpaidAndSucceedsPaid() {
        // Item 2 is ordered with the default unpaid answer, and idling the main looper lets the
        // order's callbacks run. The log must then show, in order, the order with its paycode, the
        // native failure for item 2, and the result line.
        PayHelper.setSMSType(2);
        shadowOf(Looper.getMainLooper()).idle();
        String log = Host.takeLog();
        assertTrue(log, log.contains("Purchase.order 30000915181002\nnativePayFail 2\n订购结果：未付费"));

        // A paid answer makes the same order report success. finally restores UNPAID because
        // Purchase keeps its answer statically, and it would otherwise carry into later tests.
        Purchase.setOrderAnswer("1020000");
        try {
            PayHelper.setSMSType(2);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Purchase.setOrderAnswer(Purchase.UNPAID);
        }
        assertTrue(Host.takeLog().contains("nativePaySuccess 2"));
    }

    @Test
    public void listenerCountsThreeCodesAsPaid() {
        IAPListener listener = ((AbsSmsCostMM) PayHelper.smsCost).mListener;
        Host.takeLog();
        for (String code : new String[] {"1030000", "1020000", "1090003", "1050000"}) {
            // Three codes must count as paid and the fourth as failed. The regex drops the result
            // lines so that only the native calls are compared.
            listener.onBillingFinish(code, null);
        }
        assertEquals("nativePaySuccess 0\nnativePaySuccess 0\nnativePaySuccess 0\nnativePayFail 0",
                Host.takeLog().replaceAll("(?m)^订购结果.*\n", "").trim());
    }

    @Test
    public void carrierFromImsiElseSimOperator() {
        Context context = game.get();
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        // Each case is a subscriber id, a sim operator and the expected type. When an id is
        // present, its prefix decides, even over a matching operator; a null id falls back to the
        // operator; and nothing matching gives -1.
        String[][] cases = {{"460001234567890", "", "1"}, {"460061234567890", "", "2"}, {"460051234567890", "", "3"},
                {"310260000000000", "46000", "-1"}, {null, "46007", "1"}, {null, "46001", "2"}, {null, "46003", "3"}, {null, "", "-1"}};
        for (String[] c : cases) {
            telephony.setSubscriberId(c[0]);
            telephony.setSimOperator(c[1]);
            // Resetting the static field keeps one case's answer from carrying into the next.
            PayHelper.TelphoneType = -100;
            PayHelper.setTelephonyType(context);
            assertEquals(c[0] + " " + c[1], Integer.parseInt(c[2]), PayHelper.getTelephoneyType());
        }
    }

    @Test
    public void lifecycleReachesAnalyticsAndBar() {
        // Pausing must reach all three analytics agents and hide the bar, and resuming must do the
        // reverse. Destroying and then idling must leave Host.bar null.
        game.pause();
        String log = Host.takeLog();
        assertTrue(log, log.contains("MobileAgent.onPause") && log.contains("TalkingDataGA.onPause") && log.contains("TCAgent.onPause"));
        assertFalse(Host.bar().isShown());
        game.resume();
        log = Host.takeLog();
        assertTrue(log, log.contains("MobileAgent.onResume") && log.contains("TalkingDataGA.onResume") && log.contains("TCAgent.onResume"));
        assertTrue(Host.bar().isShown());
        game.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Host.bar());
    }

    @Test
    public void exitCancelledTellsGameConfirmedFinishes() {
        // Cancel must call nativeCancelExit and leave the game running, while confirm must finish
        // it.
        PayHelper.GameExit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Host.takeLog().contains("nativeCancelExit"));
        assertFalse(game.get().isFinishing());
        PayHelper.GameExit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.get().isFinishing());
    }

    @Test
    public void soundIsOnWithMM() {
        // With this billing backend, IsOpenSound is expected to report 1.
        assertEquals(1, PayHelper.IsOpenSound());
    }
}
