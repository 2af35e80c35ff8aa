/*
 * Shares a List of GetCountByTagIdFormatEntity through a MutableLiveData that getTagTypes creates
 * on its first call and reuses afterwards. The getter first runs a patch check, which may return a
 * dispatched holder instead.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity;

import java.util.List;

public class TagTypeViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until getTagTypes runs. Only setValue or postValue notify observers, so changing the
     * posted list in place does not.
     */
    public MutableLiveData<List<GetCountByTagIdFormatEntity>> tagTypes;

    static {
        Paladin.record(6927005215705354192L);
    }

    public final MutableLiveData<List<GetCountByTagIdFormatEntity>> getTagTypes() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TagTypeViewModel.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "660a064a24bd8a7aef171b53059686d4",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "660a064a24bd8a7aef171b53059686d4");
        }
        // Created once per ViewModel, so later calls return the same holder.
        if (tagTypes == null) {
            tagTypes = new MutableLiveData<List<GetCountByTagIdFormatEntity>>();
        }
        return tagTypes;
    }
}
