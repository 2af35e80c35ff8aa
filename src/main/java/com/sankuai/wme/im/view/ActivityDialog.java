/*
 * A dialog tied to the Activity passed to its constructor, built on SafeDialog with the
 * no_title_dialog style and keeping that Activity in a public field that callers can read.
 */
package com.sankuai.wme.im.view;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.SafeDialog;

public class ActivityDialog extends SafeDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7793424394844598075L);
    }

    public Activity activity;

    public ActivityDialog(Activity context) {
        super(context, R.style.no_title_dialog);
        this.activity = context;
    }

    private Activity getHostActivity() {
        return this.activity;
    }
}
