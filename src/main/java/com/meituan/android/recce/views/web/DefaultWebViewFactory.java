/*
 * Default web view factory, which builds a DefaultWebViewWrapper on each call and hands it back
 * under the RecceWebViewImpl type for the given context.
 */
package com.meituan.android.recce.views.web;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;

public class DefaultWebViewFactory
        implements IRecceWebViewFactory<RecceWebViewImpl> {
    static {
        Paladin.record(-3379348430131125834L);
    }

    @Override
    public RecceWebViewImpl createRecceWebViewInstance(@NonNull RecceContext2 reactContext) {
        return new DefaultWebViewWrapper(reactContext);
    }
}
