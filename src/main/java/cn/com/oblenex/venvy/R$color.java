/*
 * Holds eight color resource identifiers, whose values run consecutively in declaration order.
 */
package cn.com.oblenex.venvy;

public final class R$color {
    public static final int venvy_video_buffer_text_color = 2131427588;
    public static final int venvy_video_dg_divider_color = 2131427589;
    public static final int venvy_video_dg_item_text_color = 2131427590;
    public static final int venvy_video_line_color = 2131427591;
    /**
     * link_color and link_color_up are separate identifiers, 2131427592 and 2131427593, so each
     * resolves to its own color.
     */
    public static final int venvy_video_link_color = 2131427592;
    public static final int venvy_video_link_color_up = 2131427593;
    public static final int venvy_video_load_bg_color = 2131427594;
    public static final int venvy_video_load_text_color = 2131427595;
}
