package com.meituan.android.common.weaver.impl;

import android.view.View;

/**
 * Finds the MRN (React Native) nativeID of a view, so ignore rules can name MRN views.
 */
public interface IMRNFinder {

    /** The nativeID set on the view by its MRN page, "" or null when it has none. */
    String getNativeID(View view);
}
