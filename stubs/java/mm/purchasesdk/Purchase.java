// Stand-in for China Mobile MM billing: no payment can be made here, so every order is answered
// unpaid, unless a test's own call to setOrderAnswer says otherwise.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {

	private static final String INIT_OK = "1000000";
	public static final String UNPAID = "1010000";

	private static Purchase instance;
	private static String orderAnswer = UNPAID;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public static void setOrderAnswer(String code) {
		orderAnswer = code;
	}

	public static String getReason(String code) {
		if (INIT_OK.equals(code)) {
			return "初始化成功";
		}
		return UNPAID.equals(code) ? "未付费" : "结果码 " + code;
	}

	public void setAppInfo(String appId, String appKey) {
		System.out.println("Purchase.setAppInfo " + appId);
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		System.out.println("Purchase.order " + paycode);
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		listener.onBillingFinish(orderAnswer, result);
	}
}
