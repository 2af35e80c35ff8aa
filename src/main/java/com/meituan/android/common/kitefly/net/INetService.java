package com.meituan.android.common.kitefly.net;

/**
 * KiteFly's Retrofit service, created by {@link NetServiceUtils#getNetService()}. No request of it
 * is called in the sources, so it declares none.
 */
public interface INetService {
}
