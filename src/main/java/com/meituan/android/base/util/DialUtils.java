/*
 * Starts a phone dial from a number string. A single number goes straight to a tel: view intent. A
 * string holding several numbers separated by "/" first shows a list dialog, then dials the entry
 * the user taps. showCallDialog and callPhone run the same steps, and each first asks PatchProxy
 * whether a redirect is registered for it. A missing dialer app is caught and ignored, so callers
 * get no signal that nothing opened.
 */
package com.meituan.android.base.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class DialUtils {
    /**
     * Read at the top of each method and handed to PatchProxy. Each anonymous listener below
     * declares its own field with this name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads and passes a fixed id to Paladin.record.
        Paladin.record(4946330011883146830L);
    }

    private static void showCallDialog(Context context, String str, long j, String str2) {
        Object[] objArr = {context, str, new Long(j), str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy supports a redirect for this method, the dispatch replaces the whole
        // body below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "77a47437d5ff807adc324332449b9ca7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "77a47437d5ff807adc324332449b9ca7");
        } else if (!TextUtils.isEmpty(str)) {
            try {
                if (str.contains("/")) {
                    // String.split drops trailing empty pieces, so "123/" yields just "123". It
                    // still shows a one-item dialog, because the "/" test came first.
                    final String[] split = str.split("/");
                    AlertDialog create = new AlertDialog.Builder(context).setTitle(context.getString(R.string.telephone)).setItems(split, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                // Index i is the tapped row and maps one-to-one onto split,
                                // because the same array fed setItems.
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tel:" + split[i])));
                            } catch (ActivityNotFoundException e) {
                                // no activity can handle the tel: URI
                            }
                            // The dialog is dismissed after every tap, whether or not an app
                            // opened.
                            dialogInterface.dismiss();
                        }
                    }).setCancelable(true).create();
                    create.setCanceledOnTouchOutside(true);
                    create.show();
                    // The return keeps the single-number branch below from also firing for the
                    // whole unsplit string.
                    return;
                }
                // ACTION_VIEW with a tel: URI. If no app handles it, startActivity throws
                // ActivityNotFoundException, which is caught and ignored below.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tel:" + str)));
            } catch (ActivityNotFoundException e) {
                // no activity can handle the tel: URI
            }
        }
    }

    private static void callPhone(Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same redirect check as showCallDialog. The body after it repeats the same steps, with
        // only context and number as inputs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "664afcf2fb9fe768d45f858dccf441b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "664afcf2fb9fe768d45f858dccf441b3");
        } else if (!TextUtils.isEmpty(str)) {
            try {
                if (str.contains("/")) {
                    final String[] split = str.split("/");
                    AlertDialog create = new AlertDialog.Builder(context).setTitle(context.getString(R.string.telephone)).setItems(split, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tel:" + split[i])));
                            } catch (ActivityNotFoundException e) {
                                // no activity can handle the tel: URI
                            }
                            dialogInterface.dismiss();
                        }
                    }).setCancelable(true).create();
                    create.setCanceledOnTouchOutside(true);
                    create.show();
                    return;
                }
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tel:" + str)));
            } catch (ActivityNotFoundException e) {
                // no activity can handle the tel: URI
            }
        }
    }
}
