package com.valroto.slime.mm;

public final class R {

	public static final class attr {
				public static final int buttonBarButtonStyle=0x7f010001;
				public static final int buttonBarStyle=0x7f010000;
			}
			public static final class color {
				public static final int black_overlay=0x7f040000;
			}
			public static final class drawable {
				public static final int ic_launcher=0x7f020000;
				public static final int icon=0x7f020001;
			}
			public static final class id {
				public static final int billing=0x7f050005;
				public static final int billingNext=0x7f050007;
				public static final int clean=0x7f050009;
				public static final int dialog=0x7f050000;
			    public static final int dialognum=0x7f050003;
			    public static final int num=0x7f050004;
			    public static final int paycode=0x7f050002;
			    public static final int query=0x7f050006;
			    public static final int textView1=0x7f050001;
			    public static final int unsub=0x7f050008;
			}
			public static final class layout {
				public static final int dialog=0x7f030000;
				public static final int dialognum=0x7f030001;
				public static final int main=0x7f030002;
			}
			public static final class string {
				public static final int app_name=0x7f060000;
				public static final int billing=0x7f060001;
				public static final int billingNext=0x7f06000c;
				public static final int billingNextText=0x7f06000b;
				public static final int billingNextintro=0x7f06000d;
				public static final int billingText=0x7f060004;	
				public static final int billingintro=0x7f060007;
				public static final int clean=0x7f06000a;
				public static final int query=0x7f060002;
				public static final int queryText=0x7f060006;
				public static final int queryintro=0x7f060009;
				public static final int unsub=0x7f060003;
				public static final int unsubText=0x7f060005;
				public static final int unsubintro=0x7f060008;
			}
			public static final class style {
				public static final int AppBaseTheme=0x7f070001;
				public static final int AppTheme=0x7f070002;
				public static final int ButtonBar=0x7f070004;
				public static final int ButtonBarButton=0x7f070005;
				public static final int FullscreenTheme=0x7f070003;
				public static final int Theme_UPPay=0x7f070000;
			}
			public static final class styleable {
				public static final int[] ButtonBarContainerTheme= {	0x7f010000, 0x7f010001
					};
				public static final int ButtonBarContainerTheme_buttonBarButtonStyle=1;
				public static final int ButtonBarContainerTheme_buttonBarStyle=0;
			}
		}
