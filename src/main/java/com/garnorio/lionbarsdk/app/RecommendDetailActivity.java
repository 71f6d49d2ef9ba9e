/*
 * Shows one recommended app. The title and icon come from intent extras, and the full AppInfoVo is
 * fetched from detail_url. Title and icon appear at once, while the loading view covers the detail
 * request. That request either reports success and draws screenshots and app info, or reports
 * failure and offers a reload that repeats the same URL. mAppInfoVo is set only by a successful
 * load, and the download button does nothing until then.
 */
package com.garnorio.lionbarsdk.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.lionbarsdk.adapter.DetailScreenImageAdapter;
import com.garnorio.lionbarsdk.modules.BaseAction;
import com.garnorio.lionbarsdk.modules.LionBarManage;
import com.garnorio.lionbarsdk.net.LionSdkRequestListener;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.HorizontalListView;
import com.garnorio.lionbarsdk.view.LionDetailAppInfo;
import com.garnorio.lionbarsdk.view.MarketCarryLoadingView;
import com.garnorio.lionbarsdk.vo.AppInfoVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RecommendDetailActivity extends BaseActivity {


    private MarketCarryLoadingView mMarketCarryLoadingView;

    private String detail_url;
    private DetailScreenImageAdapter mDetailScreenImageAdapter;
    private HorizontalListView mHorizontalListView;

    private AppInfoVo mAppInfoVo;

    private DisplayImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Tools.findId(this, "lion_recommend_detail", "layout"));

        // Kept in a field so the reload listener can repeat the same request.
        detail_url = getIntent().getStringExtra("detail_url");
        String title = getIntent().getStringExtra("detail_title");
        String detail_icon_url = getIntent().getStringExtra("detail_icon_url");

        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(Tools.findId(this, "lion_sdk_splash_nopic", "drawable"))
                .showImageOnLoading(Tools.findId(this, "lion_sdk_splash_nopic", "drawable"))
                .build();

        mMarketCarryLoadingView = (MarketCarryLoadingView) findViewById(Tools.findId(this, "lion_sdk_MarketCarryLoadingView", "id"));

        TextView mTextView = (TextView) findViewById(Tools.findId(this, "app_name", "id"));
        mTextView.setText(title);

        ImageView mImageView = (ImageView) findViewById(Tools.findId(this, "icon", "id"));
        // The icon loads on its own, in parallel with the detail request, and does not wait for
        // it.
        ImageLoader.getInstance().displayImage(detail_icon_url, mImageView, options);

        // Both listeners are attached before the first request starts.
        initAction();

        loadData(detail_url);
    }

    private void initAction() {

        findViewById(Tools.findId(this, "lion_detail_download_btn", "id")).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // mAppInfoVo stays null until the first successful load, so taps before then are
                // ignored.
                if (mAppInfoVo != null) {
                    // The last argument is the app title followed by a fixed "download started"
                    // notice.
                    new LionBarManage().startDownload(RecommendDetailActivity.this, mAppInfoVo.title, mAppInfoVo.summary, mAppInfoVo.download, mAppInfoVo.title + "已开始下载");
                }

            }
        });


        mMarketCarryLoadingView.setReloadListener(new MarketCarryLoadingView.ReLoadListener() {
            @Override
            public void reLoad() {
                // Reload reruns the whole request. On success drawDetail rebuilds the screenshot
                // list.
                loadData(detail_url);
            }
        });
    }

    private void initScreen() {
        // A new adapter is created on each successful load. A reload therefore replaces the
        // screenshot list rather than appending to the old one.
        mDetailScreenImageAdapter = new DetailScreenImageAdapter(this);
        mHorizontalListView = (HorizontalListView) findViewById(Tools.findId(this, "screen", "id"));
        mHorizontalListView.setAdapter(mDetailScreenImageAdapter);

    }

    private void loadData(String url) {

        // The listener is typed to AppInfoVo, and a null result is the only failure signal checked
        // here.
        BaseAction.getLionSdkRequest(url).executeAsync(new LionSdkRequestListener<AppInfoVo>() {
            @Override
            public void onComplete(String httpUrl, AppInfoVo result) {

                if (result != null) {
                    // The loading view is switched to success before drawing, so the content is
                    // visible when it is filled.
                    mMarketCarryLoadingView.loadSucceed();
                    drawDetail(result);
                } else {
                    // On failure nothing is drawn and mAppInfoVo keeps its previous value, which
                    // stays null if no load has succeeded.
                    mMarketCarryLoadingView.loadFailure();

                }
            }
        });
    }

    private void drawDetail(AppInfoVo result) {

        // Stored first, so the download button works as soon as the detail is shown.
        mAppInfoVo = result;
        //画截图
        initScreen();
        mDetailScreenImageAdapter.appendData(result.screenshots);

        //画出软件信息
        LionDetailAppInfo mLionDetailAppInfo = (LionDetailAppInfo) findViewById(Tools.findId(this, "LionDetailAppInfo", "id"));
        // The unlock mode distinguishes this screen's info block from the push-game list rows.
        mLionDetailAppInfo.drawView(result, "view_type_unlock");
    }


}
