/*
 * Exposes one ChoiceAttrGroup through a LiveData holder owned by a lifecycle ViewModel; getAttrs
 * creates the holder on first use and returns that same instance afterwards, so observers and
 * writers share it.
 */
package com.sankuai.meituan.retail.choice.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChoiceViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Read directly, this public field is null until getAttrs has run once.
     */
    public MutableLiveData<ChoiceAttrGroup> attrs;

    static {
        Paladin.record(7388935522158220245L);
    }

    public final MutableLiveData<ChoiceAttrGroup> getAttrs() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirect through PatchProxy returns its own result and skips the creation below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "39f23311d03c5a5c6252692c8f156ef2", 4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "39f23311d03c5a5c6252692c8f156ef2");
        }
        // created lazily on first access
        if (this.attrs == null) {
            this.attrs = new MutableLiveData<>();
        }
        return this.attrs;
    }
}
