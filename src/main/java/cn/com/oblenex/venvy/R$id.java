/*
 * Holds view identifiers for the player screen, media controller, loading overlays, tag layer and
 * link dialog. Values do not follow declaration order. Three of them, imageView1,
 * sdk_ijk_progress_bar_layout and sdk_load_layout, lie outside the 2131493389 to 2131493440 range
 * of the rest.
 */
package cn.com.oblenex.venvy;

public final class R$id {
    public static final int imageView1 = 2131492963;
    public static final int line = 2131493416;
    public static final int quality_text = 2131493415;
    public static final int sdk_curview_root = 2131493411;
    /**
     * This name differs from sdk_sdk_ijk_load_buffer_load (2131493413) only by the doubled prefix.
     * The two are distinct identifiers, so using one where the other is meant matches a different
     * view or none.
     */
    public static final int sdk_ijk_load_buffer_load = 2131493439;
    public static final int sdk_ijk_load_buffer_text = 2131493440;
    public static final int sdk_ijk_progress_bar = 2131493392;
    public static final int sdk_ijk_progress_bar_layout = 2131493037;
    public static final int sdk_ijk_progress_bar_logo = 2131493393;
    public static final int sdk_ijk_progress_bar_text = 2131493394;
    public static final int sdk_ijk_show_popup_view = 2131493437;
    public static final int sdk_ijk_show_tag_layout = 2131493412;
    public static final int sdk_ijk_surfaceView = 2131493390;
    public static final int sdk_ijk_video_root = 2131493389;
    public static final int sdk_load_layout = 2131493038;
    public static final int sdk_load_root = 2131493438;
    public static final int sdk_media_controller = 2131493421;
    public static final int sdk_media_controller_back = 2131493423;
    public static final int sdk_media_controller_control = 2131493429;
    public static final int sdk_media_controller_direction = 2131493434;
    public static final int sdk_media_controller_operation_bg = 2131493417;
    public static final int sdk_media_controller_operation_volume_brightness = 2131493435;
    public static final int sdk_media_controller_panel = 2131493422;
    /**
     * sdk_media_controller_plan_layout, sdk_sdk_media_controller_plan and
     * sdk_sdk_media_controller_plan_time are three separate identifiers, 2131493436, 2131493419
     * and 2131493420, despite their shared plan naming.
     */
    public static final int sdk_media_controller_plan_layout = 2131493436;
    public static final int sdk_media_controller_play_pause = 2131493430;
    public static final int sdk_media_controller_root = 2131493410;
    public static final int sdk_media_controller_scale = 2131493426;
    public static final int sdk_media_controller_seek = 2131493432;
    public static final int sdk_media_controller_time_current = 2131493431;
    public static final int sdk_media_controller_time_total = 2131493433;
    public static final int sdk_media_controller_tv_volume_percentage = 2131493418;
    public static final int sdk_media_controller_video_lock = 2131493427;
    public static final int sdk_media_controller_video_mass = 2131493425;
    public static final int sdk_media_controller_video_name = 2131493424;
    public static final int sdk_media_controller_video_set_more = 2131493428;
    /**
     * The doubled sdk_sdk_ prefix is part of each of these four names and must be spelled exactly
     * so in any lookup by name.
     */
    public static final int sdk_sdk_ijk_load_buffer_load = 2131493413;
    public static final int sdk_sdk_ijk_load_buffer_text = 2131493414;
    public static final int sdk_sdk_media_controller_plan = 2131493419;
    public static final int sdk_sdk_media_controller_plan_time = 2131493420;
    public static final int textView1 = 2131493409;
    public static final int video = 2131493391;
    public static final int video_sdk_bar = 2131493406;
    public static final int video_sdk_dg_class = 2131493402;
    public static final int video_sdk_dg_close = 2131493401;
    public static final int video_sdk_dg_content = 2131493399;
    public static final int video_sdk_dg_des = 2131493404;
    public static final int video_sdk_dg_layout = 2131493396;
    public static final int video_sdk_dg_link = 2131493400;
    public static final int video_sdk_dg_link_item_text = 2131493408;
    public static final int video_sdk_dg_root = 2131493395;
    public static final int video_sdk_dg_title = 2131493403;
    public static final int video_sdk_indicator = 2131493398;
    public static final int video_sdk_viewpager_auto = 2131493397;
    public static final int video_sdk_webview = 2131493407;
    public static final int video_sdk_webview_layout = 2131493405;
}
