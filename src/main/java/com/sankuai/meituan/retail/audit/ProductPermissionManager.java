/*
 * Keeps the category ids that the current account may manage products in, as one process-wide
 * instance backed by a string in RetailInfoHelper's local preferences. syncPermissions fetches the
 * ids, and handleResult refills the in-memory list and stores the ids comma-joined. For an empty
 * list it stores a marker, and for a missing list it stores an empty string. hasPermission checks
 * the in-memory list and, when that is empty, refills it from the stored string, so checks still
 * work before a sync finishes. When nothing is stored at all, every category is allowed.
 */
package com.sankuai.meituan.retail.audit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.retail.common.sniffer.RetailSniffer;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 维护商品权限数据
 */
public final class ProductPermissionManager {

    /**
     * 接口返回的权限列表为空时的标记
     */
    public static final String EMPTY_PERMISSION_MARK = "empty_permission";
    /**
     * Used to join ids when storing them and to split them when reading, so both sides depend on
     * this single value.
     */
    public static final String SEPARATOR = ",";

    static {
        Paladin.record(9166106565237968147L);
    }

    /**
     * An empty list means "not loaded yet", not "no permission"; hasPermission then falls back to
     * the stored string.
     */
    public final List<Long> permissionIds = new ArrayList<>();

    private ProductPermissionManager() {
    }

    /**
     * 单例实现
     */
    public static ProductPermissionManager getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * Returns whether categoryId is permitted; with tips set, a denial also shows the
     * no-permission toast.
     */
    public final boolean hasPermission(long categoryId, boolean tips) {
        if (permissionIds.size() > 0) {
            if (!permissionIds.contains(categoryId) && tips) {
                ToastUtils2.showToastRes(R.string.retail_common_no_product_permission);
            }
            return permissionIds.contains(categoryId);
        } else {
            // Only reached when memory is empty. It parses the stored string into permissionIds,
            // so later calls take the fast path above.
            String ids = RetailInfoHelper.getLocalSPForPoi().getProductAuditModel();
            if (!TextUtils.isEmpty(ids)) {
                // The marker means the server returned an empty list, so every category is denied.
                if (EMPTY_PERMISSION_MARK.equals(ids)) {
                    if (tips) {
                        ToastUtils2.showToastRes(R.string.retail_common_no_product_permission);
                    }
                    return false;
                } else {
                    // Example: "12,abc,-3,40" adds 12, skips "abc" because parsing fails and id
                    // stays -1, skips -3, then adds 40. The list is [12, 40], so category 40 is
                    // allowed and 7 is denied.
                    List<String> idStrs = Arrays.asList(ids.split(SEPARATOR));
                    long id;
                    for (String idStr : idStrs) {
                        id = -1;
                        try {
                            id = Long.parseLong(idStr);
                        } catch (NumberFormatException e) {
                        }
                        // Zero, negative and unparsable parts are dropped. If every part is
                        // dropped, the list stays empty and the next call parses the string again.
                        if (id > 0) {
                            permissionIds.add(id);
                        }
                    }
                    if (!permissionIds.contains(categoryId) && tips) {
                        ToastUtils2.showToastRes(R.string.retail_common_no_product_permission);
                    }
                    return permissionIds.contains(categoryId);
                }
            }
        }
        // A null or empty stored string means nothing is known, so the check allows every
        // category.
        return true;
    }

    public final void syncPermissions(Context context) {
        // Attaches the use case under an identity derived from the context, with no request
        // object; results come back through the callback below.
        PresenterManager.getInstance().attach(new ProductAuditPresenter(ObjectIdentity.identityOf(context)), null,
                new BasePresenter3.PresenterCallback<ProductAuditPresenter.Result2>() {
                    @Override
                    public void onResult(@NonNull ProductAuditPresenter.Result2 result) {
                        handleResult(result);
                    }

                    @Override
                    public void onComplete() {
                        // Empties the in-memory list and logs a network error. The stored string
                        // is left as it was, so the next hasPermission reloads from it.
                        permissionIds.clear();
                        reportError("network error");
                    }
                });
    }

    private void handleResult(@NonNull ProductAuditPresenter.Result2 result) {
        ProductAuditModel auditedInfo = result.model;
        // Clearing first keeps ids from an earlier sync from mixing with the new list.
        permissionIds.clear();
        if (auditedInfo != null && auditedInfo.getPermissionIds() != null) {
            if (!CollectionUtil.isEmpty(auditedInfo.getPermissionIds())) {
                permissionIds.addAll(auditedInfo.getPermissionIds());
                // For example, ids [12, 40] are stored as "12,40".
                String ids = TextUtils.join(SEPARATOR, auditedInfo.getPermissionIds());
                RetailInfoHelper.getLocalSPForPoi().setProductAuditModel(ids).apply();
            } else {
                // The marker lets hasPermission tell "server granted nothing" (deny) from "nothing
                // stored" (allow).
                RetailInfoHelper.getLocalSPForPoi().setProductAuditModel(EMPTY_PERMISSION_MARK).apply();
                reportError("api permissionIds isEmpty");
            }

        } else {
            // An empty string makes hasPermission allow every category until permissions are
            // stored again.
            RetailInfoHelper.getLocalSPForPoi().setProductAuditModel("").apply();
            reportError("api permissionIds is null");
        }
    }

    public final void reportError(String msg) {
        // Sends the same message to both the sniffer and the quality monitor under this endpoint's
        // names.
        RetailSniffer.smellSimple("waimai_b_retail_common", "api/retail/sink/getinfoByAcct", msg);
        QualityMonitor.logError("api_retail_sink_getinfoByAcct", msg);
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first touches this class, and class
     * initialization is thread-safe.
     */
    private static final class SingletonHolder {
        public static final ProductPermissionManager INSTANCE = new ProductPermissionManager();

        public static ProductPermissionManager getInstance() {
            return INSTANCE;
        }
    }

}
