/*
 * Holds drawable resource identifiers for the player's controls, loading bars, dialog tags and
 * user avatars. Each field is a static final int set from a literal, so Java treats it as a
 * compile-time constant and copies the number into every class that reads it. Changing a value
 * here does not reach those classes until they are recompiled. Fields are listed by name, and
 * apart from ic_launcher their values rise by one per line.
 */
package cn.com.oblenex.venvy;

public final class R$drawable {
    /**
     * This value stands apart from the run that starts at 2130837700, so it cannot be reached by
     * an offset from any other field here.
     */
    public static final int ic_launcher = 2130837586;
    public static final int venvy_sdk_arrow_left_bg = 2130837700;
    /**
     * Avatars are ordered by name, so avatar_10 (2130837702) directly follows avatar_1
     * (2130837701). Picking avatar n as venvy_sdk_avatar_1 + (n - 1) would give avatar_10 for n =
     * 2, so each avatar must be chosen by its own field.
     */
    public static final int venvy_sdk_avatar_1 = 2130837701;
    public static final int venvy_sdk_avatar_10 = 2130837702;
    public static final int venvy_sdk_avatar_11 = 2130837703;
    public static final int venvy_sdk_avatar_12 = 2130837704;
    public static final int venvy_sdk_avatar_2 = 2130837705;
    public static final int venvy_sdk_avatar_3 = 2130837706;
    public static final int venvy_sdk_avatar_4 = 2130837707;
    public static final int venvy_sdk_avatar_5 = 2130837708;
    public static final int venvy_sdk_avatar_6 = 2130837709;
    public static final int venvy_sdk_avatar_7 = 2130837710;
    public static final int venvy_sdk_avatar_8 = 2130837711;
    public static final int venvy_sdk_avatar_9 = 2130837712;
    public static final int venvy_sdk_default_dg_bg = 2130837713;
    public static final int venvy_sdk_dg_close_bg = 2130837714;
    public static final int venvy_sdk_dg_shop_tag = 2130837715;
    public static final int venvy_sdk_dg_wiki_tag = 2130837716;
    public static final int venvy_sdk_ijk_loading_bg = 2130837717;
    public static final int venvy_sdk_media_controller_backward_bg = 2130837718;
    public static final int venvy_sdk_media_controller_bright_big = 2130837719;
    public static final int venvy_sdk_media_controller_direction_bg = 2130837720;
    public static final int venvy_sdk_media_controller_forward_bg = 2130837721;
    public static final int venvy_sdk_media_controller_lock_bg = 2130837722;
    public static final int venvy_sdk_media_controller_pause_bg = 2130837723;
    public static final int venvy_sdk_media_controller_play_bg = 2130837724;
    public static final int venvy_sdk_media_controller_set_more_bg = 2130837725;
    public static final int venvy_sdk_media_controller_silence = 2130837726;
    public static final int venvy_sdk_media_controller_unlock_bg = 2130837727;
    public static final int venvy_sdk_media_controller_volume = 2130837728;
    public static final int venvy_sdk_progress_bar_anim_bg = 2130837729;
    public static final int venvy_sdk_progress_bar_bg = 2130837730;
    public static final int venvy_sdk_shadow_link_bg = 2130837731;
    public static final int venvy_video_chat_bg = 2130837732;
    public static final int venvy_video_sdk_ijk_progress_bar_bg = 2130837733;
    public static final int venvy_video_sdk_ijk_progress_bar_load_bg = 2130837734;
    public static final int venvy_video_sdk_link_click_bg = 2130837735;
    public static final int venvy_video_sdk_media_controller_bg = 2130837736;
    public static final int venvy_video_sdk_media_controller_drag_bg = 2130837737;
    public static final int venvy_video_sdk_point_shop_bg = 2130837738;
    public static final int venvy_video_sdk_point_wiki_bg = 2130837739;
    public static final int venvy_video_sdk_seek_progress_bar_bg = 2130837740;
    /**
     * The one, secon and threw seek bar backgrounds are three consecutive identifiers, 2130837741
     * to 2130837743, after the plain seek bar background at 2130837740.
     */
    public static final int venvy_video_sdk_seek_progress_bar_one_bg = 2130837741;
    public static final int venvy_video_sdk_seek_progress_bar_secon_bg = 2130837742;
    public static final int venvy_video_sdk_seek_progress_bar_threw_bg = 2130837743;
    public static final int venvy_video_sdk_shadow_shop_tag_bg = 2130837744;
    public static final int venvy_video_sdk_shadow_wiki_tag_bg = 2130837745;
    public static final int venvy_video_sdk_sign_state_bg = 2130837746;
    public static final int venvy_video_sdk_tag_bg = 2130837747;
    public static final int venvy_video_sdk_webview_load_bg = 2130837748;
    public static final int venvy_video_shape_circle_shadow = 2130837749;
}
