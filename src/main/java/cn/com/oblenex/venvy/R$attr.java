/*
 * Holds two attribute identifiers, which R$styleable also collects into its VideoJjCofInfo array.
 */
package cn.com.oblenex.venvy;

public final class R$attr {
    public static final int VideoJjAppKay = 2130772202;
    public static final int VideoJjPageName = 2130772203;
}
