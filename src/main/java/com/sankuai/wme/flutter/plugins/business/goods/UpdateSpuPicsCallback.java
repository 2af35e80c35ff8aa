/*
 * Receives the response to the SPU picture update started by GoodsImageUploadHelper and reports it
 * through that helper. Both paths return at once if the helper's activity is gone or finishing. On
 * success, it hides the progress and, when the response carries data, sends the empty result to
 * the callback and shows a toast.
 */
package com.sankuai.wme.flutter.plugins.business.goods;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.exfood.request.ProductUpdateSpuPicsResponse;

import org.jetbrains.annotations.NotNull;

public final class UpdateSpuPicsCallback extends ResponseSubscriber<ProductUpdateSpuPicsResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GoodsImageUploadHelper helper;

    public UpdateSpuPicsCallback(GoodsImageUploadHelper h) {
        this.helper = h;
    }

    @Override
    public void onSuccess(@NotNull ProductUpdateSpuPicsResponse r) {
        if (PatchProxy.isSupport(new Object[]{r}, this, changeQuickRedirect, false, "268ff882704a0ed489a5765fd120d0f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{r}, this, changeQuickRedirect, false, "268ff882704a0ed489a5765fd120d0f6");
            return;
        }
        if (!helper.isActivityAlive()) return;
        helper.hideProgress();
        if (r.data == null) return;
        helper.notifyEmptyResult();
        ToastUtils2.showToastById(helper.resolveActivity(), R.string.food_upload_success);
    }

    @Override
    public void handleError(@NonNull ResponseWrapper e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "c931ca962f98e94a2e8c115535a3b49e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "c931ca962f98e94a2e8c115535a3b49e");
            return;
        }
        if (!helper.isActivityAlive()) return;
        super.handleError(e);
        helper.hideProgress();
    }
}
