package com.meituan.android.common.statistics.Interface;

/**
 * Values of the app's environment that Statistics attaches to every event: channel, location and
 * launch channel. A value the app does not know is null.
 */
public abstract class AbsEnvironment {

    public abstract String getCh();

    public abstract String getLat();

    public abstract String getLng();

    public abstract String getLch();
}
