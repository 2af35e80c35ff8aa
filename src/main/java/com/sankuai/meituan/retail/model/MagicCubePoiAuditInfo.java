/*
 * Carries a store's goods audit state and the popup texts for the cases with goods and without
 * goods. It works out from spuStatus and poiOpenInXDay whether the entrance and the tip are shown.
 * As a PoiAuditStatus, it reports itself as the magic cube kind and exposes spuStatus as its
 * status.
 */
package com.sankuai.meituan.retail.model;

import android.support.annotation.IntDef;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.contract.PoiAuditStatus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public class MagicCubePoiAuditInfo implements PoiAuditStatus {
    /**
     * Robust hotfix hook. When a patch is loaded here, each method that checks PatchProxy hands
     * its call to the patch and returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     *  商品状态：
     *  0：审核中
     *  1：审核未过首次提审商品
     *  2：审核未过非首次提审商品
     *  3：审核通过商品
     *  4: 无商品状态
     */
    public int spuStatus;

    /**
     * 商品状态名称
     */
    public String spuStatusTitle;

    /**
     * 商品弹窗状态内容
     */
    public String spuStatusDesc;

    /**
     * 驳回原因
     */
    public String spuRejectReason;


    /**
     * 无商品弹窗文案
     */
    public String spuZeroDesc;

    /**
     * 无商品弹窗跳转文案
     */
    public String spuZeroJumpContent;

    /**
     * 无商品弹窗标题
     */
    public String spuZeroTitle;


    /**
     * 开店状态，取值见 PoiOpenStatus
     */

    public int poiOpenInXDay;

    /**
     * 有商品弹窗文案
     */
    public String spuNoZeroDesc;

    /**
     * 有商品弹窗跳转文案
     */
    public String spuNoZeroJumpContent;

    /**
     * 有商品弹窗标题
     */
    public String spuNoZeroTitle;

    static {
        Paladin.record(-8327702082407944123L);
    }

    /**
     * These int constants exist only in source and are checked by lint. The methods below compare
     * poiOpenInXDay with the raw values 0 and 1, which are STATUS_CLOSE and STATUS_BEFORE_OPEN_X.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {PoiOpenStatus.STATUS_CLOSE, PoiOpenStatus.STATUS_BEFORE_OPEN_X, PoiOpenStatus.STATUS_AFTER_OPEN_X})
    public @interface PoiOpenStatus {
        int STATUS_CLOSE = 0;
        int STATUS_BEFORE_OPEN_X = 1;
        int STATUS_AFTER_OPEN_X = 2;
    }

    @Override
    public boolean isMagicCube() {
        return true;
    }

    /**
     * 是否显示超级推荐中心入口
     */
    public boolean showMagicCubeEntrance() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ee108eec257040d59e4dd679669431cf", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ee108eec257040d59e4dd679669431cf");
        }

        // Statuses 0 and 1 show the entrance and statuses 2 and 3 do not. With status 4 (no
        // goods), it shows only while poiOpenInXDay is 0 or 1. For example, status 4 with
        // poiOpenInXDay 2 returns false, and so does any unlisted status.
        switch (spuStatus) {
            case 0:
            case 1:
                return true;
            case 4:
                if (poiOpenInXDay == 0 || poiOpenInXDay == 1) {
                    return true;
                }
                return false;
            default:
                return false;
        }

    }

    /**
     * 是否显示超级推荐提示
     */
    public boolean showMagicCubeTip() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c868fc074010b612a8895cec6bdb9218", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c868fc074010b612a8895cec6bdb9218");
        }
        // Follows the same rule as the entrance, except that statuses 2 and 3 also show the tip,
        // so every status from 0 to 3 returns true.
        switch (spuStatus) {
            case 0:
            case 1:
            case 2:
            case 3:
                return true;
            case 4:
                if (poiOpenInXDay == 0 || poiOpenInXDay == 1) {
                    return true;
                }
                return false;
            default:
                return false;
        }

    }

    @Override
    public int getStatus() {
        return spuStatus;
    }

}
