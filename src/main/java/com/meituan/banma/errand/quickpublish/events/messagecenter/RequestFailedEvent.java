package com.meituan.banma.errand.quickpublish.events.messagecenter;

/**
 * Posted when loading the message-center switch list failed.
 */
public class RequestFailedEvent {
}
