package com.gardalix.game.mwmmx;

public final class R {
	public static final class string {
        public static final int app_name = 0x7f040000;
        public static final int str_image_local = 0x7f040007;
        public static final int pay_success = 0x7f040008;
        public static final int pay_failed = 0x7f040009;
        public static final int pay_cancel = 0x7f04000a;
        public static final int pay_needNetwork = 0x7f04000b;
        public static final int pay_needRelogin = 0x7f04000c;
        public static final int disclaimer = 0x7f04000d;
        public static final int common_disclaimer_company = 0x7f04000e;
	}
	
    public static final class layout {
        public static final int customer_notitfication_layout = 0x7f030000;
        public static final int customer_notitfication_layout_one = 0x7f030001;
        public static final int jpush_richpush_actionbar_layout = 0x7f03002a;
    }
    
    public static final class id {
        public static final int icon = 0x7f090000;
        public static final int title = 0x7f090001;
        public static final int text = 0x7f090002;
        public static final int m_icon = 0x7f090003;
        public static final int m_title = 0x7f090004;
        public static final int m_text = 0x7f090005;
    	public static final int actionbarLayoutId = 0x7f0900b0;
    	public static final int imgRichpushBtnBack = 0x7f0900b1;
    	public static final int imgView = 0x7f0900b2;
    	public static final int tvRichpushTitle = 0x7f0900b3;
    }
    
   public static final class drawable {
	   public static final int icon = 0x7f020076;
       public static final int jpush_notification_icon = 0x7f0200a1;
       public static final int ic_richpush_actionbar_back = 0x7f020074;
       public static final int ic_richpush_actionbar_divider = 0x7f020075;
	   public static final int border_bg = 0x7f020021;
	   public static final int bottom_bg = 0x7f020023;
	   public static final int corners_bg = 0x7f020027;
	   public static final int ic_launcher = 0x7f020073;
	   public static final int richpush_btn_selector = 0x7f0200a4;
	   public static final int stripes = 0x7f0200ad;
	   public static final int tiledstripes = 0x7f0200ae;
	   public static final int top_bg = 0x7f0200af;
   }
}
