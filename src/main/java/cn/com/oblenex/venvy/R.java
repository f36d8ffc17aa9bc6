package cn.com.oblenex.venvy;

public final class R {
}
