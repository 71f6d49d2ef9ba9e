// Stand-in for China Mobile MM billing: the listener that Purchase answers.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

	void onInitFinish(String code);

	void onBillingFinish(String code, HashMap arg1);

	void onUnsubscribeFinish(String code);

	void onQueryFinish(String code, HashMap arg1);

	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();
}
