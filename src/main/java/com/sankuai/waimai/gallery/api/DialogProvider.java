package com.sankuai.waimai.gallery.api;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialogs the gallery shows, supplied by the host through its GalleryFactory.
 */
public interface DialogProvider {

    /**
     * Shows a two-button alert and returns it.
     */
    Dialog showDialog(Context context, String title, String message,
                      String negText, DialogInterface.OnClickListener negListener,
                      String posText, DialogInterface.OnClickListener posListener);

    /**
     * Shows a non-cancelable progress dialog and returns it.
     */
    Dialog showProgressDialog(Context context);

    /**
     * Same as showDialog.
     */
    default Dialog show(Context context, String title, String message,
                        String text1, DialogInterface.OnClickListener listener1,
                        String text2, DialogInterface.OnClickListener listener2) {
        return showDialog(context, title, message, text1, listener1, text2, listener2);
    }

    /**
     * The progress dialog shown while an image is processed.
     */
    default Dialog createDialog(Context context) {
        return showProgressDialog(context);
    }
}
