/*
 * Holds one store's account profile as public fields that Gson fills from JSON, plus accessors
 * that turn integer codes into yes/no answers. Most accessors compare one int field with 1 or a
 * named constant, while several test single bits of byteOptionSwitch. The sign URL getters share
 * one ISignUrl object, parsed lazily from the iSignUrl JSON text and cached in mSignUrl.
 * getDelivery picks one delivery out of logistics in a fixed order. The constants list the codes
 * these fields can hold.
 */
package com.sankuai.wme.adapter.account.bean;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.sankuai.wme.banner.Banner;
import com.sankuai.wme.map.areainfo.SpArea;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;
import com.sankuai.wme.utils.JsonUtil;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * The annotation takes SP_KEY as its key, so editing that string changes the key this class is
 * stored under.
 */
@StoreKey(key = PoiInfo.SP_KEY)
@SuppressWarnings("serial")
public class PoiInfo extends BaseBean<PoiInfo> {
    public static final String SP_KEY = "com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.model.PoiInfo";
    public static final int TYPE_POIRETAIL = 1;
    public static final int TYPE_NOT_POIRETAIL = 0;
    public static final int POI_INFO_WAIMAI = 0;
    public static final int POI_INFO_RETAIL = 1;
    public static final int NEED_HIDE_PHONE = 1;
    public static final int NEED_HIDE_ADDRESS = 2;
    public static final int HAS_GPRSPRINTER = 1;
    public static final int NOT_FOODCAT_OR_OPEN = 0;
    public static final int FOODCAT_OR_UNOPEN = 1;
    public static final int SHOW_FETCH_DEVICE_TRUE = 1;
    public static final int POI_INFO_OTHER = 2;
    public static final int AUTO_ACCEPT_ORDER_TYPE = 4;
    public static final int NECESSARY = 1;
    private static final int WHOLE_CITY_LICENSED_SIGNED_TRUE = 1;
    /**
     * Integer.MIN_VALUE cannot collide with the small close-protect codes from -2 to 2 below, and
     * it is the starting value of closeProtectStatus.
     */
    public static final int RESTAURANT_CLOSE_PROTECT_INVALID_STATE = Integer.MIN_VALUE;
    public static final int RESTAURANT_CLOSE_PROTECT_NOT_SETTING = -1;
    public static final int RESTAURANT_CLOSE_PROTECT_ENTRANCE_NOT_SHOW = -2;
    public static final int RESTAURANT_CLOSE_PROTECT_NOT_PROTECT = 0;
    public static final int RESTAURANT_CLOSE_PROTECT_IN_NORMAL_DATE = 1;
    /**
     * Derived as 1 + 1, so the holiday state is 2.
     */
    public static final int RESTAURANT_CLOSE_PROTECT_IN_HOLIDAY = RESTAURANT_CLOSE_PROTECT_IN_NORMAL_DATE + 1;

    /**
     * These codes are non-final statics that the static block below assigns. They are therefore
     * not compile-time constants, cannot appear as switch case labels, and any code can reassign
     * them.
     */
    public static int HAS_WEIGHTED;

    public static int WEIGHTED_OUT_OF_DATE_OUT_7_DAY;

    public static int WEIGHTED_OUT_OF_DATE_IN_7_DAY;

    public static int NO_WEIGHTED;

    public static int SELF_SERVICE_TYPE_GPRS;

    public static int SELF_SERVICE_TYPE_APP;

    public static int SELF_SERVICE_TYPE_SMS;

    public static int SELF_SERVICE_TYPE_PC;

    public static int SELF_SERVICE_TYPE_NONE;

    static {
        // Self-service types run from 0 to 4 and weighed states from 0 to 3. All are set once,
        // when the class loads.
        SELF_SERVICE_TYPE_NONE = 0;
        SELF_SERVICE_TYPE_PC = 1;
        SELF_SERVICE_TYPE_SMS = 2;
        SELF_SERVICE_TYPE_APP = 3;
        SELF_SERVICE_TYPE_GPRS = 4;

        NO_WEIGHTED = 0x00;
        HAS_WEIGHTED = 0x01;
        WEIGHTED_OUT_OF_DATE_IN_7_DAY = 0x02;
        WEIGHTED_OUT_OF_DATE_OUT_7_DAY = 0x03;
    }

    /**
     * Ids to compare against firstTagId. In this class only FLOWER_PLANTS_TAG_ID is read, by
     * isFlowerPlantsShop.
     */
    public interface PoiTagIds {
        long TAG_1000 = 1000;
        long FLOWER_PLANTS_TAG_ID = 1001;
        long TAG_19 = 19;
        long TAG_5012 = 5012;
        long TAG_5001 = 5001;
        long TAG_5007 = 5007;
        long TAG_21 = 21;
        long TAG_20 = 20;
        long TAG_22 = 22;
        long TAG_5018 = 5018;
    }

    /**
     * 商家是否签约
     */
    public int signPromised = 1;

    /**
     * Like the private sign flags below it, this is read only through its is...LicenseSigned
     * method, which is true only for the value 1. The public signPromised starts at 1, so it
     * reports signed until the data sets another value.
     */
    private int signWholeCity;

    /**
     * 蜂鸟是否签约
     */
    private int signHybridPromised;

    /**
     * 众包是否签约
     */
    private int signCrowdsourcing;

    /**
     * approved and uploaded start at 1 and keep that value when nothing overwrites them.
     */
    public long approved = 1;
    public long agentId;//是否是代理商入驻
    public int agentContractStatus;
    public String rateUrl;
    public long uploaded = 1;
    /**
     * JSON text, not a URL; getiSignUrl parses it. When it is null or empty, every sign URL getter
     * returns null.
     */
    @Nullable
    public String iSignUrl;
    public String xcxQrPic;
    public ArrayList<Activity> actInfo;
    public String wmPoiId;
    public String poiName;
    public String address;
    public String logo;
    public ArrayList<PoiIndex> indexModules;
    public List<MenuConfigVo> bandMenus;
    public ArrayList<SpArea> spAreas;
    public int firstTag;
    public long firstTagId;//一级分类
    public int poiTag;//二级分类
    public int poiRetail;
    public long bdId;
    public String bdName;
    public String bdPhone;
    public int foodCate;
    public String bdAvatarUrl;
    public String bulletin;
    public String callCenter;
    public int needPre;
    /**
     * The annotation fixes the JSON name, so renaming the field does not change the key it reads.
     */
    @SerializedName("unreadCriticalMsgCount")
    public int unreadCriticalMsgCount;
    public String webHost;
    public String dataDowngradeRemind;
    public int unreadMsgCount;
    public int valid;

    public ArrayList<UnValid> unValidList;
    public String refundRuleUrl;
    public String signUrl;
    public String preBookInfo;
    public int preBook;
    public String contractPdfUrl;
    public int contractStatus;// 0:待合作商确认  1:合同已签订 2不再展示合同按钮 3 合同过期
    public String eppSetUpUrl;//电子面单供应商升级设置url,
    public int eppJoinStatus;//电子面单供应商升级未设置的门店返回,eppJoinStatus 0:被屏蔽 1:加盟状态 2:待加盟
    public String messageCenterUrl;
    public String messageCenterPreloadUrl;// 原生消息中心预加载接口
    public String qrCodeIconUrl;
    public String myWalletUrl;
    public String serverMarketUrl;
    public int serverMarketSwitch;

    public int prepareMealTime;
    public int modifyDispatchDuration;
    public int poiImSwitch;
    public int poiImValid;

    public long subStatus;
    public long status;
    public String statusDesc;

    // 品类专属门店特殊物流
    public int logisticsOrderRemainDay;
    // 新单滞留SOP提醒
    public int newOrderRemainDay;
    public int newOrderRemindFlag;

    // 预约及时达商家
    public int preOrderReminder;

    // 是否展示视频库
    public int isShowVideoModule;

    // 是否屏蔽物流倒计时
    public int isDelayAutoLogistics;
    public int foodButtonTimeWindow;

    // 是否展示更多配送方式
    public int showFetchDevice;// 0: 不展示、1:展示
    public int logoStatus; //商家Logo状态，0审核中，1审核成功，2审核失败
    public String logoUrlByStatus;// 商家Logo对应状态值的URl
    public String compensateInfo; //配送纠纷补偿信息，值为1展示入口，值为其他则不展示。
    // 展示纠纷补偿的运营配置url
    public String targetCompensateUrl;
    public int privacyProtectHours;//电话号码保护
    public Logistics logistics;
    public String shippingTime;
    public String shippingTimeX;
    public int shippingTimeXSwitch;
    public int byteOptionSwitch;
    public int poiCategoryType;
    //是否是甜品
    public int isDessert;
    public String qualificationUrl;

    public ArrayList<String> newCallCenter;

    /**
     * 标识商家配置时效品类
     */
    public int showReserveDayFlag;

    public String restType;
    public String todayOrderCount;
    public String todayOrderAmount;
    public String todaySalesAmount;
    public String todaySalesRemark;

    public String acrossDay;
    public int extendValue;

    public int slaFlag;

    public int autoAcceptType;
    public int hasGprsPrinter;
    public int btPrint;
    public boolean showCustomerService;
    public boolean showGuide;
    public boolean isShowReturnAddress;
    public String statusDescInfo;
    public boolean showRiderPosition;//是否显示配送员地址
    public int weighted;//是否需要称重
    public String weightedDate;
    public int weightedStatus;

    public boolean isFlowerPlantsShop() {
        return firstTagId == PoiTagIds.FLOWER_PLANTS_TAG_ID;
    }
    public boolean isNeedHidePhone(){
        // byteOptionSwitch is a bit set: 1 hides the phone, 2 hides the address, 4 or 8 means
        // delivery upgrade, and 16 is the logistics countdown bit. For example, 3 makes both hide
        // checks true, and 4 makes only isDeliveryUpgrade true.
        return (byteOptionSwitch & NEED_HIDE_PHONE ) == NEED_HIDE_PHONE;
    }
    public boolean isNeedHideAddress(){
        return (byteOptionSwitch & NEED_HIDE_ADDRESS ) == NEED_HIDE_ADDRESS;
    }

    public class ISignUrl implements Serializable {
        public String see;
        public String sign;
    }

    /**
     * i 签结构体
     */
    @Nullable
    private ISignUrl mSignUrl;

    public boolean isLogisticCountDownForMSFInvisable(){
        // Tests bit 16 of byteOptionSwitch. The other bits do not affect the result, so 17 or 48
        // also give true.
        return (byteOptionSwitch & 16) == 16;
    }

    public boolean isNotFoodCateOrOpen(){
        return foodCate == NOT_FOODCAT_OR_OPEN;
    }

    public static final int EPPJOIN_STATUS_UNSET = 0;
    public static final int EPPJOIN_STATUS_OPEN = 1;
    public static final int EPPJOIN_STATUS_UNOPEN = 2;

    public static final int SHOP_NONE = -1;
    public static final int SHOP_ONLINE_STATE_0FF = 0;
    public static final int SHOP_ONLINE_STATE_ON = 1;
    public static final int SHOP_ONLINE_STATE_PREPARE = 2;
    public static final int SHOP_ONLINE_STATE_READY_ON = 3;

    private int isHybrid;//是否是蜂鸟商家
    public double latitude;
    public double longitude;
    public int cityId;
    public String standbyTel; //备用电话
    private int timeSelect;


    /**
     * 是否是蜂鸟查询物流配送方式
     */
    public boolean isHybridLogistic() {
        // isHybrid is private and is read only here, so only the value 1 counts as hybrid.
        return isHybrid == 1;
    }

    public boolean isMeituanMerchantLicenseSigned() {
        return signPromised == 1;
    }

    public boolean isHybridLicenseSigned() {
        return signHybridPromised == 1;
    }

    public boolean isCrowdSourcingLicenseSigned() {
        return signCrowdsourcing == 1;
    }

    public boolean isWholeCityLicensedSigned() {
        return signWholeCity == WHOLE_CITY_LICENSED_SIGNED_TRUE;
    }


    /**
     * i 签结构体
     */
    @Nullable
    public ISignUrl getiSignUrl() {
        // Parses at most once per successful result. If the parse yields null, mSignUrl stays null
        // and the next call parses again.
        if (mSignUrl == null && !TextUtils.isEmpty(iSignUrl)) {
            mSignUrl = (ISignUrl) JsonUtil.fromJson(iSignUrl, ISignUrl.class);
        }

        return mSignUrl;
    }

    @Nullable
    public String getSignUrl() {
        ISignUrl signUrl = getiSignUrl();
        // Returns null both when there is no parsed struct and when the struct has no sign field.
        return signUrl == null ? null : signUrl.sign;
    }

    @Nullable
    public String getSeeUrl(){
        ISignUrl signUrl = getiSignUrl();
        return signUrl == null ? null : signUrl.see;
    }

    public boolean isInDelayAutoLogisticWhiteList() {
        return isDelayAutoLogistics == 1;
    }
    public boolean isShowFetchDevice() {
        return showFetchDevice == 1;
    }

    public boolean isSuperMarket() {
        return firstTag == 1;
    }

    public boolean isNeedPreRestaurant() {
        return needPre == 1;
    }

    /**
     * 获取物流方式
     */
    public Delivery getDelivery() {
        // Lists are tried in the order third, crowd, self_run, and the first element of the first
        // non-empty list wins. For example, with third empty and crowd holding [A, B], the result
        // is A. If logistics is null or all three lists are null or empty, the result is null.
        Delivery delivery = null;
        if (logistics != null) {
            if (logistics.third != null && logistics.third.size() > 0) {
                delivery = logistics.third.get(0);
            } else if (logistics.crowd != null && logistics.crowd.size() > 0) {
                delivery = logistics.crowd.get(0);
            } else if (logistics.self_run != null && logistics.self_run.size() > 0) {
                delivery = logistics.self_run.get(0);
            }
        }
        return delivery;
    }
    public boolean isRetail(){
        return poiCategoryType == POI_INFO_RETAIL;
    }
    public boolean isProductRetail(){
        return poiRetail == POI_INFO_RETAIL;
    }
    public boolean isRestaurant(){
        return poiTag == POI_INFO_RETAIL;
    }
    public boolean isDessert(){
        return poiCategoryType == POI_INFO_WAIMAI;
    }
    public boolean isShowVideoModule(){
        return isShowVideoModule == SHOW_FETCH_DEVICE_TRUE;
    }
    public boolean isShowDispatchDuration(){
        return modifyDispatchDuration == 1;
    }
    public boolean isAgent(){
        // Any agentId of 0 or less counts as not an agent.
        return agentId > 0;
    }
    public boolean isLabelNecessary(){
        return extendValue == 1;
    }
    public boolean checkPoiValid(){
        return 2 == valid;
    }
    public boolean isDeliveryUpgrade(){
        // True if either bit 4 or bit 8 is set. For example, 12 gives true and 16 gives false.
        return (byteOptionSwitch & 0x0004) == 0x0004 || (byteOptionSwitch & 0x0008) == 0x0008;
    }
    public boolean needShowNewOrderRemind(){
        return newOrderRemindFlag == 1;
    }
    /**
     * SOURCE retention means only lint and the compiler see this check, and nothing enforces it at
     * runtime. The field below may still hold any int.
     */
    @IntDef({
            RESTAURANT_CLOSE_PROTECT_INVALID_STATE,
            RESTAURANT_CLOSE_PROTECT_NOT_SETTING,
            RESTAURANT_CLOSE_PROTECT_NOT_PROTECT,
            RESTAURANT_CLOSE_PROTECT_IN_NORMAL_DATE,
            RESTAURANT_CLOSE_PROTECT_IN_HOLIDAY
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RestaurantProtectState{}
    @RestaurantProtectState
    public int closeProtectStatus = RESTAURANT_CLOSE_PROTECT_INVALID_STATE;
    /**
     * 品类id
     */
    public int primaryTagId;

    /**
     * Every field's JSON key matches its name except readPv, which reads "readPV".
     */
    public static final class CollegePost {
        @SerializedName("title")
        public String title;                            // 标题
        @SerializedName("subTitle")
        public String subTitle;                         // 副标题
        @SerializedName("iconUrl")
        public String iconUrl;                          // 专栏icon
        @SerializedName("linkUrl")
        public String linkUrl;                          // 专栏跳转链接
        @SerializedName("readPV")
        public String readPv;                           // 专栏访问人数
    }

    @SerializedName("collegePost")
    public CollegePost collegePost;

    @SerializedName("collegePostTitle")
    public String collegePostTitle;                     // 商学院模块标题
    @SerializedName("kangarooCollegeUrl")
    public String kangarooCollegeUrl;                   // 袋鼠大学入口 商学院
    @SerializedName("bottomBannerTitle")
    public String bottomBannerTitle;
    @SerializedName("topBanners")
    public List<Banner> topBanners;                     // 顶部Banner

    @SerializedName("invitationEntryIcon")
    public String invitationEntryIcon;                  // 商友邀请有奖入口图标
    @SerializedName("invitationEntryURL")
    public String invitationEntryURL;                   // 商友邀请有奖入口URL

    @SerializedName("invitationEntryFlag")
    public int invitationEntryFlag;                     // 商友邀请有奖入口显示标识

    public ArrayList<Banner> banners;

    /**
     * Uses a fully qualified EntryItem from another package.
     */
    public List<com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.model.EntryItem> functionModules;

}
