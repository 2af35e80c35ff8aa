/*
 * Shares a String keyword through a MutableLiveData that getKeyword creates on its first call and
 * returns on every later call. Writers and observers on the same ViewModel instance use that one
 * holder.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchSelectViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until getKeyword runs. Setting the same string twice still notifies observers, because
     * LiveData does not compare the new value with the old one.
     */
    public MutableLiveData<String> keyword;

    static {
        Paladin.record(8033012319684703434L);
    }

    public final MutableLiveData<String> getKeyword() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SearchSelectViewModel.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c82ebf0a88b18639e2f14111d945af7a",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "c82ebf0a88b18639e2f14111d945af7a");
        }
        // Created once; later calls return it unchanged.
        if (this.keyword == null) {
            this.keyword = new MutableLiveData<>();
        }
        return keyword;
    }
}
