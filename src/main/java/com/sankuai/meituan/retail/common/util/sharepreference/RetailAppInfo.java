/*
 * Holds local per-app flags for one store and user, mostly whether guides, tips and red dots have
 * been shown, and rebuilds them from saved JSON through parseJSON. parseJSON never returns null,
 * because a failed parse yields a default instance. A version field decides whether the category
 * pop flag comes from the parsed data or from the older standalone shared-preference key.
 */
package com.sankuai.meituan.retail.common.util.sharepreference;

import android.support.annotation.Nullable;

import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.user.base.BaseBean;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public class RetailAppInfo extends BaseBean<RetailAppInfo> {

    /**
     * parseJSON reads this standalone preference key only when the instance's version is below
     * IS_CONCRETE_CATEGORY_POP_UNREAD_VERSION_4_24, and a missing key reads as true.
     */
    public static final String SP_POP_UN_READ = "retail_sp_pop_un_read";
    // 本地数据项的升级版本号
    // 1: "是否提示过右侧悬浮弹框"的旧版本检测
    public static final int IS_CONCRETE_CATEGORY_POP_UNREAD_VERSION_4_24 = 1;

    public String poiIdForStore; // 保存记录针对的机构Id
    public String accountIdForUser; // 保存记录针对的用户 UserId

    // 以下为真正需要保存的数据
    // 判断是否显示类目管理/打印层矩管理浮窗气泡
    public boolean isConcreteCategoryPopUnRead;
    /**
     * This is 0 on a fresh instance, and parseJSON sets it to 1 after a successful parse, so a
     * value below 1 marks data that still needs the old preference key.
     */
    public int isConcreteCategoryPopUnReadVersion;
    // 新建工作台页面入口小气泡提示
    public boolean showWorkbenchTip;
    // 新人新店的游标提醒添加查看的红点
    public boolean isProductConfigRedDotHasShow;
    // 添加类型和打印属性的新人引导
    public boolean isNewProductManagerGuideHasShow;
    // 添加商品游标新指引
    public boolean isProductConfigGuideHasShow;

    public boolean hasShowDetailTip;

    // 亲送拉新 第三方物流平台
    @Nullable
    public List<String> thirdLogisticsPlatform;

    @Nullable
    public List<String> getThirdLogisticsPlatform() {
        return thirdLogisticsPlatform;
    }

    public void setThirdLogisticsPlatform(@Nullable List<String> thirdLogisticsPlatform) {
        this.thirdLogisticsPlatform = thirdLogisticsPlatform;
    }

    /**
     * isConcreteCategoryPopUnRead and hasShowDetailTip keep Java's false default, and only
     * showWorkbenchTip starts true, so the workbench tip shows until it is cleared.
     */
    public RetailAppInfo() {
        this.isConcreteCategoryPopUnReadVersion = 0;
        this.showWorkbenchTip = true;
        this.isProductConfigRedDotHasShow = false;
        this.isProductConfigGuideHasShow = false;
        this.isNewProductManagerGuideHasShow = false;
    }

    // 标记浮窗气泡已读
    public void setConcreteCategoryPopUnRead() {
        // This method only clears the flag, so setting it to true must go through the public field
        // or through parseJSON.
        this.isConcreteCategoryPopUnRead = false;
    }

    public boolean isConcreteCategoryPopUnRead() {
        return isConcreteCategoryPopUnRead;
    }

    public String getPoiIdForStore() {
        return poiIdForStore;
    }

    public void setPoiIdForStore(final String poiIdForStore) {
        this.poiIdForStore = poiIdForStore;
    }

    public String getAccountIdForUser() {
        return accountIdForUser;
    }

    public void setAccountIdForUser(final String accountIdForUser) {
        this.accountIdForUser = accountIdForUser;
    }

    public boolean isShowWorkbenchTip() {
        return showWorkbenchTip;
    }

    public void setShowWorkbenchTip(final boolean showWorkbenchTip) {
        this.showWorkbenchTip = showWorkbenchTip;
    }

    public boolean isProductConfigRedDotHasShow() {
        return isProductConfigRedDotHasShow;
    }

    public void setProductConfigRedDotHasShow(final boolean productConfigRedDotHasShow) {
        this.isProductConfigRedDotHasShow = productConfigRedDotHasShow;
    }

    public boolean isNewProductManagerGuideHasShow() {
        return isNewProductManagerGuideHasShow;
    }

    public void setNewProductManagerGuideHasShow(final boolean showProductManagerGuideHasGuide) {
        this.isNewProductManagerGuideHasShow = showProductManagerGuideHasGuide;
    }

    public boolean isProductConfigGuideHasShow() {
        return isProductConfigGuideHasShow;
    }

    public void setProductConfigGuideHasShow(final boolean productConfigGuideHasShow) {
        this.isProductConfigGuideHasShow = productConfigGuideHasShow;
    }

    @Override
    public RetailAppInfo parseJSON(final String s) {
        RetailAppInfo retailAppInfo = null;
        // Any exception from JsonUtils2.fromJson20 is logged and swallowed, which leaves
        // retailAppInfo null so the fallback below runs.
        try {
            retailAppInfo = JsonUtils2.fromJson20(s, RetailAppInfo.class);
        } catch (Exception ex) {
            AppLogger.logThrowableWithTag(ex);
        }
        // A successful parse is stamped as the current version, so the check below is skipped and
        // the parsed isConcreteCategoryPopUnRead is kept.
        if (retailAppInfo != null) {
            // 解析成功时只升级版本号
            retailAppInfo.isConcreteCategoryPopUnReadVersion = IS_CONCRETE_CATEGORY_POP_UNREAD_VERSION_4_24;
        } else {
            // 解析失败时使用默认值
            retailAppInfo = new RetailAppInfo();
        }
        // Only a failed parse reaches this with version 0. For example, unreadable input gives a
        // new instance at version 0, and since 0 < 1 the flag comes from SP_POP_UN_READ, which is
        // true if it was never written.
        if (retailAppInfo.isConcreteCategoryPopUnReadVersion < IS_CONCRETE_CATEGORY_POP_UNREAD_VERSION_4_24) {
            // 旧版本数据从本地SP读取, 默认为true
            retailAppInfo.isConcreteCategoryPopUnRead =
                    SpManager.getInstance().getBoolean(SP_POP_UN_READ, true);
        }
        return retailAppInfo;
    }

    public void updatePreference() {

    }
}
