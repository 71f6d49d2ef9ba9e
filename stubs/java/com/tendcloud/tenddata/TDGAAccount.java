// Stand-in for TalkingData game analytics' account: logs what it is told.
package com.tendcloud.tenddata;

public class TDGAAccount {

	public static void setAccount(String accountId) {
		System.out.println("TDGAAccount.setAccount " + accountId);
	}
}
