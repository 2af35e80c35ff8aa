/*
 * Keeps the poster detail in LiveData, so it lasts as long as the ViewModel rather than one screen
 * instance, and observers of detailData receive each new value.
 */
package com.sankuai.meituan.retail.poster.detail;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetailPosterDetailViewModel extends ViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable, so callers can observe it or set values on it directly.
     */
    public MutableLiveData<RetailPosterDetailData> detailData = new MutableLiveData<>();

    static {
        Paladin.record(-8247484827947243098L);
    }

    private MutableLiveData<RetailPosterDetailData> getDetailData() {
        return detailData;
    }

    private void setDetailData(RetailPosterDetailData data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9165392d245696edabd5332494cc115", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9165392d245696edabd5332494cc115");
            return;
        }
        // LiveData requires setValue on the main thread, and only active observers get the value
        // at once.
        this.detailData.setValue(data);
    }
}
