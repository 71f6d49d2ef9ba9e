/*
 * Stateless static helpers that the SDK's views and pages call directly; none of them keeps
 * anything between calls.
 */
package com.garnorio.lionbarsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tools {

    /**
     * The id of a resource looked up by name in the context's package.
     */
    public static int findId(Context context, String name, String type) {
        // getIdentifier answers 0 when no resource of that name and type exists. A misspelt name
        // therefore surfaces later, as a failed lookup or inflation, rather than here.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * A byte size as B, KB, MB or GB.
     */
    public static String getSuitableSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB. For example, 1023 gives
        // 1023B, 1536 gives 1.5KB and 15938355 gives 15.2MB, while anything past GB stays in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Plain bytes print as the whole number, and Locale.US keeps a dot as the decimal mark.
        return unit == 0 ? size + "B" : String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    /**
     * A download count, in 万 from ten thousand on.
     */
    public static String getSuitableCount(long count) {
        // 9999 prints as is; 10000 gives 1.0 and 123456 gives 12.3, each followed by the 万 suffix.
        return count < 10000 ? count + "次下载" : String.format(Locale.US, "%.1f万次下载", count / 10000.0);
    }

    public static void openBrowser(Context context, String url) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the browser.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }
}
