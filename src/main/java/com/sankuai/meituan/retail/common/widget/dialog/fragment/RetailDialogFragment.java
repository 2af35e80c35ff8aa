/*
 * DialogFragment that builds its Dialog from a DialogFactory when config is set and create()
 * returns non-null. Otherwise it falls back to a plain Dialog on the attached context.
 */
package com.sankuai.meituan.retail.common.widget.dialog.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.DialogFactory;

public class RetailDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DialogFactory config;
    public Context context;

    static {
        Paladin.record(-31450372473519853L);
    }

    private void setConfig(DialogFactory config) {
        this.config = config;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (null != config && null != config.create()) {
            return config.create().getDialog();
        } else {
            // context was saved in onAttach, which the fragment lifecycle calls before
            // onCreateDialog.
            return new Dialog(context);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the fallback Dialog built in onCreateDialog.
        this.context = context;
    }
}
