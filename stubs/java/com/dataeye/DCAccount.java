// Stand-in for DataEye analytics' account: logs what it is told.
package com.dataeye;

public class DCAccount {

	public static void login() {
		System.out.println("DCAccount.login");
	}
}
