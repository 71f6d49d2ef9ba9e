/*
 * Runs the game under Robolectric with the local recommend server up, and records everything
 * printed to System.out. The static block tees System.out into log once, when the class loads.
 * launch() clears log before setup, so takeLog() sees only output from the launch on. waitFor()
 * pumps the main looper, where callbacks posted from other threads run.
 */
package com.valroto.ParkourGame.mm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.garnorio.lionbarsdk.view.BarLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import recommend.RecommendServer;

/**
 * What the launcher and the tests share: the game launched as Android launches it, with the
 * recommend stand-in running, and what the program prints on System.out.
 */
public class Host {

    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    static {
        // Captured before the swap, because writing to System.out from inside the tee would
        // recurse into it.
        final PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // Routed through the array overload so that each byte reaches both sinks exactly
                // once.
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                console.write(b, off, len);
                log.write(b, off, len);
            }
        }, true));
    }

    /** Launches ParkourGame on a phone with a China Mobile SIM and runs it until its start is done. */
    public static ActivityController<ParkourGame> launch() throws Exception {
        RecommendServer.start();
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperator("46000");
        // Cleared just before setup, so takeLog() starts with what the activity's startup prints.
        log.reset();
        ActivityController<ParkourGame> game = Robolectric.buildActivity(ParkourGame.class).setup();
        // Returns once a dialog exists, or after waitFor's limit without failing, which leaves the
        // caller to check.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return game;
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms make the five-second cap. The sleep lets background threads finish
        // and post their work between idles.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Runs what was posted during the last sleep, whichever way the loop ended.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The lion bar, while it is on the window. */
    public static BarLayout bar() {
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view instanceof BarLayout) {
                return (BarLayout) view;
            }
        }
        return null;
    }

    /** What was printed since the last call, or since the launch. */
    public static String takeLog() {
        String text = new String(log.toByteArray(), StandardCharsets.UTF_8);
        log.reset();
        return text;
    }
}
