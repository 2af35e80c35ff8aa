/*
 * An activity opened from an outside link. Before the base onCreate runs, it writes a trace id and
 * its creation time into its intent; afterwards it resets the statistics page name. On back press
 * it may ignore the key while loading, redirect to an activity named in manifest meta-data, or
 * fall back to default behaviour. Two flags from the link's query parameters drive these choices;
 * each is read lazily from the intent's data URI and cached in a nullable Boolean.
 */
package com.meituan.android.mrn.container;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.facebook.common.logging.FLog;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.mrn.config.MRNCommonConfig;
import com.meituan.android.mrn.config.horn.MRNIndexReportConfigHorn;
import com.meituan.android.mrn.utils.ActivityHelper;
import com.meituan.metrics.util.TimeUtil;

public class MRNOutLinkActivity extends MRNBaseActivity {

    public static final String TAG = "MRNOutLinkActivity";

    /**
     * outlink.back.route.page.className
     * 在 Manifest 的 meta-data 中配置, 表示从外链进入的页面按返回键时跳转到哪个页面
     */
    public static final String META_ROUTE_PAGE_KEY = "outlink.back.route.page.className";

    public static final String KEY_OUTLINK_TRACE = "outlink_trace";

    public static final String OUTLINK_PREFIX = "outlink_";

    public static final String QUERY_BACK_ROUTE = "mrn_backRoute";

    public static final String QUERY_LOADING_BACK = "mrn_loadingBack";

    public static final String LX_REPORT_CID = "c_group_lwrsfz8y";

    /**
     * Prefix plus wall-clock millis at construction, e.g. "outlink_12345"; it is used only when
     * the incoming intent carries no trace of its own.
     */
    public final String mOutLinkTrace = OUTLINK_PREFIX + System.currentTimeMillis();
    public final long mPageCreateTime;

    @Nullable
    public Boolean mAllowLoadingBack;

    @Nullable
    public Boolean mBackRouteEnable;

    public MRNOutLinkActivity() {
        // Taken in the constructor on the elapsed-time clock, so it marks instance creation,
        // earlier than onCreate.
        mPageCreateTime = TimeUtil.elapsedTimeMillis();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHelper.init(this);

        // Zero enter and exit animations suppress the opening transition.
        overridePendingTransition(0, 0);

        // Placed before super.onCreate so the intent already holds both extras when the base
        // class's onCreate executes.
        checkOutLinkTrace();

        super.onCreate(savedInstanceState);

        //纠正Statistics PageInfo  用于lx上报
        initLxPageInfo();
    }

    @Override
    public boolean needAutoPVPD() {
        // Automatic page reporting follows a remotely configured switch rather than a fixed value.
        return MRNIndexReportConfigHorn.getConfig().isMrnLXReportEnable();
    }

    private void checkOutLinkTrace() {
        Intent intent = getIntent();
        // A missing intent is replaced with an empty one, so the extra and data reads below never
        // work on null.
        if (intent == null) {
            intent = new Intent();
            setIntent(intent);
        }

        // A trace id handed in by the caller is kept; only a missing or empty one is replaced with
        // this instance's id.
        if (TextUtils.isEmpty(intent.getStringExtra(KEY_OUTLINK_TRACE))) {
            intent.putExtra(KEY_OUTLINK_TRACE, mOutLinkTrace);
        }

        intent.putExtra("mrn_page_new_instance_time", mPageCreateTime);
    }

    @Override
    public void onBackPressed() {
        // The loading guard runs first, so a blocked back press never reaches the redirect.
        if (!allowLoadingBack()) {
            return;
        }

        if (backToOtherPage()) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * 是否允许加载时返回
     * <p>
     * 如果不允许, 在加载过程中点击返回键不会退出OutlinkActivity
     */
    public boolean allowLoadingBack() {
        // With the global switch off, back is always allowed.
        if (!MRNCommonConfig.getInstance().isMrnLoadingBackEnable()) {
            return true;
        }

        View progressView = getProgressView();
        // Back is refused only when all three hold: the query flag is false, a progress view
        // exists, and it is visible.
        if (getLoadingBackValue() || progressView == null
                || progressView.getVisibility() != View.VISIBLE) {
            return true;
        }

        FLog.i(TAG, "out_link 已经屏蔽返回键，原因是：" + QUERY_LOADING_BACK + "=false且处于loading");
        return false;
    }

    public boolean getLoadingBackValue() {
        if (mAllowLoadingBack != null) {
            return mAllowLoadingBack;
        }

        // With no data URI, true is returned without caching, so the URI is checked again on the
        // next call.
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            mAllowLoadingBack = intent.getData()
                    .getBooleanQueryParameter(QUERY_LOADING_BACK, true);
            return mAllowLoadingBack;
        }

        return true;
    }

    // 是否允许返回到其他路由
    public boolean getBackRouteEnable() {
        if (mBackRouteEnable != null) {
            return mBackRouteEnable;
        }

        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            mBackRouteEnable = intent.getData()
                    .getBooleanQueryParameter(QUERY_BACK_ROUTE, false);
            return mBackRouteEnable;
        }

        return false;
    }

    /**
     * 尝试返回到其他路由
     *
     * @return true: 返回到了其他页面; false: 未返回到其他页面
     */
    private boolean backToOtherPage() {
        // Both the link's query flag and the global config must allow the redirect.
        if (!getBackRouteEnable()
                || !MRNCommonConfig.getInstance().isMrnOutLinkBackToOtherPageEnable()) {
            return false;
        }

        // Any failure here, such as no meta-data bundle or an unknown class name, reaches the
        // catch and returns false, so normal back handling runs.
        try {
            // 从 Manifest 中读取当前 Activity 的 meta-data
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(
                    new ComponentName(this, MRNOutLinkActivity.class), PackageManager.GET_META_DATA);
            Bundle metaData = activityInfo.metaData;
            // backActivity 包含目标页面
            String backActivity = metaData.getString(META_ROUTE_PAGE_KEY);
            FLog.i(TAG, "backToOtherPage: " + backActivity);

            if (TextUtils.isEmpty(backActivity)) {
                return false;
            }

            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setClassName(this, backActivity);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With NEW_TASK and CLEAR_TOP, an existing instance of the target in its task has the
            // activities above it cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
            // Finishing removes this page so it does not remain beneath the target.
            finish();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void initLxPageInfo() {
        // The page-info key for this activity is mapped to the fixed report cid.
        Statistics.resetPageName(AppUtil.generatePageInfoKey(this), LX_REPORT_CID);
    }
}
