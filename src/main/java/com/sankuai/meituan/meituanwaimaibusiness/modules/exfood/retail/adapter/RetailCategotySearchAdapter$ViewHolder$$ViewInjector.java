/*
 * Binds the single text view of RetailCategotySearchAdapter.ViewHolder from an inflated item
 * layout and later clears it. inject stores the view found under tv_category_name in the holder's
 * public field, and reset sets that field back to null. ButterKnife.inject in the holder's
 * constructor is what runs inject. Each method first asks PatchProxy whether the call should be
 * dispatched elsewhere.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class RetailCategotySearchAdapter$ViewHolder$$ViewInjector {
    /**
     * Static, so one value is consulted by the PatchProxy checks of the constructor and of both
     * static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailCategotySearchAdapter$ViewHolder$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5d5c202661f37541aaaf551c943cd7d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5d5c202661f37541aaaf551c943cd7d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Must complete before binding, because onBindViewHolder sets the text on mTvCategoryName
     * without a null check.
     */
    public static void inject(ButterKnife.Finder finder, RetailCategotySearchAdapter.ViewHolder target, Object source) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy reports support, the call goes to accessDispatch and the return skips
        // the lookup below.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "87375629e4dda89993a0fbf11db29e15", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, RetailCategotySearchAdapter.ViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "87375629e4dda89993a0fbf11db29e15", new Class[]{ButterKnife.Finder.class, RetailCategotySearchAdapter.ViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails with an error naming the field when tv_category_name is absent,
        // and the cast requires a TextView there.
        target.mTvCategoryName = (TextView) finder.findRequiredView(source, R.id.tv_category_name, "field 'mTvCategoryName'");
    }

    /**
     * Afterwards the holder holds no view, and binding it again would fail on the null field.
     */
    public static void reset(RetailCategotySearchAdapter.ViewHolder target) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "0ada4c84b7c1fc2b0357caa4539f5c3b", 4611686018427387904L, new Class[]{RetailCategotySearchAdapter.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "0ada4c84b7c1fc2b0357caa4539f5c3b", new Class[]{RetailCategotySearchAdapter.ViewHolder.class}, Void.TYPE);
            return;
        }
        target.mTvCategoryName = null;
    }
}
