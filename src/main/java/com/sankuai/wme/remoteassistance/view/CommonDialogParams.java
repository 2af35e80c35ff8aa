/*
 * Plain mutable holder for a dialog's title, message, button labels and button listeners; every
 * field is public and starts as null.
 */
package com.sankuai.wme.remoteassistance.view;

import android.content.DialogInterface;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CommonDialogParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1733315318613942524L);
    }

    public CommonDialogParams() {
    }

    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public CharSequence negativeText;
}
