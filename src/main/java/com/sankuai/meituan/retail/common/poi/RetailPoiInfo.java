/*
 * Holds the store profile that RetailPoiService fetches, filled in by Gson through the
 * @SerializedName keys, or by the field name where a field has none. Most methods turn integer
 * flags into booleans by comparing them with 1 or with the named constants. A few methods scan
 * lists: logisticCodes for delivery codes, taskStatus for a task key, and newOrderIndexModules for
 * order tabs by type. All of them read fields only and change nothing, so callers can use them in
 * any order once the object is filled.
 */
package com.sankuai.meituan.retail.common.poi;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiIndex;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@StoreKey(key = "com.sankuai.meituan.retail.poi.RetailPoiInfo")
public class RetailPoiInfo extends BaseBean<RetailPoiInfo> {
    /**
     * These codes are matched as exact strings against logisticCodes entries by hasZRZS, hasMTPT
     * and canShowSpecialIndividualDeliveryNotAvailableTips.
     */
    public final static String LOGISTIC_CODE_ZHUANREN = "4033";// 专送
    public final static String LOGISTIC_CODE_JINGJISONG = "1003";// 竞价配送
    public final static String LOGISTIC_CODE_ZIPEISONG = "0000";// 自配送
    @SerializedName("brandId")
    public long brandId;
    // 0 外卖商家
    public static final int PRIVILEGE_WM = 0;
    // 1新零售商家
    public static final int PRIVILEGE_RETAIL_IN_DATE = 1;
    // 2过期的新零售商家
    public static final int PRIVILEGE_RETAIL_OUT_DATE = 2;
    // 3非美团门店 无权进入
    public static final int PRIVILEGE_NONE = 3;
    /**
     * Holds the rights of the current store, while poiRightList holds one PoiRights per store in
     * the store list.
     */
    @SerializedName("poiRights")
    public PoiRights poiRights;
    // 店铺列表的权限
    @SerializedName("poiRightList")
    public List<PoiRights> poiRightList;
    @SerializedName("foodButtonTimeWindow")
    public long foodButtonTimeWindow;
    @SerializedName("calculateRule")
    public String calculateRule;
    // 零售新商家权益状态
    @SerializedName("sgNewShopBenefitFlag")
    public int retailShopPrivilege;
    @SerializedName("newFeature")
    public NewFeatureModel newFeature;
    // 一级品类id
    @SerializedName("firstCategoryId")
    public long firstCategoryId;
    // 专送是否显示钱包
    @SerializedName("showWallet")
    public int showWallet;
    @SerializedName("poiIdStr")
    public String poiIdStr;
    //店铺配置项
    @SerializedName("poiSettings")
    public List<PoiSetting> poiSettings;
    /**
     * Read only by getNoviceWork, through the key "noviceTaskStatus".
     */
    @SerializedName("taskStatus")
    public Map<String, Integer> taskStatus;
    //打印订单类型
    @SerializedName(value = "printOrderReceiptType")
    public int mPrintOrderReceiptType;
    //部分售后
    @SerializedName("partAftersaleShowType")
    public int mShowPart;
    //全部售后
    @SerializedName("wholeAftersaleShowType")
    public int mShowAll;
    //是否为运营新店
    @SerializedName("isNovice")
    public boolean isNovice;
    @SerializedName("isNewPoi")
    public boolean isNewPoi;
    //配送方式列表
    public List<String> logisticCodes;
    public int zbType;
    public int ptLogisticsPageType;
    @SerializedName("ownRights")
    public boolean ownRights;
    @SerializedName("imRecommendCommodityType")
    public int imRecommendCommodityType;
    @SerializedName("dataBury")
    public MedicineDataBury dataBury;
    @SerializedName("indexModules")
    public List<PoiIndex> indexModules;
    /**
     * hasCustomizedActivity compares hasCustomizedActivity against this value, so any value other
     * than 1 counts as no activity.
     */
    public static final int HAS_CUSTOMIZED_ACTIVITY = 1; //有定制活动
    @SerializedName("hasCustomizedActivity")
    public int hasCustomizedActivity;
    /**
     * ZB_TYPE_NEW is the zbType value and ENABLE_NEW_SEND_LOGISTICS is the ptLogisticsPageType
     * value that isNewSendLogistics requires together.
     */
    public static final int ZB_TYPE_NEW = 1;//新专送
    public static final int ENABLE_NEW_SEND_LOGISTICS = 2; //开通新专送服务
    @SerializedName("healthB2CPoi")
    public boolean healthB2CPoi;
    @SerializedName("isOnlineAndDoBusiness")
    public int isOnlineAndDoBusiness;
    @SerializedName("healthCategory")
    public boolean healthCategory;
    @SerializedName("menuConfig")
    public List<RetailMenuConfig> menuConfig;
    // 是否支持合单
    public boolean supportJointOrder;
    public String compensationAppealInfo;
    public boolean cancelOrderGray;
    public boolean logoAndShopFrontPicCheckGray;
    public String compensationRuleUrl;
    @SerializedName("promotionUrl")
    public String promotionUrl;
    public String refundRuleUrl;
    @SerializedName("newOrderIndexModules")
    public List<MenuConfig> newOrderIndexModules;
    @SerializedName("zbActivityLabel")
    public ZBActivityLabel zbActivityLabel;
    /**
     * The default of 1 survives when the JSON has no showNewOrderUI key. Gson calls the
     * no-argument constructor below, so field initializers run, and isNeedShowNewUI then returns
     * true.
     */
    @SerializedName("showNewOrderUI")
    public int showNewOrderUI = 1;

    public RetailPoiInfo() {
    }

    /**
     * Returns the subMenus of the first non-null entry whose type is 14, skipping null entries. It
     * returns null when the list is null or empty, or when no entry has type 14. If several
     * entries have type 14, only the first one counts.
     */
    public List<MenuConfig> getProcessTabConfig() {
        if (CollectionUtils2.isEmpty(newOrderIndexModules)) {
            return null;
        }
        for (MenuConfig tab : newOrderIndexModules) {
            if (tab == null) {
                continue;
            }
            // 14: 处理中
            if (14 == tab.type) {
                return tab.subMenus;
            }
        }
        return null;
    }

    /**
     * Never returns null. With no server list, it builds the three default tabs of types 14, 12
     * and 15. Otherwise it keeps the server order and drops null entries and any type outside 15,
     * 16, 14, 18 and 12. For example, types [14, 3, null, 12] give [14, 12]. The result can be
     * empty if no entry matches.
     */
    @NonNull
    public List<MenuConfig> get1stTab() {
        List<MenuConfig> list = new ArrayList<>();
        if (CollectionUtils2.isEmpty(newOrderIndexModules)) {
            list.add(new MenuConfig("处理中", 14));
            list.add(new MenuConfig("预订单", 12));
            list.add(new MenuConfig("全部订单", 15));
        } else {
            for (MenuConfig tab : newOrderIndexModules) {
                if (tab == null) { continue; }
                // 只保留一级 tab 类型
                switch (tab.type) {
                    case 15:
                    case 16:
                    case 14:
                    case 18:
                    case 12:
                        // Adds the server's MenuConfig instance itself, not a copy.
                        list.add(tab);
                        break;
                    default:
                        break;
                }
            }
        }
        return list;
    }

    public long getRetailPoiId() {
        return retailPoiId;
    }

    public void setRetailPoiId(long retailPoiId) {
        this.retailPoiId = retailPoiId;
    }

    @SerializedName("retailPoiId")
    public long retailPoiId;

    /**
     * Returns true for flag 1 (retail, in date) or flag 2 (retail, expired). Flag 0 is matched by
     * isWMShopPrivilege instead, and flag 3 matches neither method.
     */
    public boolean isRetailShopPrivilege() {
        return retailShopPrivilege == PRIVILEGE_RETAIL_IN_DATE
                || retailShopPrivilege == PRIVILEGE_RETAIL_OUT_DATE;
    }

    public boolean isWMShopPrivilege() {
        return retailShopPrivilege == PRIVILEGE_WM;
    }


    public boolean shopPrivilegeInDate() {
        return retailShopPrivilege == PRIVILEGE_RETAIL_IN_DATE;
    }


    public void setShowPart(int mShowPart) {
        this.mShowPart = mShowPart;
    }

    public void setShowAll(int mShowAll) {
        this.mShowAll = mShowAll;
    }

    public List<PoiSetting> getPoiSettings() {
        return poiSettings;
    }

    public void setPoiSettings(List<PoiSetting> poiSettings) {
        this.poiSettings = poiSettings;
    }

    public int getPrintOrderReceiptType() {
        return mPrintOrderReceiptType;
    }

    public void setPrintOrderReceiptType(int mPrintOrderReceiptType) {
        this.mPrintOrderReceiptType = mPrintOrderReceiptType;
    }

    public boolean hasCustomizedActivity() {
        return this.hasCustomizedActivity == HAS_CUSTOMIZED_ACTIVITY;
    }

    /**
     * Only 1 means show. Zero, negative values or any other value give false, and the same holds
     * for getShowAll.
     */
    public boolean getShowPart() {
        return mShowPart == 1;
    }

    public boolean getShowAll() {
        return mShowAll == 1;
    }

    public boolean isSupportSendIMProduct() {
        return imRecommendCommodityType == 1;
    }

    public List<RetailMenuConfig> getMenuConfig() {
        return menuConfig;
    }

    public boolean isHealthB2CPoi() {
        return healthB2CPoi;
    }

    public boolean isOnlineAndDoBusiness() {
        return this.isOnlineAndDoBusiness == 1;
    }

    public boolean isNovice() {
        return isNovice;
    }

    public boolean isNewPoi() {
        return isNewPoi;
    }

    public boolean showWallet() {
        return showWallet == 1;
    }

    /**
     * Calling equals on Integer.valueOf(1) handles a missing key, where get returns null, without
     * the unboxing NullPointerException that a == 1 test would throw.
     */
    public boolean getNoviceWork() {
        return taskStatus != null && Integer.valueOf(1).equals(taskStatus.get("noviceTaskStatus"));
    }

    public String getCalculateRule() {
        return calculateRule;
    }

    /**
     * Returns false when the server sent no newFeature object.
     */
    public boolean isHasNewFeature() {
        return newFeature != null && newFeature.imSendCoupon;
    }

    public boolean isNeedShowNewUI(){
        return this.showNewOrderUI==1;
    }

    public static class NewFeatureModel implements Serializable {
        public boolean imSendCoupon;
    }

    /**
     * Both conditions must hold: zbType 1 alone, or ptLogisticsPageType 2 alone, gives false.
     */
    public boolean isNewSendLogistics() {
        return this.zbType == ZB_TYPE_NEW && ptLogisticsPageType == ENABLE_NEW_SEND_LOGISTICS;
    }

    /**
     * Reads the category from dataBury, not from the firstCategoryId field, and returns false when
     * dataBury is absent.
     */
    public boolean isMedicalPoi() {
        return dataBury != null && dataBury.poiFirstCategoryId == 22L;
    }

    public boolean hasZRZS() {
        return logisticCodes != null && logisticCodes.contains(LOGISTIC_CODE_ZHUANREN);
    }

    public boolean hasMTPT() {
        return logisticCodes != null && logisticCodes.contains(LOGISTIC_CODE_JINGJISONG);
    }

    /**
     * Requires exactly two entries, one being 4033 and the other 0000. For example,
     * ["4033","0000"] gives true, while ["4033","0000","1003"] fails the size check. The list
     * ["4033","4033"] fails because it does not contain "0000".
     */
    public boolean canShowSpecialIndividualDeliveryNotAvailableTips() {
        return logisticCodes != null
            && logisticCodes.size() == 2
            && logisticCodes.contains(LOGISTIC_CODE_ZHUANREN)
            && logisticCodes.contains(LOGISTIC_CODE_ZIPEISONG);
    }
}
