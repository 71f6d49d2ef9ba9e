/*
 * Supplies the MM app credentials and maps each product index to the order code passed to
 * purchase.order. The constructor runs init at once, so PayHelper.activity must already be set.
 */
package com.ralsator.pay;

/**
 * MM专属计费代码
 */
public class SmsCostMM extends AbsSmsCostMM {

	public SmsCostMM() {
		init();
	}

	
	
	@Override
	public String getOrdInfo(int id) {
		String ret = "";
		// Indices outside 0 to 11 fall through to default and return an empty string.
		switch (id) {
			case 0:
				ret = "x";
				break;
			case 1:
				ret = "30000915181001";
				break;
			case 2:
				ret = "30000915181002";
				break;
			case 3:
				ret = "30000915181003";
				break;
			case 4:
				ret = "30000915181004";
				break;
			case 5:
				ret = "30000915181005";
				break;
			case 6:
				ret = "30000915181006";
				break;
			case 7:
				ret = "30000915181011";
				break;
			case 8:
				ret = "30000915181007";
				break;
			case 9:
				ret = "30000915181008";
				break;
			case 10:
				ret = "30000915181009";
				break;
			case 11:
				ret = "30000915181010";
				break;
			default:
				break;
		}
		return ret;
	}

	@Override
	public String getMMAppKey() {
		return "YOUR_MM_APP_KEY";
	}

	@Override
	public String getMMAppId() {
		return "YOUR_MM_APP_ID";
	}

}
