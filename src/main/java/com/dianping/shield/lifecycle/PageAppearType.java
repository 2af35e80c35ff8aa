package com.dianping.shield.lifecycle;

/** How a Shield page came to the front; monitors start work on APPEAR. */
public enum PageAppearType {
    APPEAR
}
