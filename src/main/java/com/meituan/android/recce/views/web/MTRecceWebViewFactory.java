package com.meituan.android.recce.views.web;

import android.support.annotation.NonNull;

import com.meituan.android.recce.context.RecceContext2;

/**
 * Web view factory that MTReccePlugin installs (the original class is absent): builds Titans
 * (KNB) based web views. Guess: it always builds RecceOldTitansWrapper, since the new Titans
 * protocol SDK that RecceNewTitansWrapper needs is not in the build.
 */
public class MTRecceWebViewFactory implements IRecceWebViewFactory<RecceWebViewImpl> {

    @Override
    public RecceWebViewImpl createRecceWebViewInstance(@NonNull RecceContext2 context) {
        return new RecceOldTitansWrapper(context);
    }
}
