/*
 * Fetches the to-be-optimized information for the product being edited and passes it to the view.
 * fetchOptimizeInfo reads the product id from the view's edit model and the current poi's wmPoiId
 * from the account, sends one network request, and hands the result to showOptimizeInfo. A
 * successful response passes its data along, which may itself be null; an error passes null; a
 * missing current poi skips the request entirely.
 */
package com.sankuai.wme.wmproduct.food.edit.optimize;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.cell.presenter.BasePresenter;
import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproduct.net.request.ProductToBeOptimizeBuilder;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

public class OptimizePresenter extends BasePresenter<OptimizeInfoContract.OptimizeInfoView, OptimizeInfoContract.OptimizeInfoModel> implements OptimizeInfoContract.IoptimizePresenter {
    public static final String TAG = "OptimizePresenter";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("263568aad4ce77dd86e063bdef3321a7");
    }

    @Override
    public final OptimizeInfoContract.OptimizeInfoModel createCellModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a539e85569454ac3d33978a90853d61", 4611686018427387904L)) {
            return (OptimizeInfoContract.OptimizeInfoModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a539e85569454ac3d33978a90853d61");
        }
        // Delegates to newModel, which returns a new OptimizeModel on each call.
        return this.newModel();
    }

    public OptimizePresenter(final OptimizeInfoContract.OptimizeInfoView basePresenter) {
        super(basePresenter);
        if (PatchProxy.isSupport(new Object[]{basePresenter}, this, changeQuickRedirect, false, "6a5ee04da69bfffb566685a58e9ec3e9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{basePresenter}, this, changeQuickRedirect, false, "6a5ee04da69bfffb566685a58e9ec3e9");
            return;
        }
    }

    private OptimizeInfoContract.OptimizeInfoModel newModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a539e85569454ac3d33978a90853d61", 4611686018427387904L)) {
            return (OptimizeInfoContract.OptimizeInfoModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a539e85569454ac3d33978a90853d61");
        }
        return new OptimizeModel();
    }

    @Override
    public final void fetchOptimizeInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "560b8ba49f0e300fb9ba3e6e2c39a94f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "560b8ba49f0e300fb9ba3e6e2c39a94f");
            return;
        }
        // Read before the poi check, so getView, getModel and getSpuVo must all return non-null
        // even when no poi is selected.
        final WmProductSpuVo spuVo = this.getView().getModel().getSpuVo();
        // Without a current poi no request is sent and the view is never called, so the cell keeps
        // its prior visibility.
        if (AccountManager2.getInstance().getCurrentPoi() == null) {
            return;
        }
        final long longValue = Long.valueOf(AccountManager2.getInstance().getCurrentPoi().wmPoiId);
        final long id = spuVo.id;
        // The request carries the poi id and the product id; the callback below runs with the
        // result, and getNetTag labels the request with this presenter's network tag.
        WMNetwork.send(WMNetwork.create(ProductToBeOptimizeBuilder.class).request(longValue, id), new ResponseCallback<BaseResponse<OptimizedInfoResponse>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(final BaseResponse<OptimizedInfoResponse> response) {
                if (!PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0f9960c227d1661a8afbf9709892a05f", 4611686018427387904L)) {
                    // A null response returns without touching the view; a non-null response with
                    // null data reaches showOptimizeInfo, which then hides the cell.
                    if (response == null) {
                        return;
                    }
                    OptimizePresenter.this.getView().showOptimizeInfo(response.data);
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0f9960c227d1661a8afbf9709892a05f");
            }

            @Override
            public final void onError(@NonNull final ResponseError<BaseResponse<OptimizedInfoResponse>> responseError) {
                if (!PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "4d18c748defb16ed32c9343c5b7f36c0", 4611686018427387904L)) {
                    // Runs the callback's default error handling first, then passes null so the
                    // view hides the cell.
                    super.onError(responseError);
                    LogUtils.log("OptimizePresenter", "OptimizedInfoResponse null");
                    OptimizePresenter.this.getView().showOptimizeInfo(null);
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "4d18c748defb16ed32c9343c5b7f36c0");
            }
        }, this.getNetTag());
    }
}
