/*
 * Dialog button listener that onSelectChanged passes with the out-of-sell-scope dialog; pressing a
 * button only dismisses the dialog.
 */
package com.sankuai.meituan.retail.magiccube.view.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class MagicCubeFragment$5 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MagicCubeFragment fragment;

    public MagicCubeFragment$5(MagicCubeFragment magicCubeFragment) {
        this.fragment = magicCubeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
