/*
 * Holds string resource identifiers for the player's loading, gesture, lock, quality and scale
 * texts. app_name stands apart at 2131099688, while the other twenty run consecutively from
 * 2131099661 to 2131099680.
 */
package cn.com.oblenex.venvy;

public final class R$string {
    public static final int app_name = 2131099688;
    public static final int sdk_video_close_gesture_string = 2131099661;
    public static final int sdk_video_connect_loading_text = 2131099662;
    public static final int sdk_video_connect_server_text = 2131099663;
    public static final int sdk_video_invalid_address_string = 2131099664;
    public static final int sdk_video_more_gestures_ban_string = 2131099665;
    public static final int sdk_video_more_gestures_open_string = 2131099666;
    public static final int sdk_video_more_state_string = 2131099667;
    public static final int sdk_video_open_gesture_string = 2131099668;
    /**
     * Quality labels are ordered by name rather than by level, so 1080 precedes 720 and sd
     * precedes smooth. Mapping a quality level to a label by offset from
     * sdk_video_quality_1080_string would pick the wrong text, so each level must be mapped to its
     * own field.
     */
    public static final int sdk_video_quality_1080_string = 2131099669;
    public static final int sdk_video_quality_720_string = 2131099670;
    public static final int sdk_video_quality_hd_string = 2131099671;
    public static final int sdk_video_quality_sd_string = 2131099672;
    public static final int sdk_video_quality_smooth_string = 2131099673;
    public static final int sdk_video_quality_speed_string = 2131099674;
    public static final int sdk_video_quality_super_hd_string = 2131099675;
    public static final int sdk_video_scale_16_9_string = 2131099676;
    public static final int sdk_video_scale_4_3_string = 2131099677;
    public static final int sdk_video_scale_default_string = 2131099678;
    public static final int sdk_video_screen_locked_string = 2131099679;
    public static final int sdk_video_screen_unlocked_string = 2131099680;
}
