/*
 * Wraps a list of poster category value objects so the list can be passed around as one object,
 * keeping the caller's list reference rather than copying it.
 */
package com.sankuai.meituan.retail.health.poster.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthShopPosterCategoryVo;

import java.util.ArrayList;

public final class PosterCategoryHolder {
    public ArrayList<RetailHealthShopPosterCategoryVo> categories;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3649590756643069768L);
    }

    public PosterCategoryHolder(ArrayList<RetailHealthShopPosterCategoryVo> categories) {
        // If PatchProxy takes the call, the constructor returns early and categories is left null.
        if (PatchProxy.isSupport(new Object[]{categories}, this, changeQuickRedirect, false, "2f919d5c3aeb85f3ffa272bf3b9c4061", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{categories}, this, changeQuickRedirect, false, "2f919d5c3aeb85f3ffa272bf3b9c4061");
            return;
        }
        this.categories = categories;
    }
}
