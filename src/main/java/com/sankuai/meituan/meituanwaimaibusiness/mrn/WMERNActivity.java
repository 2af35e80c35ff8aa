/*
 * Runs an MRN page in an activity. MRN and the JS handlers are set up before the base onCreate;
 * then a business-action receiver is registered and, if the MRN URL is known, a
 * "tmatrix_change_page_id" receiver too, and both are dropped in onDestroy. Page id broadcasts
 * update mPageId, which getIdentifier appends to the biz and entry names, falling back to the
 * entry_page query parameter of the launch URI. getName and getPageUrl describe the page by JS
 * bundle and main component, getCaptureView snapshots the window, and an OK result for request
 * code 100 finishes the activity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.metrics.NamedPage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.receiver.WaimaiBizMrnPublishReceiver;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.receiver.WaimaiBizMrnWithMatrixReceiver;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;
import com.sankuai.waimai.touchmatrix.rebuild.utils.TMatrixLogger;
import com.sankuai.wme.PageCaptureSource;
import com.sankuai.wme.knb.utils.JsHandlerRegistry;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class WMERNActivity extends MRNBaseActivity implements NamedPage, PageCaptureSource, TMatrixBizProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4830373584805444211L);
    }

    /**
     * Stays null when no MRN delegate or URL exists at registration time, which is why
     * unRegisterReceiver tests it first.
     */
    public BroadcastReceiver mMatrixReceiver;

    public static final String MRN_URI_SCHEME = "mrn://app.example";
    public static final int REQUEST_CODE_CHANGE_POI = 100;
    public WaimaiBizMrnPublishReceiver mReceiver;
    /**
     * Empty until a page id broadcast arrives; while it is empty, getIdentifier falls back to the
     * entry_page parameter.
     */
    public String mPageId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the base container starts with MRN initialised and
        // the JS handlers registered.
        MrnManager.initMRN();
        JsHandlerRegistry.registerJsHandlers();

        super.onCreate(savedInstanceState);
        // registerReceiver reads getMRNDelegate(); when the delegate or its URL is null at this
        // point, the page id receiver is skipped.
        registerReceiver();
        Statistics.disablePageIdentify(AppUtil.generatePageInfoKey(this));
        Statistics.disableAutoPVPD(AppUtil.generatePageInfoKey(this));
    }

    @Override
    public int activityTheme() {
        // When PatchProxy.isSupport reports a redirect for this method, the value from
        // PatchProxy.accessDispatch is returned and the SDK check below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b6f5ed4d2008eac6612d03da53d48a6", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b6f5ed4d2008eac6612d03da53d48a6");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return R.style.wme_mrn_toolbar_white_style;
        } else {
            return R.style.wme_mrn_toolbar_style;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only API 21 and 22 get an explicit status bar colour: setStatusBarColor needs API 21,
        // and from API 23 activityTheme already selects the white toolbar style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.wm_status_bar_color));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
    }

    private void registerReceiver() {
        if (mReceiver == null) {
            mReceiver = new WaimaiBizMrnPublishReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("pre_restaurant");
        filter.addAction("change_poi");
        filter.addAction("make_call");
        filter.addAction("go_main");
        filter.addAction("open_restaurant");
        filter.addAction("new_open_restaurant");
        registerReceiver(mReceiver, filter);

        // 注册广播
        if (getMRNDelegate() != null && getMRNDelegate().getMRNURL() != null){
            String mBundleName = getMRNDelegate().getMRNURL().entryName;
            IntentFilter filter2 = new IntentFilter("tmatrix_change_page_id");
            if (mMatrixReceiver == null){
                mMatrixReceiver = new WaimaiBizMrnWithMatrixReceiver(new WaimaiBizMrnWithMatrixReceiver.PageChangeListener() {
                    @Override
                    public void onPageIdChanged(Map map) {
                        // Maps lacking "page_id" are ignored; because of String.valueOf, a null
                        // value becomes the text "null".
                        if (map != null && map.containsKey("page_id")) {
                            Object value = map.get("page_id");
                            mPageId = String.valueOf(value);
                            TMatrixLogger.log("MRN Activity 收到KNB页面消息 " + mPageId);
                        }
                    }
                }, mBundleName);
            }
            registerReceiver(mMatrixReceiver, filter2);
        }
    }

    private void unRegisterReceiver() {
        // Each field is nulled after unregistering, so a repeated call does nothing.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (mMatrixReceiver != null){
            unregisterReceiver(mMatrixReceiver);
            mMatrixReceiver = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHANGE_POI) {
            finish();
            AppLogger.logInfo("WMERNActivity##onActivityResult REQUEST_CODE_CHANGE_POI!!");
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public String getName() {
        StringBuilder name = new StringBuilder();
        name.append(getClass().getName());
        // 将JSBundle添加到name中
        if (SpManager.clearObservers().getBoolean("mrn_page", false) && !TextUtils.isEmpty(getJSBundleName())) {
            name.append("-");
            name.append(getJSBundleName());
        }
        // 将MainComponent添加到name中
        if (SpManager.clearObservers().getBoolean("mrn_page", false) && !TextUtils.isEmpty(getMainComponentName())) {
            name.append("-");
            name.append(getMainComponentName());
        }
        return name.toString();
    }

    @Override
    public Bitmap getCaptureView() {
        View rootView = getWindow().getDecorView();
        if (rootView == null) {
            return null;
        }
        rootView.setDrawingCacheEnabled(true);
        Bitmap cache = rootView.getDrawingCache();
        // 关闭缓存会回收缓存位图，先复制一份
        Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;
        rootView.setDrawingCacheEnabled(false);
        rootView.destroyDrawingCache();
        return bitmap;
    }

    @Override
    public String getPageUrl() {
        StringBuilder builder = new StringBuilder();
        // No preference flag applies here: bundle "b" and component "C" give "mrn-b-C", empty
        // names are skipped, and both empty give "mrn".
        builder.append("mrn");
        // 将MRN JS Bundle 作为PageUrl
        if (!TextUtils.isEmpty(getJSBundleName())) {
            builder.append("-");
            builder.append(getJSBundleName());
        }
        // 将MRN Component 作为PageUrl
        if (!TextUtils.isEmpty(getMainComponentName())) {
            builder.append("-");
            builder.append(getMainComponentName());
        }
        return builder.toString();
    }

    @Override
    public Map<String, String> getIdentifier() {
        // The map is empty when there is no delegate or URL. Otherwise page_id is
        // bizName_entryName followed by "#" plus mPageId, or by "#" plus entry_page when mPageId
        // is empty, or by nothing. For example, biz "x", entry "y" and entry_page "home" give
        // "x_y#home", and after a broadcast of "p1" the key is "x_y#p1".
        Map<String, String> map = new HashMap<>();
        if (getMRNDelegate() != null && getMRNDelegate().getMRNURL() != null){
            String identifier = getMRNDelegate().getMRNURL().bizName + "_" + getMRNDelegate().getMRNURL().entryName;
            if (StringUtils2.isEmpty(mPageId)){
                // 未收到页面消息时使用 entry_page 参数
                if (getIntent() != null && getIntent().getData() != null && !StringUtils2.isEmpty(getIntent().getData().getQueryParameter("entry_page"))){
                    identifier += "#" + getIntent().getData().getQueryParameter("entry_page");
                }
            } else {// 从KNB页面消息设置
                identifier = identifier + "#" + mPageId;
            }
            TMatrixLogger.log("*****MRN Activity 唯一标识： " + identifier);
            map.put("page_id", identifier);
        }
        return map;
    }

    @Override
    public String getTMatrixBiz() {
        return "waimaibiz";
    }
}
