/*
 * Gathers int ids as public static final fields that callers read through the class name, with no
 * instance state and no methods. Three groups share the class: letter-named fields and mbridge_
 * fields, both set to literal numbers, and a last group that copies its values from the generated
 * R class. Every literal value is distinct, and within each run the values rise in declaration
 * order, so no two literal fields clash as switch case labels or map keys. All literals lie
 * between 2131361806 and 2131364335, below every literal in StringResources, so a literal id from
 * here never equals a literal string id from there.
 */
package app.resources;

/**
 * Abstract and made only of static members, so it cannot be created with new and serves as a
 * namespace of constants; a subclass would only inherit the same static fields and add no state.
 */
public abstract class ResourceIds {
    /**
     * A static final int set from a literal is a constant variable, so javac copies its value into
     * each class that reads it. After a number here changes, every caller must be recompiled, or
     * it keeps the old value. Such fields are also constant expressions, which is what lets them
     * appear as case labels in a switch on an int.
     */
    public static final int resIdA = 2131362688;
    /**
     * The 0-suffixed uppercase run begins at 2131363487, exactly one past resIdLowerZ0 =
     * 2131363486, and ends at resIdZ0 = 2131364051.
     */
    public static final int resIdA0 = 2131363487;
    /**
     * The 1-suffixed uppercase run begins at 2131364144, one past resIdLowerZ1 = 2131364143, but
     * it stops at resIdU1. resIdV1 to resIdZ1 do not exist, so a reference to any of them fails to
     * compile.
     */
    public static final int resIdA1 = 2131364144;
    /**
     * The plain uppercase values rise from A to Z with uneven steps: the step is 9 from resIdA to
     * resIdB but 1 from resIdC to resIdD. No value can be worked out from its letter, so always
     * read it from the field.
     */
    public static final int resIdB = 2131362697;
    public static final int resIdB0 = 2131363488;
    public static final int resIdB1 = 2131364145;
    public static final int resIdC = 2131362703;
    public static final int resIdC0 = 2131363489;
    public static final int resIdC1 = 2131364146;
    public static final int resIdD = 2131362704;
    public static final int resIdD0 = 2131363490;
    public static final int resIdD1 = 2131364149;
    public static final int resIdE = 2131362706;
    public static final int resIdE0 = 2131363491;
    public static final int resIdE1 = 2131364159;
    public static final int resIdF = 2131362707;
    public static final int resIdF0 = 2131363492;
    public static final int resIdF1 = 2131364161;
    public static final int resIdG = 2131362708;
    /**
     * resIdA0 to resIdF0 are six consecutive values, 2131363487 to 2131363492, and then resIdG0
     * jumps by 60 to 2131363552.
     */
    public static final int resIdG0 = 2131363552;
    public static final int resIdG1 = 2131364162;
    public static final int resIdH = 2131362709;
    public static final int resIdH0 = 2131363610;
    public static final int resIdH1 = 2131364164;
    public static final int resIdI = 2131362712;
    public static final int resIdI0 = 2131363646;
    public static final int resIdI1 = 2131364165;
    public static final int resIdJ = 2131362714;
    public static final int resIdJ0 = 2131363648;
    public static final int resIdJ1 = 2131364166;
    public static final int resIdK = 2131362715;
    public static final int resIdK0 = 2131363650;
    public static final int resIdK1 = 2131364167;
    public static final int resIdL = 2131362716;
    public static final int resIdL0 = 2131363658;
    public static final int resIdL1 = 2131364168;
    public static final int resIdM = 2131362717;
    public static final int resIdM0 = 2131363750;
    public static final int resIdM1 = 2131364169;
    public static final int resIdN = 2131362718;
    public static final int resIdN0 = 2131363814;
    public static final int resIdN1 = 2131364170;
    public static final int resIdO = 2131362719;
    public static final int resIdO0 = 2131363831;
    public static final int resIdO1 = 2131364171;
    public static final int resIdP = 2131362720;
    public static final int resIdP0 = 2131363832;
    public static final int resIdP1 = 2131364177;
    public static final int resIdQ = 2131362721;
    public static final int resIdQ0 = 2131363897;
    public static final int resIdQ1 = 2131364229;
    public static final int resIdR = 2131362722;
    public static final int resIdR0 = 2131363937;
    public static final int resIdR1 = 2131364251;
    public static final int resIdS = 2131362724;
    public static final int resIdS0 = 2131363957;
    public static final int resIdS1 = 2131364252;
    public static final int resIdT = 2131362726;
    public static final int resIdT0 = 2131363958;
    public static final int resIdT1 = 2131364334;
    public static final int resIdU = 2131362727;
    public static final int resIdU0 = 2131363973;
    /**
     * resIdU1 = 2131364335 is the largest literal in the class and closes the 1-suffixed uppercase
     * run, 191 above that run's first value.
     */
    public static final int resIdU1 = 2131364335;
    /**
     * From resIdV to resIdZ each uppercase letter has only its plain and its 0 field.
     */
    public static final int resIdV = 2131362729;
    public static final int resIdV0 = 2131363980;
    public static final int resIdW = 2131362730;
    public static final int resIdW0 = 2131363981;
    public static final int resIdX = 2131362731;
    public static final int resIdX0 = 2131363988;
    public static final int resIdY = 2131362732;
    public static final int resIdY0 = 2131364015;
    /**
     * In value, resIdZ = 2131362733 is followed directly by resIdLowerA0 = 2131362734. Sorted by
     * value, the runs go lowercase plain, uppercase plain, lowercase 0, uppercase 0, lowercase 1,
     * uppercase 1, which differs from the order in which they are declared here.
     */
    public static final int resIdZ = 2131362733;
    public static final int resIdZ0 = 2131364051;
    /**
     * resIdLowerA = 2131361806 is the smallest literal in the class. The plain lowercase run spans
     * 823 values up to resIdLowerZ = 2131362629, with wide gaps such as the 33 between resIdLowerD
     * and resIdLowerE.
     */
    public static final int resIdLowerA = 2131361806;
    public static final int resIdLowerA0 = 2131362734;
    /**
     * The lowercase 1 run, 2131364082 to 2131364143, lies above resIdZ0 = 2131364051 and ends just
     * below resIdA1 = 2131364144.
     */
    public static final int resIdLowerA1 = 2131364082;
    public static final int resIdLowerB = 2131361807;
    public static final int resIdLowerB0 = 2131362735;
    public static final int resIdLowerB1 = 2131364087;
    public static final int resIdLowerC = 2131361808;
    public static final int resIdLowerC0 = 2131362764;
    public static final int resIdLowerC1 = 2131364103;
    public static final int resIdLowerD = 2131361859;
    public static final int resIdLowerD0 = 2131362765;
    public static final int resIdLowerD1 = 2131364104;
    public static final int resIdLowerE = 2131361892;
    public static final int resIdLowerE0 = 2131362878;
    public static final int resIdLowerE1 = 2131364107;
    public static final int resIdLowerF = 2131362086;
    public static final int resIdLowerF0 = 2131362913;
    public static final int resIdLowerF1 = 2131364108;
    public static final int resIdLowerG = 2131362087;
    public static final int resIdLowerG0 = 2131363022;
    public static final int resIdLowerG1 = 2131364109;
    public static final int resIdLowerH = 2131362183;
    public static final int resIdLowerH0 = 2131363024;
    public static final int resIdLowerH1 = 2131364112;
    public static final int resIdLowerI = 2131362184;
    public static final int resIdLowerI0 = 2131363029;
    public static final int resIdLowerI1 = 2131364114;
    public static final int resIdLowerJ = 2131362215;
    /**
     * The mbridge_ block below, 2131363062 to 2131363245, fits in the gap between resIdLowerI0 =
     * 2131363029 and resIdLowerJ0 = 2131363328, so none of its values equals a letter-named field.
     */
    public static final int resIdLowerJ0 = 2131363328;
    public static final int resIdLowerJ1 = 2131364115;
    public static final int resIdLowerK = 2131362216;
    public static final int resIdLowerK0 = 2131363329;
    public static final int resIdLowerK1 = 2131364119;
    public static final int resIdLowerL = 2131362271;
    public static final int resIdLowerL0 = 2131363330;
    public static final int resIdLowerL1 = 2131364120;
    public static final int resIdLowerM = 2131362308;
    public static final int resIdLowerM0 = 2131363332;
    public static final int resIdLowerM1 = 2131364121;
    public static final int resIdLowerN = 2131362366;
    public static final int resIdLowerN0 = 2131363334;
    public static final int resIdLowerN1 = 2131364122;
    public static final int resIdLowerO = 2131362367;
    public static final int resIdLowerO0 = 2131363342;
    public static final int resIdLowerO1 = 2131364123;
    public static final int resIdLowerP = 2131362403;
    public static final int resIdLowerP0 = 2131363345;
    public static final int resIdLowerP1 = 2131364124;
    public static final int resIdLowerQ = 2131362409;
    public static final int resIdLowerQ0 = 2131363347;
    public static final int resIdLowerQ1 = 2131364125;
    public static final int resIdLowerR = 2131362410;
    public static final int resIdLowerR0 = 2131363355;
    public static final int resIdLowerR1 = 2131364129;
    public static final int resIdLowerS = 2131362411;
    public static final int resIdLowerS0 = 2131363362;
    public static final int resIdLowerS1 = 2131364131;
    public static final int resIdLowerT = 2131362412;
    public static final int resIdLowerT0 = 2131363423;
    public static final int resIdLowerT1 = 2131364132;
    public static final int resIdLowerU = 2131362413;
    public static final int resIdLowerU0 = 2131363434;
    public static final int resIdLowerU1 = 2131364134;
    public static final int resIdLowerV = 2131362415;
    public static final int resIdLowerV0 = 2131363457;
    public static final int resIdLowerV1 = 2131364138;
    public static final int resIdLowerW = 2131362417;
    public static final int resIdLowerW0 = 2131363483;
    public static final int resIdLowerW1 = 2131364140;
    public static final int resIdLowerX = 2131362532;
    public static final int resIdLowerX0 = 2131363484;
    public static final int resIdLowerX1 = 2131364141;
    public static final int resIdLowerY = 2131362561;
    public static final int resIdLowerY0 = 2131363485;
    public static final int resIdLowerY1 = 2131364142;
    public static final int resIdLowerZ = 2131362629;
    public static final int resIdLowerZ0 = 2131363486;
    /**
     * This is the last letter-named field. The runs interleave by value, so to keep every literal
     * distinct, a new literal added anywhere in the class has to be checked against all runs, not
     * only against its neighbours in the source.
     */
    public static final int resIdLowerZ1 = 2131364143;

    // mbridge view ids
    public static final int mbridge_alertview_close_button = 2131363062;
    /**
     * Each mbridge_ field is exactly one more than the field before it, starting from 2131363062.
     * The field at position n, counting from zero, therefore holds 2131363062 + n;
     * mbridge_alertview_contentview, at n = 1, holds 2131363063.
     */
    public static final int mbridge_alertview_contentview = 2131363063;
    public static final int mbridge_alertview_continue_button = 2131363064;
    public static final int mbridge_alertview_titleview = 2131363065;
    /**
     * Names and values rise together in ASCII order. mbridge_animation_click_view = 2131363066
     * follows the four mbridge_alertview_ fields at 2131363062 to 2131363065 because "al" sorts
     * before "an".
     */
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
    public static final int mbridge_progress = 2131363148;
    /**
     * A name sorts before any longer name that it prefixes, so mbridge_progress,
     * mbridge_progressBar and mbridge_progressBar1 take 2131363148, 2131363149 and 2131363150 in
     * turn.
     */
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
    /**
     * mbridge_sv_starlevel = 2131363194 comes right after the splash fields, which end at
     * 2131363193, since "sp" sorts before "sv".
     */
    public static final int mbridge_sv_starlevel = 2131363194;
    public static final int mbridge_tag_icon = 2131363195;
    public static final int mbridge_tag_title = 2131363196;
    public static final int mbridge_temp_container = 2131363197;
    public static final int mbridge_textView = 2131363198;
    /**
     * ASCII puts uppercase letters before the underscore, so mbridge_textView (2131363198)
     * precedes mbridge_text_layout (2131363199); a case-insensitive sort would not match these
     * values.
     */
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
     * mbridge_windwv_content_rl = 2131363245 ends the block: 184 fields covering 2131363062 to
     * 2131363245 with no gaps.
     */
    public static final int mbridge_windwv_content_rl = 2131363245;

    // Photos app (named ids of its layouts and menus)
    public static final int container = com.ralrefen.openlauncher.R.id.ph_container;
    /**
     * Unlike the fields above, these copy their values from the generated R class, so they follow
     * whatever ids the resource build assigns rather than fixed numbers in this file. Whether they
     * are compile-time constants, and so whether callers inline them or can use them as switch
     * case labels, depends on whether the R fields they read are constant themselves.
     */
    public static final int mainContainer = com.ralrefen.openlauncher.R.id.ph_main_container;
    public static final int favoriteContainer = com.ralrefen.openlauncher.R.id.ph_favorite_container;
    public static final int albumContainer = com.ralrefen.openlauncher.R.id.ph_album_container;
    public static final int imageThumb = com.ralrefen.openlauncher.R.id.ph_image_thumb;
    /**
     * The local names drop the ph_ prefix that the container and thumbnail ids carry in R, and the
     * menu, confirm, cancel and wallpaper ids have no such prefix in R at all. When tracing one of
     * these fields to its layout or menu, search for the R name.
     */
    public static final int menuZoomIn = com.ralrefen.openlauncher.R.id.menu_zoom_in;
    public static final int menuZoomOut = com.ralrefen.openlauncher.R.id.menu_zoom_out;
    public static final int menuSelection = com.ralrefen.openlauncher.R.id.menu_selection;
    public static final int menuInfo = com.ralrefen.openlauncher.R.id.menu_info;
    public static final int menuWallpaper = com.ralrefen.openlauncher.R.id.menu_wallpaper;
    public static final int confirmText = com.ralrefen.openlauncher.R.id.confirm_text;
    public static final int cancelText = com.ralrefen.openlauncher.R.id.cancel_text;
    /**
     * Each of these fields reads a different R.id entry, and the resource build gives distinct
     * names distinct ids, so the fields in this group do not clash with one another.
     */
    public static final int wallpaperHome = com.ralrefen.openlauncher.R.id.wallpaper_home;
    public static final int wallpaperLock = com.ralrefen.openlauncher.R.id.wallpaper_lock;
    public static final int wallpaperBoth = com.ralrefen.openlauncher.R.id.wallpaper_both;
    public static final int wallpaperCancel = com.ralrefen.openlauncher.R.id.wallpaper_cancel;
}
