/*
 * Fills the pushed-game list. Each row holds a cover image, a title and a LionDetailAppInfo block
 * drawn in the push-game mode. Each row view is inflated once and given a Holder in its tag, which
 * caches the child lookups. Every getView call rebinds all three fields through Holder.setData, so
 * a recycled row shows no data from its previous item.
 */
package com.garnorio.lionbarsdk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.LionDetailAppInfo;
import com.garnorio.lionbarsdk.vo.AppInfoVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PushGameListAdapter extends CommonAdapter<AppInfoVo> {

    private LayoutInflater mLayoutInflater;
    protected ImageLoader imageLoader;
    private Context mContext;

    private DisplayImageOptions options;

    public PushGameListAdapter(Context mCon) {

        imageLoader = ImageLoader.getInstance();

        mContext = mCon;
        mLayoutInflater = LayoutInflater.from(mContext);

        // Unlike the screenshot adapter, covers are cached in memory as well as on disk. The
        // no-picture drawable covers both the loading state and an empty URI.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(Tools.findId(mContext, "lion_sdk_splash_nopic", "drawable"))
                .showImageForEmptyUri(Tools.findId(mContext, "lion_sdk_splash_nopic", "drawable"))
                .build();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = mLayoutInflater.inflate(Tools.findId(mContext, "lion_push_game_list_item", "layout"), parent, false);
            // The holder is created only for a newly inflated view and is reused from the tag
            // afterwards.
            convertView.setTag(new Holder(convertView));
        }

        AppInfoVo item = getItem(position);
        ((Holder) convertView.getTag()).setData(item);
        return convertView;
    }


    /**
     * An inner, non-static class, so it reads the adapter's mContext, imageLoader and options
     * directly.
     */
    class Holder {

        ImageView img_ad;
        TextView tv_ad;

        LionDetailAppInfo mLionDetailAppInfo;

        public Holder(View mView) {

            img_ad = (ImageView) mView.findViewById(Tools.findId(mContext, "img_ad", "id"));
            tv_ad = (TextView) mView.findViewById(Tools.findId(mContext, "tv_ad", "id"));

            // View ids are looked up by resource name, so the row layout must define img_ad, tv_ad
            // and LionDetailAppInfo.
            mLionDetailAppInfo = (LionDetailAppInfo) mView.findViewById(Tools.findId(mContext, "LionDetailAppInfo", "id"));
        }

        public void setData(AppInfoVo item) {

            String mPreviewUrl = item.cover;
            // A null or empty cover URL skips the loader and sets the no-picture drawable
            // directly.
            if (mPreviewUrl != null && !mPreviewUrl.equals("")) {

                imageLoader.displayImage(mPreviewUrl, img_ad, options);

            } else {
                img_ad.setImageResource(Tools.findId(mContext, "lion_sdk_splash_nopic", "drawable"));

            }

            tv_ad.setText(item.title);
            // The mode string picks how the info block renders. The detail screen passes
            // view_type_unlock instead.
            mLionDetailAppInfo.drawView(item, "view_type_push_game");

        }

    }

}
