/*
 * Integer mode constants for presenters, numbered 1 to 3.
 */
package com.sankuai.meituan.retail.presenter;

public final class PresenterModes {

    public static final int MODE_FIRST = 1;

    public static final int MODE_SECOND = 2;

    public static final int MODE_THIRD = 3;
}
