package com.lormerel.lane;

public final class R {
    public static final class anim {
        public static final int abc_fade_in=0x7f040000;
        public static final int abc_fade_out=0x7f040001;
        public static final int abc_slide_in_bottom=0x7f040002;
        public static final int abc_slide_in_top=0x7f040003;
        public static final int abc_slide_out_bottom=0x7f040004;
        public static final int abc_slide_out_top=0x7f040005;
        public static final int anim_not_change=0x7f040006;
        public static final int common_slide_left_in=0x7f040007;
        public static final int common_slide_left_out=0x7f040008;
        public static final int common_slide_right_in=0x7f040009;
        public static final int common_slide_right_out=0x7f04000a;
        public static final int drop_down_list_footer_progress_bar=0x7f04000b;
        public static final int drop_down_list_header_progress_bar=0x7f04000c;
        public static final int loading=0x7f04000d;
        public static final int pop_in=0x7f04000e;
        public static final int pop_out=0x7f04000f;
        public static final int rotate_progress=0x7f040010;
        public static final int showimage_activity_hold=0x7f040011;
        public static final int showimage_progress_rotate=0x7f040012;
        public static final int slide_in_from_bottom=0x7f040013;
        public static final int slide_in_from_top=0x7f040014;
        public static final int slide_in_left=0x7f040015;
        public static final int slide_in_right=0x7f040016;
        public static final int slide_out=0x7f040017;
        public static final int slide_out_from_bottom=0x7f040018;
        public static final int slide_out_left=0x7f040019;
        public static final int slide_out_right=0x7f04001a;
        public static final int slide_out_to_bottom=0x7f04001b;
        public static final int slide_out_to_top=0x7f04001c;
        public static final int umeng_socialize_fade_in=0x7f04001d;
        public static final int umeng_socialize_fade_out=0x7f04001e;
        public static final int umeng_socialize_shareboard_animation_in=0x7f04001f;
        public static final int umeng_socialize_shareboard_animation_out=0x7f040020;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f040021;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f040022;
    }
    public static final class array {
        public static final int emoji_code=0x7f0c0001;
        public static final int emoji_code_file=0x7f0c0000;
    }
    public static final class attr {
        public static final int CCPactionMenuTextAppearance=0x7f01001a;
        public static final int CCPactionMenuTextColor=0x7f01001b;
        public static final int attrBgSelectedLetter=0x7f010027;
        public static final int attrIconCall=0x7f010019;
        public static final int border_color=0x7f010001;
        public static final int border_overlay=0x7f010002;
        public static final int border_width=0x7f010000;
        public static final int content_margin=0x7f01001d;
        public static final int content_marginBottom=0x7f010021;
        public static final int content_marginLeft=0x7f01001e;
        public static final int content_marginRight=0x7f01001f;
        public static final int content_marginTop=0x7f010020;
        public static final int dot_count=0x7f010022;
        public static final int dot_selected=0x7f010023;
        public static final int foreground=0x7f01001c;
        public static final int form_hint=0x7f010026;
        public static final int form_layout=0x7f010024;
        public static final int form_title=0x7f010025;
        public static final int isAutoLoadOnBottom=0x7f010018;
        public static final int isDropDownStyle=0x7f010016;
        public static final int isOnBottomStyle=0x7f010017;
        public static final int item_accessoryType=0x7f01002a;
        public static final int item_detailText=0x7f010029;
        public static final int item_showDivider=0x7f01002b;
        public static final int item_titleText=0x7f010028;
        public static final int ptrAdapterViewBackground=0x7f010013;
        public static final int ptrAnimationStyle=0x7f01000f;
        public static final int ptrDrawable=0x7f010009;
        public static final int ptrDrawableBottom=0x7f010015;
        public static final int ptrDrawableEnd=0x7f01000b;
        public static final int ptrDrawableStart=0x7f01000a;
        public static final int ptrDrawableTop=0x7f010014;
        public static final int ptrHeaderBackground=0x7f010004;
        public static final int ptrHeaderSubTextColor=0x7f010006;
        public static final int ptrHeaderTextAppearance=0x7f01000d;
        public static final int ptrHeaderTextColor=0x7f010005;
        public static final int ptrListViewExtrasEnabled=0x7f010011;
        public static final int ptrMode=0x7f010007;
        public static final int ptrOverScroll=0x7f01000c;
        public static final int ptrRefreshableViewBackground=0x7f010003;
        public static final int ptrRotateDrawableWhilePulling=0x7f010012;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f010010;
        public static final int ptrShowIndicator=0x7f010008;
        public static final int ptrSubHeaderTextAppearance=0x7f01000e;
        public static final int right_width=0x7f01002c;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs_pre_jb=0x7f0d0000;
        public static final int abc_action_bar_expanded_action_views_exclusive=0x7f0d0001;
        public static final int abc_config_actionMenuItemAllCaps=0x7f0d0005;
        public static final int abc_config_allowActionMenuItemTextWithIcon=0x7f0d0004;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f0d0003;
        public static final int abc_split_action_bar_is_narrow=0x7f0d0002;
    }
    public static final class color {
        public static final int abc_search_url_text_holo=0x7f080088;
        public static final int abc_search_url_text_normal=0x7f080001;
        public static final int abc_search_url_text_pressed=0x7f080003;
        public static final int abc_search_url_text_selected=0x7f080002;
        public static final int action_bar_tittle_color=0x7f080032;
        public static final int actionbar_bg_color=0x7f08001a;
        public static final int actionbar_devider_color=0x7f08001e;
        public static final int actionbar_selector_color=0x7f080019;
        public static final int actionbar_text_white_selector=0x7f080089;
        public static final int album_ui_bg=0x7f08003e;
        public static final int background_dark=0x7f080016;
        public static final int black=0x7f080012;
        public static final int blue=0x7f08003d;
        public static final int bottom_notepad_panel_bg=0x7f08003f;
        public static final int bright_foreground_light=0x7f080017;
        public static final int bright_foreground_light_disabled=0x7f080018;
        public static final int btn_dialog=0x7f08008a;
        public static final int ccp_attentoin_color=0x7f08002c;
        public static final int ccp_green=0x7f080021;
        public static final int ccp_green_alpha=0x7f080024;
        public static final int ccp_list_textcolor_time=0x7f08008b;
        public static final int ccp_pref_summary=0x7f08008c;
        public static final int ccp_pref_title=0x7f08008d;
        public static final int chatroom_user_displayname_color=0x7f080029;
        public static final int common_item_bg_selected=0x7f08004a;
        public static final int common_popup_menu_list_divider=0x7f08002e;
        public static final int common_top_bar_right_string_color=0x7f08008e;
        public static final int cpn_cwds=0x7f08005d;
        public static final int cpn_cwds_selec=0x7f08005e;
        public static final int cpn_cxgf=0x7f08005b;
        public static final int cpn_cxgf_selec=0x7f08005c;
        public static final int cpn_cxxq=0x7f080059;
        public static final int cpn_cxxq_selec=0x7f08005a;
        public static final int cpn_ds=0x7f080055;
        public static final int cpn_ds_selec=0x7f080056;
        public static final int cpn_fhjd=0x7f080057;
        public static final int cpn_fhjd_selec=0x7f080058;
        public static final int cpn_msxl=0x7f080051;
        public static final int cpn_msxl_selec=0x7f080052;
        public static final int cpn_xm=0x7f080053;
        public static final int cpn_xm_selec=0x7f080054;
        public static final int cpn_xxhd=0x7f08005f;
        public static final int cpn_xxhd_selec=0x7f080060;
        public static final int default_icon=0x7f080073;
        public static final int default_item_bg=0x7f080047;
        public static final int dialog_background=0x7f080036;
        public static final int dialog_btn_normal=0x7f08003a;
        public static final int dialog_btn_press=0x7f080038;
        public static final int dialog_divider=0x7f080039;
        public static final int dialog_transparent=0x7f080020;
        public static final int drawer_item_normal=0x7f080049;
        public static final int drawer_item_press=0x7f080048;
        public static final int edit_normal=0x7f08004d;
        public static final int edit_press=0x7f08004c;
        public static final int edit_save_btn_color_click=0x7f080030;
        public static final int edit_save_btn_color_disable=0x7f08002f;
        public static final int edit_save_btn_text_color=0x7f08008f;
        public static final int footer_text_color=0x7f080028;
        public static final int form_hint_text_color=0x7f08002b;
        public static final int gray=0x7f080011;
        public static final int green_btn_color_disable=0x7f080004;
        public static final int green_btn_color_pressed=0x7f08000f;
        public static final int hint_text_color=0x7f08001d;
        public static final int hint_text_color_dark_bg=0x7f08002a;
        public static final int ie_main_item=0x7f080061;
        public static final int ie_main_item_selec=0x7f080062;
        public static final int lane_chat_actionbar_background=0x7f080005;
        public static final int lane_chat_black=0x7f08000c;
        public static final int lane_chat_blue=0x7f08000d;
        public static final int lane_chat_clear=0x7f080009;
        public static final int lane_chat_item_background=0x7f080006;
        public static final int lane_chat_item_divider=0x7f080008;
        public static final int lane_chat_item_pressed=0x7f080007;
        public static final int lane_chat_light=0x7f08000b;
        public static final int lane_chat_white=0x7f08000a;
        public static final int last_msg_tv_color=0x7f080026;
        public static final int launcher_tab_text_color=0x7f080022;
        public static final int launcher_tab_text_color_press=0x7f080023;
        public static final int launcher_tab_text_selector=0x7f080090;
        public static final int light_grey_textcolor=0x7f08004b;
        public static final int light_text_color=0x7f080015;
        public static final int lightgrey=0x7f080027;
        public static final int list_devider_color=0x7f08001b;
        public static final int list_divider=0x7f08000e;
        public static final int listview_bg=0x7f080076;
        public static final int listview_cache=0x7f080078;
        public static final int listview_divider=0x7f080077;
        public static final int listview_item_normal=0x7f080074;
        public static final int listview_item_pressed=0x7f080075;
        public static final int login_btn_text=0x7f080091;
        public static final int menu_pressed_color=0x7f080040;
        public static final int navpage=0x7f080025;
        public static final int normal_text_color=0x7f080014;
        public static final int operation_btn_color_selector=0x7f080092;
        public static final int primary_text_light=0x7f080093;
        public static final int progress_horizontal_green=0x7f08001c;
        public static final int red_btn_color_disable=0x7f080035;
        public static final int red_btn_color_normal=0x7f080033;
        public static final int red_btn_color_pressed=0x7f080034;
        public static final int small_line_color=0x7f080031;
        public static final int tb_munion_item_force=0x7f08007a;
        public static final int text_content=0x7f080037;
        public static final int text_desc=0x7f08003b;
        public static final int text_disabled=0x7f08002d;
        public static final int text_title=0x7f08003c;
        public static final int toast_background=0x7f080000;
        public static final int transparent=0x7f080013;
        public static final int tz_ctlm=0x7f080065;
        public static final int tz_ctlm_selec=0x7f080066;
        public static final int tz_cxgf=0x7f080069;
        public static final int tz_cxgf_selec=0x7f08006a;
        public static final int tz_cxxq=0x7f08006d;
        public static final int tz_cxxq_selec=0x7f08006e;
        public static final int tz_cyds=0x7f08006f;
        public static final int tz_cyds_selec=0x7f080070;
        public static final int tz_fhjd=0x7f08006b;
        public static final int tz_fhjd_selec=0x7f08006c;
        public static final int tz_tzrrz=0x7f080067;
        public static final int tz_tzrrz_selec=0x7f080068;
        public static final int tz_xxhd=0x7f080071;
        public static final int tz_xxhd_selec=0x7f080072;
        public static final int tz_zxm=0x7f080063;
        public static final int tz_zxm_selec=0x7f080064;
        public static final int umeng_socialize_color_group=0x7f08007c;
        public static final int umeng_socialize_comments_bg=0x7f08007b;
        public static final int umeng_socialize_divider=0x7f08007f;
        public static final int umeng_socialize_edit_bg=0x7f080086;
        public static final int umeng_socialize_grid_divider_line=0x7f080087;
        public static final int umeng_socialize_list_item_bgcolor=0x7f08007e;
        public static final int umeng_socialize_list_item_textcolor=0x7f08007d;
        public static final int umeng_socialize_text_friends_list=0x7f080082;
        public static final int umeng_socialize_text_share_content=0x7f080083;
        public static final int umeng_socialize_text_time=0x7f080080;
        public static final int umeng_socialize_text_title=0x7f080081;
        public static final int umeng_socialize_text_ucenter=0x7f080085;
        public static final int umeng_socialize_ucenter_bg=0x7f080084;
        public static final int view_black=0x7f08004f;
        public static final int view_blue=0x7f080050;
        public static final int view_white=0x7f08004e;
        public static final int white=0x7f080010;
        public static final int white_color_disable=0x7f08001f;
        public static final int white_color_selector=0x7f080094;
        public static final int windows_background_transparent=0x7f080079;
        public static final int ytx_item_background=0x7f080041;
        public static final int ytx_item_divider=0x7f080043;
        public static final int ytx_item_pressed=0x7f080042;
        public static final int ytx_msg_blue=0x7f080045;
        public static final int ytx_msg_clear=0x7f080046;
        public static final int ytx_msg_normal=0x7f080044;
    }
    public static final class dimen {
        public static final int ActionBarTextSize=0x7f09005b;
        public static final int AddressScrollBarWidth=0x7f090048;
        public static final int BasicPaddingSize=0x7f09001a;
        public static final int BigTextSize=0x7f090022;
        public static final int ButtonCornerSize=0x7f09002e;
        public static final int ChattingContentMinHeight=0x7f090037;
        public static final int ChattingFootEditMaxHeigh=0x7f09003d;
        public static final int ChattingFootEditMinHeigh=0x7f09003e;
        public static final int ChattingFootPaddingBottom=0x7f09003b;
        public static final int ChattingFootSendHeight=0x7f09003f;
        public static final int ChattingFootSendMargin=0x7f09003c;
        public static final int ChattingFootSendMinWidth=0x7f090042;
        public static final int ChattingFootSmallerPadding=0x7f090041;
        public static final int ChattingFootSwitcherWidth=0x7f09003a;
        public static final int ChattingFootVoiceHeight=0x7f090040;
        public static final int CheckBoxHeight=0x7f090039;
        public static final int CheckBoxWidth=0x7f090038;
        public static final int ContactAvatarSize=0x7f090058;
        public static final int ContactListHeight=0x7f090059;
        public static final int DefaultActionbarHeightLand=0x7f090030;
        public static final int DefaultActionbarHeightPort=0x7f09002f;
        public static final int DefaultTabbarHeight=0x7f090025;
        public static final int DividerHeight=0x7f090029;
        public static final int FixedTitleWidth=0x7f090047;
        public static final int HintTextSize=0x7f09001c;
        public static final int InputEditTextMinHeight=0x7f090019;
        public static final int LargePadding=0x7f09002b;
        public static final int LargerPadding=0x7f09002a;
        public static final int LargestPadding=0x7f09001f;
        public static final int LittlePadding=0x7f090046;
        public static final int MediumListHeight=0x7f09005a;
        public static final int NormalAvatarSize=0x7f090034;
        public static final int NormalAvatarWrapSize=0x7f090031;
        public static final int NormalButtonHeight=0x7f090028;
        public static final int NormalIconSize=0x7f090069;
        public static final int NormalListHeight=0x7f090032;
        public static final int NormalPadding=0x7f09001b;
        public static final int NormalTextSize=0x7f090018;
        public static final int OneDPPadding=0x7f090035;
        public static final int SmallButtonHeight=0x7f09002d;
        public static final int SmallButtonWidth=0x7f09002c;
        public static final int SmallListHeight=0x7f09001e;
        public static final int SmallPadding=0x7f09001d;
        public static final int SmallTextSize=0x7f090020;
        public static final int SmallerPadding=0x7f090033;
        public static final int SmallerTextSize=0x7f090036;
        public static final int SmallestPadding=0x7f090023;
        public static final int SmallestTextSize=0x7f090024;
        public static final int TitleTextSize=0x7f090056;
        public static final int abc_action_bar_default_height=0x7f090008;
        public static final int abc_action_bar_icon_vertical_padding=0x7f090009;
        public static final int abc_action_bar_stacked_max_height=0x7f09000f;
        public static final int abc_action_bar_stacked_tab_max_width=0x7f090007;
        public static final int abc_action_bar_subtitle_bottom_margin=0x7f09000d;
        public static final int abc_action_bar_subtitle_text_size=0x7f09000b;
        public static final int abc_action_bar_subtitle_top_margin=0x7f09000c;
        public static final int abc_action_bar_title_text_size=0x7f09000a;
        public static final int abc_action_button_min_width=0x7f09000e;
        public static final int abc_config_prefDialogWidth=0x7f090006;
        public static final int abc_dropdownitem_icon_width=0x7f090015;
        public static final int abc_dropdownitem_text_padding_left=0x7f090013;
        public static final int abc_dropdownitem_text_padding_right=0x7f090014;
        public static final int abc_panel_menu_list_width=0x7f090010;
        public static final int abc_search_view_preferred_width=0x7f090012;
        public static final int abc_search_view_text_min_width=0x7f090011;
        public static final int activity_horizontal_margin=0x7f090016;
        public static final int activity_vertical_margin=0x7f090017;
        public static final int alphabet_size=0x7f090266;
        public static final int big_horizontal_progress_height=0x7f090021;
        public static final int btn_topbar_layout_minwidth=0x7f090051;
        public static final int btn_topbar_marginHorizontal=0x7f090052;
        public static final int btn_topbar_minwidth=0x7f090053;
        public static final int btn_topbar_paddingHorizontal=0x7f090054;
        public static final int ccp_button_text_size=0x7f090026;
        public static final int dialog_edittext_height=0x7f09005e;
        public static final int dialog_padding=0x7f09005d;
        public static final int dialog_round_radius=0x7f09005c;
        public static final int drop_down_list_header_release_min_distance=0x7f090005;
        public static final int emoji_largh_item_height=0x7f090044;
        public static final int emoji_panel_tab_height=0x7f090043;
        public static final int emoji_panel_tab_image_size=0x7f090045;
        public static final int header_footer_left_right_padding=0x7f090003;
        public static final int header_footer_top_bottom_padding=0x7f090004;
        public static final int indicator_corner_radius=0x7f090001;
        public static final int indicator_internal_padding=0x7f090002;
        public static final int indicator_right_padding=0x7f090000;
        public static final int kaka_0_dip=0x7f090071;
        public static final int kaka_100_dip=0x7f0900d5;
        public static final int kaka_101_dip=0x7f0900d6;
        public static final int kaka_102_dip=0x7f0900d7;
        public static final int kaka_103_dip=0x7f0900d8;
        public static final int kaka_104_dip=0x7f0900d9;
        public static final int kaka_105_dip=0x7f0900da;
        public static final int kaka_106_dip=0x7f0900db;
        public static final int kaka_107_dip=0x7f0900dc;
        public static final int kaka_108_dip=0x7f0900dd;
        public static final int kaka_109_dip=0x7f0900de;
        public static final int kaka_10_dip=0x7f09007b;
        public static final int kaka_110_dip=0x7f0900df;
        public static final int kaka_111_dip=0x7f0900e0;
        public static final int kaka_112_dip=0x7f0900e1;
        public static final int kaka_113_dip=0x7f0900e2;
        public static final int kaka_114_dip=0x7f0900e3;
        public static final int kaka_115_dip=0x7f0900e4;
        public static final int kaka_116_dip=0x7f0900e5;
        public static final int kaka_117_dip=0x7f0900e6;
        public static final int kaka_118_dip=0x7f0900e7;
        public static final int kaka_119_dip=0x7f0900e8;
        public static final int kaka_11_dip=0x7f09007c;
        public static final int kaka_120_dip=0x7f0900e9;
        public static final int kaka_121_dip=0x7f0900ea;
        public static final int kaka_122_dip=0x7f0900eb;
        public static final int kaka_123_dip=0x7f0900ec;
        public static final int kaka_124_dip=0x7f0900ed;
        public static final int kaka_125_dip=0x7f0900ee;
        public static final int kaka_126_dip=0x7f0900ef;
        public static final int kaka_127_dip=0x7f0900f0;
        public static final int kaka_128_dip=0x7f0900f1;
        public static final int kaka_129_dip=0x7f0900f2;
        public static final int kaka_12_dip=0x7f09007d;
        public static final int kaka_130_dip=0x7f0900f3;
        public static final int kaka_131_dip=0x7f0900f4;
        public static final int kaka_132_dip=0x7f0900f5;
        public static final int kaka_133_dip=0x7f0900f6;
        public static final int kaka_134_dip=0x7f0900f7;
        public static final int kaka_135_dip=0x7f0900f8;
        public static final int kaka_136_dip=0x7f0900f9;
        public static final int kaka_137_dip=0x7f0900fa;
        public static final int kaka_138_dip=0x7f0900fb;
        public static final int kaka_139_dip=0x7f0900fc;
        public static final int kaka_13_dip=0x7f09007e;
        public static final int kaka_140_dip=0x7f0900fd;
        public static final int kaka_141_dip=0x7f0900fe;
        public static final int kaka_142_dip=0x7f0900ff;
        public static final int kaka_143_dip=0x7f090100;
        public static final int kaka_144_dip=0x7f090101;
        public static final int kaka_145_dip=0x7f090102;
        public static final int kaka_146_dip=0x7f090103;
        public static final int kaka_147_dip=0x7f090104;
        public static final int kaka_148_dip=0x7f090105;
        public static final int kaka_149_dip=0x7f090106;
        public static final int kaka_14_dip=0x7f09007f;
        public static final int kaka_150_dip=0x7f090107;
        public static final int kaka_151_dip=0x7f090108;
        public static final int kaka_152_dip=0x7f090109;
        public static final int kaka_153_dip=0x7f09010a;
        public static final int kaka_154_dip=0x7f09010b;
        public static final int kaka_155_dip=0x7f09010c;
        public static final int kaka_156_dip=0x7f09010d;
        public static final int kaka_157_dip=0x7f09010e;
	public static final int primary_text_size=0x7f090027;
        public static final int kaka_7_dip=0x7f090078;
        public static final int kaka_8_dip=0x7f090079;
        public static final int kaka_9_dip=0x7f09007a;
            public static final int kaka_73_dip=0x7f0900ba;
            public static final int kaka_74_dip=0x7f0900bb;
        public static final int kaka_75_dip=0x7f0900bc;
            public static final int kaka_76_dip=0x7f0900bd;
            public static final int kaka_77_dip=0x7f0900be;
        public static final int kaka_78_dip=0x7f0900bf;
            public static final int kaka_79_dip=0x7f0900c0;
        public static final int kaka_80_dip=0x7f0900c1;
        public static final int kaka_81_dip=0x7f0900c2;
        public static final int kaka_82_dip=0x7f0900c3;
        public static final int kaka_83_dip=0x7f0900c4;
            public static final int kaka_84_dip=0x7f0900c5;
        public static final int kaka_85_dip=0x7f0900c6;
        public static final int kaka_86_dip=0x7f0900c7;
        public static final int kaka_87_dip=0x7f0900c8;
        public static final int kaka_88_dip=0x7f0900c9;
            public static final int kaka_89_dip=0x7f0900ca;
            public static final int kaka_90_dip=0x7f0900cb;
        public static final int kaka_91_dip=0x7f0900cc;
            public static final int kaka_92_dip=0x7f0900cd;
        public static final int kaka_93_dip=0x7f0900ce;
        public static final int kaka_94_dip=0x7f0900cf;
        public static final int kaka_95_dip=0x7f0900d0;
        public static final int kaka_96_dip=0x7f0900d1;
        public static final int kaka_97_dip=0x7f0900d2;
        public static final int kaka_98_dip=0x7f0900d3;
        public static final int kaka_99_dip=0x7f0900d4;
	
       
 public static final int topbar_height=0x7f090055;
 public static final int view_space=0x7f090057;
 public static final int text_view_content=0x7f09005f;
 public static final int lane_chat_actionbar_height=0x7f090060;
 public static final int lane_chat_activity_left=0x7f090061;
public static final int lane_chat_item_height =0x7f090062;
public static final int lane_chat_item_divider =0x7f090063;
public static final int lane_chat_item_left =0x7f090065;
public static final int lane_chat_item_head =0x7f090064;
public static final int lane_chat_text_large =0x7f090066;
public static final int lane_chat_text_normal =0x7f090067;
public static final int lane_chat_text_small =0x7f090068;
public static final int list_divider_height =0x7f09006a;

 public static final int size_large=0x7f09006b;
 public static final int size_big=0x7f09006c;
 public static final int size_medium=0x7f09006d;
 public static final int size_small=0x7f09006f;
 public static final int size_tiny=0x7f090070;
 public static final int size_top_title_size=0x7f09006e;

 
 
 public static final int popup_menu_image_margin_bottom=0x7f09004f;
 public static final int popup_menu_image_margin_left=0x7f09004c;
 public static final int popup_menu_image_margin_right=0x7f09004e;
 public static final int popup_menu_image_margin_top=0x7f09004d;
 public static final int popup_menu_item_height=0x7f09004a;
 public static final int popup_menu_item_minHeight=0x7f09004b;
 public static final int popup_menu_item_width=0x7f090049;
 public static final int topbar_content_height=0x7f090050;
 
 public static final int umeng_socialize_pad_window_height=0x7f090267;
 public static final int umeng_socialize_pad_window_width=0x7f090268;
 
    }
    public static final class drawable {
	 		public static final int actionbar_icon=0x7f020009;
	 		public static final int actionbar_menu_selector=0x7f02000d;
	 		public static final int actionbar_more_icon=0x7f02000e;
	 		public static final int a_11=0x7f020000;
	 		public static final int a_22=0x7f020001;
	 		public static final int a_33=0x7f020002;
	 		public static final int action_bar_back_normal=0x7f020003;
	 		public static final int actionbar_bg=0x7f020004;
	 		public static final int actionbar_bg_alpha=0x7f020005;
	 		public static final int actionbar_deletetext_icon=0x7f020006;
	 		public static final int actionbar_deletetext_icon_pressed=0x7f020007;
	 		public static final int actionbar_facefriend_icon=0x7f020008;
	 		public static final int actionbar_icon_layer=0x7f02000a;
	 		public static final int actionbar_icon_layer_big_padding=0x7f02000b;
	 		public static final int actionbar_icon_share=0x7f02000c;
	 		public static final int actionbar_particular_icon=0x7f02000f;
	 		public static final int actionbar_up_indicator=0x7f020010;
	 		public static final int add_contact=0x7f020011;
	 		public static final int add_contact_on=0x7f020012;
	 		public static final int add_contact_selector=0x7f020013;
	 		public static final int agreebt=0x7f020014;
	 		public static final int amp1=0x7f020015;
	 		public static final int amp2=0x7f020016;
	 		public static final int amp3=0x7f020017;
	 		public static final int amp4=0x7f020018;
	 		public static final int amp5=0x7f020019;
	 		public static final int amp6=0x7f02001a;
	 		public static final int amp7=0x7f02001b;
	 		public static final int app_panel_pic_icon_shade_normal=0x7f02001c;
	 		public static final int app_panel_pic_icon_shade_pressed=0x7f02001d;
	 		public static final int app_panel_shade=0x7f02001e;
	 		public static final int arrow=0x7f02001f;
	 		public static final int artshow_left=0x7f020020;
	 		public static final int attachment_icon=0x7f020021;
	 		public static final int bg_aptitude_photo=0x7f020022;
	 		public static final int bg_common_toast=0x7f020023;
	 		public static final int bg_dialog_btnbar=0x7f020024;
	 		public static final int bg_dialog_window=0x7f020025;
	 		public static final int bg_photo_default_mask=0x7f020026;
	 		public static final int big_selecter_disable_selected_icon=0x7f020027;
	 		public static final int big_selecter_disable_unselected_icon=0x7f020028;
	 		public static final int big_selecter_selected_icon=0x7f020029;
	 		public static final int big_selecter_unselected_icon=0x7f02002a;
	 		public static final int bottom_round_corner=0x7f02002b;
	 		public static final int bottombar_bg=0x7f02002c;
	 		public static final int btn_check_off_disable=0x7f02002d;
	 		public static final int btn_check_off_normal=0x7f02002e;
	 		public static final int btn_check_on_disable=0x7f02002f;
	 		public static final int btn_check_on_normal=0x7f020030;
	 		public static final int btn_dialog_center=0x7f020031;
	 		public static final int btn_dialog_center_normal=0x7f020032;
	 		public static final int btn_dialog_center_press=0x7f020033;
	 		public static final int btn_dialog_left=0x7f020034;
	 		public static final int btn_dialog_left_normal=0x7f020035;
	 		public static final int btn_dialog_left_press=0x7f020036;
	 		public static final int btn_dialog_right=0x7f020037;
	 		public static final int btn_dialog_right_normal=0x7f020038;
	 		public static final int btn_dialog_right_press=0x7f020039;
	 		public static final int btn_style_green=0x7f02003a;
	 		public static final int btn_style_red=0x7f02003b;
	 		public static final int calendarselector=0x7f02003c;
	 		public static final int calendarselector1=0x7f02003d;
	 		public static final int calendarselector2=0x7f02003e;
	 		public static final int capability_file_icon=0x7f02003f;
	 		public static final int ccp_chat_listitem=0x7f020040;
	 		public static final int ccp_checkbox_big_btn=0x7f020041;
	 		public static final int ccp_checkbox_btn=0x7f020042;
	 		public static final int ccp_listitem=0x7f020043;
	 		public static final int ccp_ofm_menu_bg=0x7f020044;
	 		public static final int ccp_progress_horizontal=0x7f020045;
	 		public static final int ccp_submenu=0x7f020046;
	 		public static final int ccp_submenu_normal=0x7f020047;
	 		public static final int ccp_submenu_pressed=0x7f020048;
	 		public static final int ccp_title_btn_menu=0x7f020049;
	 		public static final int ccp_trans=0x7f02004a;
	 		public static final int cfk=0x7f02004b;
	 		public static final int chat_from_bg_normal=0x7f02004c;
	 		public static final int chat_from_bg_pressed=0x7f02004d;
	 		public static final int chat_input_text_notify_normal=0x7f02004e;
	 		public static final int chat_mute_notify_title_icon=0x7f02004f;
	 		public static final int chat_phone_notify_title_icon=0x7f020050;
	 		public static final int chat_send_btn=0x7f020051;
	 		public static final int chat_tips_bg=0x7f020052;
	 		public static final int chat_to_bg_normal=0x7f020053;
	 		public static final int chat_to_bg_pressed=0x7f020054;
	 		public static final int chatfrom_bg=0x7f020055;
	 		public static final int chatfrom_bg_voice_downloading=0x7f020056;
	 		public static final int chatfrom_bg_voice_downloading_back=0x7f020057;
	 		public static final int chatfrom_voice_playing=0x7f020058;
	 		public static final int chatfrom_voice_playing_f1=0x7f020059;
	 		public static final int chatfrom_voice_playing_f2=0x7f02005a;
	 		public static final int chatfrom_voice_playing_f3=0x7f02005b;
	 		public static final int chatting_biaoqing_operation_enabled=0x7f02005c;
	 		public static final int chatting_biaoqing_operation_normal=0x7f02005d;
	 		public static final int chatting_edittext_bg=0x7f02005e;
	 		public static final int chatting_input_box=0x7f02005f;
	 		public static final int chatting_setmode_biaoqing_btn=0x7f020060;
	 		public static final int chatting_setmode_keyboard_btn=0x7f020061;
	 		public static final int chatting_setmode_keyboard_btn_normal=0x7f020062;
	 		public static final int chatting_setmode_keyboard_btn_pressed=0x7f020063;
	 		public static final int chatting_setmode_voice_btn=0x7f020064;
	 		public static final int chatting_setmode_voice_btn_normal=0x7f020065;
	 		public static final int chatting_setmode_voice_btn_pressed=0x7f020066;
	 		public static final int chatto_bg=0x7f020067;
	 		public static final int chatto_bg_voice_downloading=0x7f020068;
	 		public static final int chatto_voice_playing=0x7f020069;
	 		public static final int chatto_voice_playing_f1=0x7f02006a;
	 		public static final int chatto_voice_playing_f2=0x7f02006b;
	 		public static final int chatto_voice_playing_f3=0x7f02006c;
	 		public static final int checkbox_btn=0x7f02006d;
	 		public static final int checkupdate=0x7f02006e;
	 		public static final int clickleftbg=0x7f02006f;
	 		public static final int clickrightbt=0x7f020070;
	 		public static final int comm_list_item_selector=0x7f020071;
	 		public static final int comm_list_item_selector_no_divider=0x7f020072;
	 		public static final int comm_settting_item_selector=0x7f020073;
	 		public static final int commom_edittext_background_normal=0x7f020074;
	 		public static final int commom_edittext_background_pressed=0x7f020075;
	 		public static final int common_actionbar_bg=0x7f020076;
	 		public static final int common_popup_menu_item=0x7f020077;
	 		public static final int common_popup_menu_item_background=0x7f020417;
	 		public static final int common_tabbar_more=0x7f020078;
	 		public static final int common_top_bar_arrow_down=0x7f020079;
	 		public static final int common_top_bar_arrow_up=0x7f02007a;
	 		public static final int common_top_bar_right_string_color=0x7f02007b;
	 		public static final int cpn_cwds_color_selector=0x7f02007c;
	 		public static final int cpn_cxgf_color_selector=0x7f02007d;
	 		public static final int cpn_cxxq_color_selector=0x7f02007e;
	 		public static final int cpn_ds=0x7f02007f;
	 		public static final int cpn_ds_press=0x7f020080;
	 		public static final int cpn_ds_selector=0x7f020081;
	 		public static final int cpn_fhjd_color_selector=0x7f020082;
	 		public static final int cpn_msxl_color_selector=0x7f020083;
	 		public static final int cpn_sn_bg=0x7f020084;
	 		public static final int cpn_sn_edit=0x7f020085;
	 		public static final int cpn_xm_color_selector=0x7f020086;
	 		public static final int cpn_xxhd_color_selector=0x7f020087;
	 		public static final int cy_man=0x7f020088;
	 		public static final int de_01=0x7f020089;
	 		public static final int default_gb=0x7f02008a;
	 		public static final int default_ptr_flip=0x7f02008b;
	 		public static final int default_ptr_rotate=0x7f02008c;
	 		public static final int delete_bg=0x7f02008d;
	 		public static final int delete_icon=0x7f02008e;
	 		public static final int detal_jt=0x7f02008f;
	 		public static final int dialog_load=0x7f020090;
	 		public static final int down=0x7f020091;
	 		public static final int drop_down_list_arrow=0x7f020092;
	 		public static final int drop_down_list_bfu=0x7f020093;
	 		public static final int drop_down_list_bfv=0x7f020094;
	 		public static final int drop_down_list_bfw=0x7f020095;
	 		public static final int drop_down_list_bfx=0x7f020096;
	 		public static final int drop_down_list_bfy=0x7f020097;
	 		public static final int drop_down_list_bfz=0x7f020098;
	 		public static final int drop_down_list_bga=0x7f020099;
	 		public static final int drop_down_list_bgb=0x7f02009a;
	 		public static final int drop_down_list_gpf=0x7f02009b;
	 		public static final int drop_down_list_gpg=0x7f02009c;
	 		public static final int drop_down_list_gph=0x7f02009d;
	 		public static final int drop_down_list_gpi=0x7f02009e;
	 		public static final int drop_down_list_gpj=0x7f02009f;
	 		public static final int drop_down_list_gpk=0x7f0200a0;
	 		public static final int drop_down_list_gpl=0x7f0200a1;
	 		public static final int drop_down_list_gpm=0x7f0200a2;
	 		public static final int drop_down_list_gpn=0x7f0200a3;
	 		public static final int drop_down_list_gpo=0x7f0200a4;
	 		public static final int drop_down_list_gpq=0x7f0200a5;
	 		public static final int drop_down_list_gpr=0x7f0200a6;
	 		public static final int edit_bg=0x7f0200a7;
	 		public static final int edit_bg_01=0x7f0200a8;
	 		public static final int edit_bg_selector=0x7f0200a9;
	 		public static final int edit_save_btn_text_color=0x7f0200aa;
	 		public static final int edit_view_big=0x7f0200ab;
	 		public static final int edittext_bg_selector=0x7f0200ac;
	 		public static final int emoji_0=0x7f0200ad;
	 		public static final int emoji_1=0x7f0200ae;
	 		public static final int emoji_10=0x7f0200af;
	 		public static final int emoji_100=0x7f0200b0;
	 		public static final int emoji_101=0x7f0200b1;
	 		public static final int emoji_102=0x7f0200b2;
	 		public static final int emoji_103=0x7f0200b3;
	 		public static final int emoji_104=0x7f0200b4;
	 		public static final int emoji_105=0x7f0200b5;
	 		public static final int emoji_106=0x7f0200b6;
	 		public static final int emoji_107=0x7f0200b7;
	 		public static final int emoji_108=0x7f0200b8;
	 		public static final int emoji_109=0x7f0200b9;
	 		public static final int emoji_11=0x7f0200ba;
	 		public static final int emoji_110=0x7f0200bb;
	 		public static final int emoji_111=0x7f0200bc;
	 		public static final int emoji_112=0x7f0200bd;
	 		public static final int emoji_113=0x7f0200be;
	 		public static final int emoji_114=0x7f0200bf;
	 		public static final int emoji_115=0x7f0200c0;
	 		public static final int emoji_116=0x7f0200c1;
	 		public static final int emoji_117=0x7f0200c2;
	 		public static final int emoji_118=0x7f0200c3;
	 		public static final int emoji_119=0x7f0200c4;
	 		public static final int emoji_12=0x7f0200c5;
	 		public static final int emoji_120=0x7f0200c6;
	 		public static final int emoji_121=0x7f0200c7;
	 		public static final int emoji_122=0x7f0200c8;
	 		public static final int emoji_123=0x7f0200c9;
	 		public static final int emoji_124=0x7f0200ca;
	 		public static final int emoji_125=0x7f0200cb;
	 		public static final int emoji_126=0x7f0200cc;
	 		public static final int emoji_127=0x7f0200cd;
	 		public static final int emoji_128=0x7f0200ce;
	 		public static final int emoji_129=0x7f0200cf;
	 		public static final int emoji_13=0x7f0200d0;
	 		public static final int emoji_130=0x7f0200d1;
	 		public static final int emoji_131=0x7f0200d2;
	 		public static final int emoji_132=0x7f0200d3;
	 		public static final int emoji_133=0x7f0200d4;
	 		public static final int emoji_134=0x7f0200d5;
	 		public static final int emoji_135=0x7f0200d6;
	 		public static final int emoji_136=0x7f0200d7;
	 		public static final int emoji_137=0x7f0200d8;
	 		public static final int emoji_138=0x7f0200d9;
	 		public static final int emoji_139=0x7f0200da;
	 		public static final int emoji_14=0x7f0200db;
	 		public static final int emoji_140=0x7f0200dc;
	 		public static final int emoji_141=0x7f0200dd;
	 		public static final int emoji_142=0x7f0200de;
	 		public static final int emoji_143=0x7f0200df;
	 		public static final int emoji_144=0x7f0200e0;
	 		public static final int emoji_145=0x7f0200e1;
	 		public static final int emoji_146=0x7f0200e2;
	 		public static final int emoji_147=0x7f0200e3;
	 		public static final int emoji_148=0x7f0200e4;
	 		public static final int emoji_149=0x7f0200e5;
	 		public static final int emoji_15=0x7f0200e6;
	 		public static final int emoji_150=0x7f0200e7;
	 		public static final int emoji_151=0x7f0200e8;
	 		public static final int emoji_152=0x7f0200e9;
	 		public static final int emoji_153=0x7f0200ea;
	 		public static final int emoji_154=0x7f0200eb;
	 		public static final int emoji_155=0x7f0200ec;
	 		public static final int emoji_156=0x7f0200ed;
	 		public static final int emoji_157=0x7f0200ee;
	 		public static final int emoji_158=0x7f0200ef;
	 		public static final int emoji_159=0x7f0200f0;
	 		public static final int emoji_16=0x7f0200f1;
	 		public static final int emoji_160=0x7f0200f2;
	 		public static final int emoji_161=0x7f0200f3;
	 		public static final int emoji_162=0x7f0200f4;
	 		public static final int emoji_163=0x7f0200f5;
	 		public static final int emoji_164=0x7f0200f6;
	 		public static final int emoji_165=0x7f0200f7;
	 		public static final int emoji_166=0x7f0200f8;
	 		public static final int emoji_167=0x7f0200f9;
	 		public static final int emoji_168=0x7f0200fa;
	 		public static final int emoji_169=0x7f0200fb;
	 		public static final int emoji_17=0x7f0200fc;
	 		public static final int emoji_170=0x7f0200fd;
	 		public static final int emoji_171=0x7f0200fe;
	 		public static final int emoji_172=0x7f0200ff;
	 		public static final int emoji_173=0x7f020100;
	 		public static final int emoji_174=0x7f020101;
	 		public static final int emoji_175=0x7f020102;
	 		public static final int emoji_176=0x7f020103;
	 		public static final int emoji_177=0x7f020104;
	 		public static final int emoji_178=0x7f020105;
	 		public static final int emoji_179=0x7f020106;
	 		public static final int emoji_18=0x7f020107;
	 		public static final int emoji_180=0x7f020108;
	 		public static final int emoji_181=0x7f020109;
	 		public static final int emoji_182=0x7f02010a;
	 		public static final int emoji_183=0x7f02010b;
	 		public static final int emoji_184=0x7f02010c;
	 		public static final int emoji_185=0x7f02010d;
	 		public static final int emoji_186=0x7f02010e;
	 		public static final int emoji_187=0x7f02010f;
	 		public static final int emoji_188=0x7f020110;
	 		public static final int emoji_189=0x7f020111;
	 		public static final int emoji_19=0x7f020112;
	 		public static final int emoji_190=0x7f020113;
	 		public static final int emoji_191=0x7f020114;
	 		public static final int emoji_192=0x7f020115;
	 		public static final int emoji_193=0x7f020116;
	 		public static final int emoji_194=0x7f020117;
	 		public static final int emoji_195=0x7f020118;
	 		public static final int emoji_196=0x7f020119;
	 		public static final int emoji_197=0x7f02011a;
	 		public static final int emoji_198=0x7f02011b;
	 		public static final int emoji_199=0x7f02011c;
	 		public static final int emoji_2=0x7f02011d;
	 		public static final int emoji_20=0x7f02011e;
	 		public static final int emoji_200=0x7f02011f;
	 		public static final int emoji_201=0x7f020120;
	 		public static final int emoji_202=0x7f020121;
	 		public static final int emoji_203=0x7f020122;
	 		public static final int emoji_204=0x7f020123;
	 		public static final int emoji_205=0x7f020124;
	 		public static final int emoji_206=0x7f020125;
	 		public static final int emoji_207=0x7f020126;
	 		public static final int emoji_208=0x7f020127;
	 		public static final int emoji_209=0x7f020128;
	 		public static final int emoji_21=0x7f020129;
	 		public static final int emoji_210=0x7f02012a;
	 		public static final int emoji_211=0x7f02012b;
	 		public static final int emoji_212=0x7f02012c;
	 		public static final int emoji_213=0x7f02012d;
	 		public static final int emoji_214=0x7f02012e;
	 		public static final int emoji_215=0x7f02012f;
	 		public static final int emoji_216=0x7f020130;
	 		public static final int emoji_217=0x7f020131;
	 		public static final int emoji_218=0x7f020132;
	 		public static final int emoji_219=0x7f020133;
	 		public static final int emoji_22=0x7f020134;
	 		public static final int emoji_220=0x7f020135;
	 		public static final int emoji_221=0x7f020136;
	 		public static final int emoji_222=0x7f020137;
	 		public static final int emoji_223=0x7f020138;
	 		public static final int emoji_224=0x7f020139;
	 		public static final int emoji_225=0x7f02013a;
	 		public static final int emoji_226=0x7f02013b;
	 		public static final int emoji_227=0x7f02013c;
	 		public static final int emoji_228=0x7f02013d;
	 		public static final int emoji_229=0x7f02013e;
	 		public static final int emoji_23=0x7f02013f;
	 		public static final int emoji_230=0x7f020140;
	 		public static final int emoji_231=0x7f020141;
	 		public static final int emoji_232=0x7f020142;
	 		public static final int emoji_233=0x7f020143;
	 		public static final int emoji_234=0x7f020144;
	 		public static final int emoji_235=0x7f020145;
	 		public static final int emoji_236=0x7f020146;
	 		public static final int emoji_237=0x7f020147;
	 		public static final int emoji_238=0x7f020148;
	 		public static final int emoji_239=0x7f020149;
	 		public static final int emoji_24=0x7f02014a;
	 		public static final int emoji_240=0x7f02014b;
	 		public static final int emoji_241=0x7f02014c;
	 		public static final int emoji_242=0x7f02014d;
	 		public static final int emoji_243=0x7f02014e;
	 		public static final int emoji_244=0x7f02014f;
	 		public static final int emoji_245=0x7f020150;
	 		public static final int emoji_246=0x7f020151;
	 		public static final int emoji_247=0x7f020152;
	 		public static final int emoji_248=0x7f020153;
	 		public static final int emoji_249=0x7f020154;
	 		public static final int emoji_25=0x7f020155;
	 		public static final int emoji_250=0x7f020156;
	 		public static final int emoji_251=0x7f020157;
	 		public static final int emoji_252=0x7f020158;
	 		public static final int emoji_253=0x7f020159;
	 		public static final int emoji_254=0x7f02015a;
	 		public static final int emoji_255=0x7f02015b;
	 		public static final int emoji_256=0x7f02015c;
        public static final int emoji_257=0x7f02015d;
        public static final int emoji_258=0x7f02015e;
        public static final int emoji_259=0x7f02015f;
        public static final int emoji_26=0x7f020160;
        public static final int emoji_260=0x7f020161;
        public static final int emoji_261=0x7f020162;
        public static final int emoji_262=0x7f020163;
        public static final int emoji_263=0x7f020164;
        public static final int emoji_264=0x7f020165;
        public static final int emoji_265=0x7f020166;
        public static final int emoji_266=0x7f020167;
        public static final int emoji_267=0x7f020168;
        public static final int emoji_268=0x7f020169;
        public static final int emoji_269=0x7f02016a;
        public static final int emoji_27=0x7f02016b;
        public static final int emoji_270=0x7f02016c;
        public static final int emoji_271=0x7f02016d;
        public static final int emoji_272=0x7f02016e;
        public static final int emoji_273=0x7f02016f;
        public static final int emoji_274=0x7f020170;
        public static final int emoji_275=0x7f020171;
        public static final int emoji_276=0x7f020172;
        public static final int emoji_277=0x7f020173;
        public static final int emoji_278=0x7f020174;
        public static final int emoji_279=0x7f020175;
        public static final int emoji_28=0x7f020176;
        public static final int emoji_280=0x7f020177;
        public static final int emoji_281=0x7f020178;
        public static final int emoji_282=0x7f020179;
        public static final int emoji_283=0x7f02017a;
        public static final int emoji_284=0x7f02017b;
        public static final int emoji_285=0x7f02017c;
        public static final int emoji_286=0x7f02017d;
        public static final int emoji_287=0x7f02017e;
        public static final int emoji_288=0x7f02017f;
        public static final int emoji_289=0x7f020180;
        public static final int emoji_29=0x7f020181;
        public static final int emoji_290=0x7f020182;
        public static final int emoji_291=0x7f020183;
        public static final int emoji_292=0x7f020184;
        public static final int emoji_293=0x7f020185;
        public static final int emoji_294=0x7f020186;
        public static final int emoji_295=0x7f020187;
        public static final int emoji_296=0x7f020188;
        public static final int emoji_297=0x7f020189;
        public static final int emoji_298=0x7f02018a;
        public static final int emoji_299=0x7f02018b;
        public static final int emoji_3=0x7f02018c;
        public static final int emoji_30=0x7f02018d;
        public static final int emoji_300=0x7f02018e;
        public static final int emoji_301=0x7f02018f;
        public static final int emoji_302=0x7f020190;
        public static final int emoji_303=0x7f020191;
        public static final int emoji_304=0x7f020192;
        public static final int emoji_305=0x7f020193;
        public static final int emoji_306=0x7f020194;
        public static final int emoji_307=0x7f020195;
        public static final int emoji_308=0x7f020196;
        public static final int emoji_309=0x7f020197;
        public static final int emoji_31=0x7f020198;
        public static final int emoji_310=0x7f020199;
        public static final int emoji_311=0x7f02019a;
        public static final int emoji_312=0x7f02019b;
        public static final int emoji_313=0x7f02019c;
        public static final int emoji_314=0x7f02019d;
        public static final int emoji_315=0x7f02019e;
        public static final int emoji_316=0x7f02019f;
        public static final int emoji_317=0x7f0201a0;
        public static final int emoji_318=0x7f0201a1;
        public static final int emoji_319=0x7f0201a2;
        public static final int emoji_32=0x7f0201a3;
        public static final int emoji_320=0x7f0201a4;
        public static final int emoji_321=0x7f0201a5;
        public static final int emoji_322=0x7f0201a6;
        public static final int emoji_323=0x7f0201a7;
        public static final int emoji_324=0x7f0201a8;
        public static final int emoji_325=0x7f0201a9;
        public static final int emoji_326=0x7f0201aa;
        public static final int emoji_327=0x7f0201ab;
        public static final int emoji_328=0x7f0201ac;
        public static final int emoji_329=0x7f0201ad;
        public static final int emoji_33=0x7f0201ae;
        public static final int emoji_330=0x7f0201af;
        public static final int emoji_331=0x7f0201b0;
        public static final int emoji_332=0x7f0201b1;
        public static final int emoji_333=0x7f0201b2;
        public static final int emoji_334=0x7f0201b3;
        public static final int emoji_335=0x7f0201b4;
        public static final int emoji_336=0x7f0201b5;
        public static final int emoji_337=0x7f0201b6;
        public static final int emoji_338=0x7f0201b7;
        public static final int emoji_339=0x7f0201b8;
        public static final int emoji_34=0x7f0201b9;
        public static final int emoji_340=0x7f0201ba;
        public static final int emoji_341=0x7f0201bb;
        public static final int emoji_342=0x7f0201bc;
        public static final int emoji_343=0x7f0201bd;
        public static final int emoji_344=0x7f0201be;
        public static final int emoji_345=0x7f0201bf;
        public static final int emoji_346=0x7f0201c0;
        public static final int emoji_347=0x7f0201c1;
        public static final int emoji_348=0x7f0201c2;
        public static final int emoji_349=0x7f0201c3;
        public static final int emoji_35=0x7f0201c4;
        public static final int emoji_350=0x7f0201c5;
        public static final int emoji_351=0x7f0201c6;
        public static final int emoji_352=0x7f0201c7;
        public static final int emoji_353=0x7f0201c8;
        public static final int emoji_354=0x7f0201c9;
        public static final int emoji_355=0x7f0201ca;
        public static final int emoji_356=0x7f0201cb;
        public static final int emoji_357=0x7f0201cc;
        public static final int emoji_358=0x7f0201cd;
        public static final int emoji_359=0x7f0201ce;
        public static final int emoji_36=0x7f0201cf;
        public static final int emoji_360=0x7f0201d0;
        public static final int emoji_361=0x7f0201d1;
        public static final int emoji_362=0x7f0201d2;
        public static final int emoji_363=0x7f0201d3;
        public static final int emoji_364=0x7f0201d4;
        public static final int emoji_365=0x7f0201d5;
        public static final int emoji_366=0x7f0201d6;
        public static final int emoji_367=0x7f0201d7;
        public static final int emoji_368=0x7f0201d8;
        public static final int emoji_369=0x7f0201d9;
        public static final int emoji_37=0x7f0201da;
        public static final int emoji_370=0x7f0201db;
        public static final int emoji_371=0x7f0201dc;
        public static final int emoji_372=0x7f0201dd;
        public static final int emoji_373=0x7f0201de;
        public static final int emoji_374=0x7f0201df;
        public static final int emoji_375=0x7f0201e0;
        public static final int emoji_376=0x7f0201e1;
        public static final int emoji_377=0x7f0201e2;
        public static final int emoji_378=0x7f0201e3;
        public static final int emoji_379=0x7f0201e4;
        public static final int emoji_38=0x7f0201e5;
        public static final int emoji_380=0x7f0201e6;
        public static final int emoji_381=0x7f0201e7;
        public static final int emoji_382=0x7f0201e8;
        public static final int emoji_383=0x7f0201e9;
        public static final int emoji_384=0x7f0201ea;
        public static final int emoji_385=0x7f0201eb;
        public static final int emoji_386=0x7f0201ec;
        public static final int emoji_387=0x7f0201ed;
        public static final int emoji_388=0x7f0201ee;
        public static final int emoji_389=0x7f0201ef;
        public static final int emoji_39=0x7f0201f0;
        public static final int emoji_390=0x7f0201f1;
        public static final int emoji_391=0x7f0201f2;
        public static final int emoji_392=0x7f0201f3;
        public static final int emoji_393=0x7f0201f4;
        public static final int emoji_394=0x7f0201f5;
        public static final int emoji_395=0x7f0201f6;
        public static final int emoji_396=0x7f0201f7;
        public static final int emoji_397=0x7f0201f8;
        public static final int emoji_398=0x7f0201f9;
        public static final int emoji_399=0x7f0201fa;
        public static final int emoji_4=0x7f0201fb;
        public static final int emoji_40=0x7f0201fc;
        public static final int emoji_400=0x7f0201fd;
        public static final int emoji_401=0x7f0201fe;
        public static final int emoji_402=0x7f0201ff;
        public static final int emoji_403=0x7f020200;
        public static final int emoji_404=0x7f020201;
        public static final int emoji_405=0x7f020202;
        public static final int emoji_406=0x7f020203;
        public static final int emoji_407=0x7f020204;
        public static final int emoji_408=0x7f020205;
        public static final int emoji_409=0x7f020206;
        public static final int emoji_41=0x7f020207;
        public static final int emoji_410=0x7f020208;
        public static final int emoji_411=0x7f020209;
        public static final int emoji_412=0x7f02020a;
        public static final int emoji_413=0x7f02020b;
        public static final int emoji_414=0x7f02020c;
        public static final int emoji_415=0x7f02020d;
        public static final int emoji_416=0x7f02020e;
        public static final int emoji_417=0x7f02020f;
        public static final int emoji_418=0x7f020210;
        public static final int emoji_419=0x7f020211;
        public static final int emoji_42=0x7f020212;
        public static final int emoji_420=0x7f020213;
        public static final int emoji_421=0x7f020214;
        public static final int emoji_422=0x7f020215;
        public static final int emoji_423=0x7f020216;
        public static final int emoji_424=0x7f020217;
        public static final int emoji_425=0x7f020218;
        public static final int emoji_426=0x7f020219;
        public static final int emoji_427=0x7f02021a;
        public static final int emoji_428=0x7f02021b;
        public static final int emoji_429=0x7f02021c;
        public static final int emoji_43=0x7f02021d;
        public static final int emoji_430=0x7f02021e;
        public static final int emoji_431=0x7f02021f;
        public static final int emoji_432=0x7f020220;
        public static final int emoji_433=0x7f020221;
        public static final int emoji_434=0x7f020222;
        public static final int emoji_435=0x7f020223;
        public static final int emoji_436=0x7f020224;
        public static final int emoji_437=0x7f020225;
        public static final int emoji_438=0x7f020226;
        public static final int emoji_439=0x7f020227;
        public static final int emoji_44=0x7f020228;
        public static final int emoji_440=0x7f020229;
        public static final int emoji_441=0x7f02022a;
        public static final int emoji_442=0x7f02022b;
        public static final int emoji_443=0x7f02022c;
        public static final int emoji_444=0x7f02022d;
        public static final int emoji_445=0x7f02022e;
        public static final int emoji_446=0x7f02022f;
        public static final int emoji_447=0x7f020230;
        public static final int emoji_448=0x7f020231;
        public static final int emoji_449=0x7f020232;
        public static final int emoji_45=0x7f020233;
        public static final int emoji_450=0x7f020234;
        public static final int emoji_451=0x7f020235;
        public static final int emoji_452=0x7f020236;
        public static final int emoji_453=0x7f020237;
        public static final int emoji_454=0x7f020238;
        public static final int emoji_455=0x7f020239;
        public static final int emoji_456=0x7f02023a;
        public static final int emoji_457=0x7f02023b;
        public static final int emoji_458=0x7f02023c;
        public static final int emoji_459=0x7f02023d;
        public static final int emoji_46=0x7f02023e;
        public static final int emoji_460=0x7f02023f;
        public static final int emoji_461=0x7f020240;
        public static final int emoji_462=0x7f020241;
        public static final int emoji_463=0x7f020242;
        public static final int emoji_464=0x7f020243;
        public static final int emoji_465=0x7f020244;
        public static final int emoji_466=0x7f020245;
        public static final int emoji_467=0x7f020246;
        public static final int emoji_468=0x7f020247;
        public static final int emoji_469=0x7f020248;
        public static final int emoji_47=0x7f020249;
        public static final int emoji_470=0x7f02024a;
        public static final int emoji_48=0x7f02024b;
        public static final int emoji_49=0x7f02024c;
        public static final int emoji_5=0x7f02024d;
        public static final int emoji_50=0x7f02024e;
        public static final int emoji_51=0x7f02024f;
        public static final int emoji_52=0x7f020250;
        public static final int emoji_53=0x7f020251;
        public static final int emoji_54=0x7f020252;
        public static final int emoji_55=0x7f020253;
        public static final int emoji_56=0x7f020254;
        public static final int emoji_57=0x7f020255;
        public static final int emoji_58=0x7f020256;
        public static final int emoji_59=0x7f020257;
        public static final int emoji_6=0x7f020258;
        public static final int emoji_60=0x7f020259;
        public static final int emoji_61=0x7f02025a;
        public static final int emoji_62=0x7f02025b;
        public static final int emoji_63=0x7f02025c;
        public static final int emoji_64=0x7f02025d;
        public static final int emoji_65=0x7f02025e;
        public static final int emoji_66=0x7f02025f;
        public static final int emoji_67=0x7f020260;
        public static final int emoji_68=0x7f020261;
        public static final int emoji_69=0x7f020262;
        public static final int emoji_7=0x7f020263;
        public static final int emoji_70=0x7f020264;
        public static final int emoji_71=0x7f020265;
        public static final int emoji_72=0x7f020266;
        public static final int emoji_73=0x7f020267;
        public static final int emoji_74=0x7f020268;
        public static final int emoji_75=0x7f020269;
        public static final int emoji_76=0x7f02026a;
        public static final int emoji_77=0x7f02026b;
        public static final int emoji_78=0x7f02026c;
        public static final int emoji_79=0x7f02026d;
        public static final int emoji_8=0x7f02026e;
        public static final int emoji_80=0x7f02026f;
        public static final int emoji_81=0x7f020270;
        public static final int emoji_82=0x7f020271;
        public static final int emoji_83=0x7f020272;
        public static final int emoji_84=0x7f020273;
        public static final int emoji_85=0x7f020274;
        public static final int emoji_86=0x7f020275;
        public static final int emoji_87=0x7f020276;
        public static final int emoji_88=0x7f020277;
        public static final int emoji_89=0x7f020278;
        public static final int emoji_9=0x7f020279;
        public static final int emoji_90=0x7f02027a;
        public static final int emoji_91=0x7f02027b;
        public static final int emoji_92=0x7f02027c;
        public static final int emoji_93=0x7f02027d;
        public static final int emoji_94=0x7f02027e;
        public static final int emoji_95=0x7f02027f;
        public static final int emoji_96=0x7f020280;
        public static final int emoji_97=0x7f020281;
        public static final int emoji_98=0x7f020282;
        public static final int emoji_99=0x7f020283;
        public static final int emoji_del_selector=0x7f020284;
        public static final int emoji_press=0x7f020285;
        public static final int emotion_del_down=0x7f020286;
        public static final int emotion_del_normal=0x7f020287;
        public static final int end=0x7f020288;
        public static final int female01=0x7f020289;
        public static final int female02=0x7f02028a;
        public static final int female03=0x7f02028b;
        public static final int female04=0x7f02028c;
        public static final int fg_01=0x7f02028d;
        public static final int file_attach_back=0x7f02028e;
        public static final int file_attach_doc=0x7f02028f;
        public static final int file_attach_folder=0x7f020290;
        public static final int file_attach_icon_normal=0x7f020291;
        public static final int file_attach_icon_pressed=0x7f020292;
        public static final int file_attach_img=0x7f020293;
        public static final int file_attach_ohter=0x7f020294;
        public static final int file_attach_pdf=0x7f020295;
        public static final int file_attach_ppt=0x7f020296;
        public static final int file_attach_rar=0x7f020297;
        public static final int file_attach_txt=0x7f020298;
        public static final int file_attach_xls=0x7f020299;
        public static final int fra_v1=0x7f02029a;
        public static final int fra_v2=0x7f02029b;
        public static final int fra_v3=0x7f02029c;
        public static final int fra_v4=0x7f02029d;
        public static final int fra_v5=0x7f02029e;
        public static final int fra_v6=0x7f02029f;
        public static final int gpf=0x7f0202a0;
        public static final int gpg=0x7f0202a1;
        public static final int gph=0x7f0202a2;
        public static final int gpi=0x7f0202a3;
        public static final int gpj=0x7f0202a4;
        public static final int gpk=0x7f0202a5;
        public static final int gpl=0x7f0202a6;
        public static final int gpm=0x7f0202a7;
        public static final int gpn=0x7f0202a8;
        public static final int gpo=0x7f0202a9;
        public static final int gpq=0x7f0202aa;
        public static final int gpr=0x7f0202ab;
        public static final int gr_center_2=0x7f0202ac;
        public static final int gr_center_3=0x7f0202ad;
        public static final int gr_center_4=0x7f0202ae;
        public static final int group_head=0x7f0202af;
        public static final int gyme=0x7f0202b0;
        public static final int home=0x7f0202b1;
        public static final int home_aa=0x7f0202b2;
        public static final int home_bb=0x7f0202b3;
        public static final int home_cc=0x7f0202b4;
        public static final int home_red=0x7f0202b5;
        public static final int hua=0x7f0202b6;
        public static final int ic_launcher=0x7f0202b7;
        public static final int ic_loading=0x7f0202b8;
        public static final int icon_circle_load_image=0x7f0202b9;
        public static final int icon_list_fastscroll_selected_bg=0x7f0202ba;
        public static final int icon_switch=0x7f0202bb;
        public static final int icon_switch_off=0x7f0202bc;
        public static final int icon_switch_on=0x7f0202bd;
        public static final int icon_topbar_add=0x7f0202be;
        public static final int icon_topbar_add_pressed=0x7f0202bf;
        public static final int icon_topbar_back=0x7f0202c0;
        public static final int icon_topbar_back_pressed=0x7f0202c1;
        public static final int icon_topbar_more=0x7f0202c2;
        public static final int icon_topbar_more_pressed=0x7f0202c3;
        public static final int icon_touxiang_persion_gray=0x7f0202c4;
        public static final int icon_update_point=0x7f0202c5;
        public static final int icon_wel=0x7f0202c6;
        public static final int ie_listview_item_selector=0x7f0202c7;
        public static final int im_attach_back=0x7f0202c8;
        public static final int im_attach_folder=0x7f0202c9;
        public static final int im_item_color_selector=0x7f0202ca;
        public static final int image_icon=0x7f0202cb;
        public static final int indicator_arrow=0x7f0202cc;
        public static final int indicator_bg_bottom=0x7f0202cd;
        public static final int indicator_bg_top=0x7f0202ce;
        public static final int ing=0x7f0202cf;
        public static final int input_bar_bg_active=0x7f0202d0;
        public static final int input_bar_bg_normal=0x7f0202d1;
        public static final int item_color_selector=0x7f0202d2;
        public static final int jd_1=0x7f0202d3;
        public static final int jd_2=0x7f0202d4;
        public static final int jd_3=0x7f0202d5;
        public static final int jd_4=0x7f0202d6;
        public static final int join_bt_selector=0x7f0202d7;
        public static final int lane_chat_actionbar_background=0x7f0202d8;
        public static final int lane_chat_actionbar_goback=0x7f0202d9;
        public static final int lane_chat_defaultpic_admin=0x7f0202da;
        public static final int lane_chat_defaultpic_man=0x7f0202db;
        public static final int lane_chat_defaultpic_person=0x7f0202dc;
        public static final int lane_chat_defaultpic_women=0x7f0202dd;
        public static final int lane_chat_dialog_background=0x7f0202de;
        public static final int lane_chat_dialog_background2=0x7f0202df;
        public static final int lane_chat_item=0x7f0202e0;
        public static final int lane_chat_item_agree=0x7f0202e1;
        public static final int lane_chat_item_msg_count=0x7f0202e2;
        public static final int lane_chat_item_newfriends=0x7f0202e3;
        public static final int lane_chat_item_sysmessages=0x7f0202e4;
        public static final int lane_chat_search_inside=0x7f0202e5;
        public static final int lane_chat_search_outside=0x7f0202e6;
        public static final int lane_chat_searchicon=0x7f0202e7;
        public static final int launcher=0x7f0202e8;
        public static final int list_item_normal=0x7f0202e9;
        public static final int list_item_selector=0x7f0202ea;
        public static final int log_accounts_icon=0x7f0202eb;
        public static final int log_loginnotselect=0x7f0202ec;
        public static final int log_loginselect=0x7f0202ed;
        public static final int log_password_icon=0x7f0202ee;
        public static final int login_background=0x7f0202ef;
        public static final int login_button=0x7f0202f0;
        public static final int login_button_on=0x7f0202f1;
        public static final int login_button_selector=0x7f0202f2;
        public static final int login_sign_user=0x7f0202f3;
        public static final int logo=0x7f0202f4;
        public static final int logo_circle=0x7f0202f5;
        public static final int male01=0x7f0202f6;
        public static final int male02=0x7f0202f7;
        public static final int male03=0x7f0202f8;
        public static final int male04=0x7f0202f9;
        public static final int mes=0x7f0202fa;
        public static final int mes_red=0x7f0202fb;
        public static final int msg_state_fail_resend=0x7f0202fc;
        public static final int msg_state_fail_resend_pressed=0x7f0202fd;
        public static final int msg_state_failed_resend=0x7f0202fe;
        public static final int my=0x7f0202ff;
        public static final int my_red=0x7f020300;
        public static final int n_bt_bg=0x7f020301;
        public static final int n_j_down=0x7f020302;
        public static final int n_j_up=0x7f020303;
        public static final int n_jiantou=0x7f020304;
        public static final int n_join_bg=0x7f020305;
        public static final int n_join_bg_select=0x7f020306;
        public static final int n_login_bg=0x7f020307;
        public static final int n_login_lgt=0x7f020308;
        public static final int n_login_lgt_press=0x7f020309;
        public static final int n_login_lgt_selector=0x7f02030a;
        public static final int n_regiest_bg=0x7f02030b;
        public static final int n_regiest_bg_press=0x7f02030c;
        public static final int n_setvalue=0x7f02030d;
        public static final int n_yzm_bg=0x7f02030e;
        public static final int n_yzm_lgt_press=0x7f02030f;
        public static final int n_yzm_lgt_selector=0x7f020310;
        public static final int net_warn_icon=0x7f020311;
        public static final int new_p=0x7f020312;
        public static final int newfriendicon=0x7f020313;
        public static final int notice_09=0x7f020314;
        public static final int notice_11=0x7f020315;
        public static final int notice_12=0x7f020316;
        public static final int notification_icon=0x7f020317;
        public static final int numberbg=0x7f020318;
        public static final int p_bg_selector=0x7f020319;
        public static final int page_active=0x7f02031a;
		public static final int page_active_dark=2130838299;
		public static final int page_normal=2130838300;
		public static final int page_normal_dark=2130838301;
		public static final int personal_center_bg=2130838302;
		public static final int personal_center_default_avatar=2130838303;
		public static final int photograph_icon=2130838304;
		public static final int pic_thumb_bg=2130838305;
		public static final int pro_04=2130838306;
		public static final int progress_actionbar_holo=2130838307;
		public static final int progress_medium_holo=2130838308;
		public static final int progress_small_holo=2130838309;
		public static final int progressbar=2130838310;
		public static final int qq_bg=2130838311;
		public static final int qy_man=2130838312;
		public static final int rcd_cancel_bg=2130838313;
		public static final int rcd_cancel_icon=2130838314;
		public static final int registration=2130838315;
		public static final int registration_btn=2130838316;
		public static final int registration_not_clickable=2130838317;
		public static final int registration_number=2130838318;
		public static final int registration_on=2130838319;
		public static final int right_jt=2130838320;
		public static final int round_selector=2130838321;
		public static final int round_selector_checked=2130838322;
		public static final int round_selector_normal=2130838323;
		public static final int sb_icon=2130838324;
		public static final int search1=2130838325;
		public static final int search_clear=2130838326;
		public static final int select_account_bottom=2130838327;
		public static final int select_account_label=2130838328;
		public static final int select_account_line=2130838329;
		public static final int select_account_list_checked=2130838330;
		public static final int select_account_list_unchecked=2130838331;
		public static final int select_account_prompt_font=2130838332;
		public static final int selector_camera=2130838333;
		public static final int selector_common=2130838334;
		public static final int showimage_button_goback=2130838335;
		public static final int showimage_button_goback_normal=2130838336;
		public static final int showimage_button_goback_pressed=2130838337;
		public static final int showimage_gpf=2130838338;
		public static final int showimage_gpg=2130838339;
		public static final int showimage_gph=2130838340;
		public static final int showimage_gpi=2130838341;
		public static final int showimage_gpj=2130838342;
		public static final int showimage_gpk=2130838343;
		public static final int showimage_gpl=2130838344;
		public static final int showimage_gpm=2130838345;
		public static final int showimage_gpn=2130838346;
		public static final int showimage_gpo=2130838347;
		public static final int showimage_gpq=2130838348;
		public static final int showimage_gpr=2130838349;
		public static final int showimage_picture_failed=2130838350;
		public static final int showimage_progress_background=2130838351;
		public static final int showimage_progress_horizontal=2130838352;
		public static final int showimage_progress_normal=2130838353;
		public static final int showimage_radio_select=2130838354;
		public static final int showimage_radio_unselect=2130838355;
		public static final int signup_background=2130838356;
		public static final int sinawb_bg=2130838357;
		public static final int sjx_17=2130838358;
		public static final int sjx_18=2130838359;
		public static final int smiley_item_bg2=2130838360;
		public static final int smiley_item_bg_press=2130838361;
		public static final int sn_banner=2130838362;
		public static final int spinner_16_inner_holo=2130838363;
		public static final int spinner_16_outer_holo=2130838364;
		public static final int spinner_48_inner_holo=2130838365;
		public static final int spinner_48_outer_holo=2130838366;
		public static final int spinner_web_inner_holo=2130838367;
		public static final int spinner_web_outer_holo=2130838368;
		public static final int sport_bg=2130838369;
		public static final int sport_tn=2130838370;
		public static final int start_bg=2130838371;
		public static final int switch_login=2130838372;
		public static final int switch_login_pressed=2130838373;
		public static final int switch_login_selector=2130838374;
		public static final int system_message_button=2130838375;
		public static final int system_message_button_press=2130838376;
		public static final int system_msg_selector=2130838377;
		public static final int systeminfo=2130838378;
		public static final int tab_bar=2130838379;
		public static final int tab_item_bg=2130838380;
		public static final int tabbar_icon_add=2130838381;
		public static final int tb_munion_icon=2130838382;
		public static final int tb_munion_item_selector=2130838383;
		public static final int text_cursor=2130838384;
		public static final int tipbar_bg_red_normal=2130838385;
		public static final int tipbar_bg_red_pressed=2130838386;
		public static final int tips_bar_red_selector=2130838387;
		public static final int title_bar_logo=2130838388;
		public static final int title_s01=2130838389;
		public static final int title_s02=2130838390;
		public static final int title_s03=2130838391;
		public static final int title_s04=2130838392;
		public static final int title_s05=2130838393;
		public static final int title_s06=2130838394;
		public static final int to_read_tips_onbackbtn=2130838395;
		public static final int toast_bg=2130838396;
		public static final int top_round_corner=2130838397;
		public static final int topbar_back_bt=2130838398;
		public static final int transparent=2130838399;
		public static final int transparentbg=2130838400;
		public static final int tuo_2=2130838401;
		public static final int tuo_3=2130838402;
		public static final int type_select_btn=2130838403;
		public static final int type_select_btn_focused=2130838404;
		public static final int type_select_btn_nor=2130838405;
		public static final int type_select_btn_pressed=2130838406;
		public static final int tz_ctlm_color_selector=2130838407;
		public static final int tz_cxgf_color_selector=2130838408;
		public static final int tz_cxxq_color_selector=2130838409;
		public static final int tz_cyds_color_selector=2130838410;
		public static final int tz_fhjd_color_selector=2130838411;
		public static final int tz_man=2130838412;
		public static final int tz_tzrrz_color_selector=2130838413;
		public static final int tz_xxhd_color_selector=2130838414;
		public static final int tz_zxm_color_selector=2130838415;
		public static final int umeng_common_gradient_green=2130838416;
		public static final int umeng_common_gradient_orange=2130838417;
		public static final int umeng_common_gradient_red=2130838418;
		public static final int umeng_socialize_action_back=2130838419;
		public static final int umeng_socialize_action_back_normal=2130838420;
		public static final int umeng_socialize_action_back_selected=2130838421;
		public static final int umeng_socialize_at_button=2130838422;
		public static final int umeng_socialize_at_normal=2130838423;
		public static final int umeng_socialize_at_selected=2130838424;
		public static final int umeng_socialize_bind_bg=2130838425;
		public static final int umeng_socialize_button_blue=2130838426;
		public static final int umeng_socialize_button_grey=2130838427;
		public static final int umeng_socialize_button_grey_blue=2130838428;
		public static final int umeng_socialize_button_login=2130838429;
		public static final int umeng_socialize_button_login_normal=2130838430;
		public static final int umeng_socialize_button_login_pressed=2130838431;
		public static final int umeng_socialize_button_red=2130838432;
		public static final int umeng_socialize_button_red_blue=2130838433;
		public static final int umeng_socialize_button_white=2130838434;
		public static final int umeng_socialize_button_white_blue=2130838435;
		public static final int umeng_socialize_default_avatar=2130838436;
		public static final int umeng_socialize_douban_off=2130838437;
		public static final int umeng_socialize_douban_on=2130838438;
		public static final int umeng_socialize_facebook=2130838439;
		public static final int umeng_socialize_fetch_image=2130838440;
		public static final int umeng_socialize_follow_check=2130838441;
		public static final int umeng_socialize_follow_off=2130838442;
		public static final int umeng_socialize_follow_on=2130838443;
		public static final int umeng_socialize_google=2130838444;
		public static final int umeng_socialize_light_bar_bg=2130838445;
		public static final int umeng_socialize_light_bar_bg_pad=2130838446;
		public static final int umeng_socialize_location_ic=2130838447;
		public static final int umeng_socialize_location_off=2130838448;
		public static final int umeng_socialize_location_on=2130838449;
		public static final int umeng_socialize_nav_bar_bg=2130838450;
		public static final int umeng_socialize_nav_bar_bg_pad=2130838451;
		public static final int umeng_socialize_oauth_check=2130838452;
		public static final int umeng_socialize_oauth_check_off=2130838453;
		public static final int umeng_socialize_oauth_check_on=2130838454;
		public static final int umeng_socialize_qq_off=2130838455;
		public static final int umeng_socialize_qq_on=2130838456;
		public static final int umeng_socialize_qzone_off=2130838457;
		public static final int umeng_socialize_qzone_on=2130838458;
		public static final int umeng_socialize_refersh=2130838459;
		public static final int umeng_socialize_renren_off=2130838460;
		public static final int umeng_socialize_renren_on=2130838461;
		public static final int umeng_socialize_search_icon=2130838462;
		public static final int umeng_socialize_shape_solid_black=2130838463;
		public static final int umeng_socialize_shape_solid_grey=2130838464;
		public static final int umeng_socialize_share_music=2130838465;
		public static final int umeng_socialize_share_pic=2130838466;
		public static final int umeng_socialize_share_to_button=2130838467;
		public static final int umeng_socialize_share_transparent_corner=2130838468;
		public static final int umeng_socialize_share_video=2130838469;
		public static final int umeng_socialize_shareboard_item_background=2130838470;
		public static final int umeng_socialize_sidebar_normal=2130838471;
		public static final int umeng_socialize_sidebar_selected=2130838472;
		public static final int umeng_socialize_sidebar_selector=2130838473;
		public static final int umeng_socialize_sina_off=2130838474;
		public static final int umeng_socialize_sina_on=2130838475;
		public static final int umeng_socialize_title_back_bt=2130838476;
		public static final int umeng_socialize_title_back_bt_normal=2130838477;
		public static final int umeng_socialize_title_back_bt_selected=2130838478;
		public static final int umeng_socialize_title_right_bt=2130838479;
		public static final int umeng_socialize_title_right_bt_normal=2130838480;
		public static final int umeng_socialize_title_right_bt_selected=2130838481;
		public static final int umeng_socialize_title_tab_button_left=2130838482;
		public static final int umeng_socialize_title_tab_button_right=2130838483;
		public static final int umeng_socialize_title_tab_left_normal=2130838484;
		public static final int umeng_socialize_title_tab_left_pressed=2130838485;
		public static final int umeng_socialize_title_tab_right_normal=2130838486;
		public static final int umeng_socialize_title_tab_right_pressed=2130838487;
		public static final int umeng_socialize_twitter=2130838488;
		public static final int umeng_socialize_tx_off=2130838489;
		public static final int umeng_socialize_tx_on=2130838490;
		public static final int umeng_socialize_wechat=2130838491;
		public static final int umeng_socialize_wechat_gray=2130838492;
		public static final int umeng_socialize_window_shadow_pad=2130838493;
		public static final int umeng_socialize_wxcircle=2130838494;
		public static final int umeng_socialize_wxcircle_gray=2130838495;
		public static final int umeng_socialize_x_button=2130838496;
		public static final int umeng_update_btn_check_off_focused_holo_light=2130838497;
		public static final int umeng_update_btn_check_off_holo_light=2130838498;
		public static final int umeng_update_btn_check_off_pressed_holo_light=2130838499;
		public static final int umeng_update_btn_check_on_focused_holo_light=2130838500;
		public static final int umeng_update_btn_check_on_holo_light=2130838501;
		public static final int umeng_update_btn_check_on_pressed_holo_light=2130838502;
		public static final int umeng_update_button_cancel_bg_focused=2130838503;
		public static final int umeng_update_button_cancel_bg_normal=2130838504;
		public static final int umeng_update_button_cancel_bg_selector=2130838505;
		public static final int umeng_update_button_cancel_bg_tap=2130838506;
		public static final int umeng_update_button_check_selector=2130838507;
		public static final int umeng_update_button_close_bg_selector=2130838508;
		public static final int umeng_update_button_ok_bg_focused=2130838509;
		public static final int umeng_update_button_ok_bg_normal=2130838510;
		public static final int umeng_update_button_ok_bg_selector=2130838511;
		public static final int umeng_update_button_ok_bg_tap=2130838512;
		public static final int umeng_update_close_bg_normal=2130838513;
		public static final int umeng_update_close_bg_tap=2130838514;
		public static final int umeng_update_dialog_bg=2130838515;
		public static final int umeng_update_title_bg=2130838516;
		public static final int umeng_update_wifi_disable=2130838517;
		public static final int unread_count_bg=2130838518;
		public static final int unread_dot=2130838519;
		public static final int unread_dot_shape=2130838520;
		public static final int update=2130838521;
		public static final int voice_rcd_btn_nor=2130838522;
		public static final int voice_rcd_btn_pressed=2130838523;
		public static final int voice_rcd_btn_talk_nor=2130838524;
		public static final int voice_rcd_btn_talk_press=2130838525;
		public static final int voice_rcd_cancel_bg=2130838526;
		public static final int voice_rcd_hint=2130838527;
		public static final int voice_rcd_hint_bg=2130838528;
		public static final int voice_to_short=2130838529;
		public static final int wel_selector=2130838530;
		public static final int windowbg=2130838531;
		public static final int wx_bg=2130838532;
		public static final int ytx_actionbar_background=2130838533;
		public static final int ytx_actionbar_goback=2130838534;
		public static final int ytx_defaultpic_admin=2130838535;
		public static final int ytx_defaultpic_man=2130838536;
		public static final int ytx_defaultpic_person=2130838537;
		public static final int ytx_defaultpic_women=2130838538;
		public static final int ytx_dialog_background=2130838539;
		public static final int ytx_dialog_bg=2130838540;
		public static final int ytx_item_msg_count=2130838541;
		public static final int ytx_item_newfriends=2130838542;
		public static final int ytx_item_sysmessages=2130838543;
		public static final int ytx_msg_item=2130838544;
		public static final int ytx_msg_item_agree=2130838545;
		public static final int ytx_search_inside=2130838546;
		public static final int ytx_search_outside=2130838547;
		public static final int ytx_searchicon=2130838548;
		public static final int zan_passed=2130838549;
		public static final int zan_zan=2130838550;
    }
    public static final class id {
		public static final int accessory_checked=2131361967;
		public static final int account=2131361950;
		public static final int account_confrim=2131361835;
		public static final int account_item_ll=2131362380;
		public static final int account_list=2131361834;
		public static final int account_login_tv=2131362242;
		public static final int actionBar_back_ll=2131362255;
		public static final int actionBar_menu_container=2131362256;
		public static final int action_bar_activity_content=2131361797;
		public static final int action_menu_divider=2131361798;
		public static final int action_menu_presenter=2131361799;
		public static final int action_option_button=2131361817;
		public static final int action_option_style_button=2131361818;
		public static final int action_settings=2131362521;
		public static final int actionbar_goback=2131361821;
		public static final int actionbar_pager=2131361828;
		public static final int actionbar_pager_growing=2131361829;
		public static final int actionbar_pager_startup=2131361830;
		public static final int actionbar_share=2131361822;
		public static final int actionbar_selector=2131361824;
		public static final int actionbar_selector_text=2131361825;
		public static final int actionbar_text=2131361826;
		public static final int actionbar_text_text=2131361827;
		public static final int actionbar_tittle=2131361820;
		public static final int actionbar_top=2131361831;
		public static final int actionbar_update_pro=2131361823;
		public static final int ad_image=2131362386;
		public static final int address_contactlist=2131361955;
		public static final int app_grid_item_icon=2131361837;
		public static final int app_grid_item_icon_mask=2131361838;
		public static final int app_grid_item_name=2131361839;
		public static final int app_panel_display_view=2131361840;
		public static final int app_panel_dot=2131361842;
		public static final int app_panel_flipper=2131361841;
		public static final int app_panel_grid=2131361836;
		public static final int arrow=2131361812;
		public static final int avatar=2131362381;
		public static final int avatar_iv=2131361948;
		public static final int avatar_prospect_iv=2131361962;
		public static final int b_t=2131362488;
		public static final int banner_pager=2131361845;
		public static final int banner_points=2131361847;
		public static final int banner_title=2131361846;
		public static final int bd_bt=2131362020;
		public static final int big_edit=2131362280;
		public static final int bigimg_ibt=2131361848;
		public static final int both=2131361803;
		public static final int btn_left=2131361934;
		public static final int btn_middle=2131361937;
		public static final int btn_middle_sub=2131361938;
		public static final int btn_plus=2131362257;
		public static final int btn_right=2131361941;
		public static final int bundle_bt=2131362294;
		public static final int cacel=2131362352;
		public static final int calltel_gridv=2131362195;
		public static final int camera=2131361973;
		public static final int card_item_tv=2131362025;
		public static final int ccp_content_fl=2131361850;
		public static final int ccp_edit=2131361867;
		public static final int ccp_root_view=2131361852;
		public static final int ccp_trans_layer=2131361851;
		public static final int ccppage_control_img=2131361877;
		public static final int chatting_addcontact_btn=2131361902;
		public static final int chatting_app_panel=2131361866;
		public static final int chatting_attach_btn=2131361863;
		public static final int chatting_avatar_iv=2131361884;
		public static final int chatting_avatar_mask=2131361883;
		public static final int chatting_bg_ll=2131361878;
		public static final int chatting_bottom_panel=2131361865;
		public static final int chatting_checkbox=2131361800;
		public static final int chatting_click_area=2131361891;
		public static final int chatting_content=2131361879;
		public static final int chatting_content_area=2131361801;
		public static final int chatting_content_et=2131361858;
		public static final int chatting_content_itv=2131361887;
		public static final int chatting_content_iv=2131361892;
		public static final int chatting_content_mask_iv=2131361893;
		public static final int chatting_foot_bar_group=2131361855;
		public static final int chatting_history_lv=2131361881;
		public static final int chatting_load_progress=2131362232;
		public static final int chatting_maskview=2131361802;
		public static final int chatting_mode_btn=2131361856;
		public static final int chatting_msg_more_btn=2131361903;
		public static final int chatting_pull_down_view=2131361880;
		public static final int chatting_send_btn=2131361864;
		public static final int chatting_send_group=2131361861;
		public static final int chatting_smiley_btn=2131361859;
		public static final int chatting_state_iv=2131361888;
		public static final int chatting_time_tv=2131361885;
		public static final int chatting_user_tv=2131361886;
		public static final int chatting_voice_anim=2131361898;
		public static final int chatting_voice_loading=2131361895;
		public static final int chatting_voice_play_anim_tv=2131361897;
		public static final int chatting_voice_play_content=2131361896;
		public static final int chatting_voice_sending=2131361901;
		public static final int chatting_voice_sending_bg=2131361900;
		public static final int chatting_wordcount_tv=2131361862;
		public static final int check_box=2131362384;
		public static final int checkbox=2131361871;
		public static final int clear_msg=2131362032;
		public static final int comm_popup_list=2131361904;
		public static final int commendLayout=2131361909;
		public static final int commend_bar_edit=2131361910;
		public static final int commend_bar_send=2131361911;
		public static final int commend_item_content=2131361917;
		public static final int commend_item_count=2131361914;
		public static final int commend_item_dianzan=2131361915;
		public static final int commend_item_head=2131361912;
		public static final int commend_item_name=2131361916;
		public static final int commend_item_time=2131361918;
		public static final int comment_list_container=2131361919;
		public static final int comment_list_list=2131361920;
		public static final int common_top_wrapper=2131361933;
		public static final int contact_container=2131362231;
		public static final int contact_fragment=2131361954;
		public static final int contact_img=2131362072;
		public static final int contact_introduction=2131362229;
		public static final int contact_item_ll=2131361947;
		public static final int contact_nameTv=2131362227;
		public static final int contact_numer=2131362228;
		public static final int contact_operation_btn=2131362036;
		public static final int contactitem_select_cb=2131361953;
		public static final int content=2131361870;
		public static final int control_tab=2131361988;
		public static final int conversation_item_ll=2131361960;
		public static final int create=2131362288;
		public static final int ctlm_city=2131362055;
		public static final int ctlm_cpn=2131362053;
		public static final int ctlm_gzly=2131362057;
		public static final int ctlm_name=2131362052;
		public static final int ctlm_othersour=2131362058;
		public static final int ctlm_tzbook=2131362060;
		public static final int ctlm_tzbook_jj=2131362062;
		public static final int ctlm_tzbook_jkj=2131362201;

        public static final int ctlm_tzbook_jkja = 2131362200;
        public static final int ctlm_tzbooka = 2131362199;
        public static final int ctlm_tzed = 2131362056;
        public static final int ctlm_zw = 2131362054;
        public static final int cxgfdetail_carary = 2131362186;
        public static final int cxgfdetail_location = 2131362185;
        public static final int cxgfdetail_time = 2131362184;
        public static final int cxgfdetail_title = 2131362068;
        public static final int desc = 2131362226;
        public static final int describe = 2131361951;
        public static final int description = 2131362302;
        public static final int detail_content = 2131362003;
        public static final int detail_iv = 2131362000;
        public static final int detail_time = 2131362002;
        public static final int detail_title = 2131362001;
        public static final int dialog_cancel = 2131361974;
        public static final int dialog_layout_button = 2131361926;
        public static final int dialog_layout_content = 2131361924;
        public static final int dialog_layout_root = 2131361921;
        public static final int dialog_layout_title = 2131361922;
        public static final int dialog_makefriend_cacel = 2131361971;
        public static final int dialog_makefriend_content = 2131361969;
        public static final int dialog_makefriend_sure = 2131361970;
        public static final int dialog_tv_message = 2131361925;
        public static final int dialog_tv_title = 2131361923;
        public static final int dilaog_button1 = 2131361927;
        public static final int dilaog_button2 = 2131361928;
        public static final int dilaog_button3 = 2131361929;
        public static final int disabled = 2131361804;
        public static final int display_photo = 2131361944;
        public static final int divider = 2131361816;
        public static final int djpl = 2131362074;
        public static final int downloading_pb = 2131361894;
        public static final int dq = 2131362153;
        public static final int drop_down_list_footer_button = 2131361976;
        public static final int drop_down_list_footer_progress_bar = 2131361975;
        public static final int drop_down_list_header_default_text = 2131361980;
        public static final int drop_down_list_header_default_text_layout = 2131361978;
        public static final int drop_down_list_header_image = 2131361979;
        public static final int drop_down_list_header_progress_bar = 2131361977;
        public static final int drop_down_list_header_second_text = 2131361981;
        public static final int edit_img = 2131361946;
        public static final int edittext = 2131361853;
        public static final int edittext_container = 2131361872;
        public static final int emoji_id = 2131361983;
        public static final int empty_conversation_tv = 2131361959;
        public static final int empty_tip_tv = 2131361956;
        public static final int entrance_chat = 2131362230;
        public static final int experience_login_id = 2131362237;
        public static final int experience_login_submit = 2131361986;
        public static final int experience_regist_id = 2131362238;
        public static final int fg_lines = 2131362075;
        public static final int file_explorer_list_lv = 2131361993;
        public static final int file_icon_iv = 2131361994;
        public static final int file_name_tv = 2131361995;
        public static final int file_summary_tv = 2131361996;
        public static final int fk_et = 2131361997;
        public static final int fl_inner = 2131362295;
        public static final int flip = 2131361810;
        public static final int footLoading = 2131362373;
        public static final int fra_v1 = 2131362090;
        public static final int fra_v2 = 2131362091;
        public static final int fra_v3 = 2131362092;
        public static final int fra_v4 = 2131362093;
        public static final int fra_v5 = 2131362094;
        public static final int fra_v6 = 2131362095;
        public static final int fzr_introduce = 2131362160;
        public static final int fzr_name = 2131362159;
        public static final int gallery = 2131361849;
        public static final int get_pwd = 2131362246;
        public static final int get_yzm_textview = 2131362291;
        public static final int ggad_iv = 2131361998;
        public static final int ggad_tv = 2131361999;
        public static final int gr_edit_email4 = 2131362018;
        public static final int gr_edit_introduction4 = 2131362015;
        public static final int gr_edit_introduction8 = 2131362014;
        public static final int gr_edit_location4 = 2131362023;
        public static final int gr_edit_location8 = 2131362022;
        public static final int gr_edit_name4 = 2131362013;
        public static final int gr_edit_phone = 2131362019;
        public static final int gr_edit_picture4 = 2131362012;
        public static final int gr_edit_prodetail = 2131362392;
        public static final int gr_edit_prodetail_line = 2131362391;
        public static final int gr_edit_projd = 2131362210;
        public static final int gr_edit_projd_line = 2131362209;
        public static final int gr_edit_projj = 2131362143;
        public static final int gr_edit_projj_line = 2131362142;
        public static final int gr_edit_proname = 2131362141;
        public static final int gr_edit_proname_line = 2131362140;
        public static final int gr_edit_school4 = 2131362021;
        public static final int gr_edit_sex4 = 2131362017;
        public static final int gr_edit_sex8 = 2131362016;
        public static final int gr_edit_teamaddr = 2131362400;
        public static final int gr_edit_teamaddr_line = 2131362399;
        public static final int gr_edit_teamcity = 2131362212;
        public static final int gr_edit_teamcity_line = 2131362211;
        public static final int gr_edit_teamdetail = 2131362394;
        public static final int gr_edit_teamdetail_line = 2131362393;
        public static final int gr_edit_teamgm = 2131362396;
        public static final int gr_edit_teamgm_line = 2131362395;
        public static final int gr_edit_teamlb = 2131362214;
        public static final int gr_edit_teamlb_line = 2131362213;
        public static final int gr_edit_teamtel = 2131362398;
        public static final int gr_edit_teamtel_line = 2131362397;
        public static final int gr_edit_teamtz = 2131362216;
        public static final int gr_edit_teamtz_line = 2131362215;
        public static final int gr_email4 = 2131362008;
        public static final int gr_introduction4 = 2131362006;
        public static final int gr_location4 = 2131362011;
        public static final int gr_name4 = 2131362005;
        public static final int gr_phone4 = 2131362009;
        public static final int gr_picture4 = 2131362004;
        public static final int gr_school4 = 2131362010;
        public static final int gr_sex4 = 2131362007;
        public static final int gridview = 2131361792;
        public static final int group_card = 2131362024;
        public static final int group_card_empty_tip_tv = 2131362027;
        public static final int group_card_item_avatar_iv = 2131362028;
        public static final int group_card_item_count_tv = 2131362030;
        public static final int group_card_item_nick = 2131362029;
        public static final int group_card_select_list = 2131362026;
        public static final int group_file = 2131361843;
        public static final int group_id = 2131362040;
        public static final int group_list = 2131362041;
        public static final int group_name = 2131362034;
        public static final int group_notice = 2131361844;
        public static final int group_notice_lv = 2131362038;
        public static final int group_owner = 2131362039;
        public static final int groupitem_avatar_iv = 2131362033;
        public static final int header = 2131362441;
        public static final int home = 2131361795;
        public static final int ie_ds_detail_pic = 2131362051;
        public static final int ie_find_sport = 2131362087;
        public static final int ie_findjd = 2131362086;
        public static final int ie_findjj = 2131362085;
        public static final int ie_findteach = 2131362088;
        public static final int ie_gy_sz = 2131362276;
        public static final int ie_jd_item_content = 2131362081;
        public static final int ie_jd_item_lb = 2131362079;
        public static final int ie_jd_item_location = 2131362078;
        public static final int ie_jd_item_pic = 2131362076;
        public static final int ie_jd_item_time = 2131362080;
        public static final int ie_jd_item_title = 2131362077;
        public static final int ie_jidi_lv = 2131362066;
        public static final int ie_main_cxgf = 2131362089;
        public static final int ie_match_container = 2131362097;
        public static final int ie_match_detail_djpl = 2131362116;
        public static final int ie_match_detail_fzr_introduce = 2131362103;
        public static final int ie_match_detail_fzr_iv = 2131362101;
        public static final int ie_match_detail_fzr_name = 2131362102;
        public static final int ie_match_detail_list = 2131362117;
        public static final int ie_match_detail_pic = 2131362099;
        public static final int ie_match_detail_pro_js = 2131362105;
        public static final int ie_match_detail_pro_name = 2131362104;
        public static final int ie_match_detail_publisher = 2131362100;
        public static final int ie_match_detail_scroll = 2131362098;
        public static final int ie_match_detail_teamScale_tv = 2131362112;
        public static final int ie_match_detail_team_carary = 2131362107;
        public static final int ie_match_detail_team_city = 2131362106;
        public static final int ie_match_detail_team_detail = 2131362113;
        public static final int ie_match_detail_team_jd = 2131362108;
        public static final int ie_match_detail_team_lx = 2131362111;
        public static final int ie_match_detail_team_lxaddr = 2131362110;
        public static final int ie_match_detail_votes = 2131362114;
        public static final int ie_match_detail_votes_btn = 2131362115;
        public static final int ie_match_detail_xmjs_tv = 2131362109;
        public static final int ie_match_item_code = 2131362118;
        public static final int ie_match_item_title = 2131362119;
        public static final int ie_match_item_vates = 2131362120;
        public static final int ie_match_list = 2131362121;
        public static final int ie_match_menu_aa_btn = 2131362122;
        public static final int ie_match_menu_aa_iv = 2131362124;
        public static final int ie_match_menu_aa_tv = 2131362123;
        public static final int ie_match_menu_bb_btn = 2131362125;
        public static final int ie_match_menu_bb_iv = 2131362127;
        public static final int ie_match_menu_bb_tv = 2131362126;
        public static final int ie_match_pager = 2131362096;
        public static final int ie_mycenter_gr = 2131362128;
        public static final int ie_mycenter_gy = 2131362134;
        public static final int ie_mycenter_mypro = 2131362130;
        public static final int ie_mycenter_sz = 2131362132;
        public static final int ie_pro_detail_pic = 2131362158;
        public static final int ie_pro_detail_publisher = 2131362157;
        public static final int ie_pro_item_content = 2131362147;
        public static final int ie_pro_item_dq = 2131362176;
        public static final int ie_pro_item_jd = 2131362177;
        public static final int ie_pro_item_lb = 2131362175;
        public static final int ie_pro_item_pic = 2131362145;
        public static final int ie_pro_item_re = 2131362174;
        public static final int ie_pro_item_title = 2131362146;
        public static final int ie_pro_lv = 2131362155;
        public static final int ie_project = 2131362084;
        public static final int ie_scroll = 2131362050;
        public static final int ie_solicitationname_name = 2131362178;
        public static final int ie_solicitationname_phone = 2131362179;
        public static final int ie_solicitationname_submit = 2131362180;
        public static final int ie_sport_item_addr = 2131362190;
        public static final int ie_sport_item_mounth = 2131362189;
        public static final int ie_sport_item_pic = 2131362192;
        public static final int ie_sport_item_temp = 2131362191;
        public static final int ie_sport_item_title = 2131362193;
        public static final int ie_sport_item_totalNumber = 2131362194;
        public static final int ie_sport_item_year = 2131362188;
        public static final int ie_sport_lv = 2131362181;
        public static final int ie_tzr_detail_pic = 2131362198;
        public static final int ie_tzr_item_name = 2131362203;
        public static final int ie_tzr_item_pic = 2131362202;
        public static final int ie_tzr_item_place = 2131362204;
        public static final int ie_tzr_item_tz = 2131362206;
        public static final int ie_tzr_item_xmlb = 2131362205;
        public static final int ie_tzr_lv = 2131362196;
        public static final int image = 2131362208;
        public static final int imageView1 = 2131362491;
        public static final int image_gallery_download_success = 2131362207;
        public static final int image_input_text = 2131361966;
        public static final int image_photo = 2131362371;
        public static final int imageview = 2131361931;
        public static final int introduce = 2131362044;
        public static final int introduction = 2131361952;
        public static final int item_bottom_divider = 2131361968;
        public static final int item_left = 2131362144;
        public static final int item_right = 2131362148;
        public static final int item_right_txt = 2131362149;
        public static final int iv = 2131362138;
        public static final int iv_big = 2131362139;
        public static final int iv_m = 2131362131;
        public static final int iv_m_sb = 2131362133;
        public static final int iv_mm = 2131362129;
        public static final int iv_mq = 2131362277;
        public static final int iv_mt = 2131362135;
        public static final int ivv_logo = 2131362042;
        public static final int jb_js = 2131362059;
        public static final int jb_js_tv = 2131362061;
        public static final int jd = 2131362065;
        public static final int jd_dd = 2131362070;
        public static final int jd_lb = 2131362071;
        public static final int jd_scrollview = 2131362067;
        public static final int jd_tv1 = 2131362344;
        public static final int jd_tv2 = 2131362345;
        public static final int jd_tv3 = 2131362346;
        public static final int jd_tv4 = 2131362347;
        public static final int jd_tv5 = 2131362348;
        public static final int jd_tv6 = 2131362349;
        public static final int join_bt = 2131362187;
        public static final int join_state = 2131362035;
        public static final int lane_chat_actionbar_goback = 2131362217;
        public static final int lane_chat_actionbar_tittle = 2131362218;
        public static final int lane_chat_item_msg_agree = 2131362225;
        public static final int lane_chat_item_msg_agrees = 2131362224;
        public static final int lane_chat_item_msg_count = 2131362220;
        public static final int lane_chat_item_msg_head = 2131362219;
        public static final int lane_chat_item_msg_introduce = 2131362223;
        public static final int lane_chat_item_msg_name = 2131362221;
        public static final int lane_chat_item_msg_time = 2131362222;
        public static final int last_msg_tv = 2131361965;
        public static final int laucher_tab_top = 2131362252;
        public static final int lb = 2131362154;
        public static final int lb_linear = 2131362343;
        public static final int lb_tv1 = 2131362325;
        public static final int lb_tv10 = 2131362334;
        public static final int lb_tv11 = 2131362335;
        public static final int lb_tv12 = 2131362336;
        public static final int lb_tv13 = 2131362337;
        public static final int lb_tv14 = 2131362338;
        public static final int lb_tv15 = 2131362339;
        public static final int lb_tv16 = 2131362340;
        public static final int lb_tv17 = 2131362341;
        public static final int lb_tv18 = 2131362342;
        public static final int lb_tv2 = 2131362326;
        public static final int lb_tv3 = 2131362327;
        public static final int lb_tv4 = 2131362328;
        public static final int lb_tv5 = 2131362329;
        public static final int lb_tv6 = 2131362330;
        public static final int lb_tv7 = 2131362331;
        public static final int lb_tv8 = 2131362332;
        public static final int lb_tv9 = 2131362333;
        public static final int left_rela = 2131362150;
        public static final int lg_admin = 2131362244;
        public static final int lg_bt = 2131362247;
        public static final int lg_pwd = 2131362245;
        public static final int lg_regiest = 2131362241;
        public static final int listView = 2131362427;
        public static final int listview = 2131362136;
        public static final int listview_01 = 2131362152;
        public static final int loading = 2131362390;
        public static final int loading_failed = 2131362372;
        public static final int loading_tips_area = 2131362385;
        public static final int login_account_auto = 2131361984;
        public static final int login_ed_linear = 2131362243;
        public static final int login_password_et = 2131361985;
        public static final int login_user_iv = 2131362240;
        public static final int ly = 2131362064;
        public static final int main_cdc_fram = 2131362083;
        public static final int main_chatting_lv = 2131361958;
        public static final int main_ui_container = 2131361957;
        public static final int main_top_bar = 2131362254;
        public static final int man = 2131362353;
        public static final int manualOnly = 2131361805;
        public static final int member_lv = 2131362031;
        public static final int menubar_aa = 2131362258;
        public static final int menubar_aa_iv = 2131362259;
        public static final int menubar_aa_tv = 2131362260;
        public static final int menubar_bb = 2131362261;
        public static final int menubar_bb_iv = 2131362262;
        public static final int menubar_bb_tv = 2131362263;
        public static final int menubar_cc = 2131362264;
        public static final int menubar_cc_iv = 2131362265;
        public static final int menubar_cc_tv = 2131362266;
        public static final int mm_base_view = 2131361868;
        public static final int mp_addr = 2131362272;
        public static final int mp_head = 2131362267;
        public static final int mp_join_friend = 2131362274;
        public static final int mp_js = 2131362269;
        public static final int mp_nick = 2131362268;
        public static final int mp_rela = 2131362273;
        public static final int mp_scoll = 2131362271;
        public static final int mp_sex = 2131362270;
        public static final int mp_talk = 2131362275;
        public static final int name_photo = 2131361945;
        public static final int name_tv = 2131361949;
        public static final int nav_footer = 2131361882;
        public static final int nickname_tv = 2131361963;
        public static final int none = 2131361813;
        public static final int notice = 2131361832;
        public static final int notice_container = 2131362037;
        public static final int nw_detail = 2131362284;
        public static final int nw_detail_tip = 2131362285;
        public static final int nw_hint_tip = 2131362286;
        public static final int nw_icon = 2131362283;
        public static final int nw_prog = 2131362287;
        public static final int nwview = 2131362282;
        public static final int pager = 2131362253;
        public static final int photoalbum = 2131361972;
        public static final int pl_lv = 2131362063;
        public static final int popup_container = 2131361905;
        public static final int popup_menu_image_red = 2131361908;
        public static final int popup_menu_item_left_image = 2131361906;
        public static final int popup_menu_item_name = 2131361907;
        public static final int pro_js = 2131362163;
        public static final int pro_name = 2131362162;
        public static final int process_layout_root = 2131361930;
        public static final int progressBar1 = 2131362499;
        public static final int progress_bar = 2131362301;
        public static final int progress_bar_parent = 2131362452;
        public static final int progress_frame = 2131362388;
        public static final int promoter_frame = 2131362387;
        public static final int pullDownFromTop = 2131361806;
        public static final int pullFromEnd = 2131361807;
        public static final int pullFromStart = 2131361808;
        public static final int pullUpFromBottom = 2131361809;
        public static final int pull_to_refresh_head = 2131362300;
        public static final int pull_to_refresh_image = 2131362296;
        public static final int pull_to_refresh_progress = 2131362297;
        public static final int pull_to_refresh_sub_text = 2131362299;
        public static final int pull_to_refresh_text = 2131362298;
        public static final int qq_bg = 2131362250;
        public static final int radio = 2131361814;
        public static final int red_btn = 2131362251;
        public static final int reg_tv = 2131362304;
        public static final int regiest_build = 2131362310;
        public static final int regiest_iv = 2131362307;
        public static final int rela_top = 2131362278;
        public static final int right = 2131361913;
        public static final int right_point = 2131361942;
        public static final int right_rela = 2131362151;
        public static final int root_tab = 2131361989;
        public static final int root_tab_selector = 2131361990;
        public static final int rotate = 2131361811;
        public static final int scrollview = 2131361794;
        public static final int sdcard_tab = 2131361991;
        public static final int sdcard_tab_selector = 2131361992;
        public static final int search_text = 2131362426;
        public static final int section = 2131362424;
        public static final int select = 2131362350;
        public static final int select_sf = 2131362305;
        public static final int setting_exit = 2131362357;
        public static final int setting_switch = 2131362358;
        public static final int settings_new_msg_shake = 2131362356;
        public static final int settings_new_msg_sound = 2131362355;
        public static final int showimage_actionbar_goback = 2131362359;
        public static final int showimage_actionbar_title = 2131362360;
        public static final int showimage_failed = 2131362361;
        public static final int showimage_loading = 2131362362;
        public static final int showimage_loading_progress = 2131362363;
        public static final int showimage_showimage_zoomble = 2131362364;
        public static final int showimage_viewpager__viewpager = 2131362366;
        public static final int showimage_viewpager_goback = 2131362365;
        public static final int showimage_viewpager_point = 2131362367;
        public static final int showimage_web_progress = 2131362368;
        public static final int showimage_web_webview = 2131362369;
        public static final int showimage_zoomable = 2131362370;
        public static final int sinawb_bg = 2131362249;
        public static final int slideBar = 2131362428;
        public static final int small_edit = 2131362281;
        public static final int smile_panel_whole_layout = 2131361873;
        public static final int smiley_panel_display_view = 2131361874;
        public static final int smiley_panel_dot = 2131361876;
        public static final int smiley_panel_flipper = 2131361875;
        public static final int sport_iv = 2131362183;
        public static final int sport_scrollview = 2131362182;
        public static final int status_msg = 2131362389;
        public static final int sure = 2131362351;
        public static final int switch_login_view = 2131362234;
        public static final int switch_regist_view = 2131362235;
        public static final int switchbutton = 2131361815;
        public static final int t_rela = 2131362156;
        public static final int t_rela_pro = 2131362161;
        public static final int t_rela_team = 2131362169;
        public static final int t_rela_xmjs = 2131362167;
        public static final int teamScale_tv = 2131362172;
        public static final int team_carary = 2131362165;
        public static final int team_city = 2131362164;
        public static final int team_detail = 2131362173;
        public static final int team_jd = 2131362166;
        public static final int team_lx = 2131362171;
        public static final int team_lxaddr = 2131362170;
        public static final int tel_bt_wc = 2131362313;
        public static final int tel_et_cumpwd = 2131362312;
        public static final int tel_et_pwd = 2131362308;
        public static final int text_panel_ll=2131361857;
        public static final int text_left=2131361935;
        public static final int top_progressbar=2131361940;
        public static final int top_right=2131361939;
        public static final int text_right=2131361943;
        public static final int view_top_margin=2131361869;
        public static final int uploading_pb=2131361889;
        public static final int uploading_view=2131361890;
        public static final int updown_icon=2131362137;
        public static final int tz_scroll=2131362197;

        public static final int xmjs_tv=2131362168;
        public static final int wx_bg=2131362248;
        public static final int webview_content=2131362073;
        public static final int top_cxg=2131362069;


        public static final int top_title=2131362279;
        public static final int top_relat=2131362239;

        public static final int tt_rela=2131362292;
        public static final int tt=2131362289;
        public static final int tv_voip=2131362383;
        public static final int tipcnt_tv=2131361961;
        public static final int tips_tv=2131361854;
        public static final int tel_et_reg_cumpwd=2131362309;
        public static final int tel_tv_addr=2131362306;
        public static final int tel_tv_yzm_get=2131362311;

        public static final int uploading_tv=2131361899;
        public static final int updated_at=2131362303;
        public static final int update_time_tv=2131361964;
        public static final int viewPager_small=2131362082;
        public static final int version=2131362043;

        public static final int view_head=2131362233;
        public static final int view_body=2131362236;
        public static final int voice_record_bt=2131361860;
        public static final int voice_rcd_hint_anim=2131362492;
        public static final int voice_rcd_hint_anim_area=2131362490;
        public static final int voice_rcd_hint_cancel_area=2131362495;
        public static final int voice_rcd_hint_cancel_icon=2131362496;
        public static final int voice_rcd_hint_cancel_icon_small=2131362494;
        public static final int voice_rcd_hint_cancel_text=2131362497;
        public static final int voice_rcd_hint_loading=2131362498;
        public static final int voice_rcd_hint_rcding=2131362489;
        public static final int voice_rcd_hint_tooshort=2131362500;
        public static final int voice_rcd_normal_wording=2131362493;
        public static final int voip_name=2131362382;
        public static final int welcome_logo_iv_dest=2131362375;
        public static final int welcome_hint1=2131362376;
        public static final int welcome_hint2=2131362377;
        public static final int welcome_icon_ll=2131362374;
        public static final int wel_btn=2131362502;
        public static final int wel_viewpager=2131362501;
        public static final int women=2131362354;
        public static final int toast_content=2131362401;


        public static final int textview=2131361932;
        public static final int topbar=2131361982;
        public static final int titleLayout=2131361819;
        public static final int topbar_update_point=2131361936;

        public static final int title=2131361796;
        public static final int tv_regist_tip1=2131361987;
        public static final int tv_tip=2131361833;

        public static final int tel_et_yzm=2131362293;
        public static final int tel_et_reg=2131362290;

        public static final int tv13=2131362324;
        public static final int tv12=2131362323;
        public static final int tv11=2131362322;
        public static final int tv10=2131362321;
        public static final int tv9=2131362048;
        public static final int tv8=2131362320;
        public static final int tv7=2131362319;
        public static final int tv6=2131362318;
        public static final int tv5=2131362317;
        public static final int tv4=2131362046;
        public static final int tv3=2131362316;
        public static final int tv2=2131362315;
        public static final int tv1=2131362314;
        public static final int tuo3=2131362487;
        public static final int tuo2=2131362486;
        public static final int tuo1=2131362485;
        
        public static final int umeng_socialize_follow_check=2131362450;
        public static final int umeng_socialize_follow=2131362449;
        public static final int umeng_socialize_follow_layout=2131362456;
        public static final int umeng_xp_ScrollView=2131362442;
        public static final int umeng_socialize_first_area=2131362444;
        public static final int umeng_socialize_first_area_title=2131362443;
        public static final int umeng_socialize_second_area_title=2131362445;
        public static final int umeng_socialize_second_area=2131362446;
        public static final int umeng_socialize_full_alert_dialog_divider=2131362447;
        public static final int umeng_socialize_titlebar=2131362448;
        public static final int webView=2131362451;
        public static final int webview=2131361793;
        public static final int umeng_socialize_bind_cancel=2131362440;
        public static final int umeng_socialize_bind_douban=2131362438;
        public static final int umeng_socialize_bind_no_tip=2131362439;
        public static final int umeng_socialize_bind_renren=2131362437;
        public static final int umeng_socialize_bind_sina=2131362436;
        public static final int umeng_socialize_bind_qzone=2131362434;
        public static final int umeng_socialize_bind_tel=2131362435;
        public static final int umeng_socialize_alert_footer=2131362432;
        public static final int umeng_socialize_alert_body=2131362431;
        public static final int umeng_socialize_alert_button=2131362433;
        public static final int umeng_socialize_progress=2131362429;
        public static final int umeng_socialize_tipinfo=2131362430;
        public static final int umeng_socialize_line_serach=2131362425;
        public static final int umeng_common_title=2131362421;
        public static final int umeng_common_progress_text=2131362422;
        public static final int umeng_common_notification=2131362420;
        public static final int umeng_common_notification_controller=2131362417;
        public static final int umeng_common_rich_notification_continue=2131362418;
        public static final int umeng_common_rich_notification_cancel=2131362419;
        public static final int umeng_common_progress_bar=2131362423;
        public static final int umeng_common_icon_view=2131362416;
        public static final int umeng_socialize_platforms_lv=2131362414;
        public static final int umeng_socialize_platforms_lv_second=2131362415;
        public static final int umeng_socialize_share_info=2131362413;
        public static final int umeng_socialize_title=2131362412;
        public static final int umeng_socialize_full_alert_dialog_item_status=2131362411;
        public static final int umeng_socialize_full_alert_dialog_item_text=2131362410;
        public static final int umeng_socialize_full_alert_dialog_item_icon=2131362409;
        public static final int umeng_socialize_text_view=2131362408;
        public static final int umeng_socialize_avatar_imv=2131362407;
        public static final int umeng_socialize_list_progress=2131362405;
        public static final int umeng_socialize_list_fds_root=2131362406;
        public static final int umeng_socialize_list_fds=2131362404;
        public static final int umeng_socialize_list_recently_fds_root=2131362403;
        public static final int umeng_socialize_switcher=2131362402;

        public static final int tvVersion=2131362378;
        public static final int tvCopyRight=2131362379;
        public static final int tv46=2131362047;
        public static final int tv44=2131362049;
        public static final int tv=2131362045;

        public static final int umeng_socialize_location_progressbar=2131362459;
        public static final int umeng_socialize_location_ic=2131362458;
        public static final int umeng_socialize_share_location=2131362457;
        public static final int umeng_socialize_share_at=2131362460;
        public static final int umeng_socialize_share_bottom_area=2131362455;
        public static final int umeng_socialize_share_word_num=2131362465;
        public static final int umeng_socialize_share_edittext=2131362464;
        public static final int umeng_socialize_share_previewImg_progressbar=2131362463;
        public static final int umeng_socialize_share_previewImg_remove=2131362462;
        public static final int umeng_socialize_share_previewImg=2131362461;
        public static final int umeng_socialize_share_root=2131362453;
        public static final int umeng_socialize_share_titlebar=2131362454;

        public static final int umeng_socialize_shareboard_image=2131362466;
        public static final int umeng_socialize_shareboard_pltform_name=2131362467;
        
        public static final int umeng_socialize_spinner_img=2131362468;
        public static final int umeng_socialize_spinner_txt=2131362469;
        public static final int umeng_socialize_title_bar_leftBt=2131362470;
        public static final int umeng_socialize_title_bar_middleTv=2131362471;
        public static final int umeng_socialize_title_bar_middle_tab=2131362472;
        public static final int umeng_socialize_title_middle_left=2131362473;
        public static final int umeng_socialize_title_middle_right=2131362474;
        public static final int umeng_socialize_title_bar_rightBt=2131362475;
        public static final int umeng_socialize_title_bar_rightBt_progress=2131362476;
        
        
        public static final int umeng_update_id_ignore=2131362484;
        public static final int umeng_update_id_cancel=2131362483;
        public static final int umeng_update_id_ok=2131362482;
        public static final int umeng_update_id_check=2131362481;
        public static final int umeng_update_id_close=2131362479;
        public static final int umeng_update_wifi_indicator=2131362478;
        public static final int umeng_update_frame=2131362477;
        public static final int umeng_update_content=2131362480;

        public static final int ytx_actionbar_goback=2131362503;
        public static final int ytx_actionbar_tittle=2131362504;
        public static final int ytx_dialog_a=2131362507;
        public static final int ytx_dialog_agree=2131362512;
        public static final int ytx_dialog_b=2131362511;
        public static final int ytx_dialog_content=2131362506;
        public static final int ytx_dialog_mid=2131362509;
        public static final int ytx_dialog_net=2131362510;
        public static final int ytx_dialog_pos=2131362508;
        public static final int ytx_dialog_title=2131362505;
        public static final int ytx_msg_item_content=2131362518;
        public static final int ytx_msg_item_count=2131362515;
        public static final int ytx_msg_item_head=2131362514;
        public static final int ytx_msg_item_name=2131362516;
        public static final int ytx_msg_item_state=2131362520;
        public static final int ytx_msg_item_state_container=2131362519;
        public static final int ytx_msg_item_time=2131362517;
        public static final int ytx_msg_list=2131362513;
    }
    public static final class integer {
        public static final int abc_max_action_buttons=2131623937;
        public static final int activity_trans_duration=2131623936;
    }
    public static final class interpolator {
        public static final int activity_trans_interpolator=2131034112;
    }
    public static final class layout {
        public static final int action_option_view=2130903040;
        public static final int actionbar=2130903041;
        public static final int actionbar_goback=2130903042;
        public static final int activity_account_choose=2130903043;
        public static final int activity_eclauncher_ui=2130903044;
        public static final int activity_entry=2130903045;
        public static final int app_grid=2130903046;
        public static final int app_grid_item=2130903047;
        public static final int app_panel=2130903048;
        public static final int apply_group_activity=2130903049;
        public static final int banner=2130903050;
        public static final int bigimg=2130903051;
        public static final int ccp_activity=2130903052;
        public static final int ccp_alert_input=2130903053;
        public static final int ccp_big_checkbox=2130903054;
        public static final int ccp_chatting_footer2=2130903055;
        public static final int ccp_edittext=2130903056;
        public static final int ccp_form_input_clear_et_view=2130903057;
        public static final int ccp_form_input_pwd_view=2130903058;
        public static final int ccp_fragment=2130903059;
        public static final int ccp_preference=2130903060;
        public static final int ccp_preference_catalog=2130903061;
        public static final int ccp_preference_checkbox=2130903062;
        public static final int ccp_preference_child=2130903063;
        public static final int ccp_preference_dialog_edittext=2130903064;
        public static final int ccp_preference_screen=2130903065;
        public static final int ccp_smile_panel=2130903066;
        public static final int ccppage_control_image=2130903067;
        public static final int chatting_activity=2130903068;
        public static final int chatting_item_avatar_from=2130903069;
        public static final int chatting_item_avatar_to=2130903070;
        public static final int chatting_item_file_from=2130903071;
        public static final int chatting_item_file_to=2130903072;
        public static final int chatting_item_from=2130903073;
        public static final int chatting_item_from_picture=2130903074;
        public static final int chatting_item_from_voice=2130903075;
        public static final int chatting_item_to=2130903076;
        public static final int chatting_item_to_picture=2130903077;
        public static final int chatting_item_to_voice=2130903078;
        public static final int chatting_list_header=2130903079;
        public static final int comm_popup_menu=2130903080;
        public static final int comm_popup_menu_item=2130903081;
        public static final int commend_bar=2130903082;
        public static final int commend_item=2130903083;
        public static final int comment_list=2130903084;
        public static final int common_dialog_generic=2130903085;
        public static final int common_loading_diloag=2130903086;
        public static final int common_view_top_bar=2130903087;
        public static final int contact_display_photo_view=2130903088;
        public static final int contact_list_item=2130903089;
        public static final int contacts_activity=2130903090;
        public static final int conversation=2130903091;
        public static final int conversation_item=2130903092;
        public static final int detaillist_item=2130903093;
        public static final int dialog_makefriend=2130903094;
        public static final int dialog_pick_photo=2130903095;
        public static final int drop_down_list_footer=2130903096;
        public static final int drop_down_list_header=2130903097;
        public static final int ec_title_view_base=2130903098;
        public static final int emoji_item=2130903099;
        public static final int experience_login_layout=2130903100;
        public static final int experience_regist_frame=2130903101;
        public static final int file_explorer=2130903102;
        public static final int file_explorer_item=2130903103;
        public static final int fk=2130903104;
        public static final int ggad=2130903105;
        public static final int ggad_detail=2130903106;
        public static final int gr=2130903107;
        public static final int gr_child=2130903108;
        public static final int gr_divider=2130903109;
        public static final int gr_edit=2130903110;
        public static final int gr_edit_child=2130903111;
        public static final int gr_go=2130903112;
        public static final int group_card_item=2130903113;
        public static final int group_card_select=2130903114;
        public static final int group_card_select_item=2130903115;
        public static final int group_info_activity=2130903116;
        public static final int group_item=2130903117;
        public static final int group_member_item=2130903118;
        public static final int group_notice_activity=2130903119;
        public static final int group_notice_item=2130903120;
        public static final int group_profile=2130903121;
        public static final int groups_activity=2130903122;
        public static final int gy=2130903123;
        public static final int gy_child=2130903124;
        public static final int gy_divider=2130903125;
        public static final int ie_ds_detail=2130903126;
        public static final int ie_ds_detail_child=2130903127;
        public static final int ie_jd=2130903128;
        public static final int ie_jd_detail=2130903129;
        public static final int ie_jd_detail_child=2130903130;
        public static final int ie_jd_item=2130903131;
        public static final int ie_main=2130903132;
        public static final int ie_main_fra=2130903133;
        public static final int ie_main_fra2=2130903134;
        public static final int ie_match=2130903135;
        public static final int ie_match_detail=2130903136;
        public static final int ie_match_detail_child=2130903137;
        public static final int ie_match_item=2130903138;
        public static final int ie_match_list=2130903139;
        public static final int ie_match_menu=2130903140;
        public static final int ie_mycenter_fra=2130903141;
        public static final int ie_mypro=2130903142;
        public static final int ie_mypro_apl=2130903143;
        public static final int ie_mypro_item=2130903144;
        public static final int ie_myproselect_item=2130903145;
        public static final int ie_myselectpro=2130903146;
        public static final int ie_pro=2130903147;
        public static final int ie_pro_detail=2130903148;
        public static final int ie_pro_detail_child=2130903149;
        public static final int ie_pro_divider=2130903150;
        public static final int ie_pro_item=2130903151;
        public static final int ie_solicitationname=2130903152;
        public static final int ie_solicitationname_child=2130903153;
        public static final int ie_sport=2130903154;
        public static final int ie_sport_detail=2130903155;
        public static final int ie_sport_item=2130903156;
        public static final int ie_teach=2130903157;
        public static final int ie_teach_detail=2130903158;
        public static final int ie_tzr=2130903159;
        public static final int ie_tzr_detail=2130903160;
        public static final int ie_tzr_detail_child=2130903161;
        public static final int ie_tzr_item=2130903162;
        public static final int image_preview_activity=2130903163;
        public static final int initialize=2130903164;
        public static final int jd_td=2130903165;
        public static final int lane_addfriend_list=2130903166;
        public static final int lane_chat_actionbar=2130903167;
        public static final int lane_chat_divider=2130903168;
        public static final int lane_chat_item_msg=2130903169;
        public static final int lane_chat_serachable=2130903170;
        public static final int lane_system_item_msg=2130903171;
        public static final int lane_systemmsg_list=2130903172;
        public static final int layout_contact_detail=2130903173;
        public static final int layout_contact_select=2130903174;
        public static final int loading_view=2130903175;
        public static final int login=2130903176;
        public static final int login_main=2130903177;
        public static final int logout_btn=2130903178;
        public static final int main=2130903179;
        public static final int main_tab=2130903180;
        public static final int main_top_bar=2130903181;
        public static final int menubar=2130903182;
        public static final int mp=2130903183;
        public static final int mp_child=2130903184;
        public static final int mycenter_sz=2130903185;
        public static final int myproedit=2130903186;
        public static final int net_warn_item=2130903187;
        public static final int new_group=2130903188;
        public static final int phonebundle=2130903189;
        public static final int pull_to_refresh_header_horizontal=2130903190;
        public static final int pull_to_refresh_header_vertical=2130903191;
        public static final int pull_to_refresh_view=2130903192;
        public static final int regiest_edit=2130903193;
        public static final int regiest_update=2130903194;
        public static final int searchable=2130903195;
        public static final int selector_area=2130903196;
        public static final int selector_category_cxgf=2130903197;
        public static final int selector_category_pro=2130903198;
        public static final int selector_city=2130903199;
        public static final int selector_city_gr=2130903200;
        public static final int selector_identy=2130903201;
        public static final int selector_lb_gr=2130903202;
        public static final int selector_phase=2130903203;
        public static final int selector_select=2130903204;
        public static final int selector_sex=2130903205;
        public static final int settings_activity=2130903206;
        public static final int showimage_actionbar=2130903207;
        public static final int showimage_failed=2130903208;
        public static final int showimage_loading=2130903209;
        public static final int showimage_showimage=2130903210;
        public static final int showimage_viewpager=2130903211;
        public static final int showimage_web=2130903212;
        public static final int showimage_zoomable=2130903213;
        public static final int slide_image=2130903214;
        public static final int splash_activity=2130903215;
        public static final int subaccount_list_item=2130903216;
        public static final int system_message_button=2130903217;
        public static final int tab_loading_area=2130903218;
        public static final int tb_munion_aditem=2130903219;
        public static final int tb_munion_adview=2130903220;
        public static final int td=2130903221;
        public static final int temp=2130903222;
        public static final int test=2130903223;
        public static final int toast=2130903224;
        public static final int umeng_bak_at_list=2130903225;
        public static final int umeng_bak_at_list_item=2130903226;
        public static final int umeng_bak_platform_item_simple=2130903227;
        public static final int umeng_bak_platform_selector_dialog=2130903228;
        public static final int umeng_common_download_notification=2130903229;
        public static final int umeng_socialize_at_item=2130903230;
        public static final int umeng_socialize_at_overlay=2130903231;
        public static final int umeng_socialize_at_view=2130903232;
        public static final int umeng_socialize_base_alert_dialog=2130903233;
        public static final int umeng_socialize_base_alert_dialog_button=2130903234;
        public static final int umeng_socialize_bind_select_dialog=2130903235;
        public static final int umeng_socialize_composer_header=2130903236;
        public static final int umeng_socialize_failed_load_page=2130903237;
        public static final int umeng_socialize_full_alert_dialog=2130903238;
        public static final int umeng_socialize_full_alert_dialog_item=2130903239;
        public static final int umeng_socialize_full_curtain=2130903240;
        public static final int umeng_socialize_oauth_dialog=2130903241;
        public static final int umeng_socialize_post_share=2130903242;
        public static final int umeng_socialize_shareboard_item=2130903243;
        public static final int umeng_socialize_simple_spinner_item=2130903244;
        public static final int umeng_socialize_titile_bar=2130903245;
        public static final int umeng_update_dialog=2130903246;
        public static final int view1=2130903247;
        public static final int view2=2130903248;
        public static final int view3=2130903249;
        public static final int voice_rcd_hint_window2=2130903250;
        public static final int welcome=2130903251;
        public static final int ytx_actionbar=2130903252;
        public static final int ytx_dialog=2130903253;
        public static final int ytx_divider=2130903254;
        public static final int ytx_msg=2130903255;
        public static final int ytx_msg_item=2130903256;
        public static final int ytx_serach_btn=2130903257;
    }
    public static final class menu {
		public static final int eclauncher_ui = 0x7f110000;
    }
    public static final class plurals {
		public static final int notification_fmt_multi_msg_and_one_talker = 0x7f0f0003;
		public static final int notification_fmt_multi_msg_and_talker = 0x7f0f0002;
		public static final int tab_desc_unread = 0x7f0f0000;
		public static final int tab_name_site_desc = 0x7f0f0001;
    }
    public static final class raw {
		public static final int nine_rect = 0x7f070000;
    }
    public static final class string {
		public static final int UMAppUpdate = 0x7f0b00f4;
		public static final int UMBreak_Network = 0x7f0b00ec;
		public static final int UMDialog_InstallAPK = 0x7f0b00f8;
		public static final int UMGprsCondition = 0x7f0b00f2;
		public static final int UMIgnore = 0x7f0b00f6;
		public static final int UMNewVersion = 0x7f0b00ee;
		public static final int UMNotNow = 0x7f0b00f5;
		public static final int UMTargetSize = 0x7f0b00f1;
		public static final int UMToast_IsUpdating = 0x7f0b00f7;
		public static final int UMUpdateCheck = 0x7f0b00f9;
		public static final int UMUpdateContent = 0x7f0b00ef;
		public static final int UMUpdateNow = 0x7f0b00f3;
		public static final int UMUpdateSize = 0x7f0b00f0;
		public static final int UMUpdateTitle = 0x7f0b00ed;
		public static final int __ = 0x7f0b009a;
		public static final int _lastmsg_ = 0x7f0b0098;
		public static final int account = 0x7f0b0097;
		public static final int action_settings = 0x7f0b0010;
		public static final int add_friend_dialog_notice = 0x7f0b0047;
		public static final int address_group_card_empty_tip = 0x7f0b0055;
		public static final int address_history_group_card = 0x7f0b0054;
		public static final int address_select_group_card = 0x7f0b0056;
		public static final int app_button_create = 0x7f0b004c;
		public static final int app_clear = 0x7f0b0069;
		public static final int app_file = 0x7f0b0078;
		public static final int app_login_auto = 0x7f0b000f;
		public static final int app_music = 0x7f0b0075;
		public static final int app_name = 0x7f0b000d;
		public static final int app_name_inner = 0x7f0b000e;
		public static final int app_panel_file = 0x7f0b0030;
		public static final int app_panel_pic = 0x7f0b002e;
		public static final int app_panel_tackpic = 0x7f0b002f;
		public static final int app_pic = 0x7f0b0074;
		public static final int app_set = 0x7f0b004e;
		public static final int app_tip = 0x7f0b003f;
		public static final int app_title_create_new_group = 0x7f0b004d;
		public static final int app_title_image_preview = 0x7f0b006f;
		public static final int app_title_notice = 0x7f0b0068;
		public static final int app_video = 0x7f0b0077;
		public static final int app_voice = 0x7f0b0076;
		public static final int avatar_desc = 0x7f0b001f;
		public static final int chat = 0x7f0b0011;
		public static final int chat_footer_app_btn = 0x7f0b0026;
		public static final int chat_footer_smiley_btn = 0x7f0b0027;
		public static final int chat_footer_switch_mode_btn = 0x7f0b0028;
		public static final int chat_footer_switch_mode_keybord_btn = 0x7f0b002a;
		public static final int chat_footer_switch_mode_voice_btn = 0x7f0b0029;
		public static final int chatfooter_cancel_rcd = 0x7f0b002b;
		public static final int chatfooter_cancel_rcd_release = 0x7f0b002c;
		public static final int chatfooter_presstorcd = 0x7f0b0024;
		public static final int chatfooter_releasetofinish = 0x7f0b0023;
		public static final int chatfooter_too_short = 0x7f0b002d;
		public static final int chatting_resend_content = 0x7f0b008a;
		public static final int chatting_resend_title = 0x7f0b0089;
		public static final int chatting_send = 0x7f0b0025;
		public static final int clear_chat = 0x7f0b0060;
		public static final int clear_system_notice = 0x7f0b0061;
		public static final int com_facebook_loading = 0x7f0b00eb;
		public static final int common_enter_activity = 0x7f0b001a;
		public static final int confirm_dialog_edittext_hint = 0x7f0b0014;
		public static final int connect_server_error = 0x7f0b0087;
		public static final int connecting_server = 0x7f0b0088;
		public static final int contact_contactDetail = 0x7f0b0041;
		public static final int contact_none = 0x7f0b0042;
		public static final int copyright = 0x7f0b0092;
		public static final int create_chatroom_posting = 0x7f0b0080;
		public static final int create_group_posting = 0x7f0b007f;
		public static final int desc = 0x7f0b0099;
		public static final int dialog_btn_cancel = 0x7f0b006b;
		public static final int dialog_btn_confim = 0x7f0b006a;
		public static final int dialog_ok_button = 0x7f0b0058;
		public static final int dialog_title_alert = 0x7f0b006c;
		public static final int drop_down_list_footer_default_text = 0x7f0b000a;
		public static final int drop_down_list_footer_loading_text = 0x7f0b000b;
		public static final int drop_down_list_footer_no_more_text = 0x7f0b000c;
		public static final int drop_down_list_header_default_text = 0x7f0b0006;
		public static final int drop_down_list_header_loading_text = 0x7f0b0009;
		public static final int drop_down_list_header_pull_text = 0x7f0b0007;
		public static final int drop_down_list_header_release_text = 0x7f0b0008;
		public static final int entrance_chat_tips = 0x7f0b0040;
		public static final int errormsg_server = 0x7f0b0070;
		public static final int fmt_time_length = 0x7f0b0031;
		public static final int group_apply_btn = 0x7f0b0067;
		public static final int group_apply_reason = 0x7f0b0066;
		public static final int group_exit_posting = 0x7f0b0082;
		public static final int group_invite_reason = 0x7f0b0065;
		public static final int group_remove_member_posting = 0x7f0b0083;
		public static final int have_new_friend = 0x7f0b0046;
		public static final int hello_world = 0x7f0b0012;
		public static final int imgdownload_fail = 0x7f0b0071;
		public static final int imgdownload_fail_or_cleaned = 0x7f0b0072;
		public static final int imgdownload_hdimg_download_tip = 0x7f0b0073;
		public static final int invite_join_group_posting = 0x7f0b0081;
		public static final int lane_chat_item_agree = 0x7f0b0094;
		public static final int lane_chat_item_disagree = 0x7f0b0095;
		public static final int lane_chat_item_processed = 0x7f0b0096;
		public static final int loading_press = 0x7f0b006d;
		public static final int login_account_hint = 0x7f0b0032;
		public static final int login_login = 0x7f0b003c;
		public static final int login_password_hint = 0x7f0b0033;
		public static final int login_posting = 0x7f0b007e;
		public static final int login_regist = 0x7f0b003b;
		public static final int login_yuntongxun = 0x7f0b003a;
		public static final int logout_menu_more = 0x7f0b001b;
		public static final int main_contact = 0x7f0b0017;
		public static final int main_empty_conversation = 0x7f0b001c;
		public static final int main_empty_group = 0x7f0b001e;
		public static final int main_empty_notice = 0x7f0b001d;
		public static final int main_group = 0x7f0b0018;
		public static final int main_plus_addfriends = 0x7f0b0045;
		public static final int main_plus_chat = 0x7f0b0043;
		public static final int main_plus_groupchat = 0x7f0b0044;
		public static final int main_plus_settings = 0x7f0b0048;
		public static final int main_sending = 0x7f0b0036;
		public static final int main_title = 0x7f0b0016;
		public static final int main_title_select_account = 0x7f0b0049;
		public static final int media_ejected = 0x7f0b0020;
		public static final int media_no_memory = 0x7f0b0021;
		public static final int miui_font_family = 0x7f0b0013;
		public static final int not_updated_yet = 0x7f0b008e;
		public static final int notification_fmt_one_filetype = 0x7f0b007c;
		public static final int notification_fmt_one_imgtype = 0x7f0b007a;
		public static final int notification_fmt_one_txttype = 0x7f0b0079;
		public static final int notification_fmt_one_voicetype = 0x7f0b007b;
		public static final int plugin_file_explorer_root_tag = 0x7f0b005d;
		public static final int plugin_file_explorer_sdcard_tag = 0x7f0b005e;
		public static final int plugin_file_explorer_ui_title = 0x7f0b005f;
		public static final int plugin_upload_attach_size_tip = 0x7f0b006e;
		public static final int posting_logout = 0x7f0b0085;
		public static final int pull_to_refresh = 0x7f0b008b;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0b0003;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0b0005;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f0b0004;
		public static final int pull_to_refresh_pull_label = 0x7f0b0000;
		public static final int pull_to_refresh_refreshing_label = 0x7f0b0002;
		public static final int pull_to_refresh_release_label = 0x7f0b0001;
		public static final int pull_to_refresh_tap_label = 0x7f0b00b3;
		public static final int radar_ok_count = 0x7f0b0057;
		public static final int refreshing = 0x7f0b008d;
		public static final int release_to_refresh = 0x7f0b008c;
		public static final int search_label = 0x7f0b0093;
		public static final int select_contacts = 0x7f0b004f;
		public static final int settings_exit_title = 0x7f0b0052;
		public static final int settings_logout = 0x7f0b0084;
		public static final int settings_logout_warning_tip = 0x7f0b0086;
		public static final int settings_new_msg_notification_shake = 0x7f0b0051;
		public static final int settings_new_msg_notification_sound = 0x7f0b0050;
		public static final int settings_switch_title = 0x7f0b0053;
		public static final int solicitationname_introduce = 0x7f0b00a2;
		public static final int solicitationname_name = 0x7f0b00a1;
		public static final int str_group_dissolution = 0x7f0b0063;
		public static final int str_group_invite = 0x7f0b0064;
		public static final int str_group_members_tips = 0x7f0b005b;
		public static final int str_group_name_hint = 0x7f0b004a;
		public static final int str_group_notice_hint = 0x7f0b004b;
		public static final int str_group_notice_tips = 0x7f0b0059;
		public static final int str_group_profile_tips = 0x7f0b005a;
		public static final int str_group_quit = 0x7f0b0062;
		public static final int str_group_remove = 0x7f0b005c;
		public static final int str_no_choice_account = 0x7f0b0034;
		public static final int str_start_ex = 0x7f0b0035;
		public static final int str_system_message_group_notice = 0x7f0b007d;
		public static final int tab_loading = 0x7f0b003e;
		public static final int tab_view_name = 0x7f0b0015;
		public static final int tb_munion_tip_download_prefix = 0x7f0b00a3;
		public static final int time_error = 0x7f0b0091;
		public static final int tips_login_accountpwd_null = 0x7f0b003d;
		public static final int tips_regist_1 = 0x7f0b0037;
		public static final int tips_regist_2 = 0x7f0b0038;
		public static final int tips_regist_3 = 0x7f0b0039;
		public static final int umeng_common_action_cancel = 0x7f0b00a8;
		public static final int umeng_common_action_continue = 0x7f0b00a7;
		public static final int umeng_common_action_info_exist = 0x7f0b00a4;
		public static final int umeng_common_action_pause = 0x7f0b00a6;
		public static final int umeng_common_download_failed = 0x7f0b00ae;
		public static final int umeng_common_download_finish = 0x7f0b00af;
		public static final int umeng_common_download_notification_prefix = 0x7f0b00a9;
		public static final int umeng_common_icon = 0x7f0b00b2;
		public static final int umeng_common_info_interrupt = 0x7f0b00a5;
		public static final int umeng_common_network_break_alert = 0x7f0b00ad;
		public static final int umeng_common_patch_finish = 0x7f0b00b0;
		public static final int umeng_common_pause_notification_prefix = 0x7f0b00aa;
		public static final int umeng_common_silent_download_finish = 0x7f0b00b1;
		public static final int umeng_common_start_download_notification = 0x7f0b00ab;
		public static final int umeng_common_start_patch_notification = 0x7f0b00ac;
		public static final int umeng_example_home_btn_plus = 0x7f0b00e4;
		public static final int umeng_socialize_back = 0x7f0b00b7;
		public static final int umeng_socialize_cancel_btn_str = 0x7f0b00e7;
		public static final int umeng_socialize_comment = 0x7f0b00b5;
		public static final int umeng_socialize_comment_detail = 0x7f0b00b6;
		public static final int umeng_socialize_content_hint = 0x7f0b00e6;
		public static final int umeng_socialize_friends = 0x7f0b00b9;
		public static final int umeng_socialize_img_des = 0x7f0b00e9;
		public static final int umeng_socialize_login = 0x7f0b00c4;
		public static final int umeng_socialize_login_qq = 0x7f0b00c3;
		public static final int umeng_socialize_msg_hor = 0x7f0b00bf;
		public static final int umeng_socialize_msg_min = 0x7f0b00be;
		public static final int umeng_socialize_msg_sec = 0x7f0b00bd;
		public static final int umeng_socialize_near_At = 0x7f0b00b8;
		public static final int umeng_socialize_network_break_alert = 0x7f0b00b4;
		public static final int umeng_socialize_send = 0x7f0b00ba;
		public static final int umeng_socialize_send_btn_str = 0x7f0b00e8;
		public static final int umeng_socialize_share = 0x7f0b00ea;
		public static final int umeng_socialize_share_content = 0x7f0b00c2;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f0b00e3;
		public static final int umeng_socialize_text_authorize = 0x7f0b00c6;
		public static final int umeng_socialize_text_choose_account = 0x7f0b00c5;
		public static final int umeng_socialize_text_comment_hint = 0x7f0b00ca;
		public static final int umeng_socialize_text_douban_key = 0x7f0b00e0;
		public static final int umeng_socialize_text_friend_list = 0x7f0b00cb;
		public static final int umeng_socialize_text_loading_message = 0x7f0b00da;
		public static final int umeng_socialize_text_login_fail = 0x7f0b00c9;
		public static final int umeng_socialize_text_qq_key = 0x7f0b00dd;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f0b00de;
		public static final int umeng_socialize_text_renren_key = 0x7f0b00df;
		public static final int umeng_socialize_text_sina_key = 0x7f0b00dc;
		public static final int umeng_socialize_text_tencent_key = 0x7f0b00db;
		public static final int umeng_socialize_text_tencent_no_connection = 0x7f0b00cd;
		public static final int umeng_socialize_text_tencent_no_install = 0x7f0b00d0;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0b00ce;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0b00cf;
		public static final int umeng_socialize_text_ucenter = 0x7f0b00c8;
		public static final int umeng_socialize_text_unauthorize = 0x7f0b00c7;
		public static final int umeng_socialize_text_visitor = 0x7f0b00cc;
		public static final int umeng_socialize_text_waitting = 0x7f0b00d1;
		public static final int umeng_socialize_text_waitting_message = 0x7f0b00d9;
		public static final int umeng_socialize_text_waitting_qq = 0x7f0b00d6;
		public static final int umeng_socialize_text_waitting_qzone = 0x7f0b00d7;
		public static final int umeng_socialize_text_waitting_redirect = 0x7f0b00d8;
		public static final int umeng_socialize_text_waitting_share = 0x7f0b00e5;
		public static final int umeng_socialize_text_waitting_weixin = 0x7f0b00d2;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0b00d3;
		public static final int umeng_socialize_text_waitting_yixin = 0x7f0b00d4;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0b00d5;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f0b00e2;
		public static final int umeng_socialize_text_weixin_key = 0x7f0b00e1;
		public static final int umeng_socialize_tip_blacklist = 0x7f0b00bb;
		public static final int umeng_socialize_tip_loginfailed = 0x7f0b00bc;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0b00c0;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0b00c1;
		public static final int unread_count_overt_100 = 0x7f0b0019;
		public static final int updated_at = 0x7f0b008f;
		public static final int updated_just_now = 0x7f0b0090;
		public static final int voice_cancel_rcd_release = 0x7f0b0022;
		public static final int xlistview_footer_hint_normal = 0x7f0b009f;
		public static final int xlistview_footer_hint_ready = 0x7f0b00a0;
		public static final int xlistview_header_hint_loading = 0x7f0b009d;
		public static final int xlistview_header_hint_normal = 0x7f0b009b;
		public static final int xlistview_header_hint_ready = 0x7f0b009c;
		public static final int xlistview_header_last_time = 0x7f0b009e;
    }
    public static final class style {
		public static final int AppAnimationSlide = 0x7f100055;
		public static final int AppBaseTheme = 0x7f100000;
		public static final int AppDialogAnim = 0x7f100053;
		public static final int AppDialogAnim2 = 0x7f100054;
		public static final int AppDialogBase = 0x7f100052;
		public static final int AppTheme = 0x7f100009;
		public static final int AppThemeBase = 0x7f100050;
		public static final int AppThemeTransparent = 0x7f100051;
		public static final int BaseAppTheme = 0x7f100008;
		public static final int BaseAutoCompleteTextViewStyle = 0x7f100007;
		public static final int BaseButtonStyle = 0x7f100002;
		public static final int BaseCheckBoxStyle = 0x7f100004;
		public static final int BaseDialog = 0x7f100044;
		public static final int BaseEditTextStyle = 0x7f100003;
		public static final int BaseListView = 0x7f100056;
		public static final int BaseListViewStyle = 0x7f10000b;
		public static final int BaseRadioButtonStyle = 0x7f100005;
		public static final int BaseTextViewStyle = 0x7f100001;
		public static final int BaseToggleButtonStyle = 0x7f100006;
		public static final int CCPAnimation_Activity_Holo = 0x7f100015;
		public static final int CCPBigButton = 0x7f100041;
		public static final int CCPBigRedButton = 0x7f100042;
		public static final int CCPBody = 0x7f10003d;
		public static final int CCPCheckBox = 0x7f10003f;
		public static final int CCPEditText = 0x7f100030;
		public static final int CCPFontEmptyMsgLarge = 0x7f100018;
		public static final int CCPFontPreferenceLarge = 0x7f10000d;
		public static final int CCPFontPreferenceSmall = 0x7f100010;
		public static final int CCPFontPreferenceSummary = 0x7f100011;
		public static final int CCPFontTimeInList = 0x7f10001e;
		public static final int CCPFontTipInList = 0x7f10001d;
		public static final int CCPFontTitleInList = 0x7f10001c;
		public static final int CCPFooter = 0x7f10002b;
		public static final int CCPFormInputEditPass = 0x7f100035;
		public static final int CCPFormInputEditText = 0x7f100031;
		public static final int CCPFormInputTitleTextView = 0x7f100034;
		public static final int CCPFormInputView = 0x7f10002f;
		public static final int CCPGroupListItem = 0x7f10003a;
		public static final int CCPLineEditPass = 0x7f100036;
		public static final int CCPLineEditText = 0x7f100033;
		public static final int CCPList = 0x7f100038;
		public static final int CCPListItem = 0x7f100039;
		public static final int CCPListView = 0x7f100012;
		public static final int CCPPreferenceTextLarge = 0x7f10000e;
		public static final int CCPPreferenceTextSmall = 0x7f10000f;
		public static final int CCPProgressHorizontal = 0x7f100013;
		public static final int CCPRadioButton = 0x7f100014;
		public static final int CCPScroll = 0x7f10003c;
		public static final int CCPSmallButton = 0x7f100016;
		public static final int CCPSmallGreenButton = 0x7f100017;
		public static final int CCPTheme_Holo_Transparent = 0x7f10004e;
		public static final int ChattingItemSourceTextView = 0x7f100029;
		public static final int ChattingUIAvatarFrom = 0x7f100023;
		public static final int ChattingUIAvatarMaskFrom = 0x7f100022;
		public static final int ChattingUIAvatarMaskTo = 0x7f100024;
		public static final int ChattingUIAvatarTo = 0x7f100025;
		public static final int ChattingUIContent = 0x7f10001f;
		public static final int ChattingUISenderText = 0x7f100020;
		public static final int ChattingUISplit = 0x7f10002a;
		public static final int ChattingUIState = 0x7f100026;
		public static final int ChattingUIText = 0x7f100021;
		public static final int ChattingUIVoiceLength = 0x7f100028;
		public static final int ChattingUIWordCount = 0x7f10002c;
		public static final int DialogButton = 0x7f100049;
		public static final int DialogButton_Center = 0x7f10004c;
		public static final int DialogButton_Left = 0x7f10004a;
		public static final int DialogButton_Right = 0x7f10004b;
		public static final int DialogTitle = 0x7f100047;
		public static final int ECAnimation_Activity = 0x7f10000a;
		public static final int NavPage = 0x7f100019;
		public static final int ShadowedText = 0x7f100045;
		public static final int ShadowedText_Light = 0x7f100046;
		public static final int Style_Scrollable = 0x7f100048;
		public static final int Theme_Light_CustomDialog_Blue = 0x7f10004d;
		public static final int Theme_Light_FullScreenDialogAct = 0x7f100043;
		public static final int Theme_UMDefault = 0x7f100061;
		public static final int Theme_UMDialog = 0x7f100060;
		public static final int Title_category = 0x7f100040;
		public static final int UnreadCountTipsStyle = 0x7f10001a;
		public static final int UnreadDotStyle = 0x7f10001b;
		public static final int app_grid_item_name_font = 0x7f10002e;
		public static final int main_ctc_text = 0x7f100057;
		public static final int mediumCustomProgressBar = 0x7f10002d;
		public static final int notice_statusbar_appearance = 0x7f100037;
		public static final int primary_text_appearance = 0x7f100032;
		public static final int recLargeCustomProgressBar = 0x7f10000c;
		public static final int settings_item_layout_single = 0x7f10003e;
		public static final int smallCustomProgressBar = 0x7f100027;
		public static final int style_topbar_textview_shadow = 0x7f10003b;
		public static final int umeng_socialize_action_bar_item_im = 0x7f100059;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f10005a;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f100058;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f10005e;
		public static final int umeng_socialize_dialog_animations = 0x7f10005d;
		public static final int umeng_socialize_divider = 0x7f100062;
		public static final int umeng_socialize_edit_padding = 0x7f100064;
		public static final int umeng_socialize_list_item = 0x7f100063;
		public static final int umeng_socialize_popup_dialog = 0x7f10005c;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f10005b;
		public static final int umeng_socialize_shareboard_animation = 0x7f10005f;
		public static final int ytx_list = 0x7f10004f;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a AppPanel.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #AppPanel_dot_count com.lormerel.lane:dot_count}</code></td><td></td></tr>
         * <tr><td><code>{@link #AppPanel_dot_selected com.lormerel.lane:dot_selected}</code></td><td></td></tr>
         * </table>
         *
         * @see #AppPanel_dot_count
         * @see #AppPanel_dot_selected
         */
        public static final int[] AppPanel = {
            0x7f010022, 0x7f010023
        };
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#dot_count}
         * attribute's value can be found in the {@link #AppPanel} array.
         *
         * 
         * @attr name com.lormerel.lane:dot_count
         */
        public static final int AppPanel_dot_count = 0;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#dot_selected}
         * attribute's value can be found in the {@link #AppPanel} array.
         *
         * 
         * @attr name com.lormerel.lane:dot_selected
         */
        public static final int AppPanel_dot_selected = 1;
        /**
         * Attributes that can be used with a CircleImageView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CircleImageView_border_width com.lormerel.lane:border_width}</code></td><td></td></tr>
         * <tr><td><code>{@link #CircleImageView_border_color com.lormerel.lane:border_color}</code></td><td></td></tr>
         * <tr><td><code>{@link #CircleImageView_border_overlay com.lormerel.lane:border_overlay}</code></td><td></td></tr>
         * </table>
         *
         * @see #CircleImageView_border_color
         * @see #CircleImageView_border_overlay
         * @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
         * <p>
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#border_width}
         * attribute's value can be found in the {@link #CircleImageView} array.
         *
         * 
         * @attr name com.lormerel.lane:border_width
         */
        public static final int CircleImageView_border_width = 0;
        /**
         * <p>
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#border_color}
         * attribute's value can be found in the {@link #CircleImageView} array.
         *
         * 
         * @attr name com.lormerel.lane:border_color
         */
        public static final int CircleImageView_border_color = 1;
        /**
         * <p>
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#border_overlay}
         * attribute's value can be found in the {@link #CircleImageView} array.
         *
         * 
         * @attr name com.lormerel.lane:border_overlay
         */
        public static final int CircleImageView_border_overlay = 2;
        public static final int[] MaskLayout = {
            0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
            0x7f010020, 0x7f010021
        };
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#foreground}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * 
         * @attr name com.lormerel.lane:foreground
         */
        public static final int MaskLayout_foreground = 0;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#content_margin}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * 
         * @attr name com.lormerel.lane:content_margin
         */
        public static final int MaskLayout_content_margin = 1;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#content_marginLeft}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * 
         * @attr name com.lormerel.lane:content_marginLeft
         */
        public static final int MaskLayout_content_marginLeft = 2;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#content_marginRight}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * 
         * @attr name com.lormerel.lane:content_marginRight
         */
        public static final int MaskLayout_content_marginRight = 3;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#content_marginTop}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * 
         * @attr name com.lormerel.lane:content_marginTop
         */
        public static final int MaskLayout_content_marginTop = 4;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#content_marginBottom}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * 
         * @attr name com.lormerel.lane:content_marginBottom
         */
        public static final int MaskLayout_content_marginBottom = 5;
        /**
         * Attributes that can be used with a PullToRefresh.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground com.lormerel.lane:ptrRefreshableViewBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground com.lormerel.lane:ptrHeaderBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor com.lormerel.lane:ptrHeaderTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor com.lormerel.lane:ptrHeaderSubTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrMode com.lormerel.lane:ptrMode}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrShowIndicator com.lormerel.lane:ptrShowIndicator}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawable com.lormerel.lane:ptrDrawable}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableStart com.lormerel.lane:ptrDrawableStart}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd com.lormerel.lane:ptrDrawableEnd}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrOverScroll com.lormerel.lane:ptrOverScroll}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance com.lormerel.lane:ptrHeaderTextAppearance}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance com.lormerel.lane:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle com.lormerel.lane:ptrAnimationStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled com.lormerel.lane:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled com.lormerel.lane:ptrListViewExtrasEnabled}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling com.lormerel.lane:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground com.lormerel.lane:ptrAdapterViewBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableTop com.lormerel.lane:ptrDrawableTop}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom com.lormerel.lane:ptrDrawableBottom}</code></td><td></td></tr>
         * </table>
         *
         * @see #PullToRefresh_ptrAdapterViewBackground
         * @see #PullToRefresh_ptrAnimationStyle
         * @see #PullToRefresh_ptrDrawable
         * @see #PullToRefresh_ptrDrawableBottom
         * @see #PullToRefresh_ptrDrawableEnd
         * @see #PullToRefresh_ptrDrawableStart
         * @see #PullToRefresh_ptrDrawableTop
         * @see #PullToRefresh_ptrHeaderBackground
         * @see #PullToRefresh_ptrHeaderSubTextColor
         * @see #PullToRefresh_ptrHeaderTextAppearance
         * @see #PullToRefresh_ptrHeaderTextColor
         * @see #PullToRefresh_ptrListViewExtrasEnabled
         * @see #PullToRefresh_ptrMode
         * @see #PullToRefresh_ptrOverScroll
         * @see #PullToRefresh_ptrRefreshableViewBackground
         * @see #PullToRefresh_ptrRotateDrawableWhilePulling
         * @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
         * @see #PullToRefresh_ptrShowIndicator
         * @see #PullToRefresh_ptrSubHeaderTextAppearance
         */
        public static final int[] PullToRefresh = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
            0x7f010013, 0x7f010014, 0x7f010015
        };
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrRefreshableViewBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrRefreshableViewBackground
         */
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrHeaderBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrHeaderBackground
         */
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrHeaderTextColor}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrHeaderTextColor
         */
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrHeaderSubTextColor}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrHeaderSubTextColor
         */
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrMode}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrMode
         */
        public static final int PullToRefresh_ptrMode = 4;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrShowIndicator}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrShowIndicator
         */
        public static final int PullToRefresh_ptrShowIndicator = 5;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrDrawable}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrDrawable
         */
        public static final int PullToRefresh_ptrDrawable = 6;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrDrawableStart}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrDrawableStart
         */
        public static final int PullToRefresh_ptrDrawableStart = 7;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrDrawableEnd}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrDrawableEnd
         */
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrOverScroll}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrOverScroll
         */
        public static final int PullToRefresh_ptrOverScroll = 9;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrHeaderTextAppearance}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrHeaderTextAppearance
         */
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrSubHeaderTextAppearance}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrSubHeaderTextAppearance
         */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrAnimationStyle}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrAnimationStyle
         */
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrScrollingWhileRefreshingEnabled}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrScrollingWhileRefreshingEnabled
         */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrListViewExtrasEnabled}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrListViewExtrasEnabled
         */
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrRotateDrawableWhilePulling}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrRotateDrawableWhilePulling
         */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrAdapterViewBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrAdapterViewBackground
         */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrDrawableTop}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrDrawableTop
         */
        public static final int PullToRefresh_ptrDrawableTop = 17;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrDrawableBottom}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrDrawableBottom
         */
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        /**
         * Attributes that can be used with a drop_down_list_attr.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #drop_down_list_attr_isDropDownStyle com.lormerel.lane:isDropDownStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #drop_down_list_attr_isOnBottomStyle com.lormerel.lane:isOnBottomStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #drop_down_list_attr_isAutoLoadOnBottom com.lormerel.lane:isAutoLoadOnBottom}</code></td><td></td></tr>
         * </table>
         *
         * @see #drop_down_list_attr_isAutoLoadOnBottom
         * @see #drop_down_list_attr_isDropDownStyle
         * @see #drop_down_list_attr_isOnBottomStyle
         */
        public static final int[] drop_down_list_attr = {
            0x7f010016, 0x7f010017, 0x7f010018
        };
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#isDropDownStyle}
         * attribute's value can be found in the {@link #drop_down_list_attr} array.
         *
         * 
         * @attr name com.lormerel.lane:isDropDownStyle
         */
        public static final int drop_down_list_attr_isDropDownStyle = 0;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#isOnBottomStyle}
         * attribute's value can be found in the {@link #drop_down_list_attr} array.
         *
         * 
         * @attr name com.lormerel.lane:isOnBottomStyle
         */
        public static final int drop_down_list_attr_isOnBottomStyle = 1;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#isAutoLoadOnBottom}
         * attribute's value can be found in the {@link #drop_down_list_attr} array.
         *
         * 
         * @attr name com.lormerel.lane:isAutoLoadOnBottom
         */
        public static final int drop_down_list_attr_isAutoLoadOnBottom = 2;
        /**
         * Attributes that can be used with a form_input.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #form_input_form_layout com.lormerel.lane:form_layout}</code></td><td></td></tr>
         * <tr><td><code>{@link #form_input_form_title com.lormerel.lane:form_title}</code></td><td></td></tr>
         * <tr><td><code>{@link #form_input_form_hint com.lormerel.lane:form_hint}</code></td><td></td></tr>
         * </table>
         *
         * @see #form_input_form_hint
         * @see #form_input_form_layout
         * @see #form_input_form_title
         */
        public static final int[] form_input = {
            0x7f010024, 0x7f010025, 0x7f010026
        };
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#form_layout}
         * attribute's value can be found in the {@link #form_input} array.
         *
         * 
         * @attr name com.lormerel.lane:form_layout
         */
        public static final int form_input_form_layout = 0;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#form_title}
         * attribute's value can be found in the {@link #form_input} array.
         *
         * 
         * @attr name com.lormerel.lane:form_title
         */
        public static final int form_input_form_title = 1;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#form_hint}
         * attribute's value can be found in the {@link #form_input} array.
         *
         * 
         * @attr name com.lormerel.lane:form_hint
         */
        public static final int form_input_form_hint = 2;
        /**
         * Attributes that can be used with a setting_info.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #setting_info_item_titleText com.lormerel.lane:item_titleText}</code></td><td></td></tr>
         * <tr><td><code>{@link #setting_info_item_detailText com.lormerel.lane:item_detailText}</code></td><td></td></tr>
         * <tr><td><code>{@link #setting_info_item_accessoryType com.lormerel.lane:item_accessoryType}</code></td><td></td></tr>
         * <tr><td><code>{@link #setting_info_item_showDivider com.lormerel.lane:item_showDivider}</code></td><td></td></tr>
         * </table>
         *
         * @see #setting_info_item_accessoryType
         * @see #setting_info_item_detailText
         * @see #setting_info_item_showDivider
         * @see #setting_info_item_titleText
         */
        public static final int[] setting_info = {
            0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b
        };
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#item_titleText}
         * attribute's value can be found in the {@link #setting_info} array.
         *
         * 
         * @attr name com.lormerel.lane:item_titleText
         */
        public static final int setting_info_item_titleText = 0;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#item_detailText}
         * attribute's value can be found in the {@link #setting_info} array.
         *
         * 
         * @attr name com.lormerel.lane:item_detailText
         */
        public static final int setting_info_item_detailText = 1;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#item_accessoryType}
         * attribute's value can be found in the {@link #setting_info} array.
         *
         * 
         * @attr name com.lormerel.lane:item_accessoryType
         */
        public static final int setting_info_item_accessoryType = 2;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#item_showDivider}
         * attribute's value can be found in the {@link #setting_info} array.
         *
         * 
         * @attr name com.lormerel.lane:item_showDivider
         */
        public static final int setting_info_item_showDivider = 3;
        /**
         * Attributes that can be used with a swipelistviewstyle.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #swipelistviewstyle_right_width com.lormerel.lane:right_width}</code></td><td></td></tr>
         * </table>
         *
         * @see #swipelistviewstyle_right_width
         */
        public static final int[] swipelistviewstyle = {
            0x7f01002c
        };
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#right_width}
         * attribute's value can be found in the {@link #swipelistviewstyle} array.
         *
         * 
         * @attr name com.lormerel.lane:right_width
         */
        public static final int swipelistviewstyle_right_width = 0;
    }
    public static final class xml {

        
        public static final int mimetypes = 0x7f060000;

        
        public static final int searchable = 0x7f060001;
    }
}
