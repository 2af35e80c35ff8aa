/*
 * Declares a single no-argument callback, onConfirm, for implementers to run.
 */
package com.sankuai.wme.baseui.fragment;

public interface ActionCallback {
    void onConfirm();
}
