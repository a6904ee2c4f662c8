/*
 * Holds two sets of int constants side by side: one set whose names spell their own hex values,
 * and one set with descriptive names whose decimal values run consecutively. Every value shares
 * the upper half 0x7F0A. No value is repeated within or across the sets, so any of these constants
 * can appear together as case labels in one switch. As compile-time constants, the values are
 * copied into each class that reads them when that class is compiled, so a changed value only
 * reaches callers after they are recompiled as well.
 */
package ids;

/**
 * Declared abstract and given only static members, so it is never instantiated and is read purely
 * through qualified names such as ResourceIds.id_7f0a04cc. A subclass would inherit the constants
 * but add nothing of its own.
 */
public abstract class ResourceIds {
	/**
	 * Each id_ name spells its own value in lowercase hex: id_7f0a04cc holds 0x7F0A04CC, which is
	 * 2131363020 in decimal. Keep the name and value in step when editing, since nothing in the
	 * code checks that they match.
	 */
	public final static int id_7f0a04cc = 0x7F0A04CC;
	/**
	 * This first run ascends strictly up to 0x7F0A0910. Every value in it lies outside the
	 * 0x7F0A04F6 to 0x7F0A05AD span used by the named constants below, so none of them collides
	 * with a named constant.
	 */
	public final static int id_7f0a06ab = 0x7F0A06AB;
	public final static int id_7f0a06b6 = 0x7F0A06B6;
	public final static int id_7f0a071a = 0x7F0A071A;
	public final static int id_7f0a0844 = 0x7F0A0844;
	public final static int id_7f0a0872 = 0x7F0A0872;
	public final static int id_7f0a090b = 0x7F0A090B;
	public final static int id_7f0a0910 = 0x7F0A0910;
	
	/**
	 * A second strictly ascending run, from 0x7F0A012A to 0x7F0A047B, sits entirely below both the
	 * first run and the named group. Order therefore holds within each run but not across the
	 * blank line between them.
	 */
	public final static int id_7f0a012a = 0x7F0A012A;
	/**
	 * From here through id_7f0a01b6 the values step by exactly one, fourteen in a row from 0x1A9
	 * to 0x1B6. The run then skips 0x7F0A01B7 and, two lines later, 0x7F0A01BA, so neither of
	 * those two values is taken in this file.
	 */
	public final static int id_7f0a01a9 = 0x7F0A01A9;
	public final static int id_7f0a01aa = 0x7F0A01AA;
	public final static int id_7f0a01ab = 0x7F0A01AB;
	public final static int id_7f0a01ac = 0x7F0A01AC;
	public final static int id_7f0a01ad = 0x7F0A01AD;
	public final static int id_7f0a01ae = 0x7F0A01AE;
	public final static int id_7f0a01af = 0x7F0A01AF;
	public final static int id_7f0a01b0 = 0x7F0A01B0;
	public final static int id_7f0a01b1 = 0x7F0A01B1;
	public final static int id_7f0a01b2 = 0x7F0A01B2;
	public final static int id_7f0a01b3 = 0x7F0A01B3;
	public final static int id_7f0a01b4 = 0x7F0A01B4;
	public final static int id_7f0a01b5 = 0x7F0A01B5;
	public final static int id_7f0a01b6 = 0x7F0A01B6;
	public final static int id_7f0a01b8 = 0x7F0A01B8;
	public final static int id_7f0a01b9 = 0x7F0A01B9;
	public final static int id_7f0a01bb = 0x7F0A01BB;
	public final static int id_7f0a01bc = 0x7F0A01BC;
	/**
	 * 0x7F0A01D0 and 0x7F0A01D1 form the last adjacent pair in this run. After them the gaps
	 * widen; for example, 0x261 minus 0x1D1 is 0x90, so the next value sits 144 higher.
	 */
	public final static int id_7f0a01d0 = 0x7F0A01D0;
	public final static int id_7f0a01d1 = 0x7F0A01D1;
	public final static int id_7f0a0261 = 0x7F0A0261;
	public final static int id_7f0a02b2 = 0x7F0A02B2;
	public final static int id_7f0a0342 = 0x7F0A0342;
	public final static int id_7f0a036c = 0x7F0A036C;
	/**
	 * Largest value in the second run. The next value used anywhere in the file is 0x7F0A04CC in
	 * the first run, which is 0x51, or 81, above it.
	 */
	public final static int id_7f0a047b = 0x7F0A047B;
	
	/**
	 * The named constants are written in decimal rather than hex. 2131363062 equals 0x7F0A0000
	 * (2131361792) plus 1270, giving 0x7F0A04F6, which puts it in the same high range as the id_
	 * constants.
	 */
	public static final int mbridge_alertview_close_button = 2131363062;
    /**
     * Each following line adds exactly one, so a named constant's offset from the first entry is
     * its value minus 2131363062. For example, this one is offset 1, and mbridge_progress at
     * 2131363148 is offset 86, or 0x7F0A054C. Inserting a new name mid-list in the same pattern
     * would shift every later value.
     */
    public static final int mbridge_alertview_contentview = 2131363063;
    public static final int mbridge_alertview_continue_button = 2131363064;
    public static final int mbridge_alertview_titleview = 2131363065;
    public static final int mbridge_animation_click_view = 2131363066;
    public static final int mbridge_bottom_finger_bg = 2131363067;
    public static final int mbridge_bottom_icon_iv = 2131363068;
    public static final int mbridge_bottom_item_rl = 2131363069;
    public static final int mbridge_bottom_iv = 2131363070;
    public static final int mbridge_bottom_play_bg = 2131363071;
    public static final int mbridge_bottom_ration = 2131363072;
    public static final int mbridge_bottom_title_tv = 2131363073;
    public static final int mbridge_bt_container = 2131363074;
    public static final int mbridge_bt_container_root = 2131363075;
    public static final int mbridge_center_view = 2131363076;
    public static final int mbridge_choice_frl = 2131363077;
    public static final int mbridge_choice_one_countdown_tv = 2131363078;
    public static final int mbridge_cta_layout = 2131363079;
    public static final int mbridge_ec_layout_center = 2131363080;
    public static final int mbridge_ec_layout_top = 2131363081;
    public static final int mbridge_full_animation_content = 2131363082;
    public static final int mbridge_full_animation_player = 2131363083;
    public static final int mbridge_full_iv_close = 2131363084;
    public static final int mbridge_full_pb_loading = 2131363085;
    public static final int mbridge_full_player_parent = 2131363086;
    public static final int mbridge_full_rl_close = 2131363087;
    public static final int mbridge_full_rl_playcontainer = 2131363088;
    public static final int mbridge_full_tv_display_content = 2131363089;
    public static final int mbridge_full_tv_display_description = 2131363090;
    public static final int mbridge_full_tv_display_icon = 2131363091;
    public static final int mbridge_full_tv_display_title = 2131363092;
    public static final int mbridge_full_tv_feeds_star = 2131363093;
    public static final int mbridge_full_tv_install = 2131363094;
    public static final int mbridge_interstitial_iv_close = 2131363095;
    public static final int mbridge_interstitial_pb = 2131363096;
    public static final int mbridge_interstitial_wv = 2131363097;
    public static final int mbridge_iv_adbanner = 2131363098;
    public static final int mbridge_iv_adbanner_bg = 2131363099;
    public static final int mbridge_iv_appicon = 2131363100;
    public static final int mbridge_iv_close = 2131363101;
    public static final int mbridge_iv_flag = 2131363102;
    public static final int mbridge_iv_icon = 2131363103;
    public static final int mbridge_iv_iconbg = 2131363104;
    public static final int mbridge_iv_link = 2131363105;
    public static final int mbridge_iv_logo = 2131363106;
    public static final int mbridge_iv_pause = 2131363107;
    public static final int mbridge_iv_play = 2131363108;
    public static final int mbridge_iv_playend_pic = 2131363109;
    public static final int mbridge_iv_sound = 2131363110;
    public static final int mbridge_iv_sound_animation = 2131363111;
    public static final int mbridge_iv_vastclose = 2131363112;
    public static final int mbridge_iv_vastok = 2131363113;
    /**
     * The names run in case-sensitive character order, and this entry is no exception.
     * "layout_bottomLayout" falls between the iv_ and ll_ entries because 'a' sorts between 'v'
     * and 'l' only at the second letter, where 'a' precedes 'l'.
     */
    public static final int mbridge_layout_bottomLayout = 2131363114;
    public static final int mbridge_ll_loading = 2131363115;
    public static final int mbridge_ll_playerview_container = 2131363116;
    public static final int mbridge_lv_desc_tv = 2131363117;
    public static final int mbridge_lv_icon_iv = 2131363118;
    public static final int mbridge_lv_item_rl = 2131363119;
    public static final int mbridge_lv_iv = 2131363120;
    public static final int mbridge_lv_iv_bg = 2131363121;
    public static final int mbridge_lv_iv_burl = 2131363122;
    public static final int mbridge_lv_iv_cover = 2131363123;
    public static final int mbridge_lv_sv_starlevel = 2131363124;
    public static final int mbridge_lv_title_tv = 2131363125;
    public static final int mbridge_lv_tv_install = 2131363126;
    public static final int mbridge_more_offer_ll_item = 2131363127;
    public static final int mbridge_moreoffer_hls = 2131363128;
    public static final int mbridge_my_big_img = 2131363129;
    public static final int mbridge_native_ec_controller = 2131363130;
    public static final int mbridge_native_ec_layer_layout = 2131363131;
    public static final int mbridge_native_ec_layout = 2131363132;
    public static final int mbridge_native_ec_rl = 2131363133;
    public static final int mbridge_native_endcard_feed_btn = 2131363134;
    public static final int mbridge_native_order_camp_controller = 2131363135;
    public static final int mbridge_native_order_camp_feed_btn = 2131363136;
    public static final int mbridge_native_pb = 2131363137;
    public static final int mbridge_native_rl_root = 2131363138;
    public static final int mbridge_nativex_webview_layout = 2131363139;
    public static final int mbridge_nativex_webview_layout_webview = 2131363140;
    public static final int mbridge_order_view_h_lv = 2131363141;
    public static final int mbridge_order_view_iv_close = 2131363142;
    public static final int mbridge_order_view_lv = 2131363143;
    public static final int mbridge_order_viewed_tv = 2131363144;
    public static final int mbridge_playercommon_ll_loading = 2131363145;
    public static final int mbridge_playercommon_ll_sur_container = 2131363146;
    public static final int mbridge_playercommon_rl_root = 2131363147;
    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 differ only by suffix and
     * case, yet they hold three distinct values from 2131363148 to 2131363150. A caller must use
     * the exact name, as a near miss compiles against a different number.
     */
    public static final int mbridge_progress = 2131363148;
    public static final int mbridge_progressBar = 2131363149;
    public static final int mbridge_progressBar1 = 2131363150;
    public static final int mbridge_reward_bottom_layout = 2131363151;
    public static final int mbridge_reward_bottom_widget = 2131363152;
    public static final int mbridge_reward_choice_one_like_iv = 2131363153;
    public static final int mbridge_reward_click_tv = 2131363154;
    public static final int mbridge_reward_cta_layout = 2131363155;
    public static final int mbridge_reward_desc_tv = 2131363156;
    public static final int mbridge_reward_end_card_item_iv = 2131363157;
    public static final int mbridge_reward_end_card_item_title_tv = 2131363158;
    public static final int mbridge_reward_end_card_like_tv = 2131363159;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131363160;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131363161;
    public static final int mbridge_reward_header_layout = 2131363162;
    public static final int mbridge_reward_icon_riv = 2131363163;
    public static final int mbridge_reward_logo_iv = 2131363164;
    public static final int mbridge_reward_popview = 2131363165;
    public static final int mbridge_reward_root_container = 2131363166;
    public static final int mbridge_reward_scale_webview_layout = 2131363167;
    public static final int mbridge_reward_segment_progressbar = 2131363168;
    public static final int mbridge_reward_stars_mllv = 2131363169;
    public static final int mbridge_reward_title_tv = 2131363170;
    public static final int mbridge_rl_content = 2131363171;
    public static final int mbridge_rl_mediaview_root = 2131363172;
    public static final int mbridge_rl_playing_close = 2131363173;
    public static final int mbridge_sound_switch = 2131363174;
    public static final int mbridge_splash_feedback = 2131363175;
    public static final int mbridge_splash_iv_foregroundimage = 2131363176;
    public static final int mbridge_splash_iv_icon = 2131363177;
    public static final int mbridge_splash_iv_image = 2131363178;
    public static final int mbridge_splash_iv_image_bg = 2131363179;
    public static final int mbridge_splash_iv_link = 2131363180;
    public static final int mbridge_splash_landscape_foreground = 2131363181;
    public static final int mbridge_splash_layout_appinfo = 2131363182;
    public static final int mbridge_splash_layout_foreground = 2131363183;
    public static final int mbridge_splash_topcontroller = 2131363184;
    public static final int mbridge_splash_tv_adcircle = 2131363185;
    public static final int mbridge_splash_tv_adrect = 2131363186;
    public static final int mbridge_splash_tv_app_desc = 2131363187;
    public static final int mbridge_splash_tv_appinfo = 2131363188;
    public static final int mbridge_splash_tv_click = 2131363189;
    public static final int mbridge_splash_tv_permission = 2131363190;
    public static final int mbridge_splash_tv_privacy = 2131363191;
    public static final int mbridge_splash_tv_skip = 2131363192;
    public static final int mbridge_splash_tv_title = 2131363193;
    public static final int mbridge_sv_starlevel = 2131363194;
    public static final int mbridge_tag_icon = 2131363195;
    public static final int mbridge_tag_title = 2131363196;
    public static final int mbridge_temp_container = 2131363197;
    /**
     * mbridge_textView precedes mbridge_text_layout because uppercase 'V' sorts before '_' in the
     * character order these names follow. Likewise mbridge_textureview comes after both, since '_'
     * sorts before 'u'.
     */
    public static final int mbridge_textView = 2131363198;
    public static final int mbridge_text_layout = 2131363199;
    public static final int mbridge_textureview = 2131363200;
    public static final int mbridge_title_layout = 2131363201;
    public static final int mbridge_top_control = 2131363202;
    public static final int mbridge_top_finger_bg = 2131363203;
    public static final int mbridge_top_icon_iv = 2131363204;
    public static final int mbridge_top_item_rl = 2131363205;
    public static final int mbridge_top_iv = 2131363206;
    public static final int mbridge_top_play_bg = 2131363207;
    public static final int mbridge_top_ration = 2131363208;
    public static final int mbridge_top_title_tv = 2131363209;
    public static final int mbridge_tv_appdesc = 2131363210;
    public static final int mbridge_tv_apptitle = 2131363211;
    public static final int mbridge_tv_count = 2131363212;
    public static final int mbridge_tv_cta = 2131363213;
    public static final int mbridge_tv_desc = 2131363214;
    public static final int mbridge_tv_flag = 2131363215;
    public static final int mbridge_tv_install = 2131363216;
    public static final int mbridge_tv_number = 2131363217;
    public static final int mbridge_tv_number_layout = 2131363218;
    public static final int mbridge_tv_reward_status = 2131363219;
    public static final int mbridge_tv_title = 2131363220;
    public static final int mbridge_tv_vasttag = 2131363221;
    public static final int mbridge_tv_vasttitle = 2131363222;
    public static final int mbridge_vec_btn = 2131363223;
    public static final int mbridge_vec_iv_close = 2131363224;
    public static final int mbridge_vec_iv_icon = 2131363225;
    public static final int mbridge_vec_tv_desc = 2131363226;
    public static final int mbridge_vec_tv_title = 2131363227;
    public static final int mbridge_vfpv = 2131363228;
    public static final int mbridge_vfpv_fl = 2131363229;
    /**
     * The six video_common_alertview entries form an adjacent block from 2131363230 to 2131363235.
     * The block keeps the same sorted order, with contentview directly ahead of
     * contentview_scrollview because a shorter prefix sorts first.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 2131363230;
    public static final int mbridge_video_common_alertview_confirm_button = 2131363231;
    public static final int mbridge_video_common_alertview_contentview = 2131363232;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131363233;
    public static final int mbridge_video_common_alertview_private_action_button = 2131363234;
    public static final int mbridge_video_common_alertview_titleview = 2131363235;
    public static final int mbridge_video_progress_bar = 2131363236;
    public static final int mbridge_video_templete_container = 2131363237;
    public static final int mbridge_video_templete_progressbar = 2131363238;
    public static final int mbridge_video_templete_videoview = 2131363239;
    public static final int mbridge_video_templete_webview_parent = 2131363240;
    /**
     * mbridge_videoview_bg follows the video_templete entries because '_' sorts before 'v' at the
     * position right after "video". The next entry, mbridge_view_cover, follows because 'd' sorts
     * before 'e'.
     */
    public static final int mbridge_videoview_bg = 2131363241;
    public static final int mbridge_view_cover = 2131363242;
    public static final int mbridge_viewgroup_ctaroot = 2131363243;
    public static final int mbridge_windwv_close = 2131363244;
    /**
     * Last and largest named value, 2131363245 or 0x7F0A05AD, so the named group spans 184
     * consecutive values. A constant appended after it in the same pattern would take 2131363246
     * (0x7F0A05AE), which no id_ constant uses either.
     */
    public static final int mbridge_windwv_content_rl = 2131363245;
}
