/*
 * Screen for editing a store's open hours. It binds its views, then starts separate requests for
 * the closing-protection status, for the maximum number of time ranges, and, for partner-delivery
 * or shipping-time-enabled stores, for the logistics delivery time; each callback updates fields
 * and views when it returns. Editing, saving, refreshing and exit confirmation are handed to
 * OpenHoursController, which is passed this activity. Saving starts from the submit button or the
 * save menu item, and both the back key and the toolbar home button go through confirmExit. Most
 * methods begin with a PatchProxy check: when isSupport is true, the call goes to accessDispatch
 * and the body is skipped.
 */
package com.sankuai.wme.me.restaurant.openhours;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.MarginImageSpan;
import com.sankuai.wme.me.data.logistics.OpenHoursApi;
import com.sankuai.wme.me.restaurant.PoiGuideUtils;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.openguide.RequestGuideData;
import com.sankuai.wme.openhour.OpenHourParser;
import com.sankuai.wme.openhour.TimeRange;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenHoursActivity extends BaseTitleBackActivity {

    /**
     * 开业指引中修改营业时间的上报状态
     */
    public static final String CHECK_POI_REPORT_CHANGE_TIME = "5";

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.txt_open_hours_open_day)
    public TextView mTxtOpenDay;

    @BindView(R.id.list_open_hours_open_hours)
    public ListView mListOpenHours;

    @BindView(R.id.btn_open_hours_add_open_hour)
    public TextView mBtnAddOpenHour;

    @BindView(R.id.tv_submit)
    public TextView mBtnSubmit;

    @BindView(R.id.ll_delivery_time)
    public LinearLayout mLlDeliveryTime;

    @BindView(R.id.txt_delivery_time)
    public TextView mDeliveryTime;

    @BindView(R.id.txt_delivery_time_modify_desc)
    public TextView txtDeliveryTimeModifyDesc;

    @BindView(R.id.tv_max_count)
    public TextView tvMaxCount;

    @BindView(R.id.tv_close_protect)
    public TextView tvCloseProtect;

    public String mTime;
    public JSONArray mTimeArray;
    /**
     * Null until parseDeliveryTime succeeds; a failed parse leaves the earlier value in place.
     */
    public ArrayList<TimeRange> mDeliveryTimes;
    public ArrayList<ArrayList<TimeRange>> mOpenHours;
    public boolean[] mOpenDays = new boolean[7];
    public SimpleDateFormat mSdf = new SimpleDateFormat("HH:mm");
    /**
     * Replaced only by a server maxInterval of 1 or more, so 0 or a failed request keeps 3, or the
     * last value accepted.
     */
    public int mMaxCount = 3; //默认可设置3段
    /**
     * Not assigned in this class, so the callbacks check it for null before using it.
     */
    public AdapterOpenHours mAdapter;
    /**
     * False until getProtection's callback runs; showCloseProtectTip hides the tip while it is
     * false.
     */
    public boolean autoCloseProtect;

    static {
        Paladin.record(-2804725123420046245L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_open_hours));
        // Views must be bound before any controller call or request callback touches the @BindView
        // fields.
        ButterKnife.bind(this);

        // Requested first, but its callback arrives later; showCloseProtectTip then reads
        // OpenHoursController.isAllDaysOpen for whatever days are loaded at that moment.
        getProtection();

        OpenHoursController.initView(this);
        // Runs after initView, so a response can refresh the add button if mAdapter is set by
        // then.
        getMaxCanSetCount();
        // The delivery-time row keeps its layout visibility unless one of these holds; when both
        // hold, partner delivery picks the first description.
        if (PoiLicenseHelper.isPartnerDelivery() || PoiLicenseHelper.isShippingTimeXEnabled()) {
            mLlDeliveryTime.setVisibility(View.VISIBLE);
            getDeliveryTime();
            if (PoiLicenseHelper.isPartnerDelivery()) {
                txtDeliveryTimeModifyDesc.setText(getString(R.string.delivery_time_describetion));
            } else {
                txtDeliveryTimeModifyDesc.setText(getString(R.string.delivery_time_describetion_crowd));
            }
        }
    }

    @Override
    public void onResume() {
        OceanBuilder.configurePageName(this, "c_ubbldopr");
        super.onResume();
    }

    private void getMaxCanSetCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "719c3e1023a2c4dbceeb813ad34479e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this,  changeQuickRedirect, false, "719c3e1023a2c4dbceeb813ad34479e1");
            return;
        }

        // Hidden again in onSuccess, which the error path also reaches.
        showProgress(R.string.loading);
        ResponseSubscriber<BaseResponse<OpenHoursApi.MaxSetResponse>> mSubscriber = new ResponseSubscriber<BaseResponse<OpenHoursApi.MaxSetResponse>>() {

            @Override
            public final void onSuccess(BaseResponse<OpenHoursApi.MaxSetResponse> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6afd11c35c3222fdb5879885e66a9e0d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6afd11c35c3222fdb5879885e66a9e0d");
                    return;
                }
                hideProgress();
                // Example: maxInterval 5 sets the limit to 5; maxInterval 0, a null response or
                // null data keeps the current value.
                if (response != null && response.data != null && response.data.maxInterval >= 1) {
                    mMaxCount = response.data.maxInterval;
                }
                // Lets the adapter recheck its add button against the updated limit.
                if (mAdapter != null) {
                    mAdapter.updateAddButton();
                }
                // Filled on both success and failure, using the default when nothing usable came
                // back.
                tvMaxCount.setText(TextResources.getFormattedString(R.string.tips_max_setting_open_hours, mMaxCount));
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<OpenHoursApi.MaxSetResponse>> volleyError) {
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "daa16d446c1e755c1f6cff81ca33d821", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "daa16d446c1e755c1f6cff81ca33d821");
                    return;
                }
                super.handleError(volleyError);

                // Passing null through onSuccess lets the error path still fill tvMaxCount with
                // the current limit.
                onSuccess(null);
            }
        };
        OpenHoursApi.getShippingTimeSettings(getNetWorkTag(), mSubscriber);
    }

    private void getDeliveryTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a11e76c6347edde6fdc4f62cbe95d7f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this,  changeQuickRedirect, false, "a11e76c6347edde6fdc4f62cbe95d7f9");
            return;
        }

        ResponseSubscriber<BaseResponse<JSONObject>> mSubscriber = new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<JSONObject> response) {
                parseDeliveryTime(response.data);
            }

            // Rejecting null data here lets onSuccess use response.data without a null check.
            @Override
            public final boolean isValidResponse(@NonNull BaseResponse<JSONObject> response) {
                if (response.data == null) {
                    return false;
                }
                return super.isValidResponse(response);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> volleyError) {
                super.handleError(volleyError);
                // Failure is only logged; the delivery-time text keeps its layout value.
                AppLogger.logDebug("OpenHoursActivity", "getLogisticShippingTime volleyError");
            }
        };

        OpenHoursApi.getLogisticsShippingTime(getNetWorkTag(), mSubscriber);
    }

    private void parseDeliveryTime(JSONObject data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f8af870bce4c88c6f230e2c85b2b84d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f8af870bce4c88c6f230e2c85b2b84d7");
            return;
        }
        try {
            // Any exception from parsing is printed and swallowed, leaving mDeliveryTimes at its
            // previous value (null on the first call).
            mDeliveryTimes = OpenHourParser.parseRanges(data.optString("logisticsShippingTime"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty list leaves mDeliveryTime unchanged; otherwise the joined ranges fill
        // the format argument of R.string.delivery_time.
        if (mDeliveryTimes != null && mDeliveryTimes.size() > 0) {
            String clip = OpenHourParser.joinRanges(mDeliveryTimes);
            String text = String.format(getString(R.string.delivery_time), clip);
            mDeliveryTime.setText(text);
        }
    }

    @OnClick(R.id.ll_open_hours_update_open_day)
    public void clickOpenDay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63dfd5d8e9ca496db1760773aae479d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63dfd5d8e9ca496db1760773aae479d0");
            return;
        }
        OpenHoursController.showDayPicker(this);
    }

    @OnClick(R.id.tv_submit)
    public void clickSubmit() {
        // During the guide's business-time step, the guide state is reported with
        // CHECK_POI_REPORT_CHANGE_TIME; the empty onSuccess ignores the result, and the save below
        // does not wait for it.
        if (PoiGuideUtils.isBusinessTimeState()) {
            WMNetwork.request(
                    WMNetwork.createService(RequestGuideData.class).reportGuideState(CHECK_POI_REPORT_CHANGE_TIME),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        public final void onSuccess(@NonNull BaseResponse response) {
                        }
                    }, getNetWorkTag()
            );
        }
        // Builds the JSON from the current screen state and saves it; the menu save item does the
        // same but sends no guide report.
        OpenHoursController.saveOpenHours(this, OpenHoursController.buildOpenHoursJson(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save_open_hour) {
            OpenHoursController.saveOpenHours(this, OpenHoursController.buildOpenHoursJson(this));
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            OpenHoursController.confirmExit(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so the controller refreshes
        // the hours each time the screen becomes visible again.
        OpenHoursController.refreshOpenHours(this);
    }

    /**
     * visible is a View visibility constant and is passed unchanged to the add button's
     * setVisibility.
     */
    public void setAddButtonVisible(int visible) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(visible)}, this, changeQuickRedirect, false, "845549c682e39d88f0947770f14fbb8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(visible)}, this,  changeQuickRedirect, false, "845549c682e39d88f0947770f14fbb8f");
            return;
        }
        mBtnAddOpenHour.setVisibility(visible);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. OpenHoursController.confirmExit decides what happens next, the
        // same as for the toolbar home button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            OpenHoursController.confirmExit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the current range limit: 3 until the server supplies a valid one.
     */
    public int getMaxCount() {
        return mMaxCount;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the guide step completed whenever the activity is destroyed in that state, whether
        // or not a save happened.
        if (PoiGuideUtils.isBusinessTimeState()) {
            PoiGuideUtils.markCompleted();
        }
    }

    public void showCloseProtectTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25a845ba5f87098cd3caa90de04fbee7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25a845ba5f87098cd3caa90de04fbee7");
            return;
        }
        // The tip appears only when at least one day is not open and the server reports the switch
        // off but offered; otherwise it is hidden and no span is built.
        if (OpenHoursController.isAllDaysOpen(this) || !autoCloseProtect) {
            tvCloseProtect.setVisibility(View.GONE);
            return;
        }
        tvCloseProtect.setVisibility(View.VISIBLE);
        String text = "系统检测到您的店铺不是每日营业，建议开启停业24小时自动生效歇业保护 ";
        String redText = "去开启";
        // The trailing '>' is covered by the arrow image later; neither redText nor '>' occurs
        // earlier in text, so indexOf finds their positions at the end.
        String tipText = text + redText + ">";
        SpannableString spannableString = new SpannableString(tipText);

        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        // Gray spans the plain part: if text has length n, the range is [0, n).
        spannableString.setSpan(grayColorSpan, 0, tipText.indexOf(redText), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public final void updateDrawState(@NonNull TextPaint ds) {
                ds.setFakeBoldText(true);
                ds.setColor(Color.parseColor("#FF6B21"));
            }

            @Override
            public final void onClick(@NonNull View widget) {
                String url = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=close_business_protect&flap_entry=ClosingProtectPage&moduleName=waimai_e_flutter_operation&flap_min_version=6.23.0";
                // Opens the fixed router URL with this activity as context.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).openRouter(OpenHoursActivity.this);
            }
        };
        // The clickable range is [n, n+3), exactly the three redText characters, stopping before
        // '>'.
        spannableString.setSpan(clickableSpan, tipText.indexOf(redText), tipText.indexOf(">"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        Drawable drawable = getResources().getDrawable(Paladin.trace(R.drawable.close_protect_right));
        // The image span draws with the drawable's bounds, so they are set here to its minimum
        // size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        MarginImageSpan imageSpan = new MarginImageSpan(drawable, 0, 0);
        // Covers the single '>' at [n+3, n+4) with the drawable.
        spannableString.setSpan(imageSpan, tipText.indexOf(">"), tipText.length(), 1);

        tvCloseProtect.setText(spannableString);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        tvCloseProtect.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void getProtection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "533c221a2aee43032ac1de9db03d07d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "533c221a2aee43032ac1de9db03d07d7");
            return;
        }

        ResponseSubscriber<BaseResponse<OpenHoursApi.ProtectionResponse>> mSubscriber = new ResponseSubscriber<BaseResponse<OpenHoursApi.ProtectionResponse>>() {

            @Override
            public final void onSuccess(BaseResponse<OpenHoursApi.ProtectionResponse> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "a398781173e9cc5effa3a0bdcd25470e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "a398781173e9cc5effa3a0bdcd25470e");
                    return;
                }
                if (response != null && response.data != null) {
                    // True only when autoProtectSwitch is 0 and showFlagAutoProtectSwitch is 1;
                    // for example, (0,1) gives true, while (1,1) or (0,0) gives false.
                    autoCloseProtect = response.data.autoProtectSwitch == 0 && response.data.showFlagAutoProtectSwitch == 1;
                } else {
                    autoCloseProtect = false;
                }
                // Called on every outcome, so the tip is shown or hidden as soon as the status is
                // known.
                showCloseProtectTip();
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<OpenHoursApi.ProtectionResponse>> volleyError) {
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "13b7603b3d2456ccd5c4c0def1846bf5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "13b7603b3d2456ccd5c4c0def1846bf5");
                    return;
                }
                super.handleError(volleyError);

                // Failure goes through onSuccess(null), which sets autoCloseProtect to false and
                // hides the tip.
                onSuccess(null);
            }
        };
        OpenHoursApi.getClosedProtection(getNetWorkTag(), mSubscriber);
    }

}
