/*
 * Every event label is built the same way, with page and type joined by a bar; a click adds the
 * labels array's JSON text as a third part.
 */
package com.garnorio.lionbarsdk.modules;

import android.content.Context;

import com.garnorio.lionbarsdk.TCAgent;

import org.json.JSONArray;

/**
 * Reports page starts, ends and clicks through the SDK's TCAgent, the page and its type as the
 * event's name.
 */
public class StatisticsApi {

    public static void pageStart(Context context, String page, String type) {
        TCAgent.onEvent(context, "pageStart", page + "|" + type);
    }

    public static void pageEnd(Context context, String page, String type) {
        TCAgent.onEvent(context, "pageEnd", page + "|" + type);
    }

    public static void pageClick(Context context, String page, String type, JSONArray labels) {
        // String concatenation turns a null labels array into the text null rather than failing.
        TCAgent.onEvent(context, "pageClick", page + "|" + type + "|" + labels);
    }
}
