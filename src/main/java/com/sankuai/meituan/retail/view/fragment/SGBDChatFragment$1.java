/*
 * Styles the fragment's chat title bar: once the base adapter builds it, sets a grey background,
 * dark title and subtitle text and a grey back icon, then re-applies dark text to the right button
 * after each theme change.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.theme.Theme;

public class SGBDChatFragment$1 extends SGBDChatFragment.BDTitleBarAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SGBDChatFragment fragment;

    public SGBDChatFragment$1(final SGBDChatFragment sgbdChatFragment) {
        // The base adapter is an inner class of the fragment, so its constructor needs this
        // enclosing instance.
        sgbdChatFragment.super();
        fragment = sgbdChatFragment;

    }


    @Override
    public View createView(final Context context, final ViewGroup parent) {
        final View view = super.createView(context, parent);
        this.setBackgroundResource(R.color.gray_F4F4F5);
        this.setTitleTextColor(fragment.getResources().getColor(R.color.retail_product_base_color_222222));
        this.setSubTitleTextColor(fragment.getResources().getColor(R.color.retail_product_base_color_222222));
        this.setBackImage(Paladin.trace(R.drawable.ic_actionbar_back_grey));
        return view;
    }

    @Override
    public void onThemeChanged(final Theme theme) {
        super.onThemeChanged(theme);
        // Same work as the title bar's right-text colour setter
        Object[] args = {R.color.retail_product_base_color_222222};
        // If a redirect is registered for this method id, accessDispatch handles the call instead
        // of the local body.
        if (PatchProxy.isSupport(args, this, SGBDChatFragment.BDTitleBarAdapter.changeQuickRedirect, false, "c1ced882e1584d483fb6979244e5f643", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, SGBDChatFragment.BDTitleBarAdapter.changeQuickRedirect, false, "c1ced882e1584d483fb6979244e5f643");
        } else if (getRightTextButton() != null) {
            getRightTextButton().setTextColor(fragment.getResources().getColorStateList(R.color.retail_product_base_color_222222));
        }
    }
}
