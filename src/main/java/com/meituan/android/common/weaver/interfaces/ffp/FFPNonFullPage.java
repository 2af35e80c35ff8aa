package com.meituan.android.common.weaver.interfaces.ffp;

/**
 * Marks a page that does not fill the screen (dialogs, half screens); it is reported under its own
 * path only.
 */
public interface FFPNonFullPage {
}
