/*
 * Holds int constants equal to string resource ids, read directly as static fields with no state
 * or call order. Most are fixed literals in the standard Android id layout: 0x7f in the top byte
 * and 0x14 in the type byte for every literal here, followed by an entry number. The last block
 * instead copies its values from the app's generated R class. No two literal fields share a value:
 * the hex-named ones differ by name, and the mbridge_ run sits in a range none of them enter.
 */
package app.resource.ids;

/**
 * Being abstract, it cannot be created with new; it serves only as a holder whose static fields
 * are read as StringIds.name without an instance.
 */
public abstract class StringIds {

    // String ids without a known resource name, named by their hex value.
    public static final int string_7f14060b = 2132018699;
    /**
     * Worked example of the naming rule: 0x7f140000 is 2132017152 and 0x619 is 1561, so
     * string_7f140619 holds 2132017152 + 1561 = 2132018713. A new literal here must keep its name
     * and value in this agreement, or the name will point readers to the wrong id.
     */
    public static final int string_7f140619 = 2132018713;
    public static final int string_7f14061e = 2132018718;
    public static final int string_7f14065c = 2132018780;
    public static final int string_7f140660 = 2132018784;

    /**
     * The blank line only groups declarations and does not order values. string_7f14060a here
     * holds 2132018698, one below string_7f14060b's 2132018699 in the group above. A lookup sees
     * only the number, so a field can move between groups without effect.
     */
    public static final int string_7f140029 = 2132017193;
    public static final int string_7f14002d = 2132017197;
    public static final int string_7f14002f = 2132017199;
    public static final int string_7f140049 = 2132017225;
    public static final int string_7f14004b = 2132017227;
    public static final int string_7f140050 = 2132017232;
    public static final int string_7f140055 = 2132017237;
    public static final int string_7f14011f = 2132017439;
    public static final int string_7f14014c = 2132017484;
    public static final int string_7f140152 = 2132017490;
    public static final int string_7f14016a = 2132017514;
    public static final int string_7f14016b = 2132017515;
    public static final int string_7f14017e = 2132017534;
    public static final int string_7f140223 = 2132017699;
    public static final int string_7f1402fa = 2132017914;
    public static final int string_7f1402fb = 2132017915;
    public static final int string_7f140300 = 2132017920;
    public static final int string_7f14034d = 2132017997;
    public static final int string_7f14035c = 2132018012;
    public static final int string_7f140366 = 2132018022;
    public static final int string_7f140398 = 2132018072;
    public static final int string_7f1403af = 2132018095;
    public static final int string_7f1404a1 = 2132018337;
    public static final int string_7f1404b8 = 2132018360;
    public static final int string_7f1404b9 = 2132018361;
    public static final int string_7f14060a = 2132018698;

    /**
     * The mbridge_ strings form one unbroken run of 43 values, 2132017864 through 2132017906
     * (0x7f1402c8 to 0x7f1402f2), one apart in name order. The nearest hex-named ids,
     * string_7f140223 at 2132017699 and string_7f1402fa at 2132017914, stay outside that run, so
     * no value repeats. A value added inside this range would give two names the same id.
     */
    public static final int mbridge_cm_feedback_btn_text = 2132017864;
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
    /**
     * mbridge_reward_appdesc holds 2132017893, which is 2132017864 + 29, right after the last
     * mbridge_download_notify_ name. In this run a field's offset from the start equals its
     * zero-based place in the list.
     */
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
    public static final int mbridge_splash_count_time_can_skip_s = 2132017906;

    // Texts of the Clock app.
    public static final int alarmTitle = com.ralrefen.openlauncher.R.string.clock_alarm_title;
    /**
     * From alarmTitle down, values come from the generated R class rather than literals, and the
     * Java names differ from the resource names; alarmTitle reads clock_alarm_title, for example.
     * Renaming a field here leaves the resource untouched and only changes what Java callers
     * write. A change to the resource table reaches these fields when the class is next compiled,
     * whereas the literal ids above keep their numbers until edited by hand.
     */
    public static final int amLabel = com.ralrefen.openlauncher.R.string.clock_am;
    public static final int pmLabel = com.ralrefen.openlauncher.R.string.clock_pm;
    public static final int backgroundPopupDialogMessage = com.ralrefen.openlauncher.R.string.clock_background_popup_message;
    public static final int defaultAlarmTitle = com.ralrefen.openlauncher.R.string.clock_default_alarm_title;
    public static final int dismissAlarm = com.ralrefen.openlauncher.R.string.clock_dismiss;
    public static final int doneLabel = com.ralrefen.openlauncher.R.string.clock_done;
    public static final int editLabel = com.ralrefen.openlauncher.R.string.clock_edit;
    public static final int lockScreenDialogMessage = com.ralrefen.openlauncher.R.string.clock_lock_screen_message;
    public static final int nextAlarmLabel = com.ralrefen.openlauncher.R.string.clock_next_alarm_label;
    public static final int nextAlarmPrefix = com.ralrefen.openlauncher.R.string.clock_next_alarm_prefix;
    public static final int notificationsDisabled = com.ralrefen.openlauncher.R.string.clock_notifications_disabled;
    public static final int remainingTimeFormat = com.ralrefen.openlauncher.R.string.clock_remaining_time_format;
}
