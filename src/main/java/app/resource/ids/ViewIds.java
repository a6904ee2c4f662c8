/*
 * Holds int constants equal to view ids, read directly as static fields with no state or call
 * order. Three kinds of fields share the class: literals named by their own hexadecimal value, an
 * unbroken run of mbridge_ literals, and a closing block that copies ids from the app's generated
 * R class under the same names. Every literal has 0x7f in the top byte and 0x0a in the type byte,
 * so each is 2131361792 (0x7f0a0000) plus its entry number. No two literals share a value, because
 * the hex-named entries all fall outside the mbridge_ range.
 */
package app.resource.ids;

/**
 * Abstract, so it cannot be created with new; fields are read as ViewIds.name. Literal view ids
 * carry 0x0a in the type byte and StringIds literals carry 0x14, so a literal from one class never
 * equals a literal from the other.
 */
public abstract class ViewIds {

    // View ids without a known resource name, named by their hex value.
    public static final int id_7f0a021a = 2131362330;
    /**
     * Worked example: 0x751 is 1873, and 2131361792 + 1873 = 2131363665, the value given. Sharing
     * a group with id_7f0a021a has no effect on either value.
     */
    public static final int id_7f0a0751 = 2131363665;

    /**
     * Across these blank-line groups the first member rises (021a, 021b, 022c, 0231, …) and so
     * does the second (0751, 07b7, 07b8, …), giving two ascending sequences. Placing a new id in
     * its sequence makes a duplicate easy to spot; a lookup depends only on the number.
     */
    public static final int id_7f0a021b = 2131362331;
    public static final int id_7f0a07b7 = 2131363767;

    /**
     * 0x22c is 556, so this field holds 2131361792 + 556 = 2131362348. The hex name and the
     * decimal literal must change together.
     */
    public static final int id_7f0a022c = 2131362348;
    public static final int id_7f0a07b8 = 2131363768;

    public static final int id_7f0a0231 = 2131362353;
    public static final int id_7f0a07b9 = 2131363769;

    public static final int id_7f0a0246 = 2131362374;
    public static final int id_7f0a07e5 = 2131363813;

    public static final int id_7f0a0268 = 2131362408;
    public static final int id_7f0a07f9 = 2131363833;

    public static final int id_7f0a0293 = 2131362451;
    public static final int id_7f0a082b = 2131363883;

    public static final int id_7f0a02f7 = 2131362551;
    public static final int id_7f0a082e = 2131363886;

    public static final int id_7f0a0302 = 2131362562;
    public static final int id_7f0a082f = 2131363887;

    public static final int id_7f0a030d = 2131362573;
    public static final int id_7f0a0835 = 2131363893;

    public static final int id_7f0a0399 = 2131362713;
    public static final int id_7f0a0865 = 2131363941;

    public static final int id_7f0a03cf = 2131362767;
    public static final int id_7f0a0866 = 2131363942;

    /**
     * id_7f0a03f5, id_7f0a03f6 and id_7f0a03f7, in this and the next two groups, hold the
     * consecutive values 2131362805, 2131362806 and 2131362807. Each still names its own id; being
     * adjacent numbers does not link them.
     */
    public static final int id_7f0a03f5 = 2131362805;
    public static final int id_7f0a0867 = 2131363943;

    public static final int id_7f0a03f6 = 2131362806;
    public static final int id_7f0a0868 = 2131363944;

    public static final int id_7f0a03f7 = 2131362807;
    public static final int id_7f0a0904 = 2131364100;

    public static final int id_7f0a0455 = 2131362901;
    public static final int id_7f0a0905 = 2131364101;

    public static final int id_7f0a0457 = 2131362903;
    public static final int id_7f0a0906 = 2131364102;

    public static final int id_7f0a046b = 2131362923;
    public static final int id_7f0a0909 = 2131364105;

    /**
     * id_7f0a04ca (2131363018), id_7f0a04cd and id_7f0a04d6 (2131363030) are the highest hex-named
     * ids below the mbridge_ run, which starts at 2131363062 (0x04f6). The gap of 32 after 04d6
     * keeps them out of that run.
     */
    public static final int id_7f0a04ca = 2131363018;
    public static final int id_7f0a090f = 2131364111;

    public static final int id_7f0a04cd = 2131363021;
    public static final int id_7f0a0911 = 2131364113;

    public static final int id_7f0a04d6 = 2131363030;
    public static final int id_7f0a0915 = 2131364117;

    /**
     * id_7f0a05fd at 2131363325 is the lowest hex-named id above the mbridge_ run, which ends 80
     * below at 2131363245 (0x05ad). A hex-named id between 0x04f6 and 0x05ad would duplicate an
     * mbridge_ value.
     */
    public static final int id_7f0a05fd = 2131363325;
    public static final int id_7f0a0916 = 2131364118;

    public static final int id_7f0a05fe = 2131363326;
    public static final int id_7f0a0922 = 2131364130;

    public static final int id_7f0a0604 = 2131363332;
    public static final int id_7f0a0925 = 2131364133;

    public static final int id_7f0a0615 = 2131363349;
    public static final int id_7f0a0927 = 2131364135;

    public static final int id_7f0a0616 = 2131363350;
    public static final int id_7f0a0928 = 2131364136;

    /**
     * This group has three members. id_7f0a0617 continues the rise from 0616 above, and
     * id_7f0a0929 continues from 0928 (0x929 is 2345, so it holds 2131361792 + 2345 = 2131364137).
     * id_7f0a003b starts a new low sequence.
     */
    public static final int id_7f0a003b = 2131361851;
    public static final int id_7f0a0617 = 2131363351;
    public static final int id_7f0a0929 = 2131364137;

    public static final int id_7f0a004a = 2131361866;
    public static final int id_7f0a0618 = 2131363352;
    public static final int id_7f0a092b = 2131364139;

    /**
     * From here the groups drop back to two members: the low sequence (004e, 004f, 0050, …) and
     * the middle one (0619, 061a, 0621, …).
     */
    public static final int id_7f0a004e = 2131361870;
    public static final int id_7f0a0619 = 2131363353;

    public static final int id_7f0a004f = 2131361871;
    public static final int id_7f0a061a = 2131363354;

    public static final int id_7f0a0050 = 2131361872;
    public static final int id_7f0a0621 = 2131363361;

    public static final int id_7f0a0051 = 2131361873;
    public static final int id_7f0a06ac = 2131363500;

    /**
     * 0x126 is 294, giving 2131361792 + 294 = 2131362086 for id_7f0a0126.
     */
    public static final int id_7f0a0126 = 2131362086;
    public static final int id_7f0a06c7 = 2131363527;

    public static final int id_7f0a0137 = 2131362103;
    public static final int id_7f0a06c8 = 2131363528;

    public static final int id_7f0a0138 = 2131362104;
    public static final int id_7f0a06c9 = 2131363529;

    public static final int id_7f0a0139 = 2131362105;
    public static final int id_7f0a06e9 = 2131363561;

    public static final int id_7f0a017b = 2131362171;
    public static final int id_7f0a071a = 2131363610;

    public static final int id_7f0a018d = 2131362189;
    public static final int id_7f0a0735 = 2131363637;

    public static final int id_7f0a01b7 = 2131362231;
    public static final int id_7f0a0736 = 2131363638;

    public static final int id_7f0a01bf = 2131362239;
    public static final int id_7f0a0737 = 2131363639;

    /**
     * id_7f0a01c1, id_7f0a01c2 and id_7f0a01c3 hold 2131362241 to 2131362243. Their partners 0738,
     * 0739 and 073a also run one apart, from 2131363640 to 2131363642.
     */
    public static final int id_7f0a01c1 = 2131362241;
    public static final int id_7f0a0738 = 2131363640;

    public static final int id_7f0a01c2 = 2131362242;
    public static final int id_7f0a0739 = 2131363641;

    public static final int id_7f0a01c3 = 2131362243;
    public static final int id_7f0a073a = 2131363642;

    public static final int id_7f0a01d4 = 2131362260;
    public static final int id_7f0a073b = 2131363643;

    public static final int id_7f0a01d6 = 2131362262;
    public static final int id_7f0a073c = 2131363644;

    public static final int id_7f0a0210 = 2131362320;
    public static final int id_7f0a073d = 2131363645;

    public static final int id_7f0a0211 = 2131362321;
    public static final int id_7f0a073f = 2131363647;

    public static final int id_7f0a0214 = 2131362324;
    public static final int id_7f0a0747 = 2131363655;

    public static final int id_7f0a0216 = 2131362326;
    public static final int id_7f0a0748 = 2131363656;

    public static final int id_7f0a0217 = 2131362327;
    public static final int id_7f0a0749 = 2131363657;

    public static final int id_7f0a0218 = 2131362328;
    public static final int id_7f0a074e = 2131363662;

    /**
     * id_7f0a0219 (2131362329) ends the low sequence at the foot of the hex-named block. The next
     * value up, 2131362330, is id_7f0a021a in the class's first group, so the low sequence
     * continues there.
     */
    public static final int id_7f0a0219 = 2131362329;
    public static final int id_7f0a074f = 2131363663;

    /**
     * The mbridge_ ids form one unbroken run of 184 values, 2131363062 through 2131363245
     * (0x7f0a04f6 to 0x7f0a05ad). Each value is therefore 2131363062 plus the field's zero-based
     * place in the list. The names follow byte-wise order, which puts uppercase letters before the
     * underscore and the underscore before lowercase. A field added by hand cannot take a value
     * inside this run without duplicating one.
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
    /**
     * mbridge_iv_adbanner holds 2131363098, 36 past the run's start, matching its place as the
     * 37th mbridge_ name.
     */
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
     * mbridge_layout_bottomLayout holds 2131363114, which is 0x4f6 + 0x34 = 0x52a in the entry
     * part, an offset of 52 into the run.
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
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three distinct ids,
     * 2131363148 to 2131363150. They sort shortest first because each name is a prefix of the
     * next.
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
     * Byte-wise order explains this spot. After "text", the byte 'V' (0x56) sorts below '_'
     * (0x5f), which sorts below 'u' (0x75). So mbridge_textView (2131363198) comes before
     * mbridge_text_layout (2131363199) and mbridge_textureview (2131363200).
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
     * The mbridge_video_common_alertview_ ids, 2131363230 to 2131363235, are separate from the
     * mbridge_alertview_ ids at the top of the run (2131363062 to 2131363065). A lookup gets only
     * the view whose id it names.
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
     * mbridge_windwv_content_rl ends the run at 2131363245; 2131363245 − 2131363062 + 1 gives the
     * 184 entries.
     */
    public static final int mbridge_windwv_content_rl = 2131363245;

    // Views of the alarm tab (layout fragment_alarm_ios).
    public static final int titleText = com.ralrefen.openlauncher.R.id.titleText;
    /**
     * From titleText down, each field copies the R.id field of the same name. These values follow
     * any renumbering when the class is next compiled, while the literals above keep their numbers
     * until edited. Renaming a field here does not rename the view id. The reference on the right
     * must still name an id the R class declares, or this class will not compile.
     */
    public static final int alarmList = com.ralrefen.openlauncher.R.id.alarmList;
    public static final int addButton = com.ralrefen.openlauncher.R.id.addButton;
    public static final int editButton = com.ralrefen.openlauncher.R.id.editButton;
    public static final int nextAlarmText = com.ralrefen.openlauncher.R.id.nextAlarmText;
    /**
     * Each warning and its button are separate fields holding separate numbers;
     * notificationWarning and notificationSettingsButton, for example, are two ids. Only the
     * permission, lockScreen and backgroundPopup warnings have a matching close field in this
     * class.
     */
    public static final int notificationWarning = com.ralrefen.openlauncher.R.id.notificationWarning;
    public static final int notificationSettingsButton = com.ralrefen.openlauncher.R.id.notificationSettingsButton;
    public static final int exactAlarmWarning = com.ralrefen.openlauncher.R.id.exactAlarmWarning;
    public static final int exactAlarmButton = com.ralrefen.openlauncher.R.id.exactAlarmButton;
    public static final int batteryWarning = com.ralrefen.openlauncher.R.id.batteryWarning;
    public static final int batteryButton = com.ralrefen.openlauncher.R.id.batteryButton;
    public static final int permissionWarning = com.ralrefen.openlauncher.R.id.permissionWarning;
    public static final int permissionButton = com.ralrefen.openlauncher.R.id.permissionButton;
    public static final int permissionClose = com.ralrefen.openlauncher.R.id.permissionClose;
    public static final int lockScreenWarning = com.ralrefen.openlauncher.R.id.lockScreenWarning;
    public static final int lockScreenButton = com.ralrefen.openlauncher.R.id.lockScreenButton;
    public static final int lockScreenClose = com.ralrefen.openlauncher.R.id.lockScreenClose;
    public static final int backgroundPopupWarning = com.ralrefen.openlauncher.R.id.backgroundPopupWarning;
    public static final int backgroundPopupButton = com.ralrefen.openlauncher.R.id.backgroundPopupButton;
    public static final int backgroundPopupClose = com.ralrefen.openlauncher.R.id.backgroundPopupClose;
    public static final int overlayWarning = com.ralrefen.openlauncher.R.id.overlayWarning;
    public static final int overlayButton = com.ralrefen.openlauncher.R.id.overlayButton;
    public static final int alarmEditor = com.ralrefen.openlauncher.R.id.alarmEditor;
}
