/*
 * Covers the recommendation pages under Robolectric: the detail page's content, screenshots,
 * download and retry, the daily recommendation dialog, web recommendations, the easy dialog, and
 * the app item's info line. Network answers come from the server RecommendServer starts. Some
 * tests override one path with a failure or a custom body and remove the override in finally, so
 * later requests in that test get the default answer.
 */
package com.garnorio.lionbarsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.lionbarsdk.adapter.DetailScreenImageAdapter;
import com.garnorio.lionbarsdk.app.RecommendDetailActivity;
import com.garnorio.lionbarsdk.utils.Tools;
import com.garnorio.lionbarsdk.view.AppItemView;
import com.garnorio.lionbarsdk.view.MarketCarryLoadingView;
import com.garnorio.lionbarsdk.view.MarketEasyDialog;
import com.garnorio.lionbarsdk.view.TodayRecommendDialog;
import com.garnorio.lionbarsdk.vo.AppInfoVo;
import com.garnorio.lionbarsdk.vo.ScreenshotVo;
import com.sun.net.httpserver.HttpServer;
import com.valroto.ParkourGame.mm.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import recommend.RecommendServer;

@RunWith(RobolectricTestRunner.class)
public class LionPagesTest {

    /**
     * Path of the detail endpoint. openDetail joins it to the recommend host, and the daily dialog
     * test expects that same url in the intent it starts.
     */
    private static final String DETAIL = "/api/v2/apps/skyrunner/";

    private static TextView text(View parent, String id) {
        return parent.findViewById(Tools.findId(parent.getContext(), id, "id"));
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds the detail page with the url and title extras and runs it through setup, so onCreate
     * to onResume have already run when it returns.
     */
    private static RecommendDetailActivity openDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendDetailActivity.class)
                .putExtra("detail_url", "http://android.recommend.example" + DETAIL)
                .putExtra("detail_title", "天空跑酷");
        return Robolectric.buildActivity(RecommendDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailPageShowsAppAndStartsDownload() throws Exception {
        RecommendServer.start();
        RecommendDetailActivity page = openDetail();
        View root = page.getWindow().getDecorView();
        ViewGroup screen = page.findViewById(Tools.findId(page, "screen", "id"));
        // This is checked before any wait, so the name must be there without waiting for the
        // fetch.
        assertEquals("天空跑酷", text(root, "app_name").getText());
        // Two screenshots are expected. The first image is then awaited until it stops being the
        // no-picture placeholder, which means its picture has loaded.
        Host.waitFor(() -> screen.getChildCount() > 0);
        assertEquals(2, screen.getChildCount());
        ImageView shot = (ImageView) screen.getChildAt(0);
        int noPic = Tools.findId(page, "lion_sdk_splash_nopic", "drawable");
        Host.waitFor(() -> shadowOf(shot.getDrawable()).getCreatedFromResId() != noPic);
        // A second adapter rebinds the loaded ImageView as a recycled view for a screenshot with
        // no preview. The placeholder must come back instead of the old picture staying.
        DetailScreenImageAdapter recycled = new DetailScreenImageAdapter(page);
        recycled.appendData(Collections.singletonList(new ScreenshotVo()));
        recycled.getView(0, shot, screen);
        assertEquals(noPic, shadowOf(shot.getDrawable()).getCreatedFromResId());
        ViewGroup info = page.findViewById(Tools.findId(page, "LionDetailAppInfo", "id"));
        // Child 0 is the info line and child 1 the summary, in LionDetailAppInfo's constructor
        // order. 15.2MB and 12.3万 follow from Tools' rounding of the served size and count.
        assertEquals("跑酷 | 15.2MB | 12.3万次下载", ((TextView) info.getChildAt(0)).getText());
        assertEquals("在云端奔跑跳跃", ((TextView) info.getChildAt(1)).getText());

        // The download button must queue one DownloadManager request with the app's title and apk
        // url. The toast is the title followed by the started-download text.
        page.findViewById(Tools.findId(page, "lion_detail_download_btn", "id")).performClick();
        DownloadManager.Request request = shadowOf((DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        assertEquals("天空跑酷", shadowOf(request).getTitle());
        assertEquals("http://android.recommend.example/files/skyrunner.apk", shadowOf(request).getUri().toString());
        assertEquals("天空跑酷已开始下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailFailureOffersRetry() throws Exception {
        HttpServer server = RecommendServer.start();
        // The detail path answers 404 with no body until finally removes the override.
        server.createContext(DETAIL, exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        RecommendDetailActivity page;
        MarketCarryLoadingView loading;
        try {
            page = openDetail();
            loading = page.findViewById(Tools.findId(page, "lion_sdk_MarketCarryLoadingView", "id"));
            View retry = loading.getChildAt(2);
            Host.waitFor(() -> retry.getVisibility() == View.VISIBLE);
            // While the detail load has failed, the download button must queue nothing.
            page.findViewById(Tools.findId(page, "lion_detail_download_btn", "id")).performClick();
            assertEquals(0, shadowOf((DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        } finally {
            server.removeContext(DETAIL);
        }
        // A retry after the override is gone must hide the loading view and fill both screenshots.
        loading.getChildAt(2).performClick();
        Host.waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(2, ((ViewGroup) page.findViewById(Tools.findId(page, "screen", "id"))).getChildCount());
    }

    @Test
    public void todaysRecommendationOpensDetailOnceADay() throws Exception {
        // Launching the game shows the daily recommendation. Its button must open the detail page
        // for the same url openDetail uses, and dismiss the dialog.
        Activity game = Host.launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertEquals("天空跑酷", text(root, "ad_title").getText());
        assertEquals("在云端奔跑跳跃", text(root, "ad_info").getText());
        text(root, "ad_btn").performClick();
        Intent detail = nextStarted();
        assertEquals(RecommendDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://android.recommend.example" + DETAIL, detail.getStringExtra("detail_url"));
        assertFalse(dialog.isShowing());

        // A second load on the same day must not show another dialog. The wait gives it the chance
        // to appear, and the count is expected to stay at one afterwards.
        new TodayRecommendDialog(game).loadData();
        Host.waitFor(() -> ShadowDialog.getShownDialogs().size() > 1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void webRecommendationAfterInstalledAppOpensBrowser() throws Exception {
        HttpServer server = RecommendServer.start();
        // Marks the first entry's package as installed. The custom list pairs it with a web entry,
        // and the dialog is expected to offer the web one instead.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.skyrunner";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        byte[] list = ("[{\"content_type\":\"package\",\"package_name\":\"com.example.skyrunner\",\"cover\":\"\",\"icon\":\"\"},{\"content_type\":\"web\",\"content_url\":\"http://android.recommend.example/news/\",\"package_name\":\"\","
                + "\"title\":\"游戏资讯\",\"summary\":\"每日新游推荐\",\"icon\":\"\",\"cover\":\"\"}]").getBytes(StandardCharsets.UTF_8);
        server.createContext("/api/v2/recommends/", exchange -> {
            exchange.sendResponseHeaders(200, list.length);
            exchange.getResponseBody().write(list);
            exchange.close();
        });
        try {
            // Launched inside try so the override is removed even if launching fails.
            Host.launch();
        } finally {
            server.removeContext("/api/v2/recommends/");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        text(dialog.getWindow().getDecorView(), "ad_btn").performClick();
        // A web entry's button opens ACTION_VIEW on its content url rather than a detail page, and
        // dismisses the dialog.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://android.recommend.example/news/", browser.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void easyDialogButtonCallsBackCloseOnlyDismisses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        int[] calls = {0};
        // A one-element array lets the lambda count its calls.
        MarketEasyDialog dialog = new MarketEasyDialog(activity, "提示", "网络不可用", "确定", () -> calls[0]++);
        dialog.show();
        View root = dialog.getWindow().getDecorView();
        assertEquals("网络不可用", text(root, "easy_dialog_content").getText());
        // The main button runs the callback once and dismisses. After showing the dialog again,
        // the close button only dismisses, so the count stays at one.
        text(root, "easy_dialog_btn").performClick();
        assertEquals(1, calls[0]);
        assertFalse(dialog.isShowing());
        dialog.show();
        text(root, "pop_close_btn").performClick();
        assertEquals(1, calls[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void appItemShowsReadableSizeAndCountOrGivenOnes() {
        Context context = RuntimeEnvironment.getApplication();
        AppItemView item = (AppItemView) LayoutInflater.from(context).inflate(Tools.findId(context, "lion_app_item", "layout"), null);
        AppInfoVo app = new AppInfoVo();
        app.category_name = "跑酷";
        // 15938355 bytes becomes 15.2MB after two divisions by 1024, and 123456 downloads becomes
        // 12.3万. Once the final texts are set, they are shown verbatim.
        app.download_size = 15938355;
        app.download_count = 123456;
        item.setData(app);
        assertEquals("跑酷 | 15.2MB | 12.3万次下载", text(item, "lion_app_description").getText());
        app.download_size_final = "15M";
        app.download_count_final = "10万+";
        item.setData(app);
        assertEquals("跑酷 | 15M | 10万+", text(item, "lion_app_description").getText());
    }
}
