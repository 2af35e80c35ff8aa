/*
 * Collects the ids of products to be recycled into a tag, then sends them to the server.
 * selectCheckedSpus or chooseSpuCategory first fills the shared spuIds list, then opens
 * FoodCategoryChooseActivity for a result, with request code 100 and an is_recycle extra of 1.
 * recycleSpu is called afterwards with the chosen TagValue and passes that same spuIds list to
 * ProductUtil.recoverSpu. The reply goes back to the activity through RecycleSpuCallback, so the
 * activity given to the constructor must implement that interface.
 */
package com.sankuai.meituan.retail.modules.food.foodtag;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.food.api.FoodResponseCallback;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.List;

public final class FoodTagRecycler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared state: the selection methods overwrite it and recycleSpu sends it. The reply
     * callbacks read it again when logging, so if it changes before the reply arrives, the log
     * shows the new contents.
     */
    public List<Long> spuIds;// 要回收的Ids集合
    public Activity activity;
    /**
     * Same object as activity. It is null only when a null activity was passed in, which is why
     * the callbacks check it.
     */
    public RecycleSpuCallback listener;

    static {
        Paladin.record(-8255503110294556355L);
    }

    public FoodTagRecycler(Activity activity) {
        spuIds = new ArrayList<>();
        this.activity = activity;
        // The cast throws ClassCastException if the activity does not implement
        // RecycleSpuCallback. Construction therefore fails at once rather than when a reply
        // arrives.
        listener = (RecycleSpuCallback) activity;
    }

    public void selectCheckedSpus(ArrayList<WmProductSpuVo> spuList) {
        Object[] objArr = {spuList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body below is skipped. The other methods use the same check.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7097f9297d8bc0e2eb8d14834e662a9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7097f9297d8bc0e2eb8d14834e662a9a");
            return;
        }
        // Clearing first makes each call replace the previous selection instead of adding to it.
        // If no item is checked, the list stays empty and the picker still opens.
        spuIds.clear();
        for (int i = 0; i < spuList.size(); i++) {
            // Null and unchecked entries are skipped. For example, [A checked, null, B unchecked,
            // C checked] yields the ids of A and C.
            if (spuList.get(i) != null && spuList.get(i).isChecked) {
                spuIds.add(spuList.get(i).id);
            }
        }
        Intent intent = new Intent(activity, FoodCategoryChooseActivity.class);
        intent.putExtra("is_recycle", 1);
        // The picker's result comes back through the activity's onActivityResult for request code
        // 100, not through this class.
        activity.startActivityForResult(intent, 100);
    }

    /**
     * tagId is not used. The single spuId replaces any earlier selection, so a later recycleSpu
     * acts on that one product alone.
     */
    public final void chooseSpuCategory(long tagId, long spuId) {
        spuIds.clear();
        spuIds.add(spuId);
        Intent intent = new Intent(activity, FoodCategoryChooseActivity.class);
        intent.putExtra("is_recycle", 1);
        activity.startActivityForResult(intent, 100);
    }

    public final void recycleSpu(TagValue tagValue) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Object[] objArr = {tagValue};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c6a0bc618fa8d2fc89f110f745e6f266", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c6a0bc618fa8d2fc89f110f745e6f266");
            return;
        }
        // Copied into a final local so the anonymous callback can still log it after the request
        // completes.
        final long tagId = tagValue.id;
        // The spuIds field itself is handed over, together with the activity and its identity
        // object.
        ProductUtil.recoverSpu(ObjectIdentity.identityOf(activity), activity, tagId, spuIds, new FoodResponseCallback<BaseResponse>(activity) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "09c23946522fadbde7cb75143baf98cc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "09c23946522fadbde7cb75143baf98cc");
                    return;
                }
                super.onSuccess(baseResponse);
                // super.onSuccess runs first. The listener is told only when code is 0; any other
                // code ends here with no callback from this class.
                if (baseResponse.code == 0) {
                    AppLogger.logDebug(getTag(), "recycler productspu sucess, tagId:" + tagId + ", spuIds:" + spuIds);
                    if (listener != null) {
                        listener.onRecycleSpuResult();
                    }
                }
            }

            @Override
            public final void onConfirmed() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f89cd30ec566a1e3ec12d679b020cce7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f89cd30ec566a1e3ec12d679b020cce7");
                    return;
                }
                // This inconsistent-data path calls onRecycleSpuResult, the same as a success, so
                // the host cannot tell the two cases apart.
                AppLogger.logDebug(getTag(), "the data not consistent, load list again, in the api recycleSpu!");
                if (listener != null) {
                    listener.onRecycleSpuResult();
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse> responseWrapper) {
                Object[] objArr = {responseWrapper};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c50903fa33e7edc8e0d40a409db5301", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c50903fa33e7edc8e0d40a409db5301");
                    return;
                }
                super.handleError(responseWrapper);
                // Of the three callbacks, only this failure path calls onRecycleSpuError, after
                // the superclass has handled the error.
                AppLogger.logDebug(getTag(), "recycler productspu failed, tagId:" + tagId + ", spuIds:" + spuIds);
                if (listener != null) {
                    listener.onRecycleSpuError();
                }
            }

            // The log tag is the outer activity's simple class name, or an empty string when there
            // is no activity.
            private String getTag() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "beb56e6092d2c452b382ab07ce770bac", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "beb56e6092d2c452b382ab07ce770bac");
                } else if (FoodTagRecycler.this.activity == null) {
                    return "";
                } else {
                    return FoodTagRecycler.this.activity.getClass().getSimpleName();
                }
            }
        });
    }
}
