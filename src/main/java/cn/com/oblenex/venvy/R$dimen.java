/*
 * Holds dimension resource identifiers for text sizes, dialog padding and panel height. Each is a
 * compile-time constant that Java copies into the classes reading it.
 */
package cn.com.oblenex.venvy;

public final class R$dimen {
    public static final int venvy_video_des_item_text_size = 2131165818;
    public static final int venvy_video_des_size = 2131165819;
    /**
     * Fields are listed by name, so the values do not ascend. This one and
     * venvy_video_sdk_panel_height sit far below venvy_video_des_item_text_size's 2131165818.
     */
    public static final int venvy_video_dg_padding = 2131165199;
    public static final int venvy_video_info_text_size = 2131165820;
    public static final int venvy_video_load_text_size = 2131165821;
    public static final int venvy_video_quality_text_size = 2131165822;
    public static final int venvy_video_sdk_panel_height = 2131165200;
    public static final int venvy_video_title_size = 2131165823;
    public static final int venvy_video_title_text_size = 2131165824;
}
