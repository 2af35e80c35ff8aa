/*
 * A base screen for activities: it applies the shared theme to the toolbar and title, finishes
 * itself when an ExitEvent is posted, and reports page views and click events to the "fd"
 * statistics channel. Page and event ids come from the activity's manifest meta-data. onCreate
 * must set the app context before it reads the theme. It then prepares the page statistics and
 * sends the enter event, and each onResume sends a page view when a "cid" entry exists. Every
 * report shares one page key per instance and merges parameters parsed once from a cookie.
 */
package com.meituan.fd.xiaodai.base.ui;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.fd.xiaodai.adapter.ThemeConfig;
import com.meituan.fd.xiaodai.base.R;
import com.meituan.fd.xiaodai.base.AppThemeManager;
import com.meituan.fd.xiaodai.base.event.ExitEvent;
import com.meituan.fd.xiaodai.base.utils.ToastUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.immleak.ImmLeakFixer;
import com.meituan.fd.xiaodai.base.utils.ErrorReporter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    public String TAG = getClass().getSimpleName();
    public TextView txtTitle;
    private ProgressDialog progressDialog;

    /**
     * This key is created once per instance, and every statistics call passes it, so all page
     * views and clicks are tied to this activity instance.
     */
    private String pageInfoKey = AppUtil.generatePageInfoKey(this);
    /**
     * This holds the cached meta-data value, where null means not found yet. If the manifest has
     * no entry, it stays null and the lookup runs again on each call.
     */
    private String cid = null;

    /**
     * This is a meta-data key, not an event id. Subclasses can replace it to change what
     * goBackStat reports.
     */
    protected String evtBackKey = "evt_back_id"; //返回键默认后台

    //添加统计事件参数
    private HashMap<String,Object> commonParams = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //必须设置AppContext
        AppThemeManager.getInstance().setAppContext(getApplicationContext());

        // This is paired with the unregister in onDestroy. Without it, ExitEvent posts would never
        // reach onActivityFinish.
        EventBus.getDefault().register(this);

        // The theme is read only after the app context has been set above.
        ThemeConfig themeConfig = AppThemeManager.getInstance().getThemeConfig();
        //设置Theme，工具栏
        int layoutId = getLayoutId();
        // A layout id of zero or less skips both the content and the toolbar setup. The title
        // lookup below then finds nothing unless a subclass has set content itself.
        if (layoutId > 0) {
            setContentView(layoutId);
            Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
            updateToobar(themeConfig, toolbar);
        }

        //设置标题位置
        txtTitle = (TextView) findViewById(R.id.txt_title);
        if (txtTitle != null) {
            txtTitle.setText(getTitle());
            ViewGroup.LayoutParams params = txtTitle.getLayoutParams();
            // Gravity is applied only when the title view is laid out directly inside a Toolbar.
            if (params instanceof Toolbar.LayoutParams) {
                Toolbar.LayoutParams lp = (Toolbar.LayoutParams) params;
                lp.gravity = themeConfig.getTitleGravity();
                txtTitle.setLayoutParams(lp);
            }
        }

        if (txtTitle != null) {
            txtTitle.setTextColor(themeConfig.getTitleTextColor());
        }

        // The page name and channel are set up before the first event is written.
        initPageStatInfo();
        enterProcessStat();
    }

    /**
     * Toolbar is null-tolerant, so layouts without tool_bar are skipped.
     */
    private void updateToobar(ThemeConfig themeConfig, Toolbar toolbar) {
        if (toolbar != null) {
            //设置统一的返回按钮
            toolbar.setNavigationIcon(themeConfig.getImgBack());
            // The built-in title is blanked and hidden so that only txtTitle shows the title text.
            toolbar.setTitle("");
            toolbar.setBackgroundColor(themeConfig.getTitleBackgroundColor());
            setSupportActionBar(toolbar);
            // The navigation icon does the same as the hardware back key.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    BaseActivity.this.onBackPressed();
                }
            });
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    /**
     * Returns the layout to inflate. Zero or a negative value means no layout is set here.
     */
    public abstract int getLayoutId();

    @Override
    public void onResume() {
        //如果设置了cid，则默认进行pv统计
        if (!TextUtils.isEmpty(getCid())) {
            // Runs on every resume, so coming back to this screen records another page view.
            pvStat(getCid());
        }
        super.onResume();
    }

    /**
     * 进入流程事件统计
     */
    private void enterProcessStat() {
        //事件
        eventStatByKey("enter_process_id");
    }


    private String getCid() {
        if (cid == null) {
            cid = getIdFromActivityMetaData("cid");
        }
        return cid;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onActivityFinish(ExitEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here stops it from outliving its window.
        hideProgressDialog();
        EventBus.getDefault().unregister(this);
        ImmLeakFixer.release(this);
    }

    public void showToast(@StringRes int message) {
        // Ids of zero or less are treated as "no message" and ignored.
        if (message > 0) {
            showToast(getString(message));
        }
    }

    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.getInstance().show(message);
        }
    }

    public void showProgressDialog(final String reason) {
        showProgressDialog(reason, true);
    }

    /**
     * A single dialog is reused per activity. Its message and cancelability update even while it
     * is showing, and touches outside it never cancel it.
     */
    public void showProgressDialog(final String reason, final boolean cancelable) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.setMessage(reason);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    //获取AndroidManifest中对应key的ID
    public String getIdFromActivityMetaData(String key) {
        // Returns null when there is no meta-data, no entry for the key, or the lookup throws.
        // Exceptions are reported, not rethrown.
        String id = null;
        try {
            //使用PackageManager获取<ActivityInfo>中的<meta-data>信息
            Bundle metaData = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                id = metaData.getString(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(getClass(), e);
        }

        return id;
    }

    public void initPageStatInfo() {
        // With automatic reporting turned off, page views come only from pvStat.
        Statistics.disableAutoPV(pageInfoKey);
        Statistics.disableAutoPD(pageInfoKey);

        String channelName = "fd";
        Statistics.setDefaultChannelName(pageInfoKey, channelName);
        // The page name is the cached cid, which may be null.
        Statistics.resetPageName(pageInfoKey, getCid());
    }

    private Channel getFDChannel() {
        return Statistics.getChannel("fd");
    }

    //PV统计：根据cid统计
    public void pvStat(String cid) {
        if (cid != null) {
            Map<String, Object> params = new HashMap<>();

            // The common params are refreshed before each report, then copied into a fresh map.
            fillCommonParams();
            params.putAll(commonParams);

            getFDChannel().writePageView(pageInfoKey, cid, params);
        }

    }

    //PV统计：从AndroidManifest中获取cid
    public void pvStatByKey(String key) {
        // Here the argument is a meta-data key, so a missing entry gives null and nothing is sent.
        String cid = getIdFromActivityMetaData(key);
        pvStat(cid);
    }

    //Event统计：
    public void eventStat(String evtId) {
        clickStat(evtId);
    }

    //Event统计：
    public void eventStat(String evtId, Map<String, Object> params) {
        clickStat(evtId, params);
    }

    //Event统计：根据key从AndroidManifest中获取对应的value值作为evtId并统计
    public void eventStatByKey(String evtId) {
        // Despite the parameter name, the argument is a meta-data key that is resolved before
        // reporting.
        clickStatByKey(evtId);
    }

    //Event统计：根据key从AndroidManifest中获取对应的value值作为evtId并统计
    public void eventStatByKey(String evtId, Map<String, Object> params) {
        clickStatByKey(evtId, params);
    }


    //CLICK统计：
    public void clickStat(String evtId) {
        if (evtId != null) {
            Map<String, Object> params = new HashMap<>();
            fillCommonParams();
            params.putAll(commonParams);
            // The cid is attached to every click as the page identifier.
            getFDChannel().writeModelClick(pageInfoKey, evtId, params, getCid());
        }

    }

    //CLICK统计：
    public void clickStat(String evtId, Map<String, Object> params) {
        if (evtId != null) {
            // A caller-supplied map is changed in place. Common params overwrite any caller
            // entries with the same keys.
            if (params == null) {
                params = new HashMap<>();
            }
            fillCommonParams();
            params.putAll(commonParams);
            getFDChannel().writeModelClick(pageInfoKey, evtId, params, getCid());
        }
    }

    //CLICK统计：
    public void clickStatByKey(String evtId) {
        // If the key has no meta-data value, evtIdVal is null and clickStat writes nothing.
        String evtIdVal = getIdFromActivityMetaData(evtId);
        clickStat(evtIdVal);
    }

    //CLICK统计：
    public void clickStatByKey(String evtId, Map<String, Object> params) {
        String evtIdVal = getIdFromActivityMetaData(evtId);
        clickStat(evtIdVal, params);
    }

    //返回键统一上报：
    public void goBackStat() {
        // Reports back navigation using whatever event id evtBackKey maps to in the manifest.
        clickStatByKey(evtBackKey);
    }

    public void fillCommonParams() {
        // The params work as a lazy cache. Once filled, the cookie is not read again, but while
        // empty it is parsed on every report.
        if (commonParams.isEmpty()) {
            try {
                String cookie = CookieManager.getInstance().getCookie(AppThemeManager.getInstance().getCookieUrl());
                if (!TextUtils.isEmpty(cookie)) {
                    // Cookies are split on "; ". For example, "a=1; fd_source=abc-7" gives the
                    // entries "a=1" and "fd_source=abc-7".
                    String[] arr = cookie.split("; ");
                    if (arr != null && arr.length > 0) {
                        for (String s : arr) {
                            if (s.startsWith("fd_source")) {
                                int index = s.indexOf("=");
                                // A cookie with no value after "=" ends the whole scan, so later
                                // cookies are not checked.
                                if (index == -1 || index + 1 >= s.length()) {
                                    return;
                                }
                                // Only the first two dash parts are kept. For "abc-7-x", fdSource
                                // is "abc" and fdOpBatch is "7".
                                String[] split = s.substring(index + 1).split("-");
                                // A value without a dash, such as "abc", leaves the params empty.
                                if (split == null || split.length <= 1) {
                                    return;
                                }
                                // Clearing first means a later fd_source cookie replaces an
                                // earlier one, not merges with it.
                                commonParams.clear();
                                commonParams.put("fdSource", split[0]);
                                commonParams.put("fdOpBatch", split[1]);
                                Log.d("aaa", split[0] + "--" + split[1]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // On failure the params stay as they were and statistics still go out without
                // them.
                ErrorReporter.report(getClass(), e);
            }
        }
    }


}
