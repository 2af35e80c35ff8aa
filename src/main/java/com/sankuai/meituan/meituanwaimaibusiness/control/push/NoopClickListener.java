/*
 * Dialog click handler with an empty onClick, for a button that needs a listener object but should
 * trigger no app action.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class NoopClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
