/*
 * Looks up the message provider that renders a given message type.
 */
package com.sankuai.meituan.retail.im.general.views;

public interface ViewProviderFactory {
    BaseMessageProvider getProvider(int msgType);
}
