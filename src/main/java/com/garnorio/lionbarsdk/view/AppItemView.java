/*
 * Shows one app's icon, title and a one-line summary inside a layout inflated from XML. The
 * constructor prepares the image options, onFinishInflate finds the child views by resource name,
 * and setData fills them. setData therefore only works after inflation has finished.
 */
package com.garnorio.lionbarsdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.vo.AppInfoVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AppItemView extends RelativeLayout
{
    private ImageView icon;
    private TextView name;
    private TextView description;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    private Context mContext;

    public AppItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.mContext=context;
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true) // 设置图片磁盘缓存
                .bitmapConfig(Bitmap.Config.ARGB_8888) // 设置图片的解码类型，用最好的画质吧
                .build();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Ids are resolved by name at runtime through Tools.findId, so the layout must contain
        // these three ids or the fields stay null and setData fails.
        icon = (ImageView) findViewById(Tools.findId(mContext, "lion_icon", "id"));
        name = (TextView) findViewById(Tools.findId(mContext, "lion_app_title", "id"));
        description = (TextView) findViewById(Tools.findId(mContext, "lion_app_description", "id"));

    }

    public void setData(AppInfoVo data)
    {
        // Formatted strings are computed only when null or empty and written back into the passed
        // AppInfoVo, so later calls reuse them; e.g. an empty download_size_final becomes
        // Tools.getSuitableSize(download_size).
        data.download_size_final = data.download_size_final != null && !data.download_size_final.equals("") ? data.download_size_final : Tools.getSuitableSize(data.download_size);
        data.download_count_final = data.download_count_final != null && !data.download_count_final.equals("") ? data.download_count_final : Tools.getSuitableCount(data.download_count);
        name.setText(data.title);
        // Produces text shaped like "category | size | count", using the values filled just above.
        description.setText(data.category_name + " | " + data.download_size_final + " | " + data.download_count_final);
        // The shared ImageLoader fetches the icon asynchronously with the memory and disk caching
        // set in the constructor.
        imageLoader.displayImage(data.icon, icon, options);
    }
}
