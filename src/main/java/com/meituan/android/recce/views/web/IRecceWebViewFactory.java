package com.meituan.android.recce.views.web;

import android.support.annotation.NonNull;

import com.meituan.android.recce.context.RecceContext2;

/**
 * Creates the web views of Recce pages; RecceWebViewManager.setViewFactory replaces the default.
 */
public interface IRecceWebViewFactory<T extends RecceWebViewImpl> {
    T createRecceWebViewInstance(@NonNull RecceContext2 context);
}
