/*
 * Callback pair for hearing when a popup is shown and when it is dismissed.
 */
package com.meituan.android.elsa.clipper.album.ui;

public interface PopupStateListener {

    void onShow();

    void onDismiss();
}
