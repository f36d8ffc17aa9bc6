/*
 * Groups the two VideoJjCofInfo attributes into an array, with index constants that must match its
 * order. For example, VideoJjCofInfo[VideoJjCofInfo_VideoJjPageName] is VideoJjCofInfo[1], which
 * is R$attr.VideoJjPageName, 2130772203.
 */
package cn.com.oblenex.venvy;

public final class R$styleable {
    public static final int[] VideoJjCofInfo = {R$attr.VideoJjAppKay, R$attr.VideoJjPageName};
    public static final int VideoJjCofInfo_VideoJjAppKay = 0;
    public static final int VideoJjCofInfo_VideoJjPageName = 1;
}
