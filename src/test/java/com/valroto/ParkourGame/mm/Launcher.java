/*
 * Launches the game through Host, then prints three lines: the latest toast as the billing result,
 * whether the lion bar is attached and shown, and the latest dialog's ad_title and ad_info texts.
 * It then tears the activity down.
 */
package com.valroto.ParkourGame.mm;

import android.app.Dialog;
import android.widget.TextView;

import com.garnorio.lionbarsdk.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game as Android does and prints what the player sees. Run by the README's start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        ActivityController<ParkourGame> game = Host.launch();
        Dialog today = ShadowDialog.getLatestDialog();
        System.out.println("Billing: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Lion bar on the window: " + (Host.bar() != null && Host.bar().isShown()));
        System.out.println("Today's recommendation: " + text(today, "ad_title") + " - " + text(today, "ad_info"));
        game.pause().stop().destroy();
    }

    private static CharSequence text(Dialog dialog, String id) {
        // Looks the view up by resource name through Tools.findId. With no dialog it gives null,
        // which prints as the word null.
        return dialog == null ? null : ((TextView) dialog.findViewById(Tools.findId(dialog.getContext(), id, "id"))).getText();
    }
}
