/*
 * Holds int string ids as static fields: letter-named and mbridge_ fields set to literal numbers,
 * followed by a group copied from the generated R class's string ids. The literals all lie between
 * 2132017210 and 2132019051, above every literal in ResourceIds, and none of them repeats.
 */
package app.resources;

/**
 * Like ResourceIds, it is abstract with static members only, and its literal-valued fields are
 * constant variables that javac inlines into callers, so callers must be recompiled after any
 * value here changes.
 */
public abstract class StringResources {
    /**
     * stringResA to stringResZ rise with the letter but in uneven steps, 3 from A to B and 412
     * from M to N, so no value can be derived from its letter.
     */
    public static final int stringResA = 2132017210;
    public static final int stringResB = 2132017213;
    public static final int stringResC = 2132017234;
    public static final int stringResD = 2132017235;
    public static final int stringResE = 2132017329;
    public static final int stringResF = 2132017427;
    public static final int stringResG = 2132017429;
    public static final int stringResH = 2132017442;
    public static final int stringResI = 2132017444;
    public static final int stringResJ = 2132017491;
    public static final int stringResK = 2132017516;
    public static final int stringResL = 2132017583;
    /**
     * The mbridge_ string block, 2132017864 to 2132017906, sits between stringResL = 2132017583
     * and stringResM = 2132017919, so it shares no value with the letter fields.
     */
    public static final int stringResM = 2132017919;
    public static final int stringResN = 2132018331;
    public static final int stringResO = 2132018334;
    public static final int stringResP = 2132018335;
    public static final int stringResQ = 2132018336;
    public static final int stringResR = 2132018402;
    public static final int stringResS = 2132018435;
    public static final int stringResT = 2132018440;
    public static final int stringResU = 2132018451;
    public static final int stringResV = 2132018724;
    public static final int stringResW = 2132018736;
    public static final int stringResX = 2132018952;
    public static final int stringResY = 2132018962;
    public static final int stringResZ = 2132019051;

    // mbridge string ids
    public static final int mbridge_cm_feedback_btn_text = 2132017864;
    /**
     * As with the mbridge_ view ids, values climb by one in ASCII name order from 2132017864, so
     * the field at position n holds 2132017864 + n; mbridge_cm_feedback_dialog_close_close, at n =
     * 1, holds 2132017865.
     */
    public static final int mbridge_cm_feedback_dialog_close_close = 2132017865;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2132017866;
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2132017867;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2132017868;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2132017869;
    public static final int mbridge_cm_feedback_dialog_content_other = 2132017870;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2132017871;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2132017872;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2132017873;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2132017874;
    public static final int mbridge_cm_feedback_dialog_title = 2132017875;
    public static final int mbridge_download_notify_cancel = 2132017876;
    public static final int mbridge_download_notify_continue = 2132017877;
    public static final int mbridge_download_notify_download_failed = 2132017878;
    public static final int mbridge_download_notify_download_finish_to_install = 2132017879;
    public static final int mbridge_download_notify_download_interrupt = 2132017880;
    public static final int mbridge_download_notify_downloading = 2132017881;
    public static final int mbridge_download_notify_ins = 2132017882;
    public static final int mbridge_download_notify_ins_progress_des = 2132017883;
    public static final int mbridge_download_notify_network_error = 2132017884;
    public static final int mbridge_download_notify_open = 2132017885;
    public static final int mbridge_download_notify_open_progress_des = 2132017886;
    public static final int mbridge_download_notify_pause = 2132017887;
    public static final int mbridge_download_notify_prefix_download = 2132017888;
    public static final int mbridge_download_notify_prefix_pause = 2132017889;
    public static final int mbridge_download_notify_start_download = 2132017890;
    public static final int mbridge_download_notify_update_finish_to_install = 2132017891;
    public static final int mbridge_download_notify_update_package = 2132017892;
    public static final int mbridge_reward_appdesc = 2132017893;
    public static final int mbridge_reward_apptitle = 2132017894;
    public static final int mbridge_reward_clickable_cta_btntext = 2132017895;
    public static final int mbridge_reward_endcard_ad = 2132017896;
    public static final int mbridge_reward_endcard_vast_notice = 2132017897;
    public static final int mbridge_reward_heat_count_unit = 2132017898;
    public static final int mbridge_reward_install = 2132017899;
    public static final int mbridge_reward_video_view_reward_time_complete = 2132017900;
    public static final int mbridge_reward_video_view_reward_time_left = 2132017901;
    public static final int mbridge_reward_video_view_reward_time_left_skip_time = 2132017902;
    public static final int mbridge_reward_viewed_text_str = 2132017903;
    public static final int mbridge_splash_count_time_can_skip = 2132017904;
    public static final int mbridge_splash_count_time_can_skip_not = 2132017905;
    /**
     * mbridge_splash_count_time_can_skip_s = 2132017906 closes the block, making 43 fields with no
     * gaps.
     */
    public static final int mbridge_splash_count_time_can_skip_s = 2132017906;

    // Photos app
    public static final int selectLabel = com.ralrefen.openlauncher.R.string.ph_select;
    /**
     * These read the generated R class's string ids, so their values follow the resource build;
     * whether they are compile-time constants usable as case labels depends on whether those R
     * fields are constant.
     */
    public static final int cancelLabel = com.ralrefen.openlauncher.R.string.ph_cancel;
    public static final int tabLast = com.ralrefen.openlauncher.R.string.ph_tab_last;
    public static final int tabDate = com.ralrefen.openlauncher.R.string.ph_tab_date;
    public static final int tabGroups = com.ralrefen.openlauncher.R.string.ph_tab_groups;
    public static final int tabPhotos = com.ralrefen.openlauncher.R.string.ph_tab_photos;
    public static final int nothingSelected = com.ralrefen.openlauncher.R.string.ph_nothing_selected;
    public static final int wallpaperSet = com.ralrefen.openlauncher.R.string.ph_wallpaper_set;
    public static final int restore = com.ralrefen.openlauncher.R.string.ph_restore;
}
