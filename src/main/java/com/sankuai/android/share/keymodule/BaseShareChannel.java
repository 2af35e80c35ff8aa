package com.sankuai.android.share.keymodule;

/**
 * Base of the share channels and services that ShareChannelFactory creates.
 */
public abstract class BaseShareChannel implements Callback2 {
}
