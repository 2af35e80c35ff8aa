package com.meituan.msi.bean;

/**
 * Source of request codes for intents sent through an {@link com.meituan.msi.context.IntentSender}.
 */
public interface ListenerFactory {

    int nextRequestCode();
}
