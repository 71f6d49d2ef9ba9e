/*
 * drawView fills two text lines that the constructor creates, the info line first and the summary
 * second, from an AppInfoVo each time it is called.
 */
package com.garnorio.lionbarsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.vo.AppInfoVo;

/**
 * An app's "category | size | downloads"; on the detail page ("view_type_unlock") its summary too.
 */
public class LionDetailAppInfo extends LinearLayout {

    private TextView mInfo;
    private TextView mSummary;

    public LionDetailAppInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mInfo = new TextView(context);
        addView(mInfo);
        mSummary = new TextView(context);
        addView(mSummary);
    }

    public void drawView(AppInfoVo data, String viewType) {
        // A non-empty given text takes priority over the computed one. With no final texts,
        // 15938355 bytes and 123456 downloads read 15.2MB and 12.3万次下载; with download_size_final
        // set to 15M, 15M is shown as is.
        String size = data.download_size_final != null && !data.download_size_final.equals("") ? data.download_size_final : Tools.getSuitableSize(data.download_size);
        String count = data.download_count_final != null && !data.download_count_final.equals("") ? data.download_count_final : Tools.getSuitableCount(data.download_count);
        mInfo.setText(data.category_name + " | " + size + " | " + count);
        mSummary.setText(data.summary);
        // Any other view type, null included, hides the summary.
        mSummary.setVisibility("view_type_unlock".equals(viewType) ? VISIBLE : GONE);
    }
}
