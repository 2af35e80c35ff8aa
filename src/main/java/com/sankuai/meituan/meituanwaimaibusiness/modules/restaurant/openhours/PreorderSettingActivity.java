/*
 * Shows and edits a store's pre-order settings: a switch for out-of-hours pre-orders with a
 * description line, two help links, and rows that lead to reminder-time and date-range screens.
 * init first fills the screen from the persisted PoiPrebook. onStart then refreshes it from the
 * server and reads the cached PoiInfo for the time and date rows. mPoiPrebook is the shared state:
 * the help listener reads its help_url, the switch listener compares against and updates its
 * close_switch, and updateView renders it. A switch change sends an update only when it differs
 * from close_switch, and onDestroy cancels pending requests.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.openhours;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.wme.order.api.PoiPrebook;
import com.sankuai.wme.order.api.PreOrderRemindTime;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PoiApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.PoiInfoListener;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import java.util.HashMap;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.RegionUrlParams;

public class PreorderSettingActivity extends BaseTitleBackActivity {
    public static final int PRE_ORDER_RANGE_MORE_DAY = 1;
    /**
     * Read by the PatchProxy check at the top of each method. When isSupport reports a redirect,
     * accessDispatch runs instead and the method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as the persisted copy from init, or a new empty PoiPrebook when nothing was saved.
     * Each non-null server response replaces it, and a successful switch update changes its flags.
     * From init onward it is non-null, and the switch listener reads it without a check.
     */
    private PoiPrebook mPoiPrebook;
    @InjectView(R.id.pre_order_setting_out_support_btn)
    public MTSwitch mPreOrderOutSupportSwitch;
    @InjectView(R.id.pre_order_setting_out_hours_description_txt)
    public TextView mPreOrderOutHoursDesTxt;
    @InjectView(R.id.pre_order_hint)
    public TextView mPreOrderHintTv;
    @InjectView(R.id.pre_order_choose_hint)
    public TextView mPreOrderChooseHintTv;
    @InjectView(R.id.ll_pre_order_choose_hint)
    public LinearLayout mPreOrderChooseHintLayout;
    @InjectView(R.id.pre_order_set_time)
    public TextView mPreOrderSetTime;
    @InjectView(R.id.pre_order_set_date)
    public TextView mPreOrderSetDate;

    public PreorderSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "690b196e2fd7d92534025829872894de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "690b196e2fd7d92534025829872894de", new Class[0], Void.TYPE);
        } else {
            // Built once per activity instance and shared by both hint views, which init attaches
            // it to.
            this.clickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b1fbb933fe87119401b1ad2595cad16d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b1fbb933fe87119401b1ad2595cad16d", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Both hint views share this listener and are told apart by id. Either one
                    // does nothing unless mPoiPrebook has a non-empty help_url.
                    switch (view.getId()) {
                        case R.id.pre_order_choose_hint:
                            if (PreorderSettingActivity.this.mPoiPrebook != null && !TextUtils.isEmpty(PreorderSettingActivity.this.mPoiPrebook.help_url)) {
                                EventTracker.track("30000022", "click_prebook_help", "click");
                                // Opens the help page at its cross-day section
                                KnbNavigator.openPage(PreorderSettingActivity.this, RegionUrlParams.addCommonParams(ApiUrls.resolveUrl(PreorderSettingActivity.this.mPoiPrebook.help_url)) + "#acrossDay", "预订单支持帮助", false, false);
                                return;
                            }
                            return;
                        case R.id.pre_order_hint:
                            if (PreorderSettingActivity.this.mPoiPrebook != null && !TextUtils.isEmpty(PreorderSettingActivity.this.mPoiPrebook.help_url)) {
                                EventTracker.track("30000022", "click_prebook_help", "click");
                                // The general hint opens the resolved help URL as is. It does not
                                // add the common parameters or the anchor that the date-rule hint
                                // adds.
                                KnbNavigator.openPage(PreorderSettingActivity.this, ApiUrls.resolveUrl(PreorderSettingActivity.this.mPoiPrebook.help_url), "预订单支持帮助");
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            };
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "14bf8542120169578a219a1688d2b677", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "14bf8542120169578a219a1688d2b677", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // setContentView must come before ButterKnife.inject so the views exist to be found.
        // inject must come before init, which uses the injected fields.
        super.onCreate(bundle);
        setContentView(R.layout.activity_pre_order_setting);
        ButterKnife.inject(this);
        init();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a498d96ab98c6ec6039f688970bbd90", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a498d96ab98c6ec6039f688970bbd90", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Runs on every start, so coming back from the time, date or open-hours screens fetches
        // the settings again. The fetch is asynchronous, and setPreOrderSetting reads the cached
        // PoiInfo right away without waiting for it.
        getPreBookInfo();
        setPreOrderSetting();
    }

    private void getPreBookInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d211712ba1b9e96d1d4c4772d8d3e25", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d211712ba1b9e96d1d4c4772d8d3e25", new Class[0], Void.TYPE);
            return;
        }
        // The progress shown here is hidden by both callbacks below.
        showProgress("正在更新...");
        PoiApi.getPreBookInfo(getNetWorkTag(), new BaseListener<PoiPrebook>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JsonResponse<PoiPrebook> jsonResponse) {
                if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "ab87be0f78109c839952c78766dd6b77", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "ab87be0f78109c839952c78766dd6b77", new Class[]{JsonResponse.class}, Void.TYPE);
                    return;
                }
                PreorderSettingActivity.this.hideProgress();
                super.onSuccess(jsonResponse);
                PoiPrebook poiPrebook = jsonResponse.data;
                // A response with null data leaves the current mPoiPrebook and the screen as they
                // are. Saving the new data lets the next init show these values before the network
                // answers.
                if (poiPrebook != null) {
                    PreorderSettingActivity.this.mPoiPrebook = poiPrebook;
                    PreorderSettingActivity.this.updateView();
                    PersistenceManager.getInstance().save(poiPrebook);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "73d6fd177be68837bb8aea75b7990427", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "73d6fd177be68837bb8aea75b7990427", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                super.onError(volleyError);
                PreorderSettingActivity.this.hideProgress();
                // The screen keeps whatever init loaded; only the toast reports the failure.
                PreorderSettingActivity.this.showToast("获取信息失败:" + volleyError.getMessage());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "024421f40b2a40831155fd83485ff545", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "024421f40b2a40831155fd83485ff545", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(R.menu.pre_order, menu);
        // From API 11 the item gets its own click listener. Because that listener returns true, it
        // consumes the click, so onOptionsItemSelected does not also start OpenHoursActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            MenuItem findItem = menu.findItem(R.id.action_pre_order_change_time);
            if (findItem != null) {
                findItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final boolean onMenuItemClick(MenuItem menuItem) {
                        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "491a33cfec34a18c449af90f66121468", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "491a33cfec34a18c449af90f66121468", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
                        }
                        PreorderSettingActivity.this.startActivity(new Intent(PreorderSettingActivity.this, OpenHoursActivity.class));
                        return true;
                    }
                });
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "2843fe77f9e626fe392867a37b76597d", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "2843fe77f9e626fe392867a37b76597d", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        try {
            if (menuItem.getItemId() == R.id.action_pre_order_change_time) {
                // On API 11+ the menu item's own click listener handles this
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    startActivity(new Intent(this, OpenHoursActivity.class));
                }
                // Returning true on every API level marks the item as handled, so the superclass
                // never sees it.
                return true;
            }
        } catch (Exception e) {
            // An exception while handling the item is printed, and control falls through to the
            // superclass handling.
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e19701ae0a797495793d08213fed75ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e19701ae0a797495793d08213fed75ae", new Class[0], Void.TYPE);
            return;
        }
        this.mPreOrderOutSupportSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // z is the new checked state, and the byte form is only for passing it to
                // PatchProxy.
                if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "deea1ec5926e846783b9ebbc2d5e0784", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "deea1ec5926e846783b9ebbc2d5e0784", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                AppLogger.log("switch", "pre_order_setting_out_support_btn onCheckedChanged");
                if (PreorderSettingActivity.this.mPreOrderOutSupportSwitch != null) {
                    // The description is chosen for the new state before any request is sent, so
                    // the text changes even if the update then fails.
                    String str = z ? PreorderSettingActivity.this.mPoiPrebook.close_on_text : PreorderSettingActivity.this.mPoiPrebook.close_off_text;
                    if (!TextUtils.isEmpty(str)) {
                        // Replace full-width colon and comma with ASCII ones
                        if (str.contains("：")) {
                            str = str.replace("：", ":");
                        }
                        if (str.contains("，")) {
                            str = str.replace("，", ",");
                        }
                        PreorderSettingActivity.this.mPreOrderOutHoursDesTxt.setText(str);
                    }
                    // Example: the switch on gives "1". If close_switch is 1 the strings match and
                    // nothing is sent. If close_switch is 0, a preBook=1 update goes out.
                    String str2 = PreorderSettingActivity.this.mPreOrderOutSupportSwitch.isChecked() ? "1" : "0";
                    // Only send an update when the switch differs from the stored state
                    if (str2.equals(String.valueOf(PreorderSettingActivity.this.mPoiPrebook.close_switch))) {
                        return;
                    }
                    PreorderSettingActivity.this.showProgress("正在更新...");
                    AppLogger.log("switch", "pre_order_setting_out_support_btn updatePoiInfo");
                    // The parameters are an anonymous HashMap subclass filled in its initializer,
                    // holding the single preBook entry with the switch value.
                    PoiApi.updatePoiInfo(new HashMap<String, String>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        {
                            put("preBook", str2);
                        }
                    }, PreorderSettingActivity.this.getNetWorkTag(), new PoiInfoListener(PreorderSettingActivity.this) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(JsonResponse<PoiInfo> jsonResponse) {
                            if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "49338ba98f7bbebdb98c5baddf4a2bbc", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "49338ba98f7bbebdb98c5baddf4a2bbc", new Class[]{JsonResponse.class}, Void.TYPE);
                                return;
                            }
                            super.onSuccess(jsonResponse);
                            PreorderSettingActivity.this.hideProgress();
                            if (PreorderSettingActivity.this.mPoiPrebook != null) {
                                // On success both flags are written locally: open_switch becomes 1
                                // and close_switch follows the switch. The copy is then persisted,
                                // so a later init starts from it.
                                PreorderSettingActivity.this.mPoiPrebook.open_switch = 1L;
                                PreorderSettingActivity.this.mPoiPrebook.close_switch = PreorderSettingActivity.this.mPreOrderOutSupportSwitch.isChecked() ? 1L : 0L;
                                PersistenceManager.getInstance().save(PreorderSettingActivity.this.mPoiPrebook);
                            }
                            PreorderSettingActivity.this.showToast("设置成功");
                            PreorderSettingActivity.this.updateView();
                        }

                        @Override
                        public void onError(VolleyError volleyError) {
                            if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "d8afa2eca1df4c8a93b5c40f70231f9e", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "d8afa2eca1df4c8a93b5c40f70231f9e", new Class[]{VolleyError.class}, Void.TYPE);
                                return;
                            }
                            super.onError(volleyError);
                            PreorderSettingActivity.this.hideProgress();
                            // updateView sets the switch back to the stored close_switch, which
                            // undoes the user's toggle because nothing was stored.
                            PreorderSettingActivity.this.updateView();
                        }
                    });
                }
            }
        });
        this.mPreOrderHintTv.setOnClickListener(this.clickListener);
        // The part of the hint that matches the "more" string is colored by getSpannableString,
        // and the same is done for the date-rule hint below.
        this.mPreOrderHintTv.setText(getSpannableString(getString(R.string.pre_order_setting_hint), getString(R.string.pre_order_setting_hint_more)));
        this.mPreOrderChooseHintTv.setOnClickListener(this.clickListener);
        this.mPreOrderChooseHintTv.setText(getSpannableString(getString(R.string.pre_order_setting_choose_date_rule), getString(R.string.pre_order_setting_hint_more)));
        // Loads the last saved PoiPrebook so the switch and description show at once, without
        // waiting for the network.
        this.mPoiPrebook = PersistenceManager.getInstance().load(PoiPrebook.class);
        if (this.mPoiPrebook == null) {
            this.mPoiPrebook = new PoiPrebook();
        }
        // The switch listener is already attached, so setChecked inside updateView may call it.
        // The shown and stored states then agree, so the listener returns before sending anything.
        updateView();
    }

    private void setPreOrderSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3233a40c1b70d35b92787e5f32ac8d8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3233a40c1b70d35b92787e5f32ac8d8f", new Class[0], Void.TYPE);
            return;
        }
        PoiInfo load = PersistenceManager.getInstance().load(PoiInfo.class);
        // With no cached PoiInfo, the time and date rows keep their layout text.
        if (load != null) {
            // A flag other than 1 hides the date-range row. A flag of 1 leaves the row's
            // visibility as it is.
            if (load.showReserveDayFlag != 1) {
                this.mPreOrderChooseHintLayout.setVisibility(View.GONE);
            }
            // The stored reminder value is turned into display text by PreOrderRemindTime.
            this.mPreOrderSetTime.setText(PreOrderRemindTime.getTimeDesc(load.preOrderReminder));
            this.mPreOrderSetDate.setText(getPreOrderDateStr());
        }
    }

    private String getPreOrderDateStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ecb34cce19d8b3be980a85966888b2e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ecb34cce19d8b3be980a85966888b2e", new Class[0], String.class);
        }
        // Reads the cached PoiInfo, not the server, so the result reflects the last save.
        PoiInfo load = PersistenceManager.getInstance().load(PoiInfo.class);
        if (load == null) {
            return "";
        }
        String str = load.acrossDay;
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // acrossDay holds two indexes into DATE, separated by ':'
        try {
            String[] split = str.split(":");
            int i = Integer.parseInt(split[0]);
            int parseInt = Integer.parseInt(split[1]);
            // Example: "1:3" fills the date template with DATE[1] and DATE[3].
            return String.format(getString(R.string.pre_order_setting_date), PreorderDateSettingActivity.DATE[i], PreorderDateSettingActivity.DATE[parseInt]);
        } catch (Exception e) {
            AppLogger.log("PreorderSettingActivity", "index out of length");
            return "";
        }
    }

    private SpannableString getSpannableString(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "e4cc5dcb2b7f8b1ddd12391263280f60", 4611686018427387904L, new Class[]{String.class, String.class}, SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "e4cc5dcb2b7f8b1ddd12391263280f60", new Class[]{String.class, String.class}, SpannableString.class);
        }
        // Colors the first case-insensitive match of str2 inside str. Example: str "Read more" and
        // str2 "More" give indexOf 5 and end 9, so "more" is colored. str2 must occur in str, or
        // indexOf is -1 and setSpan gets a negative start.
        int color = getResources().getColor(R.color.text_green);
        int indexOf = str.toLowerCase().indexOf(str2.toLowerCase());
        int length = indexOf + str2.length();
        SpannableString spannableString = new SpannableString(str);
        // 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE: text inserted at the end of the span takes the
        // color, and text inserted at its start does not.
        spannableString.setSpan(new ForegroundColorSpan(color), indexOf, length, 34);
        return spannableString;
    }

    private void updateView() {
        String str;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "debc601ee06cc542926f7eae28e81fec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "debc601ee06cc542926f7eae28e81fec", new Class[0], Void.TYPE);
        } else if (this.mPoiPrebook != null) {
            // The switch is on only when close_switch equals 1; any other value shows it off.
            boolean z = this.mPoiPrebook.close_switch == 1;
            this.mPreOrderOutSupportSwitch.setChecked(z);
            str = z ? this.mPoiPrebook.close_on_text : this.mPoiPrebook.close_off_text;
            // An empty text returns before setText, so the previous description stays on screen.
            // The colon and comma replacement below matches the one in the switch listener.
            if (TextUtils.isEmpty(str)) {
                return;
            }
            if (str.contains("：")) {
                str = str.replace("：", ":");
            }
            if (str.contains("，")) {
                str = str.replace("，", ",");
            }
            this.mPreOrderOutHoursDesTxt.setText(str);
        }
    }

    @OnClick({R.id.ll_pre_order_choose_hint})
    public void intentToPreOrderDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74e510c8ef7aa7eaa6187fbadeebfcbe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74e510c8ef7aa7eaa6187fbadeebfcbe", new Class[0], Void.TYPE);
        } else {
            // Reached from the date row's click through the view injector. It only opens the date
            // screen, and onStart refreshes this screen when the user comes back.
            startActivity(new Intent(this, PreorderDateSettingActivity.class));
        }
    }

    @OnClick({R.id.ll_pre_order_time_setting})
    public void intentToPreOrderTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "468b1d8f1a59735942183dbe494b5c33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "468b1d8f1a59735942183dbe494b5c33", new Class[0], Void.TYPE);
        } else {
            // Reached from the time row's click through the view injector. It only opens the
            // reminder-time screen.
            startActivity(new Intent(this, PreorderTimeSettingActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37f987589a47b76c559cf0d658e1cb24", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37f987589a47b76c559cf0d658e1cb24", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Cancels any requests still pending under these two paths before the activity goes away.
        NetRequestManager.getInstance().cancelRequests("api/poi/v5/update/v7");
        NetRequestManager.getInstance().cancelRequests("api/poi/prebook");
    }

    /**
     * Assigned in the constructor, not here, so it already exists when onCreate runs init.
     */
    private View.OnClickListener clickListener;
}
