/*
 * Screen for editing a store's open days and open-hour ranges, which also shows a delivery-time
 * summary. View setup, refresh, the open-day picker, saving and back handling are handed to
 * OpenHoursNavigator. This activity fetches and formats the delivery times itself. onCreate must
 * inflate the layout, inject views and register with EventBus before calling initViews. onStart
 * refreshes the views each time the screen becomes visible. Saving from the menu collects the
 * edited hours and then saves them; a BulletinChangedEvent on the main thread hides the progress
 * indicator and closes the screen.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.openhours;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.LogisticsApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ShippingTimeCallback;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.wme.openhour.OpenHourParser;
import com.sankuai.wme.openhour.TimeRange;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.BulletinChangedEvent;

/**
 * 营业时间与配送时间设定
 */
public class OpenHoursActivity extends BaseTitleBackActivity {
    /**
     * Passed to each PatchProxy check in this class, and in its anonymous callbacks through their
     * own copy; the check decides whether a replacement runs instead of a method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String FRAG_TAG_TIME_PICKER;

    @InjectView(R.id.txt_open_hours_open_day)
    public TextView mTxtOpenDay;
    @InjectView(R.id.list_open_hours_open_hours)
    public ListView mListOpenHours;
    @InjectView(R.id.btn_open_hours_add_open_hour)
    public Button mBtnAddOpenHour;

    //配送时间段
    @InjectView(R.id.ll_delivery_time)
    public LinearLayout mLlDeliveryTime;
    @InjectView(R.id.txt_delivery_time)
    public TextView mDeliveryTime;
    @InjectView(R.id.txt_delivery_time_modify_desc)
    public TextView txtDeliveryTimeModifyDesc;
    /**
     * Ranges parsed from the delivery-time response; null until a response parses successfully.
     */
    public ArrayList<TimeRange> mDeliveryTimes;

    public AdapterOpenHours mAdapter;
    public ArrayList<ArrayList<TimeRange>> mOpenHours;
    /**
     * Seven entries, allocated in the constructor.
     */
    public boolean[] mOpenDays;
    /**
     * 24-hour pattern, so nine thirty in the evening reads 21:30.
     */
    public SimpleDateFormat mSdf;
    public String mTime;
    public JSONArray mTimeArray;

    /**
     * The fields are initialised here rather than at their declarations, so when a patch takes
     * over the constructor they keep their defaults: null strings and a null array.
     */
    public OpenHoursActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb3734901cce29fca5617515c18a55fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb3734901cce29fca5617515c18a55fb", new Class[0], Void.TYPE);
        } else {
            FRAG_TAG_TIME_PICKER = "timePickerDialogFragment";
            mOpenDays = new boolean[7];
            mSdf = new SimpleDateFormat("HH:mm");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a022246749dd51b5cef46539680f6aef", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a022246749dd51b5cef46539680f6aef", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // The layout must be set before ButterKnife.inject, because injection looks up each id
            // in the inflated views.
            setContentView(R.layout.activity_open_hours);
            ButterKnife.inject(this);
            // Registration is what delivers onEventMainThread; onDestroy unregisters to end
            // delivery.
            EventBus.getDefault().register(this);
            // initViews runs after injection, so the bound fields are already set when it receives
            // the activity.
            OpenHoursNavigator.initViews(this);
            // The delivery-time row stays in its layout state unless either flag holds. Only then
            // is the row shown and the times fetched.
            if (PoiLicenseHelper.isPartnerDelivery() || PoiLicenseHelper.isShippingTimeXEnabled()) {
                mLlDeliveryTime.setVisibility(View.VISIBLE);
                getDeliveryTime();
                // Partner delivery gets one description text; the shipping-time-only case gets the
                // crowd variant.
                if (PoiLicenseHelper.isPartnerDelivery()){
                    txtDeliveryTimeModifyDesc.setText(getString(R.string.delivery_time_describetion));
                } else {
                    txtDeliveryTimeModifyDesc.setText(getString(R.string.delivery_time_describetion_crowd));
                }
            }
        }
    }

    /**
     * 配送时间
     */
    private void getDeliveryTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0dcb24ec451a295232c5ec8c47e60715", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0dcb24ec451a295232c5ec8c47e60715", new Class[0], Void.TYPE);
        } else {
            String netWorkTag = getNetWorkTag();
            ResponseCallback callback = new ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5abf9877ad63166eff1d172848184f93", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5abf9877ad63166eff1d172848184f93", new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // The response arrives later than onCreate, so the delivery text fills in
                        // asynchronously.
                        OpenHoursActivity.this.parseDeliveryTime(obj);
                    }
                }

                @Override
                public final void onError(VolleyError volleyError) {
                    if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "c7345e47783fef87ada9cea8466cabc8", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "c7345e47783fef87ada9cea8466cabc8", new Class[]{VolleyError.class}, Void.TYPE);
                    } else {
                        // Failures are only logged; the delivery text keeps whatever the layout
                        // shows.
                        AppLogger.error("OpenHoursActivity", "getLogisticShippingTime volleyError");
                    }
                }
            };
            // 请求物流配送时间
            if (PatchProxy.isSupport(new Object[]{netWorkTag, callback}, null, LogisticsApi.changeQuickRedirect, true, "f5d3b331260ea362e238cdabbb30430a", 4611686018427387904L, new Class[]{String.class, ResponseCallback.class}, Void.TYPE)) {
                // If a patch replaces the request method, it sends the request instead of the code
                // below.
                PatchProxy.accessDispatch(new Object[]{netWorkTag, callback}, null, LogisticsApi.changeQuickRedirect, true, "f5d3b331260ea362e238cdabbb30430a", new Class[]{String.class, ResponseCallback.class}, Void.TYPE);
            } else {
                // POSTs to the shipping-time endpoint with no extra parameters. The raw callback
                // is wrapped in ShippingTimeCallback, and the request is queued on the shared
                // NetRequestManager under this screen's network tag.
                UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag, ApiUrls.buildUrl("api/poi/v5/getLogisticsShippingTime"), null, new ShippingTimeCallback(callback));
                NetRequestManager.getInstance().addRequest(request);
            }
        }
    }

    /**
     * 处理配送时间返回结果
     */
    private void parseDeliveryTime(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "57f4c2d584f4a77b7d1e670481aa7c8b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "57f4c2d584f4a77b7d1e670481aa7c8b", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        try {
            // The response's text form is parsed as JSON and its logisticsShippingTime string is
            // read. optString yields an empty string when the key is absent, and that string goes
            // to OpenHourParser.
            mDeliveryTimes = OpenHourParser.parseRanges(new JSONObject(object.toString()).optString("logisticsShippingTime"));
        } catch (JSONException e) {
            // Any parse failure is printed and swallowed, leaving mDeliveryTimes at its previous
            // value, which is null on the first call.
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // With no ranges, the text view is left untouched rather than showing an empty summary.
        if (mDeliveryTimes == null || mDeliveryTimes.size() <= 0) {
            return;
        }

        // The joined ranges are substituted into the delivery_time resource string via
        // String.format.
        String sb = OpenHourParser.joinRanges(mDeliveryTimes);
        String format = String.format(getString(R.string.delivery_time), sb);
        mDeliveryTime.setText(format);
    }

    /**
     * The injector's listener on the open-day row calls this method, which opens the day picker.
     */
    @OnClick({R.id.ll_open_hours_update_open_day})
    public void clickOpenDay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bf084d713b4500e33e273c1c1108387", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2bf084d713b4500e33e273c1c1108387", new Class[0], Void.TYPE);
        } else {
            OpenHoursNavigator.showOpenDayPicker(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "c3c43cc2602c715869fd0180013d345f", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "c3c43cc2602c715869fd0180013d345f", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.open_hours, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "a78f551792b9f5ee814d1f9107a861a3", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "a78f551792b9f5ee814d1f9107a861a3", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.action_save_open_hour) {
            // The current edits are collected first and then passed to saveOpenHours.
            OpenHoursNavigator.saveOpenHours(this, OpenHoursNavigator.collectOpenHours(this));
            return true;
        } else if (id == android.R.id.home) {
            // The action-bar up button goes through the same handleBack as the hardware back key.
            OpenHoursNavigator.handleBack(this);
            return true;
        }
        // Any other item falls through to the base activity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8a4cf9efd00d7a8526c6df54aad25e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8a4cf9efd00d7a8526c6df54aad25e6", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Refreshing on every start redraws the views after returning from another screen, not
        // only on first creation.
        OpenHoursNavigator.refreshViews(this);
    }

    public void setAddButtonVisible(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "25f379082e37618ad70b4b4cb0b18ad7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "25f379082e37618ad70b4b4cb0b18ad7", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // i is a View visibility constant such as View.VISIBLE or View.GONE, passed straight
            // to the add button.
            mBtnAddOpenHour.setVisibility(i);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, "a05233b642a1a5997ec681959f911b50", 4611686018427387904L, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, "a05233b642a1a5997ec681959f911b50", new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // The back key is consumed by returning true, so the default finish does not run;
        // handleBack decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back button pressed
            OpenHoursNavigator.handleBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce5280d7a4e17ef7cf9cdcf73edc51ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce5280d7a4e17ef7cf9cdcf73edc51ff", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Unregistering stops events reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BulletinChangedEvent bulletinChangedEvent) {
        if (PatchProxy.isSupport(new Object[]{bulletinChangedEvent}, this, changeQuickRedirect, false, "3b1e7f0ff6f28b2387bac9cf892e571f", 4611686018427387904L, new Class[]{BulletinChangedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bulletinChangedEvent}, this, changeQuickRedirect, false, "3b1e7f0ff6f28b2387bac9cf892e571f", new Class[]{BulletinChangedEvent.class}, Void.TYPE);
            return;
        }
        // Hides the progress indicator before closing the screen.
        hideProgress();
        finish();
    }
}
