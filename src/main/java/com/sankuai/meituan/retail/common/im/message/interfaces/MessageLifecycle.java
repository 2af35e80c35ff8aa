package com.sankuai.meituan.retail.common.im.message.interfaces;

/**
 * A receiver of IM data messages that is started when the IM is set up and stopped when it is
 * torn down.
 */
public interface MessageLifecycle {

    /** Starts listening for messages. */
    void onPrepare();

    /** Stops listening and drops what was registered. */
    void onComplete();
}
