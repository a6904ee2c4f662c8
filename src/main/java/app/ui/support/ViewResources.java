/*
 * Gives readable names to fixed int identifiers, kept apart from the ones in DrawableResources.
 * Its main block rises by exactly one per declaration, from 2131363062 to 2131363245, and is
 * followed by fifteen ordinal-named constants whose values do not follow their ordinals. All are
 * compile-time constants, so Java copies each value into every class that reads it, and an edited
 * number reaches those classes only after they are recompiled. No value here equals one in
 * DrawableResources, whose constants all lie between 2131231222 and 2131231782.
 */
package app.ui.support;

/**
 * Abstract with no declared constructor, so new cannot create it; the implicit constructor has the
 * class's public access, yet abstract still blocks direct creation, leaving subclassing as the
 * only way to get an instance. Callers read the constants statically.
 */
public abstract class ViewResources {
    /**
     * Start of the contiguous block: the constant n declarations below holds 2131363062 + n, so
     * mbridge_iv_close, thirty-nine declarations down, holds 2131363101.
     */
    public static final int mbridge_alertview_close_button = 2131363062;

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

    /**
     * The mbridge_full_ names from mbridge_full_animation_content to mbridge_full_tv_install
     * occupy 2131363082 to 2131363094, thirteen values in a row.
     */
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

    /**
     * mbridge_interstitial_iv_close, _pb and _wv hold 2131363095 to 2131363097;
     * mbridge_interstitial_iv_close is a separate constant from mbridge_iv_close, which is six
     * higher at 2131363101.
     */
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

    public static final int mbridge_layout_bottomLayout = 2131363114;

    public static final int mbridge_ll_loading = 2131363115;

    public static final int mbridge_ll_playerview_container = 2131363116;

    /**
     * The mbridge_lv_ names span 2131363117 to 2131363126; mbridge_sv_starlevel further down
     * (2131363194) is a separate constant from mbridge_lv_sv_starlevel (2131363124).
     */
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

    /**
     * The two nativex_webview names differ only by the trailing _webview and hold adjacent values,
     * 2131363139 and 2131363140.
     */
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
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three distinct constants,
     * 2131363148 to 2131363150; names differing only in case or a trailing digit must not be
     * confused when editing.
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

    /**
     * As in DrawableResources every value here is distinct; Java refuses two equal case labels in
     * one switch, so a new name must take an unused value, including one not used by the
     * ordinal-named constants below.
     */
    public static final int mbridge_sound_switch = 2131363174;

    /**
     * The mbridge_splash_ names run from 2131363175 to 2131363193, nineteen consecutive values.
     */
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

    public static final int mbridge_textView = 2131363198;

    public static final int mbridge_text_layout = 2131363199;

    public static final int mbridge_textureview = 2131363200;

    public static final int mbridge_title_layout = 2131363201;

    /**
     * Each of the seven mbridge_top_ names is 136 above the mbridge_bottom_ name with the same
     * suffix: mbridge_top_iv holds 2131363206 and mbridge_bottom_iv holds 2131363070.
     */
    public static final int mbridge_top_control = 2131363202;

    public static final int mbridge_top_finger_bg = 2131363203;

    public static final int mbridge_top_icon_iv = 2131363204;

    public static final int mbridge_top_item_rl = 2131363205;

    public static final int mbridge_top_iv = 2131363206;

    public static final int mbridge_top_play_bg = 2131363207;

    public static final int mbridge_top_ration = 2131363208;

    public static final int mbridge_top_title_tv = 2131363209;

    /**
     * The mbridge_tv_ names run 2131363210 to 2131363222 in a row; mbridge_tv_number and
     * mbridge_tv_number_layout are adjacent at 2131363217 and 2131363218.
     */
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
     * The six mbridge_video_common_alertview_ names hold 2131363230 to 2131363235; the shorter
     * mbridge_alertview_ names at the top of the class are separate constants at 2131363062 to
     * 2131363065.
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

    public static final int mbridge_videoview_bg = 2131363241;

    public static final int mbridge_view_cover = 2131363242;

    public static final int mbridge_viewgroup_ctaroot = 2131363243;

    public static final int mbridge_windwv_close = 2131363244;

    /**
     * Last of the block: 2131363245 is 183 above the first value, so the block holds 184
     * consecutive constants.
     */
    public static final int mbridge_windwv_content_rl = 2131363245;

    /**
     * Ordinal-named constants start here; their values increase with the ordinal but skip numbers,
     * so an ordinal does not give a value. firstViewId to sixthViewId are consecutive, 2131362069
     * to 2131362074, and sit 993 below the main block's first value.
     */
    public static final int firstViewId = 2131362069;

    public static final int secondViewId = 2131362070;

    public static final int thirdViewId = 2131362071;

    public static final int fourthViewId = 2131362072;

    public static final int fifthViewId = 2131362073;

    public static final int sixthViewId = 2131362074;

    /**
     * Skips 2131362075 and 2131362076: seventhViewId is 2131362077, not 2131362069 + 6 =
     * 2131362075 as the ordinal alone would suggest.
     */
    public static final int seventhViewId = 2131362077;

    public static final int eighthViewId = 2131362078;

    /**
     * Skips 2131362079 and 2131362080, then ninthViewId to eleventhViewId run 2131362081 to
     * 2131362083.
     */
    public static final int ninthViewId = 2131362081;

    public static final int tenthViewId = 2131362082;

    public static final int eleventhViewId = 2131362083;

    /**
     * Jumps over ten values, 2131362084 to 2131362093, which have no name in this class;
     * thirteenthViewId follows at 2131362095.
     */
    public static final int twelfthViewId = 2131362094;

    public static final int thirteenthViewId = 2131362095;

    /**
     * Lies past the main block: 2131363319 is 74 above mbridge_windwv_content_rl, so a scan over
     * that block's range would not include it.
     */
    public static final int fourteenthViewId = 2131363319;

    /**
     * Largest value in the class, 385 above fourteenthViewId; it leaves 16119943 below
     * Integer.MAX_VALUE, so adding an offset larger than that wraps to a negative int.
     */
    public static final int fifteenthViewId = 2131363704;

}
