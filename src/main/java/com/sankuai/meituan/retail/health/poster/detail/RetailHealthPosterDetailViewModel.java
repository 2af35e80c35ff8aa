/*
 * Keeps the poster detail data in a MutableLiveData held by a ViewModel, so observers get the
 * latest value and it outlives configuration changes of the owning screen. Callers can reach the
 * public field directly or go through the private setter.
 */
package com.sankuai.meituan.retail.health.poster.detail;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/***
 * 海报详情ViewModel对象
 */

public class RetailHealthPosterDetailViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5646788653744764313L);
    }

    /*海报详情数据*/
    public MutableLiveData<RetailPosterDetailData> detailData = new MutableLiveData<>();

    /*获取海报详情数据*/
    private MutableLiveData<RetailPosterDetailData> getDetailData() {
        return detailData;
    }

    /*设置海报详情数据*/
    private void setDetailData(RetailPosterDetailData retailPosterDetailData) {
        Object[] args = {retailPosterDetailData};
        // When PatchProxy reports a patch for this method, the patch runs instead and the body
        // below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3ba3c6ae164b04d5ebf8710c5936dc3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3ba3c6ae164b04d5ebf8710c5936dc3b");
            return;
        }
        // LiveData.setValue may only be called on the main thread, so this setter must be called
        // from it.
        detailData.setValue(retailPosterDetailData);
    }
}
