/*
 * Holds four int constants naming slide-in and slide-out animation resources, which are looked up
 * by field name.
 */
package cn.com.oblenex.venvy;

public final class R$anim {
    public static final int venvy_slide_in_bottom = 2131034137;
    public static final int venvy_slide_in_top = 2131034138;
    public static final int venvy_slide_out_bottom = 2131034139;
    public static final int venvy_slide_out_top = 2131034140;
}
