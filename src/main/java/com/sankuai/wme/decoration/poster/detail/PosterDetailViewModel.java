/*
 * Holds one poster's detail in a LiveData that screens observe through getPosterDetail and update
 * through setPosterDetail.
 */
package com.sankuai.wme.decoration.poster.detail;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PosterDetailViewModel extends ViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private MutableLiveData<PosterDetailInfo> posterDetail;

    static {
        PaladinResolver.register("f32e97902e289f85b1f0e45f4c9edef3");
    }

    public PosterDetailViewModel() {
        super();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90131d09d412b5bdc3a343f7af0aef94", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90131d09d412b5bdc3a343f7af0aef94");
            return;
        }
        posterDetail = new MutableLiveData<>();
    }

    /**
     * Returns the live object itself, so callers can observe it or set values on it directly
     * without going through setPosterDetail.
     */
    public final MutableLiveData<PosterDetailInfo> getPosterDetail() {
        return posterDetail;
    }

    public final void setPosterDetail(PosterDetailInfo posterDetail) {
        if (PatchProxy.isSupport(new Object[]{posterDetail}, this, changeQuickRedirect, false, "bdebd6237d3748179788bf3eb1efd3c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{posterDetail}, this, changeQuickRedirect, false, "bdebd6237d3748179788bf3eb1efd3c0");
            return;
        }
        // setValue notifies active observers and must run on the main thread; a null detail is
        // stored as given.
        this.posterDetail.setValue(posterDetail);
    }
}
