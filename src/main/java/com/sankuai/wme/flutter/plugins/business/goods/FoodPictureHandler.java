/*
 * Starts the screens for adding products by menu photo or by manual editing, and handles the
 * results when those screens return. The create methods store their arguments (tag id, tag name,
 * audit status, tag object) in public fields, and onActivityResult later reads those fields to
 * open the scan page or to broadcast the saved food. attach must run first: it registers the
 * handler as a result listener on the host's binding, and release removes it again. Every launch
 * resolves its activity from the host first and from fallbackActivity second, and does nothing
 * when neither is alive.
 */
package com.sankuai.wme.flutter.plugins.business.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.utils.ConvertUtils;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.wmproduct.exfood.picture.PictureIntentConstants;
import com.sankuai.wme.wmproduct.exfood.picture.common.FoodOcrLogger;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmAuditStatus;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action0;

/**
 * - 拍照识别上架: 选择或拍摄菜单图片后进入识别页
 * - 手动上架: 打开新建菜品编辑页并回传结果
 */
public final class FoodPictureHandler implements ProductCreationHandler, PluginRegistry.ActivityResultListener {

    public static final String FOOD_ID_KEY = "food_id";
    public static final String TAG_ID_KEY = "tag_id";
    public static final String FOOD_ID_DEL_KEY = "food_id_del";
    /**
     * Request code for the edit page started by openManualNewGood; onActivityResult handles it
     * together with code 1.
     */
    public static final int REQUEST_EDIT_FOOD = 3;

    // 触发上传的参数变量
    public WmProductTagVo tagVo;
    /**
     * Tag name from createProductFromPhoto, sent to the scan page as EXTRA_TAG_NAME.
     */
    public String sourceId;
    /**
     * Tag id from createProductFromPhoto, sent to the scan page as EXTRA_TAG_ID.
     */
    public long spuId;

    // 接收回调参数
    public long foodId = -1;
    /**
     * Set when the result carries FOOD_ID_DEL_KEY and sent as "isDelete" in the broadcast; only
     * resetState clears it.
     */
    public boolean isDelete;
    /**
     * Bind-tag status from createProductFromPhoto, wrapped in a WmAuditStatus for the scan page.
     */
    public int auditStatus;

    public ActivityHost host;
    /**
     * Used only while host is null.
     */
    public Activity fallbackActivity;

    static {
        Paladin.record(5393019647687875274L);
    }

    @Override
    public final boolean onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Cancelled results, and results with no live activity to start a route from, are ignored.
        if (Activity.RESULT_OK != resultCode || !isActivityAvailable()) {
            return false;
        }

        Activity activity = getCurrentActivity();
        switch (requestCode) {
            // Opens the scan page on the temp picture path; any exception from building or
            // starting the route is printed and dropped.
            case 10007:
                WmAuditStatus auditStatus1 = new WmAuditStatus();
                auditStatus1.status = auditStatus;
                try {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/exfood/picture/ScanMenuActivity")
                            .putExtra(PictureIntentConstants.EXTRA_PICTURE_PATH, PictureProcessController.getTempPicPath(activity))
                            .putExtra(PictureIntentConstants.EXTRA_TAG_ID, spuId)
                            .putExtra(PictureIntentConstants.EXTRA_TAG_NAME, sourceId)
                            .putExtra("auditStatus", auditStatus1)
                            .start(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
            case REQUEST_EDIT_FOOD:
                if (data == null) {
                    return false;
                }

                // FOOD_ID_KEY wins over FOOD_ID_DEL_KEY, and only the delete key sets isDelete.
                if (data.hasExtra(FOOD_ID_KEY)) {
                    foodId = data.getLongExtra(FOOD_ID_KEY, -1);
                } else if (data.hasExtra(FOOD_ID_DEL_KEY)) {
                    foodId = data.getLongExtra(FOOD_ID_DEL_KEY, -1);
                    isDelete = true;
                }

                // For example, food_id=42 and tag_id=7 broadcast {categoryID:7, foodID:42,
                // isDelete:false, refreshType:0}; categoryID is left out when the result has no
                // tag_id.
                if (foodId >= 0) {
                    final Map<String, Object> map = new HashMap<>();
                    if (data.hasExtra(TAG_ID_KEY)) {
                        map.put("categoryID", data.getLongExtra(TAG_ID_KEY, -1L));
                    }
                    map.put("foodID", foodId);
                    map.put("isDelete", isDelete);
                    map.put("refreshType", 0);
                    BroadcastUtil.sendMapBroadcast("wmb_add_newproduct_success_notification", map);
                }
                break;
            case 10006: // 拍照识别上架
                // The selected picture arrives as the intent's data URI, which must be resolved to
                // a file path before the scan page can use it.
                if (data == null || data.getData() == null) {
                    return false;
                }

                final String picturePath = PictureProcessController.findRealPath(activity, data.getData());
                if (TextUtils.isEmpty(picturePath)) {
                    return false;
                }

                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/exfood/picture/ScanMenuActivity")
                        .putExtra(PictureIntentConstants.EXTRA_PICTURE_PATH, picturePath)
                        .putExtra(PictureIntentConstants.EXTRA_TAG_ID, spuId)
                        .putExtra(PictureIntentConstants.EXTRA_TAG_NAME, sourceId)
                        .start(activity);
                break;
        }
        // The result is never reported as consumed, so other listeners on the binding still
        // receive it.
        return false;
    }

    @Override
    public final void attach(ActivityHost activityHost) {
        this.host = activityHost;
        // Without a binding no results come back here, so the photo and edit flows get no
        // callback.
        if (host != null && host.getActivityBinding() != null) {
            host.getActivityBinding().addActivityResultListener(this);
        }
    }

    @Override
    public final void release() {
        // Unregistering stops results from reaching a handler whose host is gone; host is cleared
        // only when a binding existed.
        if (host != null && host.getActivityBinding() != null) {
            host.getActivityBinding().removeActivityResultListener(this);
            host = null;
        }
    }

    @Override
    public final void createProductFromPhoto(long tagId, String tagName, int bindTagStatus) {
        if (!isActivityAvailable()) {
            return;
        }

        // These values are saved so the result branches can forward them once the picker returns.
        spuId = tagId;
        sourceId = tagName;
        auditStatus = bindTagStatus;
        // The first call shows the help page and sets the flag; every later call shows the upload
        // popup instead, whose callback broadcasts a guide refresh.
        final boolean hasClicked = SpManager.clearObservers().getBoolean("KEY_ADD_FOOD_PICTURE", false);
        if (!hasClicked) {
            SpManager.clearObservers().putBoolean("KEY_ADD_FOOD_PICTURE", true);
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/exfood/picture/AddPictureHelpActivity")
                    .putExtra(PictureIntentConstants.EXTRA_TAG_ID, tagId)
                    .putExtra(PictureIntentConstants.EXTRA_TAG_NAME, tagName)
                    .start(getCurrentActivity());
        } else {
            final Activity activity = getCurrentActivity();
            if (activity != null) {
                FoodUtil.uploadMenuPicturePopup(getCurrentActivity(), activity.getWindow().getDecorView(), new Action0() {
                    @Override
                    public void call() {
                        BroadcastUtil.sendMapBroadcast("wmb_refresh_guide_view_info_notification", null);
                    }
                });
            }
        }
        // Logged whenever the activity check passed, on either branch.
        FoodOcrLogger.logOcrSubmitSuccess(ConvertUtils.parseLong(PoiLicenseHelper.getAccountId()));
    }

    @Override
    public final void openManualNewGood(WmProductTagVo tagVo, final boolean showProductGuide) {
        if (!isActivityAvailable()) {
            return;
        }

        // food_spu null with edit_food_type 1 opens the editor in create mode; its result returns
        // under REQUEST_EDIT_FOOD.
        this.tagVo = tagVo;
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/food/edit")
                .putExtra("food_spu", (Parcelable) null) // 新建
                .putExtra("food_tag", tagVo)
                .putIntExtra("edit_food_type", 1) // 新建
                .putExtra("showProductGuide", showProductGuide)
                .startForResult(getCurrentActivity(), REQUEST_EDIT_FOOD);
    }

    @Override
    public final void resetState() {
        tagVo = null;
        // -1 makes the foodId >= 0 check fail until a new id arrives.
        foodId = -1;
        isDelete = false;
        spuId = 0;
        sourceId = null;
    }

    private Activity getCurrentActivity() {
        // The host takes priority over fallbackActivity; null means no activity is available.
        if (host != null) {
            return host.getActivity();
        } else if (fallbackActivity != null) {
            return fallbackActivity;
        }
        return null;
    }

    private boolean isActivityAvailable() {
        // A null or finishing activity blocks every launch method and result handling.
        return getCurrentActivity() != null && !getCurrentActivity().isFinishing();
    }
}
