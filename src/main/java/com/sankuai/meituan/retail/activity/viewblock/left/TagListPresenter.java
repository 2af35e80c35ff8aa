/*
 * Loads the tag list for one category and pushes it into the left-hand view. scrollToPosition runs
 * a FoodTagUseCase through PresenterManager with an anonymous callback. The callback's onResult
 * hands the response to applyTagResponse, and its onComplete hides the view. applyTagResponse
 * stores the scan switch globally, shows the view, fills in the categories and marks the monitor
 * meter. The view and categoryId must be set by the constructor before any request is made,
 * because the callbacks read them.
 */
package com.sankuai.meituan.retail.activity.viewblock.left;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.usecase.FoodTagUseCase;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.wme.monitor.MonitorBuilder;
import com.sankuai.wme.monitor.MonitorManager2;

import java.util.ArrayList;

public final class TagListPresenter implements LeftContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives show, hide and category updates from this presenter and from its use-case callback.
     */
    public LeftContract.View2 view;
    @Nullable
    public MonitorBuilder monitor;

    /**
     * Sent as the third request parameter on every scrollToPosition call.
     */
    public String categoryId;

    public TagListPresenter(LeftContract.View2 view, String categoryId) {
        Object[] objArr = {view, categoryId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, the work goes to accessDispatch and the
        // rest of the constructor is skipped, so no field is set here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da6925880cad4bef9bce1ce47c7742eb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da6925880cad4bef9bce1ce47c7742eb");
            return;
        }
        this.categoryId = categoryId;
        this.view = view;
        // Starts a meter that applyTagResponse later marks with a key once tags are applied. The
        // field is nullable, and that method checks for null before using it.
        this.monitor = MonitorManager2.getInstance().startMeter("RetailProductList", "onCreate");
    }

    @Override
    public final void scrollToPosition(int targetPosition) {
        Object[] objArr = {Integer.valueOf(targetPosition)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68cdbe83dde1904d26543186632703c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68cdbe83dde1904d26543186632703c0");
        } else {
            // The parameters are the string "0", the target position as a string, and the category
            // id; position 5 gives ("0", "5", categoryId).
            PresenterManager.getInstance().attach(new FoodTagUseCase(), new FoodTagUseCase.FoodTagParams(String.valueOf(0), String.valueOf(targetPosition), this.categoryId), new BasePresenter3.PresenterCallback<FoodTagUseCase.FoodTagResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(@NonNull FoodTagUseCase.FoodTagResult response) {
                    Object[] objArr = {response};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8bfa8f072fe90c410e840e957a9a5909", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8bfa8f072fe90c410e840e957a9a5909");
                        return;
                    }
                    // Only the inner FoodTagResponse is passed on, not the use-case result
                    // wrapper.
                    TagListPresenter.this.applyTagResponse(response.response);
                }

                @Override
                public final void onComplete() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fcde46bab54f11374f6d1c807bc31c1f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fcde46bab54f11374f6d1c807bc31c1f");
                    } else {
                        // Hides the view when the use case reports completion.
                        TagListPresenter.this.view.hide();
                    }
                }
            });
        }
    }

    static {
        Paladin.record(-1593759823445889486L);
    }


    private void applyTagResponse(FoodTagResponse foodTagResponse) {
        Object[] objArr = {foodTagResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6879dcf4ef8bb6ada5375aa2e476aace", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6879dcf4ef8bb6ada5375aa2e476aace");
            return;
        }
        // Written to a static field on FoodUtil, so every response overwrites a value shared
        // outside this presenter.
        FoodUtil.scanSwitch = foodTagResponse.scanSwitch;
        // Shown before the data check, so the view stays visible even when data is null.
        this.view.show();
        // Null data skips both branches and leaves the currently shown categories unchanged.
        if (foodTagResponse.data != null) {
            // The cast requires the response data to be an ArrayList; any other List type throws
            // ClassCastException here.
            ArrayList<TagValue> arrayList = (ArrayList) foodTagResponse.data;
            if (CollectionUtils2.isEmpty(arrayList)) {
                this.view.isVisible();
            } else {
                // Reached only with a non-empty list.
                this.view.showCategories(arrayList);
            }
        }
        // The key is added after the view update whether or not data was present.
        if (this.monitor != null) {
            this.monitor.withKey("getAllTag finished");
        }
    }

}
