/*
 * A popup that recommends one entry at most once a day. loadData skips the request if today's date
 * is already stored; otherwise it fetches a list, picks one entry, fills and shows the dialog, and
 * stores today's date. The dialog stays hidden until a usable entry arrives. The ad button then
 * opens RecommendDetailActivity for package entries or a browser for others. mapData is set only
 * in the completion callback, so the ad button relies on a successful loadData.
 */
package com.garnorio.lionbarsdk.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.easyframework.json.EasyJson;
import com.easyframework.net.EasyRequestVolley;
import com.easyframework.net.EasyRequestVolleyListener;
import com.google.gson.reflect.TypeToken;
import com.garnorio.lionbarsdk.LionSdkApplication;
import com.garnorio.lionbarsdk.app.RecommendDetailActivity;
import com.garnorio.lionbarsdk.modules.BaseAction;
import com.garnorio.lionbarsdk.utils.Tools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Map;

/**
 * 今日推荐dialog
 * 
 */
public class TodayRecommendDialog extends Dialog implements
		View.OnClickListener {
	/**
	 * The chosen recommend entry, read by the keys content_type, content_url, icon, title, cover
	 * and summary.
	 */
	private Map<String, String> mapData;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	private Context mContext;

	public TodayRecommendDialog(Context context) {
		super(context, Tools.findId(context, "lion_dialog", "style"));
		this.mContext = context;
		// RGB_565 decodes with two bytes per pixel instead of four. The splash placeholder shows
		// while an image loads and when its URI is empty.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565);
		builder.showImageOnLoading(
				Tools.findId(mContext, "lion_sdk_splash_nopic", "drawable"))
				.showImageForEmptyUri(
						Tools.findId(mContext, "lion_sdk_splash_nopic",
								"drawable"));
		options = builder.build();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Tools.findId(getContext(), "today_recommend_layout",
				"layout"));
		findViewById(Tools.findId(getContext(), "pop_close_btn", "id"))
				.setOnClickListener(this);
		findViewById(Tools.findId(getContext(), "ad_btn", "id"))
				.setOnClickListener(this);
	}

	@Override
	public void show() {
		super.show();
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void onClick(View v) {
		int _id = v.getId();
		if (_id == Tools.findId(getContext(), "pop_close_btn", "id")) {
			dismiss();
		} else if (_id == Tools.findId(getContext(), "ad_btn", "id")) {
			// Package entries open the detail screen with URL, icon and title extras; every other
			// content type opens content_url in a browser.
			if (mapData.get("content_type").equals("package")) {
				Intent mIntent = new Intent(getContext(),
						RecommendDetailActivity.class);
				mIntent.putExtra("detail_url", mapData.get("content_url"));
				mIntent.putExtra("detail_icon_url", mapData.get("icon"));
				mIntent.putExtra("detail_title", mapData.get("title"));
				mContext.startActivity(mIntent);
			} else {
				Tools.openBrowser(mContext, mapData.get("content_url"));
			}
			// The dialog closes only if it is still showing after the new screen has been started.
			if (isShowing()) {
				dismiss();
			}
		}
	}

	public void loadData() {
		// The daily check runs before any network work, so a popup already shown today costs no
		// request.
		if (!isAlert()) {
			EasyRequestVolley mEasyRequestVolley = BaseAction
					.getEasyRequestVolley(
							0,
							"http://android.recommend.example/api/v2/recommends/");
			mEasyRequestVolley
					.executeAsync(
							mContext,
							new EasyRequestVolleyListener<Map<String, String>>() {

								@Override
								public Map<String, String> onProcess(
										String httpUrl, String data) {
									// Stays null when the body is empty or no entry qualifies, and
									// a null result makes onComplete skip showing the dialog.
									Map<String, String> dataMap = null;
									if (data != null && !data.equals("")) {
										ArrayList<Map<String, String>> lists = (ArrayList<Map<String, String>>) EasyJson
												.toBean(data,
														new TypeToken<ArrayList<Map<String, String>>>() {
														}.getType());
										// 非安装包类型时取该条，否则取第一个未安装的应用
										for (Map<String, String> map : lists) {
											// Picks the first entry that either is not a package
											// or names an uninstalled package. For example,
											// [installed package A, uninstalled package B, link C]
											// yields B, and [installed package A, link C] yields
											// C.
											if (!map.get("content_type")
													.equals("package")) {
												dataMap = map;
												break;
											}
											if (!Tools.isAppInstalled(
													LionSdkApplication
															.getInstance(),
													map.get("package_name"))) {
												dataMap = map;
												break;
											}
										}
									}
									return dataMap;
								}

								@Override
								public void onComplete(String httpUrl,
										Object data) {
									if (data != null) {
										// show() runs before the views are looked up because the
										// first show triggers onCreate, which sets the content
										// view; without it findViewById would find nothing.
										show();
										mapData = (Map<String, String>) data;
										// An empty cover URL skips loading, so the banner keeps
										// whatever the layout defines.
										if (!mapData.get("cover").equals("")) {
											imageLoader.displayImage(
													mapData.get("cover"),
													(ImageView) findViewById(Tools
															.findId(mContext,
																	"bannar_image",
																	"id")),
													options);
										}
										if (!mapData.get("icon").equals("")) {
											imageLoader.displayImage(
													mapData.get("icon"),
													(ImageView) findViewById(Tools
															.findId(mContext,
																	"app_icon",
																	"id")),
													options);
										}
										((TextView) findViewById(Tools
												.findId(getContext(),
														"ad_title", "id")))
												.setText(mapData.get("title"));
										((TextView) findViewById(Tools
												.findId(getContext(), "ad_info",
														"id"))).setText(mapData
												.get("summary"));
										// The date is saved only after an entry is actually shown,
										// so an empty or failed fetch lets a later call retry the
										// same day.
										saveAlert();
									}
								}
							});
		}
	}

	/**
	 * 检查当天是否弹出过
	 */
	private boolean isAlert() {
		SharedPreferences mSharedPreferences = mContext
				.getSharedPreferences("todayRecommendNodes",
						Context.MODE_PRIVATE);
		// Days are compared as formatted yyyy-MM-dd strings, so the popup becomes eligible again
		// as soon as that string changes.
		String dateNow = Tools.formatTime(System.currentTimeMillis(),
				"yyyy-MM-dd");
		// The empty default never equals a formatted date, so the first run always counts as not
		// yet shown.
		String alertDate = mSharedPreferences.getString("alertDate", "");
		return dateNow.equals(alertDate);
	}

	/**
	 * 保存弹出时间
	 */
	private void saveAlert() {
		SharedPreferences mSharedPreferences = mContext
				.getSharedPreferences("todayRecommendNodes",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.putString("alertDate",
				Tools.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
		// commit writes to storage synchronously before returning.
		mEditor.commit();
	}
}
