package com.dianping.nvnetwork;

/**
 * A synchronous interceptor for the older {@link NetworkService} API; it is an
 * {@link Interceptor} and runs in the same chain.
 */
public interface NetworkInterceptor extends Interceptor {
}
