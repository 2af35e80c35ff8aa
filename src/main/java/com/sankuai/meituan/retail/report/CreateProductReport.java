/*
 * Builds the extended parameter string reported when a product is created, and keeps it in one
 * process-wide instance. Callers set createMode, entryPage, referrer and the other public fields,
 * then call updateExtendedParameters, which picks a builder by createMode and stores its output in
 * extendedParameters. getFormattedParameters then wraps that stored value in brackets and appends
 * the app version name. The search builder also reads shared IDs from ReportIdState and
 * TaskCenterIdState and page data from OceanAcrossPageUtil, so those must be set before the update
 * runs.
 */
package com.sankuai.meituan.retail.report;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.home.taskcenter2.TaskCenterIdState;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppUtils2;

/**
 * 创建商品上报工具类
 * 1.新建路径拼接
 */
public final class CreateProductReport {

    public static final String TAG = "ReportCreateProduct";
    public static final String DEFAULT_CREATE_MODE = "unknown-android";

    /**
     * When PatchProxy.isSupport reports a redirect on this field, each guarded method returns the
     * result of PatchProxy.accessDispatch instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1098781337509070860L);
    }

    /**
     * getInstance creates this lazily and releaseInstance drops it; it is public, so it can also
     * be read or replaced directly.
     */
    public static CreateProductReport instance = null;

    /**
     * Defaults to DEFAULT_CREATE_MODE, and updateExtendedParameters restores that default when
     * this is null or empty.
     */
    public String createMode = DEFAULT_CREATE_MODE;
    public String referrer;
    public String subSource;

    /**
     * Its default matches ReportLabels.searchResultPageClick, and it is reported only when
     * entryPage is searchNameInputEntry.
     */
    public String searchClickLabel = "搜索结果页点击";
    /**
     * Its default matches ReportLabels.searchRegularEntry and becomes the first field of the
     * search value.
     */
    public String entryPage = "常规搜索入口";
    /**
     * Holds the last value built by updateExtendedParameters, which getFormattedParameters reads
     * as it is.
     */
    public String extendedParameters;

    public static synchronized CreateProductReport getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d2bbb568f020781dae7057b8fdd4a759", 4611686018427387904L)) {
            return (CreateProductReport) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d2bbb568f020781dae7057b8fdd4a759");
        }
        // Both getInstance and releaseInstance are synchronized on the class, so a get racing a
        // release sees either the old instance or one newly made instance.
        if (instance == null) {
            instance = new CreateProductReport();
        }
        return instance;
    }

    /**
     * 释放单例
     */
    public static synchronized void releaseInstance() {
        // The next getInstance call builds a fresh object, so every field returns to its default.
        instance = null;
    }

    private String getCreateMode() {
        return createMode;
    }

    private void setCreateMode(String createMode) {
        this.createMode = createMode;
    }


    private String getReferrer() {
        return referrer;
    }

    private void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    private String getSubSource() {
        return subSource;
    }

    private void setSubSource(String subSource) {
        this.subSource = subSource;
    }

    public final String getFormattedParameters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c6857df0276484fb3f654ed94d7e3fc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c6857df0276484fb3f654ed94d7e3fc");
        }

        final StringBuilder result = new StringBuilder();
        // Null and empty both give "[]", while a null value appended directly would give "[null]".
        // For example, "猜你还想创建,12" becomes "[猜你还想创建,12]|" followed by the version name.
        if (TextUtils.isEmpty(extendedParameters)) {
            result.append('[').append(']');
        } else {
            result.append('[').append(extendedParameters).append(']');
        }
        result.append(buildSuffix());
        return result.toString();
    }

    private void setExtendedParameters(String extendedParameters) {
        this.extendedParameters = extendedParameters;
    }

    private void setEntryPage(String entryPage) {
        this.entryPage = entryPage;
    }

    private void setSearchClickLabel(String searchClickLabel) {
        this.searchClickLabel = searchClickLabel;
    }

    /**
     * 为空时返回 "null"
     *
     * @param raw 待拼接的值
     * @return 原值，或为空时的 "null"
     */
    private String valueOrNull(String raw) {
        if (PatchProxy.isSupport(new Object[]{raw}, this, changeQuickRedirect, false, "f064277237a9fdd02ab0f9b2bc5b2451", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{raw}, this, changeQuickRedirect, false, "f064277237a9fdd02ab0f9b2bc5b2451");
        }
        // Keeps every comma-separated field present, so an empty entryPage yields "null,..."
        // rather than a blank leading field.
        return TextUtils.isEmpty(raw) ? "null" : raw;
    }

    public final void updateExtendedParameters() {
        // A null mode and the task-center novice mode start from an empty value. The novice mode
        // then stays empty, because neither builder below matches it.
        if (this.createMode == null || ReportLabels.taskCenterNoviceMode.equals(this.createMode)) {
            extendedParameters = "";
        }
        if (TextUtils.isEmpty(createMode)) {
            createMode = DEFAULT_CREATE_MODE;
        }
        // Guarantees a non-null value, which buildExtendedValue relies on when it returns the
        // stored value unchanged.
        if (this.extendedParameters == null) {
            this.extendedParameters = "";
        }

        // Any other mode keeps the value already stored.
        if (TextUtils.equals(ReportLabels.searchCreateMode, createMode)) {
            this.extendedParameters = buildSearchExtendedValue();
        } else if (TextUtils.equals(ReportLabels.manualCreateMode, createMode)) {
            this.extendedParameters = buildExtendedValue();
        }
        Log.d(TAG, "createMode: " + createMode);
        Log.d(TAG, "extendedParameters: " + extendedParameters);
    }

    private String buildSearchExtendedValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c15c40b4d2f1b5422babce62975a76f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c15c40b4d2f1b5422babce62975a76f");
        }
        // If either ID source has IDs, the page counts as the task center; otherwise it counts as
        // the product list.
        String sourcePage = TaskCenterIdState.hasIds() || ReportIdState.hasIds()
                ? ReportLabels.taskCenterSource : ReportLabels.productListSource;
        // 优先取本模块记录的 ID，其次取任务中心记录的 ID
        long secondaryId;
        long primaryId;
        // A source counts only when both of its IDs are non-zero. If neither source has them, both
        // IDs are reported as 0.
        if (ReportIdState.hasIds()) {
            secondaryId = ReportIdState.secondaryId;
            primaryId = ReportIdState.primaryId;
        } else if (TaskCenterIdState.hasIds()) {
            secondaryId = TaskCenterIdState.secondaryId;
            primaryId = TaskCenterIdState.primaryId;
        } else {
            secondaryId = 0L;
            primaryId = 0L;
        }
        String pageTag = ReportIdState.getPageTag();
        // getPageTag returns "0" for an empty tag, and this path replaces that with the page
        // duration. The duration is clamped, so a reading of -1 reports "0" and a reading of 12
        // reports "12".
        if (ReportLabels.zeroText.equals(pageTag)) {
            OceanAcrossPageUtil util = OceanAcrossPageUtil.getInstance();
            if (PatchProxy.isSupport(new Object[0], util, OceanAcrossPageUtil.changeQuickRedirect, false, "12a45d8df7041517a414ddb981953c1e", 4611686018427387904L)) {
                pageTag = (String) PatchProxy.accessDispatch(new Object[0], util, OceanAcrossPageUtil.changeQuickRedirect, false, "12a45d8df7041517a414ddb981953c1e");
            } else {
                pageTag = String.valueOf(Math.max(0L, util.getPageDuration()));
            }
        }
        String clickLabel = TextUtils.equals(entryPage, ReportLabels.searchNameInputEntry) ? searchClickLabel : "";
        // Ten fields in a fixed order: entry page, click label, the fixed text 新建商品页新建, source
        // page, secondary ID, primary ID, page IDs, referrer, sub-source and page tag.
        return valueOrNull(entryPage) + "," + valueOrNull(clickLabel) + ",新建商品页新建," + valueOrNull(sourcePage) + ","
                + secondaryId + "," + primaryId + "," + OceanAcrossPageUtil.getInstance().getPageIds() + ","
                + valueOrNull(referrer) + "," + valueOrNull(subSource) + "," + pageTag;
    }

    private String buildExtendedValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e630911b8a2e775b834bde4751193f3b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e630911b8a2e775b834bde4751193f3b");
        }
        // 为 -1 时沿用已有的参数
        long durationSec = OceanAcrossPageUtil.getInstance().getPageDuration();
        // Otherwise the result is guessYouWantEntry followed by the duration, so a duration of 8
        // gives "猜你还想创建,8".
        if (durationSec == -1) {
            return this.extendedParameters;
        }
        return ReportLabels.guessYouWantEntry + "," + durationSec;
    }

    private String buildSuffix() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "425c68aaec46e66af57b6a1d88477116", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "425c68aaec46e66af57b6a1d88477116");
        }
        // The leading "|" separates the bracketed parameters from the version name.
        return "|" + AppUtils2.getVersionName(AppEnv.getApplication());
    }
}
