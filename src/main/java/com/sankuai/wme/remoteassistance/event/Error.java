package com.sankuai.wme.remoteassistance.event;

/**
 * Why a call ended badly, as sent in an ErrorEvent.
 */
public enum Error {
    REFUSED,
    TIMEOUT,
    LINE_BUSY,
    POOR_NETWORK,
    INTERNAL_ERROR
}
