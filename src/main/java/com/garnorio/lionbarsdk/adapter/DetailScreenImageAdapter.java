/*
 * Fills a list of screenshots in which each row view is itself an ImageView. Each row loads the
 * item's preview URL through the shared Universal Image Loader instance. getView casts the
 * recycled view straight to ImageView, so the row layout's root must be one.
 */
package com.garnorio.lionbarsdk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.vo.ScreenshotVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DetailScreenImageAdapter extends CommonAdapter<ScreenshotVo> {

    protected ImageLoader imageLoader;
    private LayoutInflater mLayoutInflater;

    private Context mContext;

    private DisplayImageOptions options;

    public DetailScreenImageAdapter(Context mCon) {
        imageLoader = ImageLoader.getInstance();
        mContext = mCon;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Screenshots are cached on disk but not in memory. RGB_565 uses 2 bytes per pixel instead
        // of 4 for ARGB_8888, which halves bitmap memory. The no-picture drawable shows while a
        // load is in flight.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(Tools.findId(mContext, "lion_sdk_splash_nopic", "drawable"))
                .build();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        //初始化convertView
        if (convertView == null) {

            // No holder is used, because the row is the image itself.
            convertView = mLayoutInflater.inflate(Tools.findId(mContext, "item_detail_screen", "layout"), parent, false);

        }

        // The item comes from the data held by CommonAdapter, filled by appendData.
        ScreenshotVo item = getItem(position);
        String mPreviewUrl = item.preview;
        // A null or empty preview URL skips loading; a recycled view then drops its pending load
        // and shows the no-picture image instead of the last screenshot.
        if (mPreviewUrl != null && !mPreviewUrl.equals("")) {
            imageLoader.displayImage(mPreviewUrl, (ImageView) convertView, options);
        } else {
            imageLoader.cancelDisplayTask((ImageView) convertView);
            ((ImageView) convertView).setImageResource(Tools.findId(mContext, "lion_sdk_splash_nopic", "drawable"));
        }

        return convertView;
    }

}
