/*
 * Wait-button handler for the open-guide dialog; onClick is empty, so the button runs no code of
 * its own.
 */
package com.sankuai.meituan.retail.utils;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class WaitOpenGuideClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
