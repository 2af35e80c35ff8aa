package com.meituan.banma.base.common.model;

/**
 * Process-wide hook on BusModel's posts: intercept returning true drops the event, and
 * onException hears of subscriber failures caught outside debug builds.
 */
public interface BusInterceptor {

    boolean intercept(Object event);

    void onException(Exception e);
}
