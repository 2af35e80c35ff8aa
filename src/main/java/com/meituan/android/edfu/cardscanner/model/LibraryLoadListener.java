/*
 * Callback that receives whether the named library loaded successfully.
 */
package com.meituan.android.edfu.cardscanner.model;

public interface LibraryLoadListener {

    void onLoadLibrary(boolean success, String libName);
}
