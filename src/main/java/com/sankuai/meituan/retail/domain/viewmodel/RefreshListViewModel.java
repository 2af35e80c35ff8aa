/*
 * Carries an Integer refresh state in a MutableLiveData that getRefreshState creates on its first
 * call and reuses afterwards. MODE_REFRESH and MODE_LOAD_MORE are the two values the class itself
 * defines for that state.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RefreshListViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder is typed Integer, so it accepts values other than the two modes; the value is
     * null before the first post.
     */
    public MutableLiveData<Integer> refreshState;

    /**
     * The two constants differ (1 and 2), so a posted value is equal to at most one of them.
     */
    public static final int MODE_REFRESH = 1;
    public static final int MODE_LOAD_MORE = 2;

    static {
        Paladin.record(8421158630667023791L);
    }

    public final MutableLiveData<Integer> getRefreshState() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RefreshListViewModel.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5b84f00356b80359f054732473cec985",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "5b84f00356b80359f054732473cec985");
        }
        if (this.refreshState == null) {
            this.refreshState = new MutableLiveData<>();
        }
        return refreshState;
    }
}
