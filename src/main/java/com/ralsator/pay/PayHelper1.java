/*
 * Concrete PayHelper for the MM build. The constructor calls start first, so activity is set
 * before TjHelper and SmsCostMM read it, then sets up statistics and the MM cost. Its two parallel
 * tables give each product index a name and a price.
 */
package com.ralsator.pay;

import android.app.Activity;

public class PayHelper1 extends PayHelper {
	
	public PayHelper1(Activity ac) {
		start(ac);
		
		TjHelper.create().initTjInfo(TjHelper.TJTYPE_talkingdata, "YOUR_TALKINGDATA_APP_ID", "Fox_MM");
		setCost(new SmsCostMM());
		setPaytest(false);
	}
	
	// 商品名称，按计费序号排列
	static String[] goodsInfo = { 
		 "正版激活", //0 
		 "立即复活,送1000金",//1
		 "购买5个生命魂魄，送2千金",//2
		 "升级妖刀村正",//3
		 "速度之靴",//4
		 "吸金之术",//5
		 "升级黄金绳，送2000金",//6
		 "购买小红包，获得5000金币",//7
		 "购买金元宝，获得2万金币",//8
		 "购买忍者大礼包",//9
		 "开启秘密保地",//10
		 "开启传说沙漠",//11
		
	};
	
	// 商品价格（元），按计费序号排列
	static double[] rmb={0d, 2d, 2d,1d, 1d, 1d, 2d, 
		4d, 6d,
		4d, 4d,2d,
	};
	
	
	
	@Override
	public double getPrices(int index) {
		return rmb[index];
	}

	@Override
	public String getPayName(int index) {
		return goodsInfo[index];
	}

	
}
