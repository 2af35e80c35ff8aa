/*
 * Shows and edits a store's pre-order settings. onCreate binds the views, wires the out-of-hours
 * switch and the help links, and paints cached PoiPrebook state. onStart then refetches PoiPrebook
 * from the server and rereads the reminder time and date range from PoiManager's in-memory
 * PoiInfo. mPoiPrebook is shared by the fetch callback, the switch listener and updateView, and
 * each successful change is saved through SpManager for the next launch. Toggling the switch sends
 * a preBook flag through PoiManager and, for retail stores, then asks the retail module to check
 * task status.
 */
package com.sankuai.wme.order.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.util.RegionUrlParams;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.order.api.OrderGuideApi;
import com.sankuai.wme.order.api.PoiPrebook;
import com.sankuai.wme.order.api.PreOrderRemindTime;
import com.sankuai.wme.order.api.PrebookRequestBuilder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.retail.IRetail;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

public class PreorderSettingActivity extends BaseTitleBackActivity {
    /**
     * Value of PoiInfo.showReserveDayFlag for which the date-range row stays visible;
     * setPreOrderSetting hides the row for any other value.
     */
    public static final int PRE_ORDER_RANGE_MORE_DAY = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Current pre-order state. init sets it from SpManager, or to a new PoiPrebook when nothing is
     * stored. Each successful fetch replaces it, and a successful switch change updates it in
     * place. The switch listener reads it without a null check, relying on init making it non-null
     * before the listener can fire.
     */
    public PoiPrebook mPoiPrebook;
    @BindView(R.id.pre_order_setting_out_support_btn)
    public MTSwitch mPreOrderOutSupportSwitch;
    @BindView(R.id.pre_order_setting_out_hours_description_txt)
    public TextView mPreOrderOutHoursDesTxt;
    @BindView(R.id.pre_order_hint)
    public TextView mPreOrderHintTv;
    @BindView(R.id.pre_order_choose_hint)
    public TextView mPreOrderChooseHintTv;
    @BindView(R.id.ll_pre_order_choose_hint)
    public LinearLayout mPreOrderChooseHintLayout;
    @BindView(R.id.pre_order_set_time)
    public TextView mPreOrderSetTime;
    @BindView(R.id.pre_order_set_date)
    public TextView mPreOrderSetDate;
    /**
     * Shared by both help text views. Neither opens anything until mPoiPrebook has a non-empty
     * help_url.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View view) {
            if (view.getId() == R.id.pre_order_hint) {
                if (mPoiPrebook == null || TextUtils.isEmpty(mPoiPrebook.help_url)) {
                    return;
                }
                SeedManager.getInstance().seedStore.saveLog("30000022", "click_prebook_help", "click");
                String url = ApiUrls.buildUrl(mPoiPrebook.help_url);
                KnbWebLauncher.openUrlWithTitle(PreorderSettingActivity.this, url, "预订单支持帮助");
            } else if (view.getId() == R.id.pre_order_choose_hint) {
                if (mPoiPrebook == null || TextUtils.isEmpty(mPoiPrebook.help_url)) {
                    return;
                }
                SeedManager.getInstance().seedStore.saveLog("30000022", "click_prebook_help", "click");
                String url = ApiUrls.buildUrl(mPoiPrebook.help_url);
                // Unlike the plain help link above, the date-rule link adds common region
                // parameters and the acrossDay fragment, so the help page opens at that section.
                url = RegionUrlParams.addCommonParams(url);
                url = url + "#acrossDay";
                KnbWebLauncher.openUrlWithOptions(PreorderSettingActivity.this, url, "预订单支持帮助", false);
            }
        }
    };

    static {
        Paladin.record(-5322037265777876319L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_pre_order_setting));
        ButterKnife.bind(this);
        // init must run after ButterKnife.bind because it dereferences the bound switch and text
        // views.
        init();
        OrderGuideApi.handleGuideIntent(getIntent(), "16", getNetWorkTag());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from the date or time screens refetches server state
        // and rereads the cached PoiInfo.
        getPreBookInfo();
        setPreOrderSetting();
    }

    @Override
    public void onResume() {
        OceanBuilder.configurePageName(this,"c_4c6do3ss");
        super.onResume();
    }

    /**
     * Shows a progress message, then requests PoiPrebook; both the success and the error path hide
     * it. When PatchProxy reports a redirect for this method, the call is dispatched there and the
     * body is skipped; the other guarded methods use the same check.
     */
    private void getPreBookInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fa8edb5f2cdcbccdc55e949d41b89c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fa8edb5f2cdcbccdc55e949d41b89c6");
            return;
        }
        showProgress("正在更新...");
        // With NetworkErrorAlertType.NONE, user feedback comes from handleError below, which shows
        // a toast with the server message only when a response body exists.
        ResponseSubscriber<BaseResponse<PoiPrebook>> callback = new ResponseSubscriber<BaseResponse<PoiPrebook>>(NetworkErrorAlertType.NONE) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<PoiPrebook> baseResponse) {
                BaseResponse<PoiPrebook> poiPrebookBaseResponse = baseResponse;
                if (PatchProxy.isSupport(new Object[]{poiPrebookBaseResponse}, this, changeQuickRedirect, false, "dab9e4825a61183744459d4a7d11ee0c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{poiPrebookBaseResponse}, this, changeQuickRedirect, false, "dab9e4825a61183744459d4a7d11ee0c");
                } else {
                    hideProgress();
                    if (poiPrebookBaseResponse != null && poiPrebookBaseResponse.data != null) {
                        PoiPrebook prebook = poiPrebookBaseResponse.data;
                        if (prebook == null) {
                            return;
                        }

                        // Replace, display, then cache. updateView sets the switch from
                        // close_switch, and the listener's equality check keeps that from sending
                        // a request.
                        mPoiPrebook = prebook;
                        updateView();
                        SpManager.clearObservers().save(prebook);
                    }
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<PoiPrebook>> t) {
                if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "80266a00bcba777e57fb737ba65a48b9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "80266a00bcba777e57fb737ba65a48b9");
                    return;
                }
                super.handleError(t);
                hideProgress();
                if (t.response != null) {
                    showToast("获取信息失败:" + t.response.msg);
                }
            }
        };
        PrebookRequestBuilder builder = WMNetwork.getService(PrebookRequestBuilder.class);
        WMNetwork.sendRequest(builder.request(), callback, getNetWorkTag());
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.pre_order, menu);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final MenuItem item = menu.findItem(R.id.action_pre_order_change_time);
            if (item != null) {
                // From HONEYCOMB on, the click is handled here and returning true consumes it, so
                // onOptionsItemSelected is not reached for this item.
                item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final boolean onMenuItemClick(MenuItem menuItem) {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/poi/restaurant/openhours").route(PreorderSettingActivity.this);
                        return true;
                    }
                });
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        try {
            if (item.getItemId() == R.id.action_pre_order_change_time) {
                // Only older versions route from here; on newer ones this branch just reports the
                // item as handled.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/poi/restaurant/openhours").route(this);
                }
                return true;
            }
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        mPreOrderOutSupportSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Fires both for user taps and for setChecked calls made by updateView. The
            // description updates at once, but the request is skipped when the switch already
            // matches mPoiPrebook.close_switch. For example, updateView with close_switch 1 checks
            // the switch, checked becomes "1", it equals "1", and nothing is sent.
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AppLogger.logDebug("switch", "pre_order_setting_out_support_btn onCheckedChanged");
                if (mPreOrderOutSupportSwitch == null) {
                    return;
                }
                String preOrderOutDes = "";
                if (isChecked) {
                    preOrderOutDes = mPoiPrebook.close_on_text;
                } else {
                    preOrderOutDes = mPoiPrebook.close_off_text;
                }
                if (!TextUtils.isEmpty(preOrderOutDes)) {
                    // Full-width colons and commas are replaced with ASCII ones; updateView
                    // applies the same rewrite, so both paths show identical text.
                    if (preOrderOutDes.contains("：")) {
                        preOrderOutDes = preOrderOutDes.replace("：", ":");
                    }
                    if (preOrderOutDes.contains("，")) {
                        preOrderOutDes = preOrderOutDes.replace("，", ",");
                    }
                    mPreOrderOutHoursDesTxt.setText(preOrderOutDes);

                }
                // Taken from the switch itself as "1" or "0". It is compared with close_switch and
                // sent as the preBook parameter.
                String checked = "1";
                if (!mPreOrderOutSupportSwitch.isChecked()) {
                    checked = "0";
                }
                if (checked.equals(String.valueOf(mPoiPrebook.close_switch))) {
                    return;
                }
                showProgress("正在更新...");
                AppLogger.logDebug("switch", "pre_order_setting_out_support_btn updatePoiInfo");
                PoiManager manager = PoiManager.getInstance();
                HashMap<String, String> params = new HashMap<>();
                params.put("preBook", checked);
                manager.sendPoiRequest(params, getNetWorkTag(), new ResponseSubscriber<BaseResponse<PoiInfo>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onSuccess(BaseResponse<PoiInfo> t) {
                        hideProgress();
                        if (mPoiPrebook != null) {
                            // Local state mirrors the accepted change without a refetch:
                            // open_switch is forced to 1, close_switch follows the switch, and the
                            // copy is cached.
                            mPoiPrebook.open_switch = 1L;
                            mPoiPrebook.close_switch = mPreOrderOutSupportSwitch.isChecked() ? 1L : 0L;
                            SpManager.clearObservers().save(mPoiPrebook);
                        }
                        showToast("设置成功");
                        updateView();
                        // Called only after the cached state is updated; it reads the switch,
                        // which still shows the value just saved.
                        retailTaskStatus();
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> t) {
                        super.handleError(t);
                        hideProgress();
                        // Resets the switch and text from the unchanged close_switch. The listener
                        // then finds the states equal and sends nothing, so a failed request
                        // leaves the screen at its last saved state.
                        updateView();
                    }
                });
            }
        });
        mPreOrderHintTv.setOnClickListener(clickListener);
        mPreOrderHintTv.setText(getSpannableString(getString(R.string.pre_order_setting_hint), getString(R.string.pre_order_setting_hint_more)));
        mPreOrderChooseHintTv.setOnClickListener(clickListener);
        mPreOrderChooseHintTv.setText(getSpannableString(getString(R.string.pre_order_setting_choose_date_rule), getString(R.string.pre_order_setting_hint_more)));

        // Cached state from an earlier run lets the screen paint before the fetch in onStart
        // returns.
        mPoiPrebook = SpManager.clearObservers().load(PoiPrebook.class);
        if (mPoiPrebook == null) {
            mPoiPrebook = new PoiPrebook();
        }
        updateView();
    }

    private void setPreOrderSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c95408e9e47ea8b5a08fdd93a7ed5b13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c95408e9e47ea8b5a08fdd93a7ed5b13");
            return;
        }
        // Reads PoiManager's in-memory PoiInfo; when that is null, both labels and the row's
        // visibility stay as they were.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            if (poiInfo.showReserveDayFlag != PRE_ORDER_RANGE_MORE_DAY) {
                mPreOrderChooseHintLayout.setVisibility(View.GONE);
            }
            mPreOrderSetTime.setText(PreOrderRemindTime.getTimeDesc(poiInfo.preOrderReminder));
            mPreOrderSetDate.setText(getPreOrderDateStr());

        }
    }

    /**
     * acrossDay holds two indexes into PreorderDateSettingActivity.DATE, separated by a colon. For
     * "1:3", the format string receives DATE[1] and DATE[3]. A missing part, a non-number or an
     * out-of-range index throws inside the try and yields an empty string. A null PoiInfo or an
     * empty acrossDay also gives an empty string.
     */
    private String getPreOrderDateStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78e367e4d5b2ee9c52f973160a569ebc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78e367e4d5b2ee9c52f973160a569ebc");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return "";
        }
        String acrossday = poiInfo.acrossDay;
        if (TextUtils.isEmpty(acrossday)) {
            return "";
        }
        try {
            String[] splits = acrossday.split(":");
            int startDate = Integer.parseInt(splits[0]);
            int endDate = Integer.parseInt(splits[1]);
            return String.format(getString(R.string.pre_order_setting_date), PreorderDateSettingActivity.DATE[startDate], PreorderDateSettingActivity.DATE[endDate]);
        } catch (Exception e) {
            AppLogger.logDebug("PreorderSettingActivity", "index out of length");
        }
        return "";
    }

    /**
     * Colors the first case-insensitive match of rule inside source. For source "Read more" and
     * rule "More", the lowercase search finds index 5, so end is 9 and the span covers "more".
     * EXCLUSIVE_INCLUSIVE extends the span to text inserted at its end.
     */
    private SpannableString getSpannableString(String source, String rule) {
        if (PatchProxy.isSupport(new Object[]{source, rule}, this, changeQuickRedirect, false, "2294da940cc93ac55bc7eaafeb97b120", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{source, rule}, this, changeQuickRedirect, false, "2294da940cc93ac55bc7eaafeb97b120");
        }
        int linkTextColor = getResources().getColor(R.color.yellow_F89800);
        int start = source.toLowerCase().indexOf(rule.toLowerCase());
        int end = start + rule.length();
        SpannableString spannable = new SpannableString(source);
        spannable.setSpan(new ForegroundColorSpan(linkTextColor), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * The switch is checked only when close_switch equals 1. setChecked here also fires the switch
     * listener. An empty description leaves the previous text in place.
     */
    private void updateView() {
        if (mPoiPrebook != null) {
            boolean preOrderSetting = mPoiPrebook.close_switch == 1;
            mPreOrderOutSupportSwitch.setChecked(preOrderSetting);
            String preOrderOutDes = "";
            if (preOrderSetting) {
                preOrderOutDes = mPoiPrebook.close_on_text;
            } else {
                preOrderOutDes = mPoiPrebook.close_off_text;
            }
            if (!TextUtils.isEmpty(preOrderOutDes)) {
                if (preOrderOutDes.contains("：")) {
                    preOrderOutDes = preOrderOutDes.replace("：", ":");
                }
                if (preOrderOutDes.contains("，")) {
                    preOrderOutDes = preOrderOutDes.replace("，", ",");
                }
                mPreOrderOutHoursDesTxt.setText(preOrderOutDes);
            }
        }
    }

    /**
     * ButterKnife sends taps on the whole date-range row here, while the hint text inside the row
     * opens help through clickListener.
     */
    @OnClick(R.id.ll_pre_order_choose_hint)
    public void intentToPreOrderDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "991a31ccf8e1bdd98ee590346f40f187", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "991a31ccf8e1bdd98ee590346f40f187");
            return;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/preorder/date/setting").route(this);
    }

    @OnClick(R.id.ll_pre_order_time_setting)
    public void intentToPreOrderTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "897ab2791640f7127307f886888e93bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "897ab2791640f7127307f886888e93bc");
            return;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/preorder/time/setting").route(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Only retail stores whose switch is now on ask the retail module, when it is available, to
     * check pre-order task status.
     */
    private void retailTaskStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fc9b98fdea83029d90815a1c94104f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fc9b98fdea83029d90815a1c94104f1");
            return;
        }
        if (PoiLicenseHelper.isRetailPoi()) {
            if (mPreOrderOutSupportSwitch.isChecked()) {
                IRetail retail = OrderApi.getRetail();
                if (retail != null) {
                    retail.checkPreOrderTaskStatus(this);
                }
            }
        }
    }
}
