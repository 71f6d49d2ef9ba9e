/*
 * Holds the push-games address and small factories. Each call to getLionSdkRequest or
 * getEasyRequestVolley builds a new request object, and initImageLoader prepares the shared
 * ImageLoader singleton.
 */
package com.garnorio.lionbarsdk.modules;

import android.content.Context;

import com.easyframework.net.EasyRequestVolley;
import com.garnorio.lionbarsdk.net.LionSdkRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class BaseAction {

    public static final String PUSH_GAMES_URL = "http://android.recommend.example/api/v2/games/";

    /**
     * Sets up the ImageLoader the first time it is called.
     */
    public void initImageLoader(Context context) {
        // Because of the isInited check, a page can call this before loading images without
        // reconfiguring a loader that is already set up.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
    }

    public static LionSdkRequest getLionSdkRequest(String url) {
        return new LionSdkRequest(url);
    }

    public static EasyRequestVolley getEasyRequestVolley(int method, String url) {
        return new EasyRequestVolley(method, url);
    }
}
