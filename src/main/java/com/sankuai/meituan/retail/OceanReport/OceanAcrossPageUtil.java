/*
 * Tracks product-editing analytics in one shared instance: page sessions, view and operate timers,
 * per-field view times, and the events built from them through AnalyticsHelper. Page changes
 * create, replace or promote PageSession objects in currentPage and secondaryPage, whose ids and
 * types are later joined into the trace_id and create_source parameters. View time runs from
 * markViewStart to reportViewTime, minus each pause closed by a markPauseStart and recordPause
 * pair, and operate time runs from markOperateStart to finishOperate. Field view times gathered
 * while enabled feed reportSelectionResult and reportSkuOperation, which may first wait on an
 * asynchronous recommendation fetch. Many methods first offer the call to PatchProxy and run their
 * own body only when isSupport returns false.
 */
package com.sankuai.meituan.retail.OceanReport;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.CollectionUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Final with a private constructor, so the only instance is the one InstanceHolder creates; every
 * field below is shared state seen by all callers of getInstance.
 */
public final class OceanAcrossPageUtil {

    /**
     * Source-retention annotation that only groups int constants, so nothing of it exists at
     * runtime; the values are used as page types, and switchPage compares against TYPE_NEW.
     * DEFAULT is -1, the same value PageSession.type starts with.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceId {
        int TYPE_SCAN = 0;
        int TYPE_LIBRARY = 1;
        int TYPE_NEW = 2;
        int TYPE_PICTURE = 11;
        int TYPE_CUBE = 12;
        int DEFAULT = -1;
    }

    /**
     * 页面唯一性标识类型
     */
    public static final class PageSession {
        /**
         * Passed to PatchProxy.isSupport by every PageSession method that checks for a redirect.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Fixed at construction: either the caller's id from startPage or a generated
         * "poiId-millis-suffix" string from create.
         */
        public final String sessionId;
        /**
         * Wall-clock milliseconds taken when the session is built; getPageElapsed measures from
         * here, so a session kept by switchPage keeps counting from its original start.
         */
        public final long startTime;
        /**
         * The -1 initializer is always overwritten, because both constructors assign the type
         * passed in.
         */
        public int type = -1;
        /**
         * Stays -1 until setDuration is called through setPageDuration on the outer class;
         * getPageDuration returns it as is.
         */
        public long duration = -1;

        /**
         * Used by startPage to wrap an id supplied by the caller, without generating one.
         */
        private PageSession(String sessionId, int type) {
            this.sessionId = sessionId;
            this.type = type;
            startTime = System.currentTimeMillis();
        }

        /**
         * Builds the id from the store id, the current millisecond and randomSuffix, e.g.
         * "<poi>-<millis>-4821"; two sessions made in the same millisecond for the same store
         * differ only in the suffix.
         */
        private PageSession(int type) {
            sessionId = RestaurantManager.getWmPoiId() + "-" + System.currentTimeMillis() + "-" + randomSuffix();
            this.type = type;
            startTime = System.currentTimeMillis();
        }

        private int randomSuffix() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62445c7c46be0296ab62352a4166fd94", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62445c7c46be0296ab62352a4166fd94");
            } else {
                // Math.random() is in [0, 1), so after the multiply and the int cast the suffix is
                // in 0..99999.
                return (int) (Math.random() * 100000);
            }
        }

        /**
         * Factory used by switchPage, replacePage and setSecondaryPage; it always goes through the
         * generated-id constructor, never the one taking an explicit id.
         */
        public static PageSession create(int type) {
            if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, "fde0ec0aaa5d63a3545334d36df80c98", 4611686018427387904L)) {
                return (PageSession) PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, "fde0ec0aaa5d63a3545334d36df80c98");
            } else {
                return new PageSession(type);
            }
        }

        private String getId() {
            return sessionId;
        }

        private int getType() {
            return this.type;
        }

        private long getStartTime() {
            return startTime;
        }

        /**
         * The only writer of duration besides the field initializer; reached through
         * setPageDuration.
         */
        private void setDuration(long d) {
            if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, "f11bf75def0a61caf4cd625d0cd6c5d7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{d}, this, changeQuickRedirect, false, "f11bf75def0a61caf4cd625d0cd6c5d7");
            } else {
                this.duration = d;
            }
        }

        private long getDuration() {
            return duration;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Registers the class with Paladin once, when the class is first initialized.
        Paladin.record(7096922813339133714L);
    }

    /**
     * 页面生命周期统计
     */
    public PageSession currentPage;
    /**
     * Optional second session next to currentPage; switchPage (when it creates a page) and
     * replacePage set it to null, while startPage leaves it as it was.
     */
    public PageSession secondaryPage;
    /**
     * Starts at 0, the value of SourceId.TYPE_SCAN; it is read and written only through the
     * private accessors below.
     */
    public int sourceType = 0;

    /**
     * Pause lengths in milliseconds, appended by recordPause, summed and emptied by
     * reportViewTime; clearViewStart alone does not empty it.
     */
    public List<Long> stayDurations = new ArrayList<>();//记录暂停的时长
    /**
     * 0 means no pause is pending; the boxed Long is unboxed when compared with 0L, so the check
     * is by value.
     */
    public Long pauseStartTime = 0L;//暂停开始时间
    /**
     * 0 means no view is being timed, and reportViewTime returns at once in that case.
     */
    public Long viewStartTime = 0L;//浏览开始时间
    /**
     * 0 means no operation is being timed; finishOperate returns without change in that case.
     */
    public Long operateStartTime = 0L;//操作开始时间
    /**
     * Whole seconds from the last reportViewTime, truncated by integer division; resetViewSeconds
     * puts it back to 0.
     */
    public long viewSeconds = 0L;
    /**
     * Whole seconds from the last finishOperate; never sent by this class.
     */
    public long operateSeconds = 0L;
    /**
     * editCount and selectCount are reset only by the private resetEditCount and resetSelectCount.
     */
    public int editCount = 0;
    public int selectCount = 0;
    /**
     * getPhotos returns this same list, so changes made by callers and clearPhotos act on one
     * shared list.
     */
    public ArrayList<MultiPhotoData> photos = new ArrayList<>();
    /**
     * 各字段浏览耗时
     */
    public final HashMap<String, Long> viewTimeByName = new HashMap<>();
    /**
     * Keyed by field id such as "productTitle", while each value's name holds the label from
     * getFieldLabel; final, so reset clears it in place rather than replacing it.
     */
    public final HashMap<String, EditObjectBean> editObjects = new HashMap<>();

    /**
     * Five consecutive int constants, 0 through 4, grouped under one interface; interface fields
     * are implicitly public static final.
     */
    public interface ResultType {
        int TYPE_FIRST = 0;
        int TYPE_SECOND = 1;
        int TYPE_THIRD = 2;
        int TYPE_FOURTH = 3;
        int TYPE_FIFTH = 4;
    }

    /**
     * Null until initPageId; generated in the same format as requestId and page session ids.
     */
    public String pageId;
    /**
     * Null until initRequestId; each call makes a new value.
     */
    public String requestId;

    /**
     * False by default; accumulateViewTime records nothing while it is false. enable sets it,
     * reset clears it.
     */
    public boolean enabled;

    @Keep
    public static class EditObjectBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 1 marks a field as selected; reportSkuOperation sets it to 0 or 1 from skuItems, and
         * reportSelectionResult keeps only beans with 1.
         */
        public int op_res;
        public String name;
        public long viewtime;

        /**
         * op_res is left at its default of 0, so a new bean counts as not selected until
         * reportSkuOperation marks it.
         */
        public EditObjectBean(String name, long viewtime) {
            this.name = name;
            this.viewtime = viewtime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOp_res() {
            return op_res;
        }

        public void setOp_res(int op_res) {
            this.op_res = op_res;
        }

        public long getViewtime() {
            return viewtime;
        }

        public void setViewtime(long viewtime) {
            if (PatchProxy.isSupport(new Object[]{viewtime}, this, changeQuickRedirect, false, "e8fc27b5fcd940d88abfef744ce5229d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{viewtime}, this, changeQuickRedirect, false, "e8fc27b5fcd940d88abfef744ce5229d");
            } else {
                this.viewtime = viewtime;
            }
        }

        @Override
        public boolean equals(Object obj) {
            // Equality ignores op_res and viewtime: two beans with the same label match, and two
            // beans with null names match too, since TextUtils.equals treats two nulls as equal.
            if (this == obj) return true;
            if (obj instanceof EditObjectBean) {
                return TextUtils.equals(name, ((EditObjectBean) obj).name);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Kept consistent with equals by hashing only the name; a null name hashes to 0.
            return name == null ? 0 : name.hashCode();
        }
    }

    /**
     * Holder class: instance is built when InstanceHolder is first initialized, which the JVM does
     * once and under its class-initialization lock, so concurrent first calls get the same object.
     */
    public static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final OceanAcrossPageUtil instance = new OceanAcrossPageUtil();

        public static OceanAcrossPageUtil getInstance() {
            return instance;
        }
    }

    /**
     * Entry point for all callers; unless PatchProxy redirects the call, it returns the single
     * InstanceHolder instance.
     */
    public static OceanAcrossPageUtil getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "310f81be3dc08e2fb3a53ed58f467b1d", 4611686018427387904L)) {
            return (OceanAcrossPageUtil) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "310f81be3dc08e2fb3a53ed58f467b1d");
        } else {
            return InstanceHolder.getInstance();
        }
    }

    /**
     * Private so no second tracker can be made; all state starts from the field initializers.
     */
    private OceanAcrossPageUtil() {

    }

    public final ArrayList<MultiPhotoData> getPhotos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb13b6048012a30486828178f6509230", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb13b6048012a30486828178f6509230");
        } else {
            // If photos has been set to null, a new empty list is returned but not stored, so
            // anything added to it is lost.
            if (photos == null) return new ArrayList<>();
            return photos;
        }
    }

    public final void clearPhotos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "069db64dca0c3962818707303b0efce3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "069db64dca0c3962818707303b0efce3");
        } else {
            // Clears the list in place, so a list obtained earlier from getPhotos becomes empty as
            // well.
            if (!CollectionUtil.isEmpty(photos))
                photos.clear();
        }
    }

    private void setPageDuration(long d) {
        if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, "480d6a8187f13ad4f66134698ed3608e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{d}, this, changeQuickRedirect, false, "480d6a8187f13ad4f66134698ed3608e");
        } else {
            // With no current page the duration is dropped, and getPageDuration keeps returning
            // -1.
            if (currentPage != null) {
                currentPage.setDuration(d);
            }
        }
    }

    /**
     * Returns -1 both when there is no current page and when the current page never had a duration
     * set.
     */
    public final long getPageDuration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa2247326d290d47153083f9c9ab4ab2", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa2247326d290d47153083f9c9ab4ab2");
        } else {
            if (currentPage != null) {
                return currentPage.duration;
            } else {
                return -1;
            }
        }
    }

    private String getPageDurationText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12a45d8df7041517a414ddb981953c1e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12a45d8df7041517a414ddb981953c1e");
        } else {
            // Math.max clamps the -1 "not set" value to 0, so the text is "0" rather than "-1".
            return String.valueOf(Math.max(0, getPageDuration()));
        }
    }

    private void resetEditCount() {
        editCount = 0;
    }

    private void resetSelectCount() {
        selectCount = 0;
    }

    /**
     * 清零浏览秒数
     */
    public void resetViewSeconds() {
        // Clears only the stored result; a view timer that is running is not affected.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1fc58653aec29f556a7f8e8953f2cf3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1fc58653aec29f556a7f8e8953f2cf3");
        } else {
            viewSeconds = 0;
        }
    }

    /**
     * 清零操作秒数
     */
    public void resetOperateSeconds() {
        // Clears only the stored result; operateStartTime is left as it is.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03083fff940326911c7e8a9b7259ba61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03083fff940326911c7e8a9b7259ba61");
        } else {
            operateSeconds = 0;
        }
    }

    private Long getViewStartTime() {
        return viewStartTime;
    }

    /**
     * 页面浏览计时开始
     */
    public final void markViewStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85b68411a64cb912f40dfd8c4029e3af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85b68411a64cb912f40dfd8c4029e3af");
        } else {
            viewStartTime = System.currentTimeMillis();
        }
    }

    /**
     * 页面浏览计时结束，扣除暂停时长后保存秒数并上报
     */
    public final void reportViewTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b342c29755a2a36b9031458c26df4f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b342c29755a2a36b9031458c26df4f7");
            return;
        }
        // Without a markViewStart since the last report or clearViewStart there is nothing to
        // measure, so nothing is stored or sent.
        if (viewStartTime == 0L) return;
        long endTime = System.currentTimeMillis();

        // Subtracts only pauses closed by recordPause; a pause started but not yet recorded is
        // counted as view time. Example: 65,000 ms since start with pauses [10,000, 4,500] gives
        // 50,500 ms.
        Long viewTime = (endTime - viewStartTime) - sumDurations(stayDurations);
        // Integer division truncates: 50,500 ms becomes 50 seconds, and anything under 1,000 ms
        // becomes 0, which reportViewDuration then skips.
        viewSeconds = viewTime / 1000;
        reportViewDuration(viewTime / 1000);
        // Both are cleared after the report, so a later reportViewTime does nothing until
        // markViewStart runs again, and old pauses are not subtracted twice.
        clearViewStart();
        clearStayDurations();
    }

    /**
     * 清理浏览开始时间
     */
    public final void clearViewStart() {
        // Discards the timer without reporting; stayDurations is kept and will be subtracted from
        // the next measured view.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "160b120cb1b426a99b9149fc054031eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "160b120cb1b426a99b9149fc054031eb");
        } else {
            viewStartTime = 0L;
        }
    }

    /**
     * 清理页面暂停时长记录
     */
    private void clearStayDurations() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6682b406be20aa49b32b1d2a2959e3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6682b406be20aa49b32b1d2a2959e3f");
        } else {
            // Called only after a report, so pause lengths belong to exactly one view measurement.
            stayDurations.clear();
        }
    }

    /**
     * 求暂停时长总值
     */
    private Long sumDurations(List<Long> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "9f3f5ccba0aad28a7ae5ffeb7bb2b22b", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "9f3f5ccba0aad28a7ae5ffeb7bb2b22b");
        } else {
            // An empty list gives 0; the sum is kept in a boxed Long, unboxed and re-boxed on each
            // addition.
            Long sum = 0L;
            for (Long l : list) {
                sum += l;
            }
            return sum;
        }
    }

    /**
     * 页面暂停时刻调用，记录当前时间戳
     */
    public final void markPauseStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8260c6f4d53c93d8869da7f7b05ca114", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8260c6f4d53c93d8869da7f7b05ca114");
        } else {
            // A second call before recordPause overwrites the first start, so only the later part
            // of that pause is counted.
            pauseStartTime = System.currentTimeMillis();
        }
    }

    /**
     * 计算与暂停开始时间戳的差值，非负时追加到记录列表并清除暂停开始时间
     */
    public final void recordPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f89ed320b24d8150ebb32fc9f1f5f0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f89ed320b24d8150ebb32fc9f1f5f0a");
            return;
        }
        // Without a pending markPauseStart there is nothing to record, so a stray call adds
        // nothing.
        if (pauseStartTime == 0L) return;
        Long duration = System.currentTimeMillis() - pauseStartTime;
        // A negative value, which can happen if the wall clock moves backwards, is not stored, and
        // pauseStartTime is then left set, so a later recordPause measures from the same start.
        if (duration >= 0) {
            stayDurations.add(duration);
            // Cleared only after a successful add, so each pause start is recorded at most once.
            clearPauseStart();
        }
    }

    /**
     * 清除暂停开始时间
     */
    private void clearPauseStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26b521b9c614728380c27048a7f858d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26b521b9c614728380c27048a7f858d4");
        } else {
            pauseStartTime = 0L;
        }
    }

    /**
     * 操作计时开始
     */
    public final void markOperateStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54b396f1d11fa901c72bb11954a3f2af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54b396f1d11fa901c72bb11954a3f2af");
        } else {
            // Overwrites any running operation timer without saving it.
            operateStartTime = System.currentTimeMillis();
        }
    }

    /**
     * 操作计时结束，保存操作秒数
     */
    public final void finishOperate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "841bf74bdb34bbad07dd7528441562be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "841bf74bdb34bbad07dd7528441562be");
        } else {
            // Without a running timer operateSeconds keeps its last value.
            if (operateStartTime == 0L) return;
            // Truncates to whole seconds: 2,999 ms gives 2. The value is only stored here; no
            // event is sent.
            operateSeconds = (System.currentTimeMillis() - operateStartTime) / 1000;
            clearOperateStart();
        }
    }

    /**
     * 清理操作开始时间
     */
    public final void clearOperateStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c8167f7435f426d38e5ac1d02719261", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c8167f7435f426d38e5ac1d02719261");
        } else {
            // Discards the running operation timer without saving operateSeconds.
            operateStartTime = 0L;
        }
    }

    private void reportViewDuration(Long viewtime) {
        if (PatchProxy.isSupport(new Object[]{viewtime}, this, changeQuickRedirect, false, "1daf3f6f66feb4b855619c2922b43fb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewtime}, this, changeQuickRedirect, false, "1daf3f6f66feb4b855619c2922b43fb5");
            return;
        }
        // Values of zero or less are not sent, e.g. views shorter than one second or ones where
        // the pauses add up to more than the span.
        if (viewtime <= 0) return;
        // Sends the whole-second view time as the viewtime parameter of a view event under fixed
        // page and event identifiers.
        AnalyticsHelper
                .createBuilder("c_x44ksitl", "b_ixvoza_online_e_dfaufoz8_mv")
                .addParam("viewtime", viewtime)
                .sendView();
    }


    /**
     * 切换页面
     *
     * @param pageType 切换的页面类型，类型为2且当前页面已是该类型时不处理，否则新建页面并清除二级页
     */
    public final void switchPage(int pageType) {
        if (PatchProxy.isSupport(new Object[]{pageType}, this, changeQuickRedirect, false, "8b0f5c294427d25a2ed56e0859dcf084", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageType}, this, changeQuickRedirect, false, "8b0f5c294427d25a2ed56e0859dcf084");
            return;
        }
        // Keeping the existing TYPE_NEW session preserves its sessionId, startTime and
        // secondaryPage, so getPageElapsed keeps counting from the first switch.
        if (SourceId.TYPE_NEW == pageType && currentPage != null && currentPage.type == SourceId.TYPE_NEW) {
            return;
        } else {
            // Every other case starts a fresh generated session, even if the type equals the
            // current one, and drops any secondary page.
            currentPage = PageSession.create(pageType);
            secondaryPage = null;
        }
    }

    public final void startPage(String id, int pageType) {
        if (PatchProxy.isSupport(new Object[]{id, pageType}, this, changeQuickRedirect, false, "2488440a51516a207f8151ea790e8913", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id, pageType}, this, changeQuickRedirect, false, "2488440a51516a207f8151ea790e8913");
            return;
        }
        // A null id is ignored and the current session stays as it was.
        if (id == null) return;
        // Unlike switchPage and replacePage, this keeps secondaryPage, so getPageIds can then pair
        // the new id with an older secondary session.
        currentPage = new PageSession(id, pageType);
    }

    public final void replacePage(int pageType) {
        if (PatchProxy.isSupport(new Object[]{pageType}, this, changeQuickRedirect, false, "a0661c00b70f7cc839adf3ab64436da8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageType}, this, changeQuickRedirect, false, "a0661c00b70f7cc839adf3ab64436da8");
            return;
        }
        // Always starts a new session, with no TYPE_NEW special case, and drops the secondary
        // page.
        currentPage = PageSession.create(pageType);
        secondaryPage = null;
    }

    /**
     * 设置二级页
     */
    public final void setSecondaryPage(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "aa28e0f3e17c0e1300c9287976c93263", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "aa28e0f3e17c0e1300c9287976c93263");
        } else {
            // Replaces any earlier secondary session and leaves currentPage as it is; with no
            // current page the secondary one is not reported, since getPageIds and getPageTypes
            // return "".
            secondaryPage = PageSession.create(type);
        }
    }

    /**
     * 二级页升级为一级页
     */
    public final void promoteSecondaryPage(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "fb639849d74e4e42b876464d2a1759af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "fb639849d74e4e42b876464d2a1759af");
            return;
        }
        // Does nothing when there is no secondary page or its type differs; a promoted session
        // keeps its own sessionId and startTime.
        if (secondaryPage != null && secondaryPage.type == type) {
            currentPage = secondaryPage;
            secondaryPage = null;
        }
    }

    /**
     * 清除页面
     */
    public final void clearPages() {
        // Only the sessions are cleared; timers, pageId, requestId and the field view-time maps
        // are left as they were.
        currentPage = null;
        secondaryPage = null;
    }

    private PageSession getCurrentPage() {
        return currentPage;
    }

    public final String getPageIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c169868191d208e32a36f2ccf880bc62", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c169868191d208e32a36f2ccf880bc62");
        } else {
            // No current page gives "", even if a secondary page exists.
            if (currentPage == null) return "";
            // Joins the session ids with a comma: current "A" and secondary "B" give "A,B";
            // without a secondary it is just "A". Sent as trace_id.
            return (currentPage == null ? "" : currentPage.sessionId) + (secondaryPage == null ? "" : "," + secondaryPage.sessionId);
        }
    }

    public final String getPageTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c307beb3c0ed52fed3deec258238ad2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c307beb3c0ed52fed3deec258238ad2");
        } else {
            if (currentPage == null) return "";
            // Same shape as getPageIds but with the types: current TYPE_NEW and secondary
            // TYPE_PICTURE give "2,11". Sent as create_source.
            return (currentPage == null ? "" : String.valueOf(currentPage.type)) + (secondaryPage == null ? "" : "," + secondaryPage.type);
        }
    }

    public final long getPageElapsed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72a994dc7c533f97f83ccb6fc9afe2ca", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72a994dc7c533f97f83ccb6fc9afe2ca");
        } else {
            // Milliseconds since the current session was built, not seconds; reportSelectionResult
            // and reportSkuOperation send it as viewtime. Returns -1 with no current page.
            if (currentPage != null)
                return System.currentTimeMillis() - currentPage.startTime;
            return -1;
        }
    }

    private String generateRequestId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86f1bbe8a345955e1e7cca09dabc3ad3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86f1bbe8a345955e1e7cca09dabc3ad3");
        } else {
            // Same "poiId-millis-suffix" format as generated page session ids, with a suffix in
            // 0..99999.
            return RestaurantManager.getWmPoiId() + "-" + System.currentTimeMillis() + "-" + (int) (Math.random() * 100000);
        }
    }

    public final void initPageId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f14a4d510d20e1403a586d68896a8dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f14a4d510d20e1403a586d68896a8dd");
        } else {
            // Each call makes a new id, replacing the previous one.
            this.pageId = generateRequestId();
        }
    }

    @Nullable
    private String getPageId() {
        return pageId;
    }

    private void clearPageId() {
        this.pageId = null;
    }

    public final void initRequestId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9f73827e60c1ab3736d9afb34ff37e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9f73827e60c1ab3736d9afb34ff37e7");
        } else {
            // Each call makes a new id, replacing the previous one.
            this.requestId = generateRequestId();
        }
    }

    @Nullable
    private String getRequestId() {
        return requestId;
    }

    private void clearRequestId() {
        this.requestId = null;
    }

    private void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    private int getSourceType() {
        return this.sourceType;
    }

    public void enable() {
        // Turns on accumulateViewTime; until then field view times are dropped.
        this.enabled = true;
    }

    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34a8df9a13c0915ca97e66e8ab1ecfbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34a8df9a13c0915ca97e66e8ab1ecfbe");
        } else {
            // Clears the per-field data and turns accumulation off; page sessions, timers,
            // counters, photos and ids are left as they are.
            this.viewTimeByName.clear();
            this.editObjects.clear();
            this.enabled = false;
        }
    }


    private void reportSpuOperation(WmProductSpuVo wmProductSpuVo, long st_spuId, long spuId, boolean sameId, int sourceId) {
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo, new Long(st_spuId), new Long(spuId), new Byte(sameId ? (byte) 1 : (byte) 0), new Integer(sourceId)}, this, changeQuickRedirect, false, "8e0c052641e0177fd21cb8015780d95c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo, new Long(st_spuId), new Long(spuId), new Byte(sameId ? (byte) 1 : (byte) 0), new Integer(sourceId)}, this, changeQuickRedirect, false, "8e0c052641e0177fd21cb8015780d95c");
            return;
        }
        // Derives op_type from the source and whether the ids match: sourceId 0, 1 or 11 with
        // sameId give 1, 2 or 3; sourceId 5 gives 4 whatever sameId is; anything else gives 0,
        // e.g. sourceId 1 with sameId false.
        int op_type = 0;
        if (sourceId == 0 && sameId) {
            op_type = 1;
        } else if (sourceId == 1 && sameId) {
            op_type = 2;
        } else if (sourceId == 11 && sameId) {
            op_type = 3;
        } else if (sourceId == 5) {
            op_type = 4;
        }

        // Lists the labels of fields that carry a value in the SPU, not fields that changed; with
        // a null SPU the list stays empty.
        List<String> mEditedFields = new ArrayList<>();
        if (wmProductSpuVo != null) {
            if (!TextStyleUtils.isEmptyOrNull(wmProductSpuVo.name))
                mEditedFields.add("商品名称");
            if (!TextStyleUtils.isEmptyOrNull(wmProductSpuVo.categoryName))
                mEditedFields.add("商品类目");
            if (wmProductSpuVo.tagList != null && wmProductSpuVo.tagList.length > 0)
                mEditedFields.add("店内分类");
            if (!TextStyleUtils.isEmptyOrNull(wmProductSpuVo.getLargePicUrl()) || !TextStyleUtils.isEmptyOrNull(wmProductSpuVo.getPicUrl()))
                mEditedFields.add("商品图片");
            if ((wmProductSpuVo.wmRetailProductVideo != null && !TextUtils.isEmpty(wmProductSpuVo.wmRetailProductVideo.videoUrlMp4)) || wmProductSpuVo.videoId != 0)
                mEditedFields.add("封面视频");
            if (!TextStyleUtils.isEmptyOrNull(wmProductSpuVo.sellingPoint))
                mEditedFields.add("商品卖点");
            if (wmProductSpuVo.wmProductLabelVos != null && !wmProductSpuVo.wmProductLabelVos.isEmpty())
                mEditedFields.add("商品标签");
            if (wmProductSpuVo.wmProductSpuAttrVos != null && !wmProductSpuVo.wmProductSpuAttrVos.isEmpty())
                mEditedFields.add("商品属性");
            // Added for every non-null SPU, since there is no check on its content.
            mEditedFields.add("可售时间");
            if (!TextStyleUtils.isEmptyOrNull(wmProductSpuVo.description))
                mEditedFields.add("商品描述");
            if (wmProductSpuVo.wmProductSkuVos != null && !wmProductSpuVo.wmProductSkuVos.isEmpty())
                mEditedFields.add("商品规格");
            // Each SKU is checked, but the contains checks keep each label at most once however
            // many SKUs qualify; the order follows the first SKU that qualifies for each label.
            if (wmProductSpuVo.wmProductSkuVos != null && !wmProductSpuVo.wmProductSkuVos.isEmpty()) {
                for (WmProductSkuVo sku : wmProductSpuVo.wmProductSkuVos) {
                    if (sku.weight > 0 && !TextUtils.isEmpty(sku.weightUint) && !mEditedFields.contains("重量")) {
                        mEditedFields.add("重量");
                    }
                    if (!TextUtils.isEmpty(sku.upcCode) && !mEditedFields.contains("条形码")) {
                        mEditedFields.add("条形码");
                    }
                    if (sku.stock != 0 && !mEditedFields.contains("库存")) {
                        mEditedFields.add("库存");
                    }
                    if (sku.price != 0 && !mEditedFields.contains("价格")) {
                        mEditedFields.add("价格");
                    }
                    if (sku.minOrderCount > 0 && !mEditedFields.contains("最小购买量")) {
                        mEditedFields.add("最小购买量");
                    }
                }
            }
        }

        // The list is sent in List.toString form, e.g. "[labelA, labelB]", with ", " between
        // items.
        AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_4gpb9txg_mv")
                .addParam("op_type", op_type)
                .addParam("st_spu_id", st_spuId)
                .addParam("spu_id", spuId)
                .addParam("list", mEditedFields.toString())
                .sendView();
    }


    /**
     * 商品选品上报
     */

    public final void reportProductSelection(final List<EditObjectBean> editObjects, final long spuId, final long stSpuId, final QualityAlertManager qualityAlertManager, @NonNull final DynamicViewLogicHelper dynamicViewLogicHelper, final RetailDynamicProductActivity retailDynamicProductActivity) {
        if (PatchProxy.isSupport(new Object[]{editObjects, new Long(spuId), new Long(stSpuId), qualityAlertManager, dynamicViewLogicHelper, retailDynamicProductActivity}, this, changeQuickRedirect, false, "96e40832cfb026dbf4bde56a2a041471", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{editObjects, new Long(spuId), new Long(stSpuId), qualityAlertManager, dynamicViewLogicHelper, retailDynamicProductActivity}, this, changeQuickRedirect, false, "96e40832cfb026dbf4bde56a2a041471");
            return;
        }
        // When the productCategory item is enabled the report waits for the recommendation result;
        // otherwise it is sent at once with locally built category params.
        if (dynamicViewLogicHelper.isItemEnabled("productCategory")) {
            // The report is sent from the callback, so it happens only when onNext or onError
            // runs, once per onNext call; onCompleted sends nothing.
            retailDynamicProductActivity.sendFetchUnUsedRecommendResult(new Subscriber<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed fetch still sends the report, with "" as the has_result value.
                    reportSelectionResult(editObjects, spuId, stSpuId, qualityAlertManager, dynamicViewLogicHelper, "");
                }

                @Override
                public void onNext(Object object) {
                    // A null result is replaced with "" so has_result always gets a value.
                    reportSelectionResult(editObjects, spuId, stSpuId, qualityAlertManager, dynamicViewLogicHelper, object == null ? "" : object);
                }
            });
        } else {
            // An empty category parameter collection is sent as "" instead; buildCategoryParams is
            // called once for the check and again for the value.
            reportSelectionResult(editObjects, spuId, stSpuId, qualityAlertManager, dynamicViewLogicHelper, CollectionUtils2.isEmpty(dynamicViewLogicHelper.buildCategoryParams()) ? "" : dynamicViewLogicHelper.buildCategoryParams());
        }

    }

    public final void reportSelectionResult(List<EditObjectBean> editObjects, long spuId, long stSpuId, QualityAlertManager qualityAlertManager, DynamicViewLogicHelper dynamicViewLogicHelper, Object o) {
        if (PatchProxy.isSupport(new Object[]{editObjects, new Long(spuId), new Long(stSpuId), qualityAlertManager, dynamicViewLogicHelper, o}, this, changeQuickRedirect, false, "5e1f1655a2ed0fbcf8abf1ad8e51d9d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{editObjects, new Long(spuId), new Long(stSpuId), qualityAlertManager, dynamicViewLogicHelper, o}, this, changeQuickRedirect, false, "5e1f1655a2ed0fbcf8abf1ad8e51d9d3");
            return;
        }
        List<String> selectList = new ArrayList<>();
        // Entries come in HashMap iteration order, which is unspecified, so the order in list can
        // vary between runs.
        if (!viewTimeByName.isEmpty()) {
            for (String key : viewTimeByName.keySet()) {
                selectList.add("[" + key + "," + String.valueOf(viewTimeByName.get(key)) + "]");
            }
        }
        if (!CollectionUtils2.isEmpty(editObjects)) {
            String name;
            for (EditObjectBean editObjectBean : editObjects) {
                // Skips null beans and any bean whose op_res is not 1, so only fields marked as
                // selected are added.
                if (editObjectBean == null || editObjectBean.op_res != 1) continue;
                name = editObjectBean.name;
                selectList.add("[" + name + "," + editObjectBean.viewtime + "]");
            }
        }
        // Joins the entries with commas and no spaces, e.g. "[labelA,1200],[labelB,300]"; an empty
        // list gives "".
        StringBuilder selectListSb = new StringBuilder();
        for (int i = 0; i < selectList.size(); i++) {
            selectListSb.append(selectList.get(i));
            if (i < selectList.size() - 1) selectListSb.append(",");
        }

        // createRequestParams is called on qualityAlertManager before anything else is sent, so it
        // must be non-null here.
        qualityAlertManager.createRequestParams(AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_hg8684gi_mc"))
                .addParam("spu_id", spuId)
                .addParam("st_spu_id", stSpuId)
                .addParam("list", selectListSb.toString())
                .addParam("select_time", System.currentTimeMillis())
                .addParam("trace_id", getInstance().getPageIds())
                .addParam("create_source", getInstance().getPageTypes())
                .addParam("viewtime", getInstance().getPageElapsed())
                .addParam("product_spu_name", dynamicViewLogicHelper == null ? "" : dynamicViewLogicHelper.getProductTitle())
                .addParam("upc_code", dynamicViewLogicHelper == null ? "" : dynamicViewLogicHelper.getSkuUpcCodesText())
                .addParam("pic_url", dynamicViewLogicHelper == null ? "" : dynamicViewLogicHelper.getPicUrlsJson())
                .addParam("third_category_id", dynamicViewLogicHelper == null ? "" : dynamicViewLogicHelper.getThirdCategoryId() == null ? "" : dynamicViewLogicHelper.getThirdCategoryId())
                .addParam("has_result", o)
                .addParam("product_pic_cat", dynamicViewLogicHelper == null ? -1 : dynamicViewLogicHelper.getPicSourceType())
                .sendClick();
    }


    public final void reportProductExposure(final int sourceId, final long spuId, final Map<String, Boolean> skuItems, final List<EditObjectBean> editObjects, final DynamicViewLogicHelper dynamicViewLogicHelper, final RetailDynamicProductActivity retailDynamicProductActivity) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sourceId), new Long(spuId), skuItems, editObjects, dynamicViewLogicHelper, retailDynamicProductActivity}, this, changeQuickRedirect, false, "ef8e9d7d7c19c61761c382b5e46b7f99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sourceId), new Long(spuId), skuItems, editObjects, dynamicViewLogicHelper, retailDynamicProductActivity}, this, changeQuickRedirect, false, "ef8e9d7d7c19c61761c382b5e46b7f99");
            return;
        }
        // isItemEnabled is called on dynamicViewLogicHelper before any null check, so the helper
        // must be non-null when this method runs.
        if (dynamicViewLogicHelper.isItemEnabled("productCategory")) {
            // As in reportProductSelection, the SKU report is sent only from onNext or onError,
            // once per onNext call.
            retailDynamicProductActivity.sendFetchUnUsedRecommendResult(new Subscriber<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "36595db8e7ceb08490728f2deb72070e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "36595db8e7ceb08490728f2deb72070e");
                        return;
                    }
                    reportSkuOperation(sourceId, spuId, skuItems, editObjects, dynamicViewLogicHelper, "");
                }

                @Override
                public void onNext(Object object) {
                    if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "2be245b34f1a0316cff26cedc331ca8f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "2be245b34f1a0316cff26cedc331ca8f");
                        return;
                    }
                    reportSkuOperation(sourceId, spuId, skuItems, editObjects, dynamicViewLogicHelper, object == null ? "" : object);
                }
            });
        } else {
            // Unlike reportProductSelection, this branch checks the helper for null and uses ""
            // for a null helper or empty params.
            reportSkuOperation(sourceId, spuId, skuItems, editObjects, dynamicViewLogicHelper, dynamicViewLogicHelper != null && !CollectionUtils2.isEmpty(dynamicViewLogicHelper.buildCategoryParams()) ? (Object) dynamicViewLogicHelper.buildCategoryParams() : "");
        }
    }

    /**
     * 商品编辑流程上报
     */
    public final void reportSkuOperation(int sourceId, long spuId, Map<String, Boolean> skuItems, List<EditObjectBean> editObjects, DynamicViewLogicHelper dynamicViewLogicHelper, Object o) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sourceId), new Long(spuId), skuItems, editObjects, dynamicViewLogicHelper, o}, this, changeQuickRedirect, false, "a32acaa14f9819754f57f7342dd55223", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sourceId), new Long(spuId), skuItems, editObjects, dynamicViewLogicHelper, o}, this, changeQuickRedirect, false, "a32acaa14f9819754f57f7342dd55223");
            return;
        }
        List<EditObjectBean> mList = new ArrayList<>();
        // Both maps must be non-null; the merge runs only when this.editObjects and skuItems both
        // have entries, otherwise only the passed-in beans are sent.
        if (!this.editObjects.isEmpty() && !skuItems.isEmpty()) {
            for (Map.Entry<String, EditObjectBean> entry : this.editObjects.entrySet()) {
                EditObjectBean editObjectBean = entry.getValue();
                // A field id missing from skuItems, or mapped to false, counts as not selected.
                if ((skuItems.get(entry.getKey()) == null ? false : (boolean) skuItems.get(entry.getKey()))) {
                    // op_res is set on the beans stored in this.editObjects, so the marks stay on
                    // them and reportSelectionResult later sees the same values if given these
                    // beans.
                    editObjectBean.op_res = 1;
                } else {
                    editObjectBean.op_res = 0;
                }
                mList.add(editObjectBean);
            }
        }
        if (!CollectionUtils2.isEmpty(editObjects)) {
            for (EditObjectBean editObjectBean : editObjects) {
                // contains uses EditObjectBean.equals, so a passed-in bean whose label already
                // came from this.editObjects is skipped, and the first bean with a label wins.
                if (mList.contains(editObjectBean)) continue;
                mList.add(editObjectBean);
            }
        }

        // The merged list is sent as a JSON array of objects with op_res, name and viewtime.
        String field = GsonProvider2.getGson().toJson(mList);
        AnalyticsHelper.EventBuilder builder =
                AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_srpaljbc_mv")
                        .addParam("spu_id", spuId)
                        .addParam("viewtime", getInstance().getPageElapsed())
                        .addParam("list", field)
                        .addParam("select_time", System.currentTimeMillis())
                        .addParam("source_id", sourceId)
                        .addParam("product_spu_name", dynamicViewLogicHelper == null ? "" : dynamicViewLogicHelper.getProductTitle())
                        .addParam("upc_code", dynamicViewLogicHelper == null ? "" : dynamicViewLogicHelper.getSkuUpcCodesText())
                        .addParam("pic_url", dynamicViewLogicHelper == null ? "" : dynamicViewLogicHelper.getPicUrlsJson())
                        .addParam("third_category_id", dynamicViewLogicHelper == null ? "" : dynamicViewLogicHelper.getThirdCategoryId() == null ? "" : dynamicViewLogicHelper.getThirdCategoryId())
                        .addParam("has_result", o);

        // 已选规格
        String skuList;
        // If the helper's own redirect applies, the selected-SKU text comes from the dispatch
        // instead of being built here.
        if (dynamicViewLogicHelper == null) {
            skuList = "";
        } else if (PatchProxy.isSupport(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "db6daf25d431fc561cf4246952d42385", 4611686018427387904L)) {
            skuList = (String) PatchProxy.accessDispatch(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "db6daf25d431fc561cf4246952d42385");
        } else {
            skuList = "";
            // Selected SKU ids are joined with "#"; an empty join leaves skuList as "". joinIds
            // runs once for the check and again for the value.
            if (!TextUtils.isEmpty(dynamicViewLogicHelper.joinIds(dynamicViewLogicHelper.selectedSkuIds, "#"))) {
                skuList = dynamicViewLogicHelper.joinIds(dynamicViewLogicHelper.selectedSkuIds, "#");
            }
        }
        builder = builder.addParam("sku_list", skuList);

        // 映射规格，仅在映射状态下上报
        String mapSkuList;
        if (dynamicViewLogicHelper == null) {
            mapSkuList = "";
        } else if (PatchProxy.isSupport(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "1f88c7ecd7e691b0011b0a79219813da", 4611686018427387904L)) {
            mapSkuList = (String) PatchProxy.accessDispatch(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "1f88c7ecd7e691b0011b0a79219813da");
        } else {
            mapSkuList = "";
            // Mapped SKU ids are sent only while isSkuMapped is true; otherwise map_sku_list is ""
            // even if mapped ids exist.
            if (!TextUtils.isEmpty(dynamicViewLogicHelper.joinIds(dynamicViewLogicHelper.getMappedSkuIds(), "#")) && dynamicViewLogicHelper.isSkuMapped()) {
                mapSkuList = dynamicViewLogicHelper.joinIds(dynamicViewLogicHelper.getMappedSkuIds(), "#");
            }
        }
        builder = builder.addParam("map_sku_list", mapSkuList);

        // 删除规格
        String delSkuList;
        if (dynamicViewLogicHelper == null) {
            delSkuList = "";
        } else if (PatchProxy.isSupport(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "9e15c8aa6b62e1f02157814489c150d9", 4611686018427387904L)) {
            delSkuList = (String) PatchProxy.accessDispatch(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "9e15c8aa6b62e1f02157814489c150d9");
        } else {
            delSkuList = "";
            // Deleted SKU ids are joined with "#"; an empty join gives "".
            if (!TextUtils.isEmpty(dynamicViewLogicHelper.joinIds(dynamicViewLogicHelper.getDeletedSkuIds(), "#"))) {
                delSkuList = dynamicViewLogicHelper.joinIds(dynamicViewLogicHelper.getDeletedSkuIds(), "#");
            }
        }
        builder = builder.addParam("del_sku_list", delSkuList);

        // 规格数量统计
        Object skuNum;
        if (dynamicViewLogicHelper == null) {
            skuNum = "";
        } else if (PatchProxy.isSupport(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "5aaccef6576f725487bdcc95396ba6d6", 4611686018427387904L)) {
            // With the helper's redirect the counts come from the dispatch result, cast to a Map.
            skuNum = (Map) PatchProxy.accessDispatch(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "5aaccef6576f725487bdcc95396ba6d6");
        } else {
            // Builds four counts, e.g. 3 selected SKUs, mapped, 2 mapped, 1 deleted gives sku_cnt
            // 3, is_map 1, map_sku_cnt 2, del_sku_cnt 1; map_sku_cnt is 0 whenever the SKU is not
            // mapped.
            HashMap<String, Integer> skuCounts = new HashMap<>();
            skuNum = skuCounts;
            skuCounts.put("sku_cnt", dynamicViewLogicHelper.selectedSkuIds == null ? 0 : dynamicViewLogicHelper.selectedSkuIds.size());
            skuCounts.put("is_map", dynamicViewLogicHelper.isSkuMapped() ? 1 : 0);
            skuCounts.put("map_sku_cnt", dynamicViewLogicHelper.isSkuMapped() && dynamicViewLogicHelper.getMappedSkuIds() != null ? dynamicViewLogicHelper.getMappedSkuIds().size() : 0);
            skuCounts.put("del_sku_cnt", dynamicViewLogicHelper.getDeletedSkuIds() != null ? dynamicViewLogicHelper.getDeletedSkuIds().size() : 0);
        }
        // sku_num is added as a Map object, or "" for a null helper, and the event is sent as a
        // view.
        builder.addParam("sku_num", skuNum)
                .addParam("product_pic_cat", dynamicViewLogicHelper == null ? -1 : dynamicViewLogicHelper.getPicSourceType())
                .sendView();
    }


    /**
     * 按字段累计浏览耗时
     */
    private void accumulateViewTime(String objectId, long time) {
        if (PatchProxy.isSupport(new Object[]{objectId, new Long(time)}, this, changeQuickRedirect, false, "2841f391a6916ece3b842e79b20997d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{objectId, new Long(time)}, this, changeQuickRedirect, false, "2841f391a6916ece3b842e79b20997d3");
            return;
        }
        // While disabled the time is dropped, not buffered, so times from before enable are lost.
        if (!enabled) return;
        // Ids that getFieldLabel does not know give "" and are ignored.
        String name = getFieldLabel(objectId);
        if (!TextUtils.isEmpty(name)) {
            Long lastTime = viewTimeByName.get(name);
            // Adds to the label's running total: 500 and then 300 for productTitle give 800 under
            // its label.
            Long totalTime = lastTime != null ? lastTime + time : time;
            viewTimeByName.put(name, totalTime);
            // A new bean with the running total replaces the old one under the field id, which
            // resets its op_res to 0 until reportSkuOperation marks it again.
            editObjects.put(objectId, new EditObjectBean(name, totalTime));
        }
    }

    /**
     * Maps a field id to the label used in reports; many labels are the same strings
     * reportSpuOperation puts in its list, so both events name those fields alike.
     */
    private String getFieldLabel(String objectId) {
        if (PatchProxy.isSupport(new Object[]{objectId}, this, changeQuickRedirect, false, "60d29ff5cc2d3dbd4245f1ecb37f872d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{objectId}, this, changeQuickRedirect, false, "60d29ff5cc2d3dbd4245f1ecb37f872d");
        } else {
            String label = "";
            // objectId must be non-null, since a switch on a null String throws
            // NullPointerException; matching uses String equality.
            switch (objectId) {
                case "productTitle":
                    label = "商品名称";
                    break;
                case "productCategory":
                    label = "商品类目";
                    break;
                case "shopCategory":
                    label = "店内分类";
                    break;
                case "productPicture":
                    label = "商品图片";
                    break;
                case "productVideo":
                    label = "封面视频";
                    break;
                case "extend":
                    label = "类目属性";
                    break;
                case "productSellingPoint":
                    label = "商品卖点";
                    break;
                case "productDescription":
                    label = "商品描述";
                    break;
                case "productSku":
                    label = "商品规格";
                    break;
                case "skuUpcCode":
                    label = "条形码";
                    break;
                case "skuWeight":
                    label = "重量";
                    break;
                case "price":
                    label = "价格";
                    break;
                case "stock":
                    label = "库存";
                    break;
                case "stockAuto":
                    label = "库存每日自动补满";
                    break;
                case "skuNum":
                    label = "店内码/货号";
                    break;
                case "localNum":
                    label = "货架码/位置码";
                    break;
                case "skuPkgPrice":
                    label = "包装费";
                    break;
                case "minBuyNum":
                    label = "最小购买量";
                    break;
                case "sellDate":
                    label = "可售时间";
                    break;
                case "productFeature":
                    label = "商品标签";
                    break;
                case "productProperty":
                    label = "商品属性";
                    break;
                // Any other id keeps the "" label, which accumulateViewTime treats as "do not
                // record".
                default:
                    break;
            }
            return label;
        }
    }


}
