package com.meituan.android.uitool.biz.uitest.base;

/**
 * What the attribute dialog and its lists hand back: the picked view whose screenshot is to be
 * uploaded.
 */
public interface AttrDialogCallback {
    void uploadItem(UiTestHost host);
}
