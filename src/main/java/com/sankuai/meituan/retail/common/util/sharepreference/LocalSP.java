/*
 * Holds a large set of local flags, counters, timestamps and config collections, each mapped by
 * Gson's SerializedName to a fixed JSON key, and is also Java Serializable. Most members are plain
 * accessors, and several setters return this so calls can be chained. The rest answer time-window
 * questions by comparing a stored epoch-millisecond field with System.currentTimeMillis(): same
 * calendar day through DateUtils2, more than DAY_LONG, or more than 20 days. Collections such as
 * the task history list, the switch map and the remind-time map start as null and are created on
 * the first write. Some writers then call apply(), which hands off to
 * RetailInfoHelper.refreshStoreInfo, and many methods open with a PatchProxy guard that can take
 * over the call.
 */
package com.sankuai.meituan.retail.common.util.sharepreference;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.control.RelievedCardConfig;
import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.model.AuditConfig;
import com.sankuai.meituan.retail.common.util.sharepreference.model.ProductNameConfig;
import com.sankuai.wme.utils.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalSP implements Serializable {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class; the guard at the
     * top of a method consults it to decide whether that method's body runs or is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One day in milliseconds, 24 * 60 * 60 * 1000 = 86,400,000. The product is computed in int
     * arithmetic and then widened to long, which is safe because it stays far below
     * Integer.MAX_VALUE (2,147,483,647).
     */
    public static final long DAY_LONG = 24 * 60 * 60 * 1000;
    /**
     * Fixed so that Java serialization can still read instances written earlier. Changing it makes
     * older serialized data unreadable. Gson's JSON mapping does not use it.
     */
    public static final long serialVersionUID = 4366862033221617849L;

    static {
        // Runs once when the class is first loaded, before any instance exists; the argument is an
        // opaque constant passed as-is.
        Paladin.record(-6287421511840859561L);
    }

    /**
     * Epoch milliseconds of the last product-manager animation. updateProductAnimTime writes it
     * and hasShowProductAnimToday compares it with today. It stays 0 until the first write.
     */
    @SerializedName("productManagerAnimTime")
    public long productManagerAnimTime;

    @SerializedName("hasShowProductAuditTip")
    public boolean hasShowProductAuditTip;

    @SerializedName("canShowProductAuditTip")
    public boolean canShowProductAuditTip;

    /**
     * Backing field for setProductManagerAnimSwitch and isProductManagerAnimOn. The accessor names
     * do not follow the field name, so search for those methods rather than a getter named after
     * the field.
     */
    @SerializedName("animationSwitch")
    public boolean animationSwitch;

    @SerializedName("isQuickStandardKnown")
    public boolean isQuickStandardKnown;

    /**
     * Epoch milliseconds of an entry time. updateEntryProductManagerTime(false) treats 0 as "not
     * yet recorded", so 0 must stay the unset value. With 0,
     * getSwitchWithoutEntryProductManager20Days returns true.
     */
    @SerializedName("productManagerEntryTime")
    public long productManagerEntryTime;

    /**
     * Epoch milliseconds written by updateShowProductGuideTime and read by
     * hasShowProductGuideToday; 0 until the first write.
     */
    @SerializedName("productManagerGuideTime")
    public long productManagerGuideTime;

    @SerializedName("processSortType")
    public int processSortType;

    @SerializedName("allOrderSortType")
    public int allOrderSortType;

    @SerializedName("imGroupNotifyStatusString")
    public String imGroupNotifyStatusString;

    /**
     * The JSON key ("taskActivityShowHistory") differs from the field name. Stored data is matched
     * by the key, so the field can be renamed freely, but changing the key string loses previously
     * saved history. The list is null until addTaskActivity creates it or the JSON supplies it.
     */
    @SerializedName("taskActivityShowHistory")
    public ArrayList<Long> mTaskActivityShowHistory;

    /**
     * The key "showTaskAwardTip" and the field name taskAwardTipShowed differ in wording. Only the
     * key decides which stored value lands here.
     */
    @SerializedName("showTaskAwardTip")
    public boolean taskAwardTipShowed;

    /**
     * Epoch milliseconds of the last coupon-setting dialog. With the default 0,
     * isShouldShowCouponSettingDialog returns true because the gap from 0 to now far exceeds
     * DAY_LONG.
     */
    @SerializedName("showCouponSettingDialogTime")
    public long showCouponSettingDialogTime;

    @SerializedName("hasVideoAuth")
    public boolean hasVideoAuth;

    @SerializedName("hasSpVideoAuth")
    public boolean hasSpVideoAuth;

    /**
     * Starts true. The class has only the implicit no-argument constructor, so Gson builds
     * instances through it and these initial values stay whenever the stored JSON lacks the key.
     * The same holds for every field below that has an initializer.
     */
    @SerializedName("showVideoManageTip")
    public boolean showVideoManageTip = true;

    @SerializedName("showVideoManageRedPoint")
    public boolean showVideoManageRedPoint = true;

    @SerializedName("poiId")
    public String poiId;

    /**
     * Defaults to 3 when nothing has been stored or set; read and written only through
     * getVideoRelSpuLimit and setVideoRelSpuLimit here.
     */
    @SerializedName("videoRelSpuLimit")
    public int videoRelSpuLimit = 3;

    @SerializedName("categoryAttrSwitch")
    public int categoryAttrSwitch;

    /**
     * Defaults to 1, unlike firstTagNum below, which starts at 0.
     */
    @SerializedName("maxTagNum")
    public int maxTagNum = 1;

    /**
     * Defaults to 999 until setMaxLimitStock or the stored JSON overrides it.
     */
    @SerializedName("maxLimitStock")
    public int maxLimitStock = 999;

    @SerializedName("hasShowVideoFullDialog")
    public boolean hasShowVideoFullDialog;

    /**
     * The explicit 0 matches the int default, so removing the initializer would not change
     * behaviour.
     */
    @SerializedName("searchVisible")
    public int searchVisible = 0;

    @SerializedName("categorySmartSortEntrance")
    public boolean categorySmartSortEntrance = true;

    @SerializedName("categorySmartSortTip")
    public boolean categorySmartSortTip = true;

    @SerializedName("haveShowMissionDialog")
    public boolean haveShowMissionDialog = false;

    @SerializedName("haveShowMissionComplete")
    public boolean haveShowMissionComplete = false;

    /**
     * 智能回复提示框
     */
    @SerializedName("showReceiveAutoMsgDialog")
    public boolean showReceiveAutoMsgDialog = true;

    @SerializedName("receiveAutoReplyMsg")
    public boolean receiveAutoReplyMsg = true;

    @SerializedName("firstTagNum")
    public int firstTagNum;

    @SerializedName("moreTagTip")
    public String moreTagTip;

    @SerializedName("moreTagTipUrl")
    public String moreTagTipUrl;

    /**
     * A plain int with no logic attached. It is separate from the int taskId parameters used by
     * updateExpireTaskTime and hasExpireTaskRemindToday, which build string keys instead of
     * touching this field.
     */
    @SerializedName("taskId")
    public int taskId;
    /**
     * 休眠时长
     */
    @SerializedName("sleepTime")
    public long sleepTime;

    @SerializedName("showTemplateMenuDialog")
    public boolean showTemplateMenuDialog = true;

    @SerializedName("showExceedMaxCategoryNumTip")
    public boolean showExceedMaxCategoryNumTip = false;

    @SerializedName("hasShowNewPoiStatusDialog")
    public boolean hasShowNewPoiStatusDialog = false;

    @SerializedName("hasShowCategoryLessTip")
    public boolean hasShowCategoryLessTip = false;

    @SerializedName("hasShowCategoryMoreTip")
    public boolean hasShowCategoryMoreTip = false;

    @SerializedName("showFilterProductTip")
    public boolean showFilterProductTip = false;

    /**
     * A double stored as given by setIntegrity; no range is enforced here.
     */
    @SerializedName("integrity")
    public double integrity;

    @SerializedName("firstShowRetailProductsActivity")
    public boolean firstShowRetailProductsActivity = true;

    @SerializedName("hasShowCompleteTips")
    public boolean hasShowCompleteTips;

    @SerializedName("hasShowCompleteEditTips")
    public boolean hasShowCompleteEditTips;

    @SerializedName("hasShowCompleteRubikCubeTips")
    public boolean hasShowCompleteRubikCubeTips;

    @SerializedName("hasShowDetailTip")
    public boolean hasShowDetailTip;

    @SerializedName("hasShowSaveSuccessDialog")
    public boolean hasShowSaveSuccessDialog;

    @SerializedName("misMatchCount")
    public int misMatchCount;

    @SerializedName("noCategoryCount")
    public int noCategoryCount;

    /**
     * Starts at -1 rather than the int default 0. A 0 read later therefore came from
     * setOpenShopSpuStatus or the stored JSON, not from construction.
     */
    @SerializedName("openShopSpuStatus")
    public int openShopSpuStatus = -1;

    /**
     * Also starts at -1, for the same reason as openShopSpuStatus.
     */
    @SerializedName("onlineStatus")
    public int onlineStatus = -1;

    @SerializedName("onlineTime")
    public long onlineTime = 0;

    @SerializedName("isFirstGoCategoryManager")
    public boolean isFirstGoCategoryManager = true;

    /**
     * Stored under the key "grayTags" but exposed through getAuditConfig and setAuditConfig.
     * Neither the field name nor the accessor names match the key, so keep the key string when
     * refactoring.
     */
    @SerializedName("grayTags")
    public AuditConfig bizAuditFieldGrayInfo;

    @SerializedName("odinFieldList")
    public ArrayList<Integer> odinFieldList;

    @SerializedName("existBTemplate")
    public int existBTemplate;

    @SerializedName("isUsedBTemplate")
    public int isUsedBTemplate;

    @SerializedName("maxWeight")
    public int maxWeight;

    /**
     * The only counter here with a conventional getter and setter pair at the top of the methods;
     * starts at 0.
     */
    @SerializedName("titleRecommendTipCount")
    public int titleRecommendTipCount = 0;

    /**
     * This field and the two below carry no SerializedName annotation, unlike almost all the other
     * fields. They are plain booleans set through setNeedAudit, setSupportNormalAudit and
     * setSupportCorrectionAudit.
     */
    public boolean needAudit = false;

    public boolean supportNormalAudit = false;

    public boolean supportCorrectionAudit = false;

    @SerializedName("businessTabDotTimestamp")
    public long businessTabDotTimestamp = 0;

    @SerializedName("autoSellBlackList")
    public boolean autoSellBlackList;

    @SerializedName("approachSoldOutSwitch")
    public boolean approachSoldOutSwitch;

    @SerializedName("poiOpenInXDay")
    public int poiOpenInXDay = 0;

    @SerializedName("shouldShowKaCateDialog")
    public boolean shouldShowKaCateDialog = true;

    @SerializedName("hasShowPrivilegeCategroyTaskFinishDialog")
    public boolean hasShowPrivilegeCategroyTaskFinishDialog = false;

    @SerializedName("hasShowRiderArriveGuideDialog")
    public boolean hasShowRiderArriveGuideDialog = false;

    @SerializedName("canShowSpecialIndividualDeliveryIntro")
    public boolean canShowSpecialIndividualDeliveryIntro = true;

    @SerializedName("productNameConfigList")
    public List<ProductNameConfig> productNameConfigList;

    @SerializedName("productNameConfigListV2")
    public List<ProductNameConfig> productNameConfigListV2;

    @SerializedName("photographSwitch")
    public boolean photographSwitch;
    /**
     * Per-key boolean switches. The map is null until setSwitchStatus creates it or the JSON
     * supplies it. ConcurrentHashMap rejects null keys and null values, so every key passed to
     * getSwitchStatus or setSwitchStatus must be non-null.
     */
    @SerializedName("switchConfig")
    public ConcurrentHashMap<String, Boolean> switchConfig;

    @SerializedName("scanFailShowTimes")
    public int scanFailShowTimes;

    @SerializedName("hasShowSmartReplyPopWindow")
    public boolean hasShowSmartReplyPopWindow;

    /**
     * Ids recorded by addRemindTaskId and searched by hasRemindBefore. No duplicate check is made,
     * so the same id can appear more than once.
     */
    @SerializedName("remindNewTaskList")
    public List<Long> remindNewTaskList;

    /**
     * Despite the name, a map from a type string to the epoch milliseconds of its last reminder.
     * updateTaskRemindTime writes it and hasTaskRemindToday reads it. Expiry reminders share this
     * map under keys prefixed with "expireTask".
     */
    @SerializedName("remindTaskTypeList")
    public Map<String, Long> remindTaskTypeList;

    @SerializedName("productAuditModel")
    public String productAuditModel;

    @SerializedName("showTaskOverDialogMap")
    public Map<Long,Boolean> showTaskOverDialogMap;

    @SerializedName("showGiftBagDialogMap")
    public Map<Long,Boolean> showGiftBagDialogMap;

    @SerializedName("taskFinishedTipMap")
    public Map<Long,Boolean> taskFinishedTipMap;

    /**
     * The key "firstLockMap" has no relation in wording to the field name unlockTipShowedMap;
     * stored data follows the key.
     */
    @SerializedName("firstLockMap")
    public Map<Long,Boolean> unlockTipShowedMap;

    @SerializedName("showCategorySortTask")
    public boolean showCategorySortTask;

    /**
     * Read by isFirstEnterAPP and written by setTaskCountDownRemindShowTime. The JSON key keeps
     * the m prefix of the field name.
     */
    @SerializedName("mTaskCountDownRemindShowTime")
    public long mTaskCountDownRemindShowTime;

    /**
     * Read by isShowTaskCountDownWindow and written by setTaskCountDownShowTime; 0 means the
     * window counts as due.
     */
    @SerializedName("mTaskCountDownShowTime")
    public long mTaskCountDownShowTime;

    @SerializedName("pictureGuideShowTimes")
    public int pictureGuideShowTimes;

    @SerializedName("relievedCard")
    public RelievedCardConfig.PrintConfig relievedCard;

    @SerializedName("groupGuideShowTimes")
    public int groupGuideShowTimes = 0;

    @SerializedName("hasShowPubChatGuide")
    public boolean hasShowPubChatGuide = false;

    @SerializedName("hasShowBDGroupChatVideo")
    public boolean hasShowBDGroupChatVideo = false;

    @SerializedName("hasShowPubChatVideo")
    public boolean hasShowPubChatVideo = false;

    @SerializedName("hasShowQingYunIntro")
    public boolean hasShowQingYunIntro = false;

    /**
     * Short keys. hasShowVideo and setHasShowVideo take a short that autoboxes to Short, so
     * lookups match stored entries. A key boxed as another numeric type, such as Integer, would
     * never be equal to a Short key.
     */
    @SerializedName("hasShowVideoMap")
    public Map<Short, Boolean> hasShowVideoMap;

    /**
     * An int despite the is prefix; read and written through getIsAuditAppealGrayPoi and
     * setIsAuditAppealGrayPoi with no interpretation of the value here.
     */
    @SerializedName("isAuditAppealGrayPoi")
    public int isAuditAppealGrayPoi;

    public void setTitleRecommendTipCount(int titleRecommendTipCount) {
        this.titleRecommendTipCount = titleRecommendTipCount;
    }

    public int getTitleRecommendTipCount() {
        return titleRecommendTipCount;
    }

    /**
     * 设置-商品管理动画开关
     */
    public void setProductManagerAnimSwitch(boolean onOff) {
        animationSwitch = onOff;
    }

    /**
     * 取值-商品管理动画开关
     */
    public boolean isProductManagerAnimOn() {
        return animationSwitch;
    }

    /**
     * @return 当天是否展示过动画
     */
    public boolean hasShowProductAnimToday() {
        // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it
        // and its result is returned, so the body below is skipped. The same pattern recurs in the
        // other guarded methods, each with its own identifier string.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec7c786cfaf049efa3d36328368fa800", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec7c786cfaf049efa3d36328368fa800");
        }
        // True when the stored animation time and the current time fall on the same day as judged
        // by DateUtils2.isSameDay. Writing the time through updateProductAnimTime is what makes
        // this true for the rest of that day.
        return DateUtils2.isSameDay(productManagerAnimTime, System.currentTimeMillis());
    }

    /**
     * 更新动画执行的时间 标记今天执行过动画
     *
     * @param time 当前时间
     */
    public void updateProductAnimTime(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "1d022658b065681cec5c5e8765decf75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "1d022658b065681cec5c5e8765decf75");
            return;
        }
        // The field is set before apply() runs, so whatever refreshStoreInfo does sees the new
        // time.
        productManagerAnimTime = time;
        apply();
    }

    /**
     * @return 距上次进入商品管理是否已超过20天
     */
    public boolean getSwitchWithoutEntryProductManager20Days() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ea0a55cb06ce8dfcb93ab43176c2a61", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ea0a55cb06ce8dfcb93ab43176c2a61");
        }
        // The window is 20 * 24 * 60 * 60 * 1000 = 1,728,000,000 ms, which still fits in an int,
        // so the int product does not overflow before the long subtraction. The test is strict: an
        // entry exactly 20 days ago gives false. With the unset value 0, the difference is the
        // whole current epoch time, so the result is true.
        return System.currentTimeMillis() - productManagerEntryTime > 20 * 24 * 60 * 60 * 1000;
    }

    /**
     * 更新-进入商品管理的时间 本地记录
     *
     * @param isUpdate true - 每次都更新 false - 只更新一次
     */
    public void updateEntryProductManagerTime(boolean isUpdate) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isUpdate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "866e2fdea7aa4886d9fe020af43590bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isUpdate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "866e2fdea7aa4886d9fe020af43590bf");
            return;
        }
        // With isUpdate true the entry time is overwritten on each call. With false it is written
        // only while the field is still 0. For example, a first call with false at time T stores
        // T, and a later call with false leaves T in place. Neither branch calls apply(), so this
        // method itself triggers nothing beyond the field write.
        if (isUpdate) {
            productManagerEntryTime = System.currentTimeMillis();
        } else if (productManagerEntryTime == 0) {
            productManagerEntryTime = System.currentTimeMillis();
        }
    }

    /**
     * @return 商品管理引导 是否今天展示过
     */
    public boolean hasShowProductGuideToday() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bb364a381f0cd0be32309cdd3190106", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bb364a381f0cd0be32309cdd3190106");
        }
        // Same-day test through DateUtils2.isSameDay against the time written by
        // updateShowProductGuideTime.
        return DateUtils2.isSameDay(System.currentTimeMillis(), productManagerGuideTime);
    }

    /**
     * 更新商品管理引导的展示时间
     */
    public void updateShowProductGuideTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4420a7f969109795de268e10c7e13be8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4420a7f969109795de268e10c7e13be8");
            return;
        }
        // Records the current time but does not call apply(), unlike updateProductAnimTime.
        productManagerGuideTime = System.currentTimeMillis();
    }

    public String getProductAuditModel() {
        return productAuditModel;
    }

    /**
     * Returns this so setters can be chained, for example
     * setProductAuditModel(m).setQuickStandardKnown(true).
     */
    public LocalSP setProductAuditModel(String productAuditModel) {
        this.productAuditModel = productAuditModel;
        return this;
    }

    /**
     * @return 快捷标准，用户是否已知
     */
    public boolean isQuickStandardKnown() {
        return isQuickStandardKnown;
    }

    /**
     * 快捷标准，用户已知
     */
    public LocalSP setQuickStandardKnown(boolean quickStandardKnown) {
        isQuickStandardKnown = quickStandardKnown;
        return this;
    }

    /**
     * Fluent setter with no apply() call. The stored value is what isShowTaskCountDownWindow
     * measures against.
     */
    public LocalSP setTaskCountDownShowTime(long taskCountDownShowTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(taskCountDownShowTime)}, this, changeQuickRedirect, false, "54c6d00d656814fb8cf716bf5a17be04", 4611686018427387904L)) {
            return (LocalSP) PatchProxy.accessDispatch(new Object[]{new Long(taskCountDownShowTime)}, this, changeQuickRedirect, false, "54c6d00d656814fb8cf716bf5a17be04");
        }
        mTaskCountDownShowTime = taskCountDownShowTime;
        return this;
    }

    public LocalSP setTaskCountDownRemindShowTime(long taskCountDownRemindShowTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(taskCountDownRemindShowTime)}, this, changeQuickRedirect, false, "d729b100681eade86127e624cac4b188", 4611686018427387904L)) {
            return (LocalSP) PatchProxy.accessDispatch(new Object[]{new Long(taskCountDownRemindShowTime)}, this, changeQuickRedirect, false, "d729b100681eade86127e624cac4b188");
        }
        mTaskCountDownRemindShowTime = taskCountDownRemindShowTime;
        return this;
    }

    public int getPictureGuideShowTimes() {
        return pictureGuideShowTimes;
    }

    public LocalSP setPictureGuideShowTimes(int pictureGuideShowTimes) {
        this.pictureGuideShowTimes = pictureGuideShowTimes;
        return this;
    }


    /**
     * 任务倒计时
     */
    public boolean isShowTaskCountDownWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "083ee31e180da4e7d1269db2cb554231", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "083ee31e180da4e7d1269db2cb554231");
        }
        // True once strictly more than 24 hours have passed since mTaskCountDownShowTime. With a
        // stored time of 10:00 yesterday and now 09:59 today, the gap is 23h59m and the result is
        // false; at 10:00:00.001 it becomes true. A stored 0 gives true.
        return System.currentTimeMillis() - mTaskCountDownShowTime > DAY_LONG;
    }

    /**
     * 首次进入APP
     */
    public boolean isFirstEnterAPP() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "415df286aaabef806baccca0cd226bf5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "415df286aaabef806baccca0cd226bf5");
        }
        // Midnight today in the default time zone, from getTodayStartTime; compared below against
        // the last remind time.
        long todayZeroClockTime = getTodayStartTime();
        long currentTime = System.currentTimeMillis();
        // Within the last 24 hours, the answer depends on whether the remind time fell before
        // today's midnight. For example, with now at 09:00, a remind at 20:00 yesterday is 13
        // hours old but before midnight, so the result is true. A remind at 08:00 today gives
        // false. Anything 24 hours or older, including the unset 0, goes to the else branch.
        if ((currentTime - mTaskCountDownRemindShowTime) < DAY_LONG) {
            return mTaskCountDownRemindShowTime < todayZeroClockTime;
        }else {
            return true;
        }
    }

    /**
     * 当天零点时间
     */
    public long getTodayStartTime(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e777b5743f6f400c951891f01510400b", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e777b5743f6f400c951891f01510400b");
        }
        // Calendar.getInstance uses the default time zone and locale, so "today" follows the
        // device's local day.
        Calendar todayStart = Calendar.getInstance();
        // Calendar applies these field changes lazily when getTimeInMillis is called, so the order
        // of the four set calls does not affect the result.
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTimeInMillis();
    }

    public LocalSP addTaskActivity(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "55448f08d5e1bd28907adc1aa5f8cb88", 4611686018427387904L)) {
            return (LocalSP) PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "55448f08d5e1bd28907adc1aa5f8cb88");
        }
        // The list is created on first use. Each call appends, so repeated ids are stored again
        // rather than ignored.
        if (null == this.mTaskActivityShowHistory) {
            this.mTaskActivityShowHistory = new ArrayList<>();
        }
        this.mTaskActivityShowHistory.add(id);
        return this;
    }

    public boolean hasTaskActivity(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "46f85c4f1fc3a8ea6f2cc6173c9c9a2e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "46f85c4f1fc3a8ea6f2cc6173c9c9a2e");
        }
        if (null == mTaskActivityShowHistory) {
            return false;
        }
        // The long argument is boxed to Long, and ArrayList.contains compares with equals, so the
        // match is by numeric value. Returns false when the list was never created.
        return this.mTaskActivityShowHistory.contains(id);
    }

    public LocalSP setShowCouponSettingDialogTime(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "5a24b89203bf19caba1ff631a461cb9c", 4611686018427387904L)) {
            return (LocalSP) PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "5a24b89203bf19caba1ff631a461cb9c");
        }
        showCouponSettingDialogTime = time;
        return this;
    }

    public boolean isShouldShowCouponSettingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e39fd878b76663ad645a95379453aa2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e39fd878b76663ad645a95379453aa2");
        }
        // Same strict 24-hour rule as isShowTaskCountDownWindow, measured from
        // showCouponSettingDialogTime; the default 0 makes the dialog due.
        return System.currentTimeMillis() - showCouponSettingDialogTime > DAY_LONG;
    }

    public boolean hasVideoAuth() {
        return hasVideoAuth;
    }

    public void setHasVideoAuth(boolean hasVideoAuth) {
        this.hasVideoAuth = hasVideoAuth;
    }

    public boolean hasSpVideoAuth() {
        return hasSpVideoAuth;
    }

    public void setHasSpVideoAuth(boolean hasSpVideoAuth) {
        this.hasSpVideoAuth = hasSpVideoAuth;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public boolean showVideoManageTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63c8576ab91b3e76a52eb06ace81e677", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63c8576ab91b3e76a52eb06ace81e677");
        }
        // Requires both video authorization and the tip flag. isShowVideoManageTip returns the raw
        // flag without the authorization check, so choose between the two deliberately.
        return hasVideoAuth && showVideoManageTip;
    }

    public void setShowVideoManageTip(boolean showVideoManageTip) {
        this.showVideoManageTip = showVideoManageTip;
    }

    public boolean isProductAuditTipShowed(){
        return hasShowProductAuditTip;
    }

    public void setHasShowProductAuditTip(boolean hasShowProductAuditTip) {
        this.hasShowProductAuditTip = hasShowProductAuditTip;
    }

    public boolean showVideoManageRedPoint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53566734b6bf28f0e15626350fd8d6fa", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53566734b6bf28f0e15626350fd8d6fa");
        }
        // Same gating as showVideoManageTip: false whenever hasVideoAuth is false, whatever
        // showVideoManageRedPoint holds.
        return hasVideoAuth && showVideoManageRedPoint;
    }

    public void setShowVideoManageRedPoint(boolean showVideoManageRedPoint) {
        this.showVideoManageRedPoint = showVideoManageRedPoint;
    }

    public int getVideoRelSpuLimit() {
        return videoRelSpuLimit;
    }

    public void setVideoRelSpuLimit(int videoRelSpuLimit) {
        this.videoRelSpuLimit = videoRelSpuLimit;
    }

    public int getMaxTagNum() {
        return maxTagNum;
    }

    public void setMaxTagNum(int maxTagNum) {
        this.maxTagNum = maxTagNum;
    }

    public int getMaxLimitStock() {
        return maxLimitStock;
    }

    public void setMaxLimitStock(int maxLimitStock) {
        this.maxLimitStock = maxLimitStock;
    }

    public boolean isHasShowVideoFullDialog() {
        return hasShowVideoFullDialog;
    }

    public void setHasShowVideoFullDialog(boolean hasShowVideoFullDialog) {
        this.hasShowVideoFullDialog = hasShowVideoFullDialog;
    }

    public int getCategoryAttrSwitch() {
        return categoryAttrSwitch;
    }

    public void setCategoryAttrSwitch(int categoryAttrSwitch) {
        this.categoryAttrSwitch = categoryAttrSwitch;
    }

    public int getSearchVisible() {
        return searchVisible;
    }

    public void setSearchVisible(int searchVisible) {
        this.searchVisible = searchVisible;
    }

    public boolean isCategorySmartSortEntrance() {
        return categorySmartSortEntrance;
    }

    public void setCategorySmartSortEntrance(boolean categorySmartSortEntrance) {
        this.categorySmartSortEntrance = categorySmartSortEntrance;
    }

    public boolean isCategorySmartSortTip() {
        return categorySmartSortTip;
    }

    public void setCategorySmartSortTip(boolean categorySmartSortTip) {
        this.categorySmartSortTip = categorySmartSortTip;
    }

    public boolean isHaveShowMissionDialog() {
        return haveShowMissionDialog;
    }

    public void setHaveShowMissionDialog(boolean haveShowMissionDialog) {
        this.haveShowMissionDialog = haveShowMissionDialog;
    }

    public boolean isHaveShowMissionComplete() {
        return haveShowMissionComplete;
    }

    public void setHaveShowMissionComplete(boolean haveShowMissionComplete) {
        this.haveShowMissionComplete = haveShowMissionComplete;
    }

    public boolean isShowReceiveAutoMsgDialog() {
        return showReceiveAutoMsgDialog;
    }

    public void setShowReceiveAutoMsgDialog(boolean showReceiveAutoMsgDialog) {
        this.showReceiveAutoMsgDialog = showReceiveAutoMsgDialog;
    }

    public boolean isReceiveAutoReplyMsg() {
        return receiveAutoReplyMsg;
    }

    public void setReceiveAutoReplyMsg(boolean receiveAutoReplyMsg) {
        this.receiveAutoReplyMsg = receiveAutoReplyMsg;
    }

    /**
     * Delegates to RetailInfoHelper.refreshStoreInfo. The setters that call this do so right after
     * changing their field; plain setters leave that step to the caller.
     */
    public void apply() {
        RetailInfoHelper.refreshStoreInfo();
    }

    public int getFirstTagNum() {
        return firstTagNum;
    }

    public void setFirstTagNum(int firstTagNum) {
        this.firstTagNum = firstTagNum;
    }

    public String getMoreTagTip() {
        return moreTagTip;
    }

    public void setMoreTagTip(String moreTagTip) {
        this.moreTagTip = moreTagTip;
    }

    public String getMoreTagTipUrl() {
        return moreTagTipUrl;
    }

    public void setMoreTagTipUrl(String moreTagTipUrl) {
        this.moreTagTipUrl = moreTagTipUrl;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public long getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(long sleepTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(sleepTime)}, this, changeQuickRedirect, false, "45fdff4e3d295b04975bfe297c3cb9b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(sleepTime)}, this, changeQuickRedirect, false, "45fdff4e3d295b04975bfe297c3cb9b8");
            return;
        }
        this.sleepTime = sleepTime;
    }

    public boolean isShowTemplateMenuDialog() {
        return showTemplateMenuDialog;
    }

    public void setShowTemplateMenuDialog(boolean showTemplateMenuDialog) {
        this.showTemplateMenuDialog = showTemplateMenuDialog;
    }

    public boolean isShowExceedMaxCategoryNumTip() {
        return showExceedMaxCategoryNumTip;
    }

    public void setShowExceedMaxCategoryNumTip(boolean showExceedMaxCategoryNumTip) {
        this.showExceedMaxCategoryNumTip = showExceedMaxCategoryNumTip;
    }

    public boolean isHasShowNewPoiStatusDialog() {
        return hasShowNewPoiStatusDialog;
    }

    public void setHasShowNewPoiStatusDialog(boolean hasShowNewPoiStatusDialog) {
        this.hasShowNewPoiStatusDialog = hasShowNewPoiStatusDialog;
    }

    public double getIntegrity() {
        return integrity;
    }

    public void setIntegrity(double integrity) {
        if (PatchProxy.isSupport(new Object[]{new Double(integrity)}, this, changeQuickRedirect, false, "cdba108bf2ebea1bf57a1be153faff0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(integrity)}, this, changeQuickRedirect, false, "cdba108bf2ebea1bf57a1be153faff0d");
            return;
        }
        this.integrity = integrity;
    }

    public int getMisMatchCount() {
        return misMatchCount;
    }

    public void setMisMatchCount(int misMatchCount) {
        this.misMatchCount = misMatchCount;
    }

    public int getNoCategoryCount() {
        return noCategoryCount;
    }

    public void setNoCategoryCount(int noCategoryCount) {
        this.noCategoryCount = noCategoryCount;
    }

    public int getExistBTemplate() {
        return existBTemplate;
    }

    public void setExistBTemplate(int existBTemplate) {
        this.existBTemplate = existBTemplate;
    }

    public boolean hasExistBTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "604a241d144ae42c4faf4e6db200e31e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "604a241d144ae42c4faf4e6db200e31e");
        }
        // Only the value 1 counts as true. 0, -1 or any other stored number gives false.
        return existBTemplate == 1;
    }

    public int getIsUsedBTemplate() {
        return isUsedBTemplate;
    }

    public void setIsUsedBTemplate(int isUsedBTemplate) {
        this.isUsedBTemplate = isUsedBTemplate;
    }

    public boolean hasUsedBTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ffcea0f55c2a51eae640567305a8929", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ffcea0f55c2a51eae640567305a8929");
        }
        // Same rule as hasExistBTemplate: true only for exactly 1.
        return isUsedBTemplate == 1;
    }

    public int getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(int maxWeight) {
        this.maxWeight = maxWeight;
    }

    /**
     * Raw flag without the hasVideoAuth gate that showVideoManageTip() applies.
     */
    public boolean isShowVideoManageTip() {
        return showVideoManageTip;
    }

    public boolean isHasShowCategoryLessTip() {
        return hasShowCategoryLessTip;
    }

    public void setHasShowCategoryLessTip(boolean hasShowCategoryLessTip) {
        this.hasShowCategoryLessTip = hasShowCategoryLessTip;
    }

    public boolean isHasShowCategoryMoreTip() {
        return hasShowCategoryMoreTip;
    }

    public void setHasShowCategoryMoreTip(boolean hasShowCategoryMoreTip) {
        this.hasShowCategoryMoreTip = hasShowCategoryMoreTip;
    }

    public boolean isShouldShowKaCateDialog() {
        return shouldShowKaCateDialog;
    }

    public void setShouldShowKaCateDialog(boolean shouldShowKaCateDialog) {
        this.shouldShowKaCateDialog = shouldShowKaCateDialog;
    }

    public boolean isHasShowPrivilegeCategroyTaskFinishDialog() {
        return hasShowPrivilegeCategroyTaskFinishDialog;
    }

    public void setHasShowPrivilegeCategroyTaskFinishDialog(boolean hasShowPrivilegeCategroyTaskFinishDialog) {
        this.hasShowPrivilegeCategroyTaskFinishDialog = hasShowPrivilegeCategroyTaskFinishDialog;
    }

    public boolean isShowFilterProductTip() {
        return showFilterProductTip;
    }

    public void setShowFilterProductTip(boolean showFilterProductTip) {
        this.showFilterProductTip = showFilterProductTip;
    }

    public boolean isFirstShowRetailProductsActivity() {
        return firstShowRetailProductsActivity;
    }

    public void setFirstShowRetailProductsActivity(boolean firstShowRetailProductsActivity) {
        this.firstShowRetailProductsActivity = firstShowRetailProductsActivity;
    }

    public boolean isHasShowCompleteTips() {
        return hasShowCompleteTips;
    }

    public void setHasShowCompleteTips(boolean hasShowCompleteTips) {
        this.hasShowCompleteTips = hasShowCompleteTips;
    }

    public boolean isHasShowCompleteEditTips() {
        return hasShowCompleteEditTips;
    }

    public void setHasShowCompleteEditTips(boolean hasShowCompleteEditTips) {
        this.hasShowCompleteEditTips = hasShowCompleteEditTips;
    }

    public boolean isHasShowCompleteRubikCubeTips() {
        return hasShowCompleteRubikCubeTips;
    }

    public void setHasShowCompleteRubikCubeTips(boolean hasShowCompleteRubikCubeTips) {
        this.hasShowCompleteRubikCubeTips = hasShowCompleteRubikCubeTips;
    }

    public boolean isHasShowSaveSuccessDialog() {
        return hasShowSaveSuccessDialog;
    }

    public void setHasShowSaveSuccessDialog(boolean hasShowSaveSuccessDialog) {
        this.hasShowSaveSuccessDialog = hasShowSaveSuccessDialog;
    }

    public int getOpenShopSpuStatus() {
        return openShopSpuStatus;
    }

    public void setOpenShopSpuStatus(int openShopSpuStatus) {
         this.openShopSpuStatus = openShopSpuStatus;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(onlineTime)}, this, changeQuickRedirect, false, "c3718c0514f4e522860aabdde655c4c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(onlineTime)}, this, changeQuickRedirect, false, "c3718c0514f4e522860aabdde655c4c8");
            return;
        }
        this.onlineTime = onlineTime;
    }

    public boolean isFirstGoCategoryManager() {
        return isFirstGoCategoryManager;
    }

    public void setFirstGoCategoryManager(boolean firstGoCategoryManager) {
        isFirstGoCategoryManager = firstGoCategoryManager;
    }

    public boolean isNeedAudit() {
        return needAudit;
    }

    public void setNeedAudit(boolean needAudit) {
        this.needAudit = needAudit;
    }

    public boolean isSupportNormalAudit() {
        return supportNormalAudit;
    }

    public void setSupportNormalAudit(boolean supportNormalAudit) {
        this.supportNormalAudit = supportNormalAudit;
    }

    public boolean isSupportCorrectionAudit() {
        return supportCorrectionAudit;
    }

    public void setSupportCorrectionAudit(boolean supportCorrectionAudit) {
        this.supportCorrectionAudit = supportCorrectionAudit;
    }

    public boolean isShowCategorySortTask() {
        return showCategorySortTask;
    }

    public void setShowCategorySortTask(boolean showCategorySortTask) {
        this.showCategorySortTask = showCategorySortTask;
    }

    public int getPoiOpenInXDay() {
        return poiOpenInXDay;
    }

    public void setPoiOpenInXDay(int poiOpenInXDay) {
        this.poiOpenInXDay = poiOpenInXDay;
    }

    public boolean getSwitchStatus(String key, boolean defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "044b4b1535891ab76cce175434f8aa15", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "044b4b1535891ab76cce175434f8aa15");
        }
        // A missing map and a missing key both fall back to the caller's default. An explicitly
        // stored false is returned as false, not replaced by the default.
        if (switchConfig == null) {
            return defaultValue;
        }

        // ConcurrentHashMap.get throws NullPointerException for a null key, so key must not be
        // null even when the map exists.
        Boolean value = switchConfig.get(key);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    public boolean getSwitchStatus(String key){
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "47418851d8dfbf3263840df831e668f0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "47418851d8dfbf3263840df831e668f0");
        }
        // Convenience form whose default is false, so an unknown key reads as off.
        return getSwitchStatus(key, false);
    }

    public void setSwitchStatus(String key, boolean value) {
        if (PatchProxy.isSupport(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8c28bc36acbcdb300027832710528f73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8c28bc36acbcdb300027832710528f73");
            return;
        }
        // The map is created lazily. put replaces any earlier value for the same key, so the last
        // write wins.
        if (switchConfig == null) {
            switchConfig = new ConcurrentHashMap<>();
        }
        switchConfig.put(key, value);
        // Runs only after the map holds the new value.
        apply();
    }

    public boolean isPhotographSwitch() {
        return photographSwitch;
    }

    public void setPhotographSwitch(boolean photographSwitch) {
        this.photographSwitch = photographSwitch;
    }

    public int getScanFailShowTimes() {
        return scanFailShowTimes;
    }

    public LocalSP setScanFailShowTimes(int scanFailShowTimes) {
        this.scanFailShowTimes = scanFailShowTimes;
        return this;
    }

    public boolean isHasShowSmartReplyPopWindow() {
        return hasShowSmartReplyPopWindow;
    }

    public LocalSP setHasShowSmartReplyPopWindow(boolean hasShowSmartReplyPopWindow) {
        this.hasShowSmartReplyPopWindow = hasShowSmartReplyPopWindow;
        return this;
    }


    public List<ProductNameConfig> getProductNameConfigList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c79e934ce124701ea2e788d727f942c", 4611686018427387904L)) {
            return (List<ProductNameConfig>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c79e934ce124701ea2e788d727f942c");
        }
        // When the field is null a fresh empty list is returned without being stored, so items
        // added to it are lost. When the field is set, the stored list itself is returned and
        // changes to it change this object.
        if (productNameConfigList == null) {
            return new ArrayList<>();
        }
        return productNameConfigList;
    }


    /**
     * Stores the reference as given, null included; the getter then returns a new empty list for
     * null.
     */
    public void setProductNameConfigList(List<ProductNameConfig> productNameConfigList) {
        this.productNameConfigList = productNameConfigList;
    }


    public List<ProductNameConfig> getProductNameConfigListV2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e256268ac7d8024339d27b6c8d4e6a04", 4611686018427387904L)) {
            return (List<ProductNameConfig>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e256268ac7d8024339d27b6c8d4e6a04");
        }
        // Same null handling as getProductNameConfigList: an unstored empty list for null, the
        // live list otherwise.
        if (productNameConfigListV2 == null) {
            return new ArrayList<>();
        }
        return productNameConfigListV2;
    }


    public void setProductNameConfigListV2(List<ProductNameConfig> productNameConfigListV2) {
        this.productNameConfigListV2 = productNameConfigListV2;
    }

    public boolean hasRemindBefore(long activityId) {
        if (PatchProxy.isSupport(new Object[]{new Long(activityId)}, this, changeQuickRedirect, false, "05bb8e0800e3ddf3bcae5de73e63eb64", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Long(activityId)}, this, changeQuickRedirect, false, "05bb8e0800e3ddf3bcae5de73e63eb64");
        }
        // Returns false for whatever CollectionUtil.isEmpty reports as empty, before the list is
        // scanned.
        if (CollectionUtil.isEmpty(remindNewTaskList)) {
            return false;
        }
        for (Long id : remindNewTaskList) {
            // id is a Long and activityId a long, so == unboxes id and compares numeric values,
            // not object identity. The linear scan stops at the first match.
            if (id == activityId) {
                return true;
            }
        }
        return false;
    }

    public void addRemindTaskId(long activityId) {
        if (PatchProxy.isSupport(new Object[]{new Long(activityId)}, this, changeQuickRedirect, false, "935653506831a883ed9a7a85d71844b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(activityId)}, this, changeQuickRedirect, false, "935653506831a883ed9a7a85d71844b1");
            return;
        }
        if (remindNewTaskList == null) {
            remindNewTaskList = new ArrayList<>();
        }
        // Appends without checking for an existing entry and does not call apply().
        remindNewTaskList.add(activityId);
    }

    public boolean hasTaskRemindToday(String activityId) {
        if (PatchProxy.isSupport(new Object[]{activityId}, this, changeQuickRedirect, false, "658d3b1c5ab5dde5dee8275ab10128a9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activityId}, this, changeQuickRedirect, false, "658d3b1c5ab5dde5dee8275ab10128a9");
        }
        if (CollectionUtil.isEmpty(remindTaskTypeList)) {
            return false;
        }
        // Walks the keys for one equal to activityId, then asks DateUtils2.isSameDay whether that
        // key's stored time is today. equals is called on the argument, so activityId must be
        // non-null once the map has entries.
        for (String id : remindTaskTypeList.keySet()) {
            if (activityId.equals(id)) {
                return DateUtils2.isSameDay(remindTaskTypeList.get(id), System.currentTimeMillis());
            }
        }
        return false;
    }

    public void updateTaskRemindTime(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "432f12cf06b5f8ee2c4858b98a26b3e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "432f12cf06b5f8ee2c4858b98a26b3e7");
            return;
        }
        // Created as a HashMap on first use. put overwrites the earlier time for the same type, so
        // only the latest reminder per type is kept.
        if (remindTaskTypeList == null) {
            remindTaskTypeList = new HashMap<>();
        }
        remindTaskTypeList.put(type, System.currentTimeMillis());
        // Called after the new time is in the map.
        apply();
    }

    /**
     * Records that the expiry reminder of this task was shown now, in the same per-key time map as
     * updateTaskRemindTime; hasExpireTaskRemindToday reads it back.
     */
    public void updateExpireTaskTime(int taskId) {
        updateTaskRemindTime("expireTask" + taskId);
    }

    /**
     * Reads the key written by updateExpireTaskTime; taskId 7, for example, checks "expireTask7"
     * and is true only if that reminder was recorded on the current day.
     */
    public boolean hasExpireTaskRemindToday(int taskId) {
        return hasTaskRemindToday("expireTask" + taskId);
    }

    public ArrayList<Integer> getOdinFieldList() {
        return odinFieldList;
    }

    public void setOdinFieldList(ArrayList<Integer> odinFieldList) {
        this.odinFieldList = odinFieldList;
    }

    public AuditConfig getAuditConfig() {
        // Returns the field stored under the JSON key "grayTags"; null until set or loaded.
        return bizAuditFieldGrayInfo;
    }

    public void setAuditConfig(AuditConfig config) {
        this.bizAuditFieldGrayInfo = config;
    }

    public String getImGroupNotifyStatusString() {
        return imGroupNotifyStatusString;
    }

    public void setImGroupNotifyStatusString(String imGroupNotifyStatusString) {
        this.imGroupNotifyStatusString = imGroupNotifyStatusString;
    }

    public void setAutoSellBlackList(boolean autoSellBlackList) {
        this.autoSellBlackList = autoSellBlackList;
    }

    public boolean isAutoSellBlackList() {
        return autoSellBlackList;
    }

    public void setApproachSoldOutSwitch(boolean approachSoldOutSwitch) {
        this.approachSoldOutSwitch = approachSoldOutSwitch;
    }

    /**
     * Uses a get prefix rather than is, unlike isAutoSellBlackList just above.
     */
    public boolean getApproachSoldOutSwitch() {
        return this.approachSoldOutSwitch;
    }

    public boolean isHasShowRiderArriveGuideDialog() {
        return hasShowRiderArriveGuideDialog;
    }

    /**
     * Fluent setter; returns this.
     */
    public LocalSP setHasShowRiderArriveGuideDialog(boolean hasShowRiderArriveGuideDialog) {
        this.hasShowRiderArriveGuideDialog = hasShowRiderArriveGuideDialog;
        return this;
    }

    /**
     * Stores the timestamp as given, with no apply() call.
     */
    public void setBusinessTabDotTimestamp(long businessTabDotTimestamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(businessTabDotTimestamp)}, this, changeQuickRedirect, false, "abd26f94efcd6c8ba49cff131db2d48d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(businessTabDotTimestamp)}, this, changeQuickRedirect, false, "abd26f94efcd6c8ba49cff131db2d48d");
            return;
        }
        this.businessTabDotTimestamp = businessTabDotTimestamp;
    }

    public long getBusinessTabDotTimestamp() {
        return this.businessTabDotTimestamp;
    }

    public boolean canShowSpecialIndividualDeliveryIntro() {
        return canShowSpecialIndividualDeliveryIntro;
    }

    /**
     * The setter name drops the "can" of the field and getter names, and it calls apply() after
     * the write.
     */
    public void setShowSpecialIndividualDeliveryIntro(boolean canShowSpecialIndividualDeliveryIntro) {
        if (PatchProxy.isSupport(new Object[]{new Byte(canShowSpecialIndividualDeliveryIntro ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "331b40492bc476274bfad25c78c21f25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(canShowSpecialIndividualDeliveryIntro ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "331b40492bc476274bfad25c78c21f25");
            return;
        }
        this.canShowSpecialIndividualDeliveryIntro = canShowSpecialIndividualDeliveryIntro;
        apply();
    }

    public int getGroupGuideShowTimes() {
        return groupGuideShowTimes;
    }

    /**
     * Writes the count and then calls apply(); no bound is enforced on the value.
     */
    public void setGroupGuideShowTimes(int groupGuideShowTimes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(groupGuideShowTimes)}, this, changeQuickRedirect, false, "3bfb040b4a3fb194089bce76e29d20a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(groupGuideShowTimes)}, this, changeQuickRedirect, false, "3bfb040b4a3fb194089bce76e29d20a0");
            return;
        }
        this.groupGuideShowTimes = groupGuideShowTimes;
        apply();
    }

    public boolean hasShowPubChatGuide() {
        return hasShowPubChatGuide;
    }

    public void setHasShowPubChatGuide(boolean hasShowPubChatGuide) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasShowPubChatGuide ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c939c8f9c43474dee7707042e6401e06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasShowPubChatGuide ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c939c8f9c43474dee7707042e6401e06");
            return;
        }
        // Same write-then-apply order as the other guide and video flags below.
        this.hasShowPubChatGuide = hasShowPubChatGuide;
        apply();
    }

    public boolean hasShowBDGroupChatVideo() {
        return hasShowBDGroupChatVideo;
    }

    public void setHasShowBDGroupChatVideo(boolean hasShowBDGroupChatVideo) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasShowBDGroupChatVideo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "df083342323d154c674e1ff78714ac4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasShowBDGroupChatVideo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "df083342323d154c674e1ff78714ac4e");
            return;
        }
        this.hasShowBDGroupChatVideo = hasShowBDGroupChatVideo;
        apply();
    }

    public boolean hasShowPubChatVideo() {
        return hasShowPubChatVideo;
    }

    public void setHasShowPubChatVideo(boolean hasShowPubChatVideo) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasShowPubChatVideo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8362099bb1113ba1ab31a69900de05fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasShowPubChatVideo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8362099bb1113ba1ab31a69900de05fa");
            return;
        }
        this.hasShowPubChatVideo = hasShowPubChatVideo;
        apply();
    }

    public boolean hasShowVideo(short type) {
        if (PatchProxy.isSupport(new Object[]{new Short(type)}, this, changeQuickRedirect, false, "d49f5bbf53e1da21ad5fa4aef38a0e26", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Short(type)}, this, changeQuickRedirect, false, "d49f5bbf53e1da21ad5fa4aef38a0e26");
        }
        // Returns false for an empty or missing map, as judged by CollectionUtil.isEmpty.
        if (CollectionUtil.isEmpty(hasShowVideoMap)) {
            return false;
        }

        // The short argument is boxed to Short for both containsKey and get, matching the map's
        // key type. A stored false is returned as false.
        if (hasShowVideoMap.containsKey(type)) {
            return hasShowVideoMap.get(type);
        }

        return false;
    }

    public void setHasShowVideo(short type, boolean state) {
        if (PatchProxy.isSupport(new Object[]{new Short(type), new Byte(state ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "308e3eaa8c4ebf476befe75d2d31e724", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Short(type), new Byte(state ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "308e3eaa8c4ebf476befe75d2d31e724");
            return;
        }
        // The map is created on first write. put replaces any earlier state for the same type, and
        // apply() runs after the map is updated.
        if (null == hasShowVideoMap) {
            hasShowVideoMap = new HashMap<>();
        }
        hasShowVideoMap.put(type, state);
        apply();
    }


    public boolean hasShowQingYunIntro() {
        return hasShowQingYunIntro;
    }

    public void setHasShowQingYunIntro(boolean hasShowQingYunIntro) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasShowQingYunIntro ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d596befaa81ca8f9ff1d7c24c9f5ecf6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasShowQingYunIntro ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d596befaa81ca8f9ff1d7c24c9f5ecf6");
            return;
        }
        // Sets the flag, then calls apply(), like the other setters in this group.
        this.hasShowQingYunIntro = hasShowQingYunIntro;
        apply();
    }

    public int getIsAuditAppealGrayPoi() {
        return isAuditAppealGrayPoi;
    }

    /**
     * The parameter name isGrayPoi differs from the field; the int is stored unchanged.
     */
    public void setIsAuditAppealGrayPoi(int isGrayPoi) {
        this.isAuditAppealGrayPoi = isGrayPoi;
    }
}
