/*
 * Holds layout resource identifiers for the player activity, fragments, dialogs, media controllers
 * and loading views. The seventeen values run consecutively in declaration order, from 2130968717
 * to 2130968733.
 */
package cn.com.oblenex.venvy;

public final class R$layout {
    public static final int venvy_activity_venvy_video = 2130968717;
    /**
     * The double underscore is part of this identifier and must be kept exactly when the layout is
     * looked up by name.
     */
    public static final int venvy_fragment_ijk__video_sdk = 2130968718;
    public static final int venvy_fragment_video_progress_bar_sdk = 2130968719;
    public static final int venvy_ijk_dg_dialog_sdk = 2130968720;
    public static final int venvy_ijk_dg_item_sdk = 2130968721;
    public static final int venvy_video_chat = 2130968722;
    public static final int venvy_video_custom_mediacontroller_sdk = 2130968723;
    public static final int venvy_video_ijk_load_sdk = 2130968724;
    public static final int venvy_video_item_quality_sdk = 2130968725;
    public static final int venvy_video_media_controller_brightness_volumn_sdk = 2130968726;
    public static final int venvy_video_media_controller_guide_sdk = 2130968727;
    public static final int venvy_video_media_controller_plan_sdk = 2130968728;
    /**
     * venvy_video_media_controller_sdk and venvy_video_mediacontroller_sdk differ only by one
     * underscore, yet they are separate layouts, 2130968729 and 2130968730.
     */
    public static final int venvy_video_media_controller_sdk = 2130968729;
    public static final int venvy_video_mediacontroller_sdk = 2130968730;
    public static final int venvy_video_progress_bar_sdk = 2130968731;
    public static final int venvy_video_two_way_pop_sdk = 2130968732;
    public static final int venvy_video_user_media_controller_sdk = 2130968733;
}
