/*
 * A draggable bar holding a home button and a box of menu children; tapping home records a click
 * statistic and opens SdkMainActivity. Attaching and detaching the bar open and close a statistics
 * page span named after this class. Only the attribute constructor, which inflation uses, sets up
 * the image loader and stores mContext. onFinishInflate needs mContext for its id lookups.
 */
package com.garnorio.lionbarsdk.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garnorio.lionbarsdk.app.SdkMainActivity;
import com.garnorio.lionbarsdk.modules.LionBarManage;
import com.garnorio.lionbarsdk.modules.StatisticsApi;
import com.garnorio.lionbarsdk.utils.Tools;

import org.json.JSONArray;

public class BarLayout extends DragLinearLayout implements
        android.view.View.OnClickListener
{

    private ImageButton home_btn;
    private LinearLayout menu_box;
    private LionBarManage mLionBarManage;
    private Context mContext;

    public BarLayout(Context context)
    {
        super(context);
    }

    public BarLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mLionBarManage = new LionBarManage();
        // Initialises the image loader as soon as the bar is created from XML, before any child
        // shows images.
        mLionBarManage.initImageLoader(context);
        this.mContext = context;

    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        home_btn = (ImageButton) findViewById(Tools.findId(mContext,
                "lion_bar_sdk_home_btn", "id"));
        menu_box = (LinearLayout) findViewById(Tools.findId(mContext,
                "lion_bar_sdk_menu_box", "id"));
        home_btn.setOnClickListener(this);
        // Every current child of menu_box routes its clicks into onClick, which tells the views
        // apart by comparing references.
        int len = menu_box.getChildCount();
        for (int i = 0; i < len; i++)
        {
            menu_box.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v == home_btn)
        {
            StatisticsApi.pageClick(getContext(), getClass().getName(), "sdk",
                    new JSONArray().put("点击虫"));
            // FLAG_ACTIVITY_NEW_TASK is required because the view's context need not be an
            // Activity, and starting an activity from a non-Activity context needs a new task.
            getContext().startActivity(
                    new Intent(getContext(), SdkMainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // pageStart here and pageEnd in onDetachedFromWindow use the same class name and "game"
        // tag, so each attach is paired with a detach.
        StatisticsApi
                .pageStart(getContext(), getClass().getName(), "game");
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        StatisticsApi.pageEnd(getContext(), getClass().getName(), "game");
    }

}
