/*
 * Binds the two views of a TitlePopUpAdapter row holder. inject finds the description text and the
 * selection icon in the source obj through the ButterKnife finder and stores them on the holder,
 * and reset sets both back to null. Each static method first lets PatchProxy run a registered
 * patch in its place.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class TitlePopUpAdapter$ViewHolder$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TitlePopUpAdapter$ViewHolder$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c824cc2a4fe60d62c8e236698d812ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c824cc2a4fe60d62c8e236698d812ae", new Class[0], Void.TYPE);
        }
    }

    /**
     * Both ids are required, so a row layout lacking either one makes findRequiredView throw.
     * TitlePopUpAdapter.getView relies on both fields being set.
     */
    public static void inject(ButterKnife.Finder finder, TitlePopUpAdapter.ViewHolder viewHolder, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, viewHolder, obj}, null, changeQuickRedirect, true, "9a1d5dfd4351d15fbc43e4fc8da019d6", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, TitlePopUpAdapter.ViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, viewHolder, obj}, null, changeQuickRedirect, true, "9a1d5dfd4351d15fbc43e4fc8da019d6", new Class[]{ButterKnife.Finder.class, TitlePopUpAdapter.ViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        viewHolder.mTvFoodTitleDesc = (TextView) finder.findRequiredView(obj, R.id.tv_food_title_desc, "field 'mTvFoodTitleDesc'");
        viewHolder.mIvFoodSelect = (ImageView) finder.findRequiredView(obj, R.id.iv_food_select, "field 'mIvFoodSelect'");
    }

    /**
     * Only the holder's references are cleared; the row view itself is left untouched.
     */
    public static void reset(TitlePopUpAdapter.ViewHolder viewHolder) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewHolder}, null, changeQuickRedirect, true, "0410474155e934bb26c126519227adaf", 4611686018427387904L, new Class[]{TitlePopUpAdapter.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, null, changeQuickRedirect, true, "0410474155e934bb26c126519227adaf", new Class[]{TitlePopUpAdapter.ViewHolder.class}, Void.TYPE);
            return;
        }
        viewHolder.mTvFoodTitleDesc = null;
        viewHolder.mIvFoodSelect = null;
    }
}
