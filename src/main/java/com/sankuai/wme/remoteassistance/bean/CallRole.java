package com.sankuai.wme.remoteassistance.bean;

/**
 * Part this service plays in the current call: the one who called, or the one called.
 */
public enum CallRole {
    DEFAULT,
    CALLER,
    CALLEE
}
