/*
 * Holds style resource identifiers for the media controller's seek bar, buttons, time text and
 * panel, and for the link dialog and quality list. The twenty-three values run consecutively in
 * declaration order, from 2131231034 to 2131231056.
 */
package cn.com.oblenex.venvy;

public final class R$style {
    /**
     * Names here mix capitals, as in SeekBar_Style and time_text_Style, so a lookup by name must
     * match that case.
     */
    public static final int venvy_media_controller_SeekBar_Style = 2131231034;
    public static final int venvy_media_controller_back_style = 2131231035;
    public static final int venvy_media_controller_lock_style = 2131231036;
    public static final int venvy_media_controller_mass_style = 2131231037;
    public static final int venvy_media_controller_panel_formal_style = 2131231038;
    public static final int venvy_media_controller_popup_text_style = 2131231039;
    public static final int venvy_media_controller_set_more_style = 2131231040;
    public static final int venvy_media_controller_time_text_Style = 2131231041;
    public static final int venvy_media_controller_title_style = 2131231042;
    /**
     * venvy_sdk_dialog_dg and venvy_sdk_dialog_dg_style are separate styles, 2131231043 and
     * 2131231044, so passing one where the other is expected applies a different style.
     */
    public static final int venvy_sdk_dialog_dg = 2131231043;
    public static final int venvy_sdk_dialog_dg_style = 2131231044;
    public static final int venvy_video_dg_Indicator_style = 2131231045;
    public static final int venvy_video_dg_class_style = 2131231046;
    public static final int venvy_video_dg_close_style = 2131231047;
    public static final int venvy_video_dg_content_layout_style = 2131231048;
    public static final int venvy_video_dg_des_style = 2131231049;
    public static final int venvy_video_dg_item_text_style = 2131231050;
    public static final int venvy_video_dg_link_style = 2131231051;
    public static final int venvy_video_dg_title_style = 2131231052;
    public static final int venvy_video_load_text_style = 2131231053;
    public static final int venvy_video_quality_line_style = 2131231054;
    public static final int venvy_video_quality_text_style = 2131231055;
    public static final int venvy_videojj_style = 2131231056;
}
