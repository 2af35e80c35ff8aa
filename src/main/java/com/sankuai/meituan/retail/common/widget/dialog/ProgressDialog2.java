/*
 * Shows a fixed-size progress dialog: createContentView inflates its layout with a null parent,
 * and adjustLayoutParams sets the window to a 100 dp square no matter what it contains.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.wme.utils.DisplayUtil2;

public final class ProgressDialog2 extends SimpleViewDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2798629453538539646L);
    }


    public ProgressDialog2(Context context) {
        super(context);
    }

    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams params) {
        // Both sides use the same 100 dp value converted to pixels, so the window stays square on
        // any screen density.
        params.width = DisplayUtil2.dpToPx(100.0F);
        params.height = DisplayUtil2.dpToPx(100.0F);
        return params;
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(Paladin.trace(R.layout.retail_common_progress_dialog), null);
    }

    @Override
    public final void onContentViewCreated(View contentView) {
    }
}
