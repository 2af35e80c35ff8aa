package com.sankuai.wme.asg.util;

/**
 * Why a guide element search failed: the current page URL does not match (URL), or the element
 * was still not found after the retries (CANTSEARCH).
 */
public enum FailReason {
    URL,
    CANTSEARCH
}
