/*
 * Starts app downloads through the system DownloadManager, which runs the transfer outside the
 * activity, so it continues after the page closes.
 */
package com.garnorio.lionbarsdk.modules;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

public class LionBarManage extends BaseAction {

    /**
     * Hands the download to Android's DownloadManager and tells the player it has started.
     */
    public void startDownload(Activity activity, String title, String summary, String url, String text) {
        // VISIBILITY_VISIBLE_NOTIFY_COMPLETED keeps a notification up during the download and
        // after it completes, with the title and summary as its text.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setDescription(summary)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
