/*
 * Fetches popup content through a use case and shows it as an AlertDialog on the given activity,
 * at most once per store. loadPopupInfo attaches the use case to PresenterManager, and its result
 * reaches showDialog only when the response's gray flag is set. showDialog and the static
 * showPopup run the same checks and build the same dialog. The shown-once flag lives in the
 * "health_info_sp" CIP storage, under a key built from the store id. The positive button hands off
 * to HealthPopupClickListener.
 */
package com.sankuai.meituan.retail.workbench2.health.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.annotation.NonNull;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.workbench2.health.model.HealthPopupInfo;
import com.sankuai.meituan.retail.workbench2.health.usecase.HealthPopupInfoUseCase;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public final class HealthPopupController {

    /**
     * Public so HealthPopupClickListener can open its route from this activity; it also builds the
     * dialog and the storage instance.
     */
    public Activity activity;

    static {
        Paladin.record(6524762679141181651L);
    }

    public HealthPopupController(Activity activity) {
        this.activity = activity;
    }

    public void loadPopupInfo() {
        PresenterManager.getInstance()
                .attach(new HealthPopupInfoUseCase("HealthPopupInfoUseCase"),
                        new BasePresenter3.PresenterCallback<HealthPopupInfoUseCase.ResponseValue>() {
                            @Override
                            public void onResult(@NonNull HealthPopupInfoUseCase.ResponseValue responseValue) {
                                // A response outside the gray group shows nothing, even when it
                                // carries popup text.
                                if (!responseValue.hitShippingPriceMinFreeGray) {
                                    return;
                                }
                                showDialog(responseValue.shippingPriceMinFreePopupDesc);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
    }

    private void showDialog(HealthPopupInfo info) {
        if (info == null) {
            return;
        }

        // The dialog needs a title or content; with both empty nothing is stored, so a later
        // response can still show the popup.
        if (TextHighlightUtils.isEmptyOrNullText(info.title)
                && TextHighlightUtils.isEmptyOrNullText(info.content)) {
            return;
        }

        // A finished activity gets no dialog, and its flag stays unset.
        if (ApiCompatUtil.isActivityFinished(activity)) {
            return;
        }

        // the popup is shown only once per store
        String wmPoiId = RestaurantManager.getWmPoiId();
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(activity, "health_info_sp");
        String key = "health_free_delivery_" + wmPoiId;
        if (cipStorageCenter.getBoolean(key, false)) {
            return;
        }

        // The flag is written before the dialog is built, so once this point is reached the popup
        // counts as seen for this store.
        cipStorageCenter.setBoolean(key, true);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(info.title);
        builder.setMessage(info.content);
        // Without button text there is no positive button, and so no way to open the link.
        if (!TextHighlightUtils.isEmptyOrNullText(info.positiveBtnStr)) {
            builder.setPositiveButton(info.positiveBtnStr, new HealthPopupClickListener(this, info));
        }
        builder.create().show();
    }

    /**
     * Same checks, storage key and dialog as showDialog; the passed controller supplies the
     * activity and becomes the listener's owner.
     */
    public static void showPopup(HealthPopupController controller, HealthPopupInfo info) {
        if (info == null) {
            return;
        }

        if (TextHighlightUtils.isEmptyOrNullText(info.title)
                && TextHighlightUtils.isEmptyOrNullText(info.content)) {
            return;
        }

        if (ApiCompatUtil.isActivityFinished(controller.activity)) {
            return;
        }

        String wmPoiId = RestaurantManager.getWmPoiId();
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(controller.activity, "health_info_sp");
        String key = "health_free_delivery_" + wmPoiId;
        if (cipStorageCenter.getBoolean(key, false)) {
            return;
        }

        cipStorageCenter.setBoolean(key, true);

        AlertDialog.Builder builder = new AlertDialog.Builder(controller.activity);
        builder.setTitle(info.title);
        builder.setMessage(info.content);
        if (!TextHighlightUtils.isEmptyOrNullText(info.positiveBtnStr)) {
            builder.setPositiveButton(info.positiveBtnStr, new HealthPopupClickListener(controller, info));
        }
        builder.create().show();
    }
}
