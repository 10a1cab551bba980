package zovl.zhongguanhua.showimage;

public final class R {
	public static final class anim {
		public static final int showimage_activity_hold = 0x7f040011;
		public static final int showimage_progress_rotate = 0x7f040012;
	}

	public static final class drawable {
		public static final int showimage_button_goback = 0x7f02033f;
		public static final int showimage_button_goback_normal = 0x7f020340;
		public static final int showimage_button_goback_pressed = 0x7f020341;
		public static final int showimage_gpf = 0x7f020342;
		public static final int showimage_gpg = 0x7f020343;
		public static final int showimage_gph = 0x7f020344;
		public static final int showimage_gpi = 0x7f020345;
		public static final int showimage_gpj = 0x7f020346;
		public static final int showimage_gpk = 0x7f020347;
		public static final int showimage_gpl = 0x7f020348;
		public static final int showimage_gpm = 0x7f020349;
		public static final int showimage_gpn = 0x7f02034a;
		public static final int showimage_gpo = 0x7f02034b;
		public static final int showimage_gpq = 0x7f02034c;
		public static final int showimage_gpr = 0x7f02034d;
		public static final int showimage_picture_failed = 0x7f02034e;
		public static final int showimage_progress_background = 0x7f02034f;
		public static final int showimage_progress_horizontal = 0x7f020350;
		public static final int showimage_progress_normal = 0x7f020351;
		public static final int showimage_radio_select = 0x7f020352;
		public static final int showimage_radio_unselect = 0x7f020353;
	}

	public static final class id {
		public static final int showimage_actionbar_goback = 0x7f0a0237;
		public static final int showimage_actionbar_title = 0x7f0a0238;
		public static final int showimage_failed = 0x7f0a0239;
		public static final int showimage_loading = 0x7f0a023a;
		public static final int showimage_loading_progress = 0x7f0a023b;
		public static final int showimage_showimage_zoomble = 0x7f0a023c;
		public static final int showimage_viewpager__viewpager = 0x7f0a023e;
		public static final int showimage_viewpager_goback = 0x7f0a023d;
		public static final int showimage_viewpager_point = 0x7f0a023f;
		public static final int showimage_web_progress = 0x7f0a0240;
		public static final int showimage_web_webview = 0x7f0a0241;
		public static final int showimage_zoomable = 0x7f0a0242;
	}

	public static final class layout {
		public static final int showimage_actionbar = 0x7f0300a7;
		public static final int showimage_failed = 0x7f0300a8;
		public static final int showimage_loading = 0x7f0300a9;
		public static final int showimage_showimage = 0x7f0300aa;
		public static final int showimage_viewpager = 0x7f0300ab;
		public static final int showimage_web = 0x7f0300ac;
		public static final int showimage_zoomable = 0x7f0300ad;
	}

}
