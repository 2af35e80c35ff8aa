/*
 * Holds a store's account profile as public fields, with small predicate methods that turn int
 * codes and flags into booleans. Bit flags are packed into byteOptionSwitch and tested by masking.
 * Numeric codes are compared with the constants declared at the top. The constructor sets non-zero
 * defaults, and some predicates depend on them. Signing links arrive as a JSON string in iSignUrl;
 * getiSignUrl parses it once into the cached mSignUrl, which getSignUrl and getSeeUrl then read.
 * Several methods first ask PatchProxy whether a replacement body is registered and, if so, return
 * its result instead of running their own code.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.EntryResource;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;
import com.sankuai.wme.user.permission.UserPermission;
import com.sankuai.wme.utils.GsonUtil2;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@StoreKey(key = PoiInfo.SP_KEY)
public class PoiInfo extends BaseBean<PoiInfo> {
    /**
     * The same string is passed to the StoreKey annotation on the class, so changing it also
     * changes that key.
     */
    public static final String SP_KEY = "com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.model.PoiInfo";
    /**
     * Every PatchProxy check in this class reads this shared field; nothing in this file assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These nine codes are not final and are assigned in the static block below, so they are not
     * compile-time constants and cannot be used as switch case labels.
     */
    public static int NO_WEIGHTED;
    public static int HAS_WEIGHTED;
    public static int WEIGHTED_OUT_OF_DATE_IN_7_DAY;
    public static int WEIGHTED_OUT_OF_DATE_OUT_7_DAY;
    public static int SELF_SERVICE_TYPE_NONE;
    public static int SELF_SERVICE_TYPE_PC;
    public static int SELF_SERVICE_TYPE_SMS;
    public static int SELF_SERVICE_TYPE_APP;
    public static int SELF_SERVICE_TYPE_GPRS;
    /**
     * NEED_HIDE_PHONE and NEED_HIDE_ADDRESS also serve as single-bit masks over byteOptionSwitch
     * (bits 1 and 2), while NECESSARY is compared against extendValue and needPre.
     */
    public static final int NEED_HIDE_PHONE = 1;
    public static final int NECESSARY = 1;
    public static final int AUTO_ACCEPT_ORDER_TYPE =4;
    /**
     * isShowVideoModule also uses this constant, so both showFetchDevice and isShowVideoModule
     * count as on only when they equal 1.
     */
    public static final int SHOW_FETCH_DEVICE_TRUE = 1;
    public static final int NEED_HIDE_ADDRESS = 2;
    /**
     * These are codes for poiCategoryType: isRetail tests for 1 and isDessert tests for 0.
     */
    public static final int POI_INFO_WAIMAI = 0;
    public static final int POI_INFO_RETAIL = 1;
    public static final int POI_INFO_OTHER = 2;
    // 0~关  1~开  2~去设置
    public static final int AUTO_SEND_SETED_CLOSE = 0;
    public static final int AUTO_SEND_SETED_OPEN = 1;
    public static final int AUTO_SEND_SET_N = 2;
    public static final int ASYNC_WAIT_TIME = 3;
    // 休息保护接单时段
    public static final int RESTAURANT_CLOSE_PROTECT_NOT_SETTING = -1;
    public static final int RESTAURANT_CLOSE_PROTECT_NOT_PROTECT = 0;
    public static final int RESTAURANT_CLOSE_PROTECT_IN_NORMAL_DATE = 1;
    public static final int RESTAURANT_CLOSE_PROTECT_IN_HOLIDAY = 2;
    /**
     * 0x80000000 is Integer.MIN_VALUE, the value the constructor puts in closeProtectStatus, so an
     * unassigned status compares equal to this constant.
     */
    public static final int RESTAURANT_CLOSE_PROTECT_INVALID_STATE = 0x80000000;
    public static final int RESTAURANT_CLOSE_PROTECT_ENTRANCE_NOT_SHOW = -2;
    public static final int NOT_FOODCAT_OR_OPEN = 0;
    public static final int FOODCAT_OR_UNOPEN = 1;
    // 是否具有GPRS打印机 ,1 is true
    public static final int HAS_GPRSPRINTER = 1;
    // 0是未设置,1开启,2未开启
    public static final int EPPJOIN_STATUS_UNSET = 0;
    public static final int EPPJOIN_STATUS_OPEN = 1;
    public static final int EPPJOIN_STATUS_UNOPEN = 2;
    public static final int WHOLE_CITY_LICENSED_SIGNED_TRUE = 1;

    /**
     * isProductRetail compares TYPE_POIRETAIL against poiRetail, and isRestaurant compares it
     * against poiTag.
     */
    public static final int TYPE_POIRETAIL = 1;
    public static final int TYPE_NOT_POIRETAIL = 0;
    public static final int SHOP_NONE = -1;
    public static final int SHOP_APPLY_AUTO_ONLINE_DEFAULT = -99;
    public static final int SHOP_APPLY_AUTO_ONLINE_NONE = -999;
    public static final int SHOP_HAS_APPLY_AUTO_ONLINE = 1;
    public static final int SHOP_NOT_APPLY_AUTO_ONLINE = 0;
    public static final int SHOP_ONLINE_STATUS_OPENING = 1;
    public static final int SHOP_ONLINE_STATUS_OPEN = 2;
    public static final int SHOP_ONLINE_STATUS_ONLY_ORDER = 3;
    public static final int SHOP_ONLINE_STATUS_CLOSED = 4;
    public static final int SHOP_ONLINE_STATUS_OFF = 5;
    public static final int SHOP_ONLINE_STATUS_OFFLINE = 6;

    public static final int SHOP_ONLINE_STATE_ON = 1;
    public static final int SHOP_ONLINE_STATE_READY_ON = 3;
    public static final int SHOP_ONLINE_STATE_0FF = 0;
    public static final int SHOP_ONLINE_STATE_PREPARE = 2;

    public static final int BIND_CARD_OPEN = 1;
    public static final int BIND_CARD_VETIFY_CLOSE = 2;

    static {
        // Runs once when the class loads: it records the class with Paladin, then assigns the
        // non-final codes declared above.
        Paladin.record(-8253962917329161792L);
        SELF_SERVICE_TYPE_NONE = 0;
        SELF_SERVICE_TYPE_PC = 1;
        SELF_SERVICE_TYPE_SMS = 2;
        SELF_SERVICE_TYPE_APP = 3;
        SELF_SERVICE_TYPE_GPRS = 4;
        NO_WEIGHTED = 0;
        HAS_WEIGHTED = 1;
        WEIGHTED_OUT_OF_DATE_IN_7_DAY = 2;
        WEIGHTED_OUT_OF_DATE_OUT_7_DAY = 3;
    }

    // 按位存储的开关
    public int byteOptionSwitch;
    public String wmPoiId;
    public int showReserveDayFlag; //是否显示预约单
    public String poiName;
    public String shippingTimeX; //商家预计送达时间
    public int shippingTimeXSwitch;
    public ArrayList<String> newCallCenter;
    public String address;
    public String logo;
    public long status;
    public String restType;
    public String bdPhone;
    public String bdName;
    public int preBook;
    public long bdId;
    public String bdAvatarUrl;
    public String statusDesc; //餐厅状态描述
    public String statusDescInfo;
    public String qualificationUrl;
    public long subStatus;
    public int signPromised;
    public String signUrl;
    // Fields the restaurant profile screen reads (same names as the older account PoiInfo bean)
    public String bulletin;
    public String rateUrl;
    public ArrayList<com.sankuai.wme.adapter.account.bean.Activity> actInfo;
    public String contractPdfUrl;
    public int contractStatus;// 0:待合作商确认  1:合同已签订 2不再展示合同按钮 3 合同过期
    public int agentContractStatus;
    public String eppSetUpUrl;//电子面单供应商升级设置url,
    public boolean isShowReturnAddress;
    public String compensateInfo; //配送纠纷补偿信息，值为1展示入口，值为其他则不展示。
    // 展示纠纷补偿的运营配置url
    public String targetCompensateUrl;
    public int showFetchDevice;// 0: 不展示、1:展示
    /**
     * Read by isHasThirdDelivery and getDelivery, and both treat null as having no logistics data.
     */
    public Logistics logistics;
    public int extendValue;
    public double longitude;
    public double latitude;
    public int needPre; //1表示需要提前配置餐时间
    public String acrossDay;
    public int poiTag;
    public int foodCate;
    /**
     * Only the value 2 makes checkPoiValid return true; the default 0 does not.
     */
    public int valid;
    public int applyOnlineStatus;
    public int weighted;
    public int weightedStatus;

    public int unSignPromise;
    public int signCrowdsourcing;  // 1 表示众包协议已签约
    public int signWholeCity;  // 1 表示全城送已签约
    // 签约url配置，JSON格式，解析为ISignUrl
    @Nullable
    public String iSignUrl;
    /**
     * getiSignUrl fills this cache on the first successful parse. Once it is non-null it is
     * returned as is, even if iSignUrl is changed afterwards.
     */
    @Nullable
    public ISignUrl mSignUrl;
    public int isDelayAutoLogistics; // 是否在延迟自动物流列表白名单    1~是
    public boolean showRiderPosition; //配送状态为【配送中】的单展示 配送员位置开关
    public ArrayList<PoiIndex> indexModules;
    public NewIndexModule newIndexModules;
    public int poiRetail;
    public String webHost;
    public int arriveTimeout;
    public int isHybrid;//混合配送
    public int signHybridPromised;//是否签署混合配送主体转变告知书
    /**
     * isFlowerPlantsShop compares this against PoiFirstTagIds.tagId1001.
     */
    public long firstTagId; //一级行业标识
    public int cityId;
    public int foodButtonTimeWindow;
    public int poiImValid;
    public int poiImSwitch;
    public boolean poiImSwitchForceOpen; // 强制开启Switch
    public int prepareMealTime; //配置预计做餐时间 单位:分钟
    public int primaryTagId;//一级品类id
    public String refundRuleUrl; //商家退款审核规则
    public int isShowVideoModule; //小视频评价展示开关
    public String compensationRuleUrl; //赔付规则h5链接地址
    public int preOrderReminder; //预下单提醒时间 单位:分钟
    public int preOrderReminderType; //预下单提醒类型
    public int privacyProtectHours;
    public int address_forbid_hour;//地址屏蔽(小时)
    public boolean crmGray;//是否展示crm协议灰度
    public boolean showProtocol; //是否展示crm协议的签约(必须签约)
    public String crmProtocolUrl; //crm签约协议地址
    public boolean productAssDisplay;//是否展示商品资质入驻
    public int thirdDispatchAsynTime;
    public int modifyDispatchDuration; // 是否展示配置配送调度时间功能
    /**
     * isAgent treats any positive value as an agent; 0, the long default when nothing is assigned,
     * counts as none.
     */
    public long agentId;

    // 服务端下发营销弹窗/图片控制配置
    public int serverMarketSwitch;
    public String serverMarketUrl;
    public String serverBizDataUrl;
    public String newPoiAdUrl;


    // 绑卡开关和提示文案
    public boolean showBindBankCardSwitch;
    public int bindBankCardStatus;
    public String showBindBankCardNoticeContent;
    public String showBindBankCardNoticeTitle;
    public String bindBankCardUrl;


    public List<String> insuranceTypes;
    // 新单提醒开关  1[开启] 0[关闭]
    public int newOrderRemindFlag;

    public int abnormalRingTime;
    public int autoSendConfigType;
    public AlertButton cancelButton;
    public AlertButton confirmButton;
    public List<Integer> cateIds;
    public int currentCloseProtectStatus;
    public long delayAcceptSeconds;
    public long dispatcherPrivacyExpire;
    public int isDessert;
    public int logisticsOrderRemainDay;
    public int newOrderRemainDay;
    public int notShowReconciliationTab;
    public List<UserPermission> permission;
    public String privacy_sound_record_remind;
    public boolean showCustomerService;
    public boolean showGuide;
    public int slaFlag;
    public EntryResource zbResourceInfo;
    /**
     * Only this field, not currentCloseProtectStatus, is given the Integer.MIN_VALUE default by
     * the constructor.
     */
    public int closeProtectStatus;

    /**
     * If PatchProxy reports a replacement constructor body, that body runs and the constructor
     * returns, skipping every default below, so the fields keep Java's zero values. Otherwise it
     * sets signPromised to 1, so the signed check starts out true. It also sets the seven id and
     * category fields to -1 and closeProtectStatus to Integer.MIN_VALUE, so a value that is never
     * assigned can be told apart from 0.
     */
    public PoiInfo() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "951dd66f4051855591e35b6eae5decbc",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "951dd66f4051855591e35b6eae5decbc");
            return;
        }
        signPromised = 1;
        poiCategoryTypeV2 = -1;
        healthCategoryType = -1;
        locationId = -1;
        fourthCityId = -1;
        brandId = -1;
        originBrandId = -1;
        appId = -1;
        foodButtonTimeWindow = 0;
        closeProtectStatus = Integer.MIN_VALUE;
    }

    /**
     * Masks byteOptionSwitch with bit 1. Example: byteOptionSwitch 19 (binary 10011) has bits 1, 2
     * and 16 set, so isNeedHidePhone, isNeedHideAddress and isLogisticCountDownForMSFInvisable all
     * return true, while isDeliveryUpgrade, which checks bits 4 and 8, returns false.
     */
    public boolean isNeedHidePhone(){
        return (byteOptionSwitch & NEED_HIDE_PHONE) == NEED_HIDE_PHONE;
    }
    public boolean isNeedHideAddress(){
        return (byteOptionSwitch & NEED_HIDE_ADDRESS) == NEED_HIDE_ADDRESS;
    }

    /**
     * Tests bit 0x10 (16) of byteOptionSwitch; there is no named constant for this bit.
     */
    public boolean isLogisticCountDownForMSFInvisable() {
        return (byteOptionSwitch & 0x10) == 0x10;
    }

    /**
     * Reads poiCategoryType, while isProductRetail reads poiRetail, so the two methods can return
     * different answers for the same store.
     */
    @Deprecated
    public boolean isRetail(){
        return poiCategoryType == POI_INFO_RETAIL;
    }

    public boolean isProductRetail() {
        return poiRetail == TYPE_POIRETAIL;
    }

    /**
     * Compares poiTag with TYPE_POIRETAIL, whose value is 1; a poiTag of 0 gives false.
     */
    public boolean isRestaurant(){
        return poiTag == TYPE_POIRETAIL;
    }

    /**
     * Returns true for category code 0 (POI_INFO_WAIMAI); it does not read the int field of the
     * same name, isDessert.
     */
    @Deprecated
    public boolean isDessert(){
        return poiCategoryType == POI_INFO_WAIMAI;
    }

    /**
     * groupMealPoi is declared further down, and only the value 1 counts as true.
     */
    public boolean isGroupPoi() {
        return groupMealPoi == 1;
    }

    public boolean isShowVideoModule() {
        return isShowVideoModule == SHOW_FETCH_DEVICE_TRUE;
    }

    public boolean isShowFetchDevice() {
        return showFetchDevice == SHOW_FETCH_DEVICE_TRUE;
    }

    /**
     * With SOURCE retention this annotation serves only as a hint for source checking and is
     * absent from compiled classes. It lists four states; INVALID_STATE and ENTRANCE_NOT_SHOW are
     * outside it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {RESTAURANT_CLOSE_PROTECT_NOT_SETTING, RESTAURANT_CLOSE_PROTECT_NOT_PROTECT,
            RESTAURANT_CLOSE_PROTECT_IN_NORMAL_DATE, RESTAURANT_CLOSE_PROTECT_IN_HOLIDAY})
    public @interface RestaurantProtectState {

    }

    /**
     * The product is computed in int arithmetic and widened to long on return. Example: 15 minutes
     * gives 15 * 60 * 1000 = 900000 ms.
     */
    public long getPreOrderReminderInMillis() {
        return preOrderReminder * 60 * 1000; // 分钟转换为毫秒
    }

    /**
     * After the PatchProxy check, only a flag value of 1 means on; any other value, including the
     * default 0, means off.
     */
    public boolean needShowNewOrderRemind() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e2c911948e2291edf637ee641905ddf4",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "e2c911948e2291edf637ee641905ddf4");
        }
        return newOrderRemindFlag == 1;
    }

    /**
     * Constant ids to compare with firstTagId; within this class only tagId1001 is read, by
     * isFlowerPlantsShop.
     */
    public interface PoiFirstTagIds {
        long tagId1000 = 1000L;
        long tagId19 = 19L;
        long tagId20 = 20L;
        long tagId21 = 21L;
        long tagId22 = 22L;
        long tagId5001 = 5001L;
        long tagId5007 = 5007L;
        long tagId5012 = 5012L;
        long tagId5018 = 5018L;
        // 植物
        long tagId1001 = 1001L;
    }

    public int poiCategoryType;//poi类型 0-外卖供应商 1-商超供应商

    /**
     * The constructor sets this field and the six after it to -1 rather than leaving them at 0.
     */
    public int poiCategoryTypeV2;
    public int healthCategoryType;// -1未知
    public int locationId;
    public int fourthCityId;
    public int brandId;
    public int originBrandId;
    public int appId;

    public boolean isFlowerPlantsShop(){
        return firstTagId == PoiFirstTagIds.tagId1001;
    }
    public int groupMealPoi;
    public int wmUnionPoiType;

    /**
     * When logistics is null this returns false instead of throwing.
     */
    public boolean isHasThirdDelivery() {
        if (logistics != null) {
            return logistics.poiHasThirdDistributor;
        }
        return false;
    }

    /**
     * Only an extendValue of 1 means the label is required; 0 and any other value do not.
     */
    public boolean isLabelNecessary() {
        return extendValue == NECESSARY;
    }

    public boolean isShowDispatchDuration() {
        return modifyDispatchDuration == 1;
    }

    public boolean isAgent(){
        return agentId > 0;
    }

    /**
     * After the PatchProxy check, only valid == 2 counts as valid; the unset 0 and any other code
     * return false.
     */
    public boolean checkPoiValid() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7fa7ef596e9bfa1eda7dfcf3c72d1d14",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "7fa7ef596e9bfa1eda7dfcf3c72d1d14");
        }
        return 2 == valid;
    }

    /**
     * Either bit 4 or bit 8 of byteOptionSwitch makes this true. Example: 4, 8 and 12 all give
     * true, while 3 gives false. The field is copied into a local once, and both masks are tested
     * against that copy.
     */
    public boolean isDeliveryUpgrade() {
        int byteOptionSwitch = this.byteOptionSwitch;
        if ((byteOptionSwitch & 4) == 4) {
            return true;
        }
        return (byteOptionSwitch & 8) == 8;
    }

    /**
     * The constructor sets signPromised to 1, so this reports signed until a different value is
     * stored.
     */
    public boolean isMeituanMerchantLicenseSigned() {
        return signPromised == 1; //1  表示已签约
    }

    public boolean isHybridLicenseSigned() {
        return signHybridPromised == 1;
    }

    public boolean isCrowdSourcingLicenseSigned() {
        return signCrowdsourcing == 1; //1  众包表示已签约
    }

    public boolean isWholeCityLicensedSigned() {
        return signWholeCity == WHOLE_CITY_LICENSED_SIGNED_TRUE;
    }

    /**
     * Parses lazily. The first call that finds a non-empty iSignUrl and no cached value parses it
     * with GsonUtil2.fromJson and stores the result in mSignUrl, and later calls return that
     * cache. If iSignUrl is null or empty, or the parse yields null, the method returns null and
     * tries again on the next call.
     */
    @Nullable
    public ISignUrl getiSignUrl() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "36426ca3ef186028430f7a04b7bae8ee",
                4611686018427387904L)) {
            return (ISignUrl) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "36426ca3ef186028430f7a04b7bae8ee");
        }
        if (mSignUrl == null && !TextUtils.isEmpty(iSignUrl)) {
            mSignUrl = (ISignUrl) GsonUtil2.fromJson(iSignUrl, ISignUrl.class);
        }
        return mSignUrl;
    }

    /**
     * Goes through getiSignUrl, so the first call may trigger the JSON parse; returns null when
     * there is no signing config.
     */
    @Nullable
    public String getSignUrl() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fa8b03fb2263ce08922c1c662ba05acb",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "fa8b03fb2263ce08922c1c662ba05acb");
        }
        ISignUrl signUrl = getiSignUrl();
        return signUrl == null ? null : signUrl.sign;
    }

    /**
     * Follows the same path as getSignUrl but returns the see entry.
     */
    @Nullable
    public String getSeeUrl() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "01a22ec1276dcc4ab9874fb7f36ad12e",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "01a22ec1276dcc4ab9874fb7f36ad12e");
        }
        ISignUrl signUrl = getiSignUrl();
        return signUrl == null ? null : signUrl.see;
    }

    public boolean isInDelayAutoLogisticWhiteList() {
        return isDelayAutoLogistics == 1;
    }

    public boolean isNeedPreRestaurant() {
        return needPre == NECESSARY;
    }

    /**
     * The first non-empty list in the order below wins, and only its element 0 is returned.
     * Example: if third is empty and crowd holds two entries, the result is crowd's first entry.
     * If logistics is null, or all three lists are null or empty, the result is null.
     */
    public Delivery getDelivery() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0b35965e15301d08b5328021c6abb3ef",
                4611686018427387904L)) {
            return (Delivery) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "0b35965e15301d08b5328021c6abb3ef");
        }
        // 优先展示三方物流，其次众包，最后自营
        if (logistics != null) {
            if (logistics.third != null && logistics.third.size() > 0) {
                return logistics.third.get(0);
            }
            if (logistics.crowd != null && logistics.crowd.size() > 0) {
                return logistics.crowd.get(0);
            }
            if (logistics.self_run != null && logistics.self_run.size() > 0) {
                return logistics.self_run.get(0);
            }
        }
        return null;
    }

    public boolean isHybridLogistic() {
        return isHybrid == 1;
    }

    /**
     * A foodCate of 0 gives true, while FOODCAT_OR_UNOPEN (1) and any other value give false.
     */
    public boolean isNotFoodCateOrOpen(){
        return foodCate == NOT_FOODCAT_OR_OPEN;
    }

    /**
     * Reads fields directly, so mSignUrl prints as null unless getiSignUrl has already run. Some
     * fields, such as bulletin and rateUrl, are left out of the output.
     */
    @Override
    public String toString() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "cac4745024834d0105b74346cfa085bf",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "cac4745024834d0105b74346cfa085bf");
        }
        return new StringBuilder().append("PoiInfo{wmPoiId='").append(wmPoiId).append('\'')
                .append(", showReserveDayFlag=").append(showReserveDayFlag).append(", poiName='").append(poiName)
                .append('\'').append(", shippingTimeX='").append(shippingTimeX).append('\'')
                .append(", shippingTimeXSwitch=").append(shippingTimeXSwitch).append(", newCallCenter=")
                .append(newCallCenter).append(", address='").append(address).append('\'').append(", logo='")
                .append(logo).append('\'').append(", status=").append(status).append(", restType='").append(restType)
                .append('\'').append(", bdPhone='").append(bdPhone).append('\'').append(", bdName='").append(bdName)
                .append('\'').append(", preBook=").append(preBook).append(", statusDesc='").append(statusDesc)
                .append('\'').append(", statusDescInfo='").append(statusDescInfo).append('\'')
                .append(", qualificationUrl='").append(qualificationUrl).append('\'').append(", subStatus=")
                .append(subStatus).append(", signPromised=").append(signPromised).append(", signUrl='").append(signUrl)
                .append('\'').append(", logistics=").append(logistics).append(", extendValue=").append(extendValue)
                .append(", longitude=").append(longitude).append(", latitude=").append(latitude).append(", needPre=")
                .append(needPre).append(", acrossDay='").append(acrossDay).append('\'').append(", poiTag=")
                .append(poiTag).append(", valid=").append(valid).append(", applyOnlineStatus=")
                .append(applyOnlineStatus).append(", weighted=").append(weighted).append(", weightedStatus=")
                .append(weightedStatus).append(", unSignPromise=").append(unSignPromise).append(", signCrowdsourcing=")
                .append(signCrowdsourcing).append(", signWholeCity=").append(signWholeCity).append(", iSignUrl='")
                .append(iSignUrl).append('\'').append(", isDelayAutoLogistics=").append(isDelayAutoLogistics)
                .append(", showRiderPosition=").append(showRiderPosition).append(", indexModules=").append(indexModules)
                .append(", newIndexModules=").append(newIndexModules).append(", poiRetail=").append(poiRetail)
                .append(", webHost='").append(webHost).append('\'').append(", arriveTimeout=").append(arriveTimeout)
                .append(", isHybrid=").append(isHybrid).append(", signHybridPromised=").append(signHybridPromised)
                .append(", poiImValid=").append(poiImValid).append(", poiImSwitch=").append(poiImSwitch)
                .append(", prepareMealTime=").append(prepareMealTime).append(", refundRuleUrl='").append(refundRuleUrl)
                .append('\'').append(", compensationRuleUrl='").append(compensationRuleUrl).append('\'')
                .append(", preOrderReminder=").append(preOrderReminder).append(", privacyProtectHours=")
                .append(privacyProtectHours).append(", address_forbid_hour=").append(address_forbid_hour)
                .append(", crmGray=").append(crmGray).append(", showProtocol=").append(showProtocol)
                .append(", crmProtocolUrl='").append(crmProtocolUrl).append('\'').append(", foodCate=").append(foodCate)
                .append(", productAssDisplay=").append(productAssDisplay).append(", bdId=").append(bdId)
                .append(", bdAvatarUrl='").append(bdAvatarUrl).append('\'').append(", permission=").append(permission)
                .append(", byteOptionSwitch=").append(byteOptionSwitch).append(", thirdDispatchAsynTime=")
                .append(thirdDispatchAsynTime).append(", modifyDispatchDuration=").append(modifyDispatchDuration)
                .append(", serverMarketSwitch=").append(serverMarketSwitch).append(", serverMarketUrl='")
                .append(serverMarketUrl).append('\'').append(", newPoiAdUrl='").append(newPoiAdUrl).append('\'')
                .append(", newOrderRemindFlag=").append(newOrderRemindFlag).append(", poiImSwitchForceOpen=")
                .append(poiImSwitchForceOpen).append(", currentCloseProtectStatus=").append(currentCloseProtectStatus)
                .append(", agentId=").append(agentId).append(", firstTagId=").append(firstTagId)
                .append(", serverBizDataUrl='").append(serverBizDataUrl).append('\'')
                .append(", dispatcherPrivacyExpire=").append(dispatcherPrivacyExpire).append(", autoSendConfigType=")
                .append(autoSendConfigType).append(", zbResourceInfo=").append(zbResourceInfo)
                .append(", showBindBankCardSwitch=").append(showBindBankCardSwitch).append(", bindBankCardStatus=")
                .append(bindBankCardStatus).append(", showBindBankCardNoticeContent='")
                .append(showBindBankCardNoticeContent).append('\'').append(", showBindBankCardNoticeTitle='")
                .append(showBindBankCardNoticeTitle).append('\'').append(", bindBankCardUrl='").append(bindBankCardUrl)
                .append('\'').append(", abnormalRingTime=").append(abnormalRingTime).append(", showCustomerService=")
                .append(showCustomerService).append(", newOrderRemainDay=").append(newOrderRemainDay)
                .append(", logisticsOrderRemainDay=").append(logisticsOrderRemainDay).append(", cityId=").append(cityId)
                .append(", poiCategoryType=").append(poiCategoryType).append(", groupMealPoi=").append(groupMealPoi)
                .append(", wmUnionPoiType=").append(wmUnionPoiType).append(", mSignUrl=").append(mSignUrl)
                .append(", isDessert=").append(isDessert).append(", foodButtonTimeWindow=").append(foodButtonTimeWindow)
                .append(", showGuide=").append(showGuide).append(", isShowVideoModule=").append(isShowVideoModule)
                .append(", primaryTagId=").append(primaryTagId).append(", delayAcceptSeconds=")
                .append(delayAcceptSeconds).append(", preOrderReminderType=").append(preOrderReminderType)
                .append(", insuranceTypes=").append(insuranceTypes).append(", closeProtectStatus=")
                .append(closeProtectStatus).append(", slaFlag=").append(slaFlag)
                .append(", privacy_sound_record_remind='").append(privacy_sound_record_remind).append('\'')
                .append(", cancelButton=").append(cancelButton).append(", confirmButton=").append(confirmButton)
                .append('}').toString();
    }

    /**
     * The target type for the iSignUrl JSON: sign is returned by getSignUrl and see by getSeeUrl.
     */
    public class ISignUrl implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String sign;
        public String see;
    }
}
