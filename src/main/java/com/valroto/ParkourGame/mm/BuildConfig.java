package com.valroto.ParkourGame.mm;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
