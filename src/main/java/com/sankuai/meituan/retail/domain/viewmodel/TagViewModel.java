/*
 * Keeps two separate, lazily created holders on one ViewModel: one for a
 * GetCountByTagIdFormatEntity tag and one for an Integer count. Each getter runs its own patch
 * check, then creates its holder on the first call and reuses it afterwards. Nothing here links
 * the count to the tag, so callers that post one must update the other themselves.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity;

public class TagViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until getTag runs; its value is null until a tag is set.
     */
    public MutableLiveData<GetCountByTagIdFormatEntity> tag;
    /**
     * A boxed Integer that is null before the first post, so unboxing it to int too early throws
     * NullPointerException.
     */
    public MutableLiveData<Integer> tagCount;

    static {
        Paladin.record(-7948983406672645056L);
    }

    public final MutableLiveData<GetCountByTagIdFormatEntity> getTag() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TagViewModel.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "02f2c1c75d84bf850f4353a46946ad58",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "02f2c1c75d84bf850f4353a46946ad58");
        }
        // Created once; observers attached through earlier calls keep receiving updates.
        if (tag == null) {
            tag = new MutableLiveData<GetCountByTagIdFormatEntity>();
        }
        return tag;
    }

    public final MutableLiveData<Integer> getTagCount() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TagViewModel.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2a21d912d94a37f60a7f2ee2a83f1fbe",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "2a21d912d94a37f60a7f2ee2a83f1fbe");
        }
        // Separate from tag, so creating or posting here leaves the tag holder unchanged.
        if (tagCount == null) {
            tagCount = new MutableLiveData<>();
        }
        return tagCount;
    }

}
