/*
 * Loads the merchant's delivery-duration settings from a network service, shows them, lets the
 * user edit them on a shared "/setting/settime" page, and saves them back. getDispatchDurationApi
 * fetches a DispatchTimeBean, and bindData copies it into the views. The editable numbers live in
 * view tags: mNormalTime and mStepTextView hold Integer minutes or NO_DATA, and each SpecialView
 * row in mSpecialTimes holds its SpecialTimeBean. Edit pages report back through onActivityResult,
 * which updates those tags by request code. saveDispatch runs checkData, reads the tags back into
 * a DispatchDuration and posts it. mDeliveryTimeController.mode is replaced and then refresh() is
 * called, both when data loads and when the switch flips.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.deliverytime;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.me.restaurant.myrestaurant.request.DispatchTimeBean;
import com.sankuai.wme.me.restaurant.myrestaurant.request.IDeliveryTimeApi;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.ToastUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置配送时间 页面
 */
public class SettingDeliveryTimeActivity extends BaseTitleBackActivity {

    // 页面调度分发
    public static final String PAGE_TYPE = "page_type";
    // 普通情况
    public static final String NORMAL = "normal";
    /**
     * Intent extra key for the normal duration in minutes, sent to the edit page and read back
     * from its result.
     */
    public static final String NORMAL_TIME = "normal_time";
    // 特殊时段
    public static final String SPECIAL = "special";
    /**
     * Intent extra key for a special range's duration in minutes, used in both directions like
     * NORMAL_TIME.
     */
    public static final String SPECIAL_TIME = "special_time";
    // 是否是特殊时段的编辑入口
    public static final String ADD_OR_UPDATE = "add_or_update";
    /**
     * DELETE, UPDATE and ADD are the values of the ADD_OR_UPDATE extra. The result's value picks
     * the branch in onActivityResult.
     */
    public static final String DELETE = "delete";
    public static final String UPDATE = "update";
    public static final String ADD = "add";
    /**
     * Extra key for the row index in mSpecialTimes. It is sent with UPDATE and read back for
     * DELETE and UPDATE.
     */
    public static final String POSITION = "position";
    /**
     * Sentinel for "no value". The setters treat only values above it as set, so 0 counts as a
     * real duration. It is also stored as a tag, and checkData rejects it.
     */
    public static final int NO_DATA = -1;

    /**
     * START_HOUR through END_MINUTE are extra keys for a special range's bounds, sent to the
     * editor and read back with a default of -1.
     */
    public static final String START_HOUR = "startHour";

    public static final String START_MINUTE = "startMinute";

    public static final String END_HOUR = "endHour";

    public static final String END_MINUTE = "endMinute";

    // 每公里涨幅
    public static final String STEP = "stepKm";
    /**
     * Extra key for the per-kilometre step value exchanged with the edit page opened with
     * PAGE_TYPE STEP.
     */
    public static final String STEP_TIME = "stepKm_time";


    /**
     * The three request codes select the branch of onActivityResult that consumes each edit page's
     * result.
     */
    private static final int REQUEST_CODE_FROM_NORMAL = 1101;
    private static final int REQUEST_CODE_FROM_SPECIAL = 1102;
    private static final int REQUEST_CODE_FROM_STEP = 1103;

    /**
     * Each method first asks PatchProxy.isSupport with this field. When it returns true, the call
     * goes to accessDispatch and the rest of the body is skipped. Value-returning methods return
     * the dispatched result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.linearLayout_delivery_time_switch)
    public LinearLayout mDeliveryTimeEditLinearLayout;

    @BindView(R.id.linearLayout_delivery_time_rule)
    public LinearLayout mDeliveryTimeRuleLinearLayout;

    /**
     * Created in onCreate with this activity. Its mode is reassigned on load and on every switch
     * change, and refresh() follows each assignment so the UI matches the new mode.
     */
    public DeliveryTimeController mDeliveryTimeController;

    @BindView(R.id.ms_switch_delivery_time)
    public MTSwitch mSwitch;

    @BindView(R.id.tv_adjust_reason)
    public TextView mAdjustReason;

    @BindView(R.id.tv_proposal)
    public TextView mProposal;

    @BindView(R.id.tv_tips)
    public TextView mTips;

    /**
     * Its tag holds the normal duration as an Integer, or NO_DATA. jumpSetTimePageFromNormal and
     * saveDispatch read the tag, not the text.
     */
    @BindView(R.id.tv_normal_time)
    public TextView mNormalTime;
    @BindView(R.id.tv_add_time)
    public TextView mAddTime;
    /**
     * Holds one SpecialView per special range, in list order. Each row's tag is its
     * SpecialTimeBean, and the child index is the position exchanged with the editor.
     */
    @BindView(R.id.linear_special_times)
    public LinearLayout mSpecialTimes;
    /**
     * Hidden whenever two or more special rows exist, so at most two ranges can be added from this
     * button.
     */
    @BindView(R.id.tv_add_time_btn)
    public TextView mAddTimeBtn;
    /**
     * Its tag holds the per-kilometre step as an Integer, or NO_DATA, and is read when opening the
     * editor and when saving.
     */
    @BindView(R.id.tv_step_textView)
    public TextView mStepTextView;
    @BindView(R.id.save)
    public Button mSave;
    @BindView(R.id.tv_title_one)
    public TextView mTitleOne;
    @BindView(R.id.tv_title_two)
    public TextView mTitleTwo;
    @BindView(R.id.tv_rule)
    public TextView mRule;
    @BindView(R.id.tv_punishment)
    public TextView mPunishment;

    /**
     * The last successfully loaded response. It stays null until a load succeeds. checkData and
     * saveConfirmDialog branch on it being null.
     */
    public DispatchTimeBean mDispatchTimeBean;

    static {
        // Registers this class with PaladinResolver once, at class load. The same resolver maps
        // the layout id in onCreate.
        PaladinResolver.register("297f56d2ef0ab91de68fced08329b5f5");
    }

    /**
     * One shared formatter both parses "hour:minute" strings and formats them. Parsing ignores the
     * pattern's digit counts, so "9:5" parses as 09:05 and formats back as "09:05". Parsed dates
     * fall on the same epoch day, which is why their after() comparisons work as times of day.
     */
    private static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5017aa9a153d1b54c32654a358a3801e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5017aa9a153d1b54c32654a358a3801e");
            return;
        }
        // Binding must come before the controller is built and before the listener is set, because
        // both use the injected views. The controller refreshes once with its initial mode, before
        // any data arrives.
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.me_set_delivery_time_activity));
        ButterKnife.bind(this);
        mDeliveryTimeController = new DeliveryTimeController(SettingDeliveryTimeActivity.this);
        mDeliveryTimeController.refresh();
        getDispatchDurationApi();
        initListener();
        // Stores 2 under a key suffixed with the account id, so the value is kept separately per
        // account.
        SpHelper.getInstance().putInt("key_modify_dispatch_duration" + AccountHelper.getAccountId(), 2);
    }

    public void getDispatchDurationApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20452dff2a7ef00dd8e9e4bed5a63be1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20452dff2a7ef00dd8e9e4bed5a63be1");
            return;
        }
        // The progress indicator is hidden in both onSuccess and onFailure, so it stays up only
        // while the request is in flight.
        showProgress(getString(R.string.loading));
        ResponseCallback<BaseResponse<DispatchTimeBean>> callback = new ResponseCallback<BaseResponse<DispatchTimeBean>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onSuccess(BaseResponse<DispatchTimeBean> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, patchRedirect, false, "bd8bfdbb45d7f0433e4ccfd692fd096b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, patchRedirect, false, "bd8bfdbb45d7f0433e4ccfd692fd096b");
                    return;
                }
                // A response with null data only hides progress. The views, mDispatchTimeBean and
                // the controller mode all keep their previous state.
                hideProgress();
                if (baseResponse == null || baseResponse.data == null) {
                    return;
                }
                mDispatchTimeBean = baseResponse.data;
                bindData(mDispatchTimeBean); // 绑定数据

                // 创建配送时间模式
                if (mDispatchTimeBean.isSwitchOpen()) {
                    // The mode is assigned after bindData on purpose. If setChecked in bindData
                    // fires the switch listener, that listener installs a mode with both flags
                    // false. This assignment replaces it with the server's platform-adjust and
                    // lock flags.
                    mDeliveryTimeController.mode = new EnabledDeliveryTimeMode(mDispatchTimeBean.isPlatformAdjust(), mDispatchTimeBean.isLock());
                } else {
                    mDeliveryTimeController.mode = new DisabledDeliveryTimeMode(mDispatchTimeBean.isPlatformAdjust(), mDispatchTimeBean.isLock());
                }
                mDeliveryTimeController.refresh();
            }

            @Override
            public final void onFailure(@NonNull ResponseError<BaseResponse<DispatchTimeBean>> responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, patchRedirect, false, "7b88677bb926bee3fff4bf938e9e6c1f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, patchRedirect, false, "7b88677bb926bee3fff4bf938e9e6c1f");
                    return;
                }
                // Applies ResponseCallback's own failure handling, then hides progress. The page
                // keeps whatever it showed before.
                super.onFailure(responseError);
                hideProgress();
            }
        };
        // The request is tagged with this activity's network tag, and the result arrives in the
        // callback above.
        WMNetwork.request(WMNetwork.getService(IDeliveryTimeApi.class)
                .getDispatchDuration(), callback, getNetWorkTag());
    }


    /**
     * 绑定数据
     */
    private void bindData(DispatchTimeBean dispatchTimeBean) {
        // Both tags are reset to NO_DATA before anything else. If dispatchDuration is missing, the
        // normal and step values therefore count as unset, and checkData blocks saving while the
        // switch is on.
        if (PatchProxy.isSupport(new Object[]{dispatchTimeBean}, this, changeQuickRedirect, false, "eabbd5ef3b939b3581c63bc71778ebce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dispatchTimeBean}, this, changeQuickRedirect, false, "eabbd5ef3b939b3581c63bc71778ebce");
            return;
        }
        if (dispatchTimeBean == null) {
            return;
        }
        // Plain text fields are copied straight from the bean.
        mAdjustReason.setText(dispatchTimeBean.adjustReason);
        // Setting the switch state may trigger the listener from initListener. That listener is
        // already registered, because this runs from an asynchronous response after onCreate has
        // finished.
        mSwitch.setChecked(dispatchTimeBean.isSwitchOpen()
        );
        mProposal.setText(dispatchTimeBean.proposal);
        mTips.setText(dispatchTimeBean.tips);

        mNormalTime.setTag(NO_DATA);
        mStepTextView.setTag(NO_DATA);
        // Default base distance, used in both titles when the response has no dispatchDuration.
        int baseDistance = 3;
        if (dispatchTimeBean.dispatchDuration != null) {
            baseDistance = dispatchTimeBean.dispatchDuration.baseDistance;
            // These setters also store the values as tags, replacing the NO_DATA reset above.
            setNormalTime(dispatchTimeBean.dispatchDuration.normal);
            setStepTime(dispatchTimeBean.dispatchDuration.deliveryTimeStepPerKm);
            //设置是否添加特殊时段
            if (dispatchTimeBean.dispatchDuration.special != null && dispatchTimeBean.dispatchDuration.special.size() >= 2) {
                // The same two-row rule as in onActivityResult: a server list of two or more
                // ranges hides the add button.
                mAddTimeBtn.setVisibility(View.GONE);
            } else {
                mAddTimeBtn.setVisibility(View.VISIBLE);
            }
            //添加特殊时段集合
            if (dispatchTimeBean.dispatchDuration != null && dispatchTimeBean.dispatchDuration.special != null) {
                // Rows are appended in list order, and null entries are skipped. A row's position
                // is taken later from its child index at click time, not from i.
                for (int i = 0; i < dispatchTimeBean.dispatchDuration.special.size(); i++) {
                    DispatchTimeBean.SpecialTimeBean specialTimeBean = dispatchTimeBean.dispatchDuration.special.get(i);
                    if (specialTimeBean != null) {
                        addSpecialTimes(specialTimeBean, i);
                    }
                }
            }

        }
        // Both titles use the same format with baseDistance. For example, baseDistance 3 fills the
        // number 3 into the inner and outer variants.
        mTitleOne.setText(String.format(getString(R.string.delivery_time_meter_name), baseDistance, getString(R.string.delivery_string_inner)));
        mTitleTwo.setText(String.format(getString(R.string.delivery_time_meter_name), baseDistance, getString(R.string.delivery_string_outer)));
        mRule.setText(dispatchTimeBean.rule);
        mPunishment.setText(dispatchTimeBean.punishment);

    }


    /**
     * Turns a range into display text. Each bound is parsed and re-formatted as HH:mm, and a bound
     * that fails to parse falls back to the current time. For example, 9:5 to 21:0 gives "09:05"
     * and "21:00" in the delivery_item string.
     */
    private String dateFormat(DispatchTimeBean.SpecialTimeBean specialTimeBean) {
        if (PatchProxy.isSupport(new Object[]{specialTimeBean}, this, changeQuickRedirect, false, "3237feff23cc2101508fa629d7fc1984", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{specialTimeBean}, this, changeQuickRedirect, false, "3237feff23cc2101508fa629d7fc1984");
        }
        Date startDate;
        try {
            startDate = mSimpleDateFormat.parse(specialTimeBean.startHour + ":" + specialTimeBean.startMinute);
        } catch (ParseException e) {
            startDate = new Date();
        }

        Date endDate;
        try {
            endDate = mSimpleDateFormat.parse(specialTimeBean.endHour + ":" + specialTimeBean.endMinute);
        } catch (ParseException e) {
            endDate = new Date();
        }
        return String.format(getString(R.string.delivery_item), mSimpleDateFormat.format(startDate), mSimpleDateFormat.format(endDate));
    }


    /**
     * The row's tag is the given bean object itself. An UPDATE result later changes that same
     * object in place, so a bean from the server list is changed inside mDispatchTimeBean too.
     */
    public void addSpecialTimes(final DispatchTimeBean.SpecialTimeBean specialTimeBean, final int position) {
        if (PatchProxy.isSupport(new Object[]{specialTimeBean, new Integer(position)}, this, changeQuickRedirect, false, "0b80cb9a7d5dedd7155707332942adc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{specialTimeBean, new Integer(position)}, this, changeQuickRedirect, false, "0b80cb9a7d5dedd7155707332942adc5");
            return;
        }
        SpecialView specialView = new SpecialView(this);
        // The left text shows the formatted range and the right text shows the duration in
        // minutes.
        specialView.leftText.setText(dateFormat(specialTimeBean));
        specialView.rightText.setText(String.format(getString(R.string.delivery_time_common_edit), specialTimeBean.deliveryTime));
        specialView.setTag(specialTimeBean);
        specialView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "da2c96488a8fb06bf1e8f01765e645a7", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "da2c96488a8fb06bf1e8f01765e645a7");
                    return;
                }
                // The view's current child index is passed to the edit page and is expected back
                // under POSITION. onActivityResult uses it as the child index of the view to
                // change or remove.
                Router.getInstance()
                        .build("/setting/settime")
                        .withString(PAGE_TYPE, SPECIAL)
                        .withString(ADD_OR_UPDATE, UPDATE)
                        .withInt(START_HOUR, specialTimeBean.startHour)
                        .withInt(START_MINUTE, specialTimeBean.startMinute)
                        .withInt(END_HOUR, specialTimeBean.endHour)
                        .withInt(END_MINUTE, specialTimeBean.endMinute)
                        .withInt(SPECIAL_TIME, specialTimeBean.deliveryTime)
                        .withInt(POSITION, mSpecialTimes.indexOfChild(v))
                        .navigate(SettingDeliveryTimeActivity.this, REQUEST_CODE_FROM_SPECIAL);
            }
        });
        // Rows are always appended at the end, which keeps child indexes equal to the order used
        // for saving and for overlap checks.
        mSpecialTimes.addView(specialView);
    }

    private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82b4f72572b88a34868eedeb8a2d4528", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82b4f72572b88a34868eedeb8a2d4528");
            return;
        }
        // Flipping the switch always builds a mode with both flags false, whatever the server's
        // lock and platform-adjust values were. Nothing is sent until saveDispatch.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "6bd2d9a764aab6b9ee09888f72531ea7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "6bd2d9a764aab6b9ee09888f72531ea7");
                    return;
                }
                // 由于操控开关，特殊情况，不需要更新服务端，只刷新UI
                if (isChecked) {
                    mDeliveryTimeController.mode = new EnabledDeliveryTimeMode(false, false);
                } else {
                    mDeliveryTimeController.mode = new DisabledDeliveryTimeMode(false, false);
                }
                mDeliveryTimeController.refresh();
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "562e8ac71f2e9aeea00a624b166548de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "562e8ac71f2e9aeea00a624b166548de");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 1.无操作返回,2.空对象返回

        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        // 按 requestCode 分发
        switch (requestCode) {
            // A missing extra becomes NO_DATA, so setNormalTime shows the placeholder and saving
            // with the switch on is blocked.
            case REQUEST_CODE_FROM_NORMAL:
                setNormalTime(data.getIntExtra(NORMAL_TIME, NO_DATA));
                break;
            case REQUEST_CODE_FROM_SPECIAL:
                String changeType = data.getStringExtra(ADD_OR_UPDATE);
                // Missing range values default to -1, which only the UPDATE and ADD branches use.
                int specialTime = data.getIntExtra(SPECIAL_TIME, -1);
                int startHour = data.getIntExtra(START_HOUR, -1);
                int startMinute = data.getIntExtra(START_MINUTE, -1);
                int endHour = data.getIntExtra(END_HOUR, -1);
                int endMinute = data.getIntExtra(END_MINUTE, -1);
                // A result without POSITION targets the first row.
                int position = data.getIntExtra(POSITION, 0);
                if (DELETE.equals(changeType)) {//移除View
                    // getChildAt returns null for an index out of range, so a stale position
                    // removes nothing.
                    View view = mSpecialTimes.getChildAt(position);
                    if (view != null) {
                        mSpecialTimes.removeViewAt(position);
                    }
                } else if (UPDATE.equals(changeType)) {//更新View
                    // A row without a tag is left unchanged, and the early return also skips the
                    // add-button update below.
                    SpecialView specialView = (SpecialView) mSpecialTimes.getChildAt(position);
                    if (specialView != null) {
                        if (specialView.getTag() == null) {
                            return;
                        }
                        DispatchTimeBean.SpecialTimeBean specialTimeBean = (DispatchTimeBean.SpecialTimeBean) specialView.getTag();
                        // The bean is changed in place and both texts are rebuilt from it. setTag
                        // stores the same object again.
                        specialTimeBean.startHour = startHour;
                        specialTimeBean.startMinute = startMinute;
                        specialTimeBean.endHour = endHour;
                        specialTimeBean.endMinute = endMinute;
                        specialTimeBean.deliveryTime = specialTime;
                        specialView.leftText.setText(dateFormat(specialTimeBean));
                        specialView.rightText.setText(String.format(getString(R.string.delivery_time_common_edit), specialTimeBean.deliveryTime));
                        specialView.setTag(specialTimeBean);
                    }
                } else if (ADD.equals(changeType)) {//添加View
                    // A new bean is built from the returned values and appended as the last row.
                    // Its position argument is the current child count.
                    DispatchTimeBean.SpecialTimeBean specialTimeBean = new DispatchTimeBean.SpecialTimeBean();
                    specialTimeBean.startHour = startHour;
                    specialTimeBean.startMinute = startMinute;
                    specialTimeBean.endHour = endHour;
                    specialTimeBean.endMinute = endMinute;
                    specialTimeBean.deliveryTime = specialTime;
                    addSpecialTimes(specialTimeBean, mSpecialTimes.getChildCount());
                }

                //设置是否添加特殊时段
                if (mSpecialTimes.getChildCount() >= 2) {
                    mAddTimeBtn.setVisibility(View.GONE);
                } else {
                    mAddTimeBtn.setVisibility(View.VISIBLE);
                }
                break;
            case REQUEST_CODE_FROM_STEP:
                // A missing extra becomes NO_DATA, just as in the normal-time branch.
                setStepTime(data.getIntExtra(STEP_TIME, NO_DATA));
                break;
        }
    }


    /**
     * Shows a value above NO_DATA as formatted minutes in the darker color. For example, 30 fills
     * delivery_time_common_edit with 30. Any other value shows the placeholder in the lighter
     * color. The raw value, even -1, is always stored as the tag.
     */
    private void setNormalTime(int normalTime) {
        if (PatchProxy.isSupport(new Object[]{new Integer(normalTime)}, this, changeQuickRedirect, false, "35ec0728facf99a2759abe4e958ed133", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(normalTime)}, this, changeQuickRedirect, false, "35ec0728facf99a2759abe4e958ed133");
            return;
        }
        if (normalTime > NO_DATA) {
            mNormalTime.setText(String.format(getString(R.string.delivery_time_common_edit), normalTime));
            mNormalTime.setTextColor(Color.parseColor("#676A78"));
        } else {
            mNormalTime.setText(getString(R.string.delivery_time_right));
            mNormalTime.setTextColor(Color.parseColor("#CBCCD1"));
        }
        mNormalTime.setTag(normalTime);
    }

    /**
     * Like setNormalTime, but the text color stays the same. A value above NO_DATA fills
     * delivery_time_per_kilometre_edit, and any other value shows the placeholder. The raw value
     * is kept as the tag.
     */
    private void setStepTime(int stepKm) {
        if (PatchProxy.isSupport(new Object[]{new Integer(stepKm)}, this, changeQuickRedirect, false, "470e0f39ba2bf7b8f41857500d1f26d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(stepKm)}, this, changeQuickRedirect, false, "470e0f39ba2bf7b8f41857500d1f26d8");
            return;
        }
        if (stepKm > NO_DATA) {
            mStepTextView.setText(String.format(getString(R.string.delivery_time_per_kilometre_edit), stepKm));
        } else {
            mStepTextView.setText(getString(R.string.delivery_time_per_kilometre));
        }
        mStepTextView.setTag(stepKm);
    }

    /**
     * Opens the editor with the current normal value, or NO_DATA before any load, so it can
     * prefill. The answer comes back under NORMAL_TIME with REQUEST_CODE_FROM_NORMAL.
     */
    @OnClick(R.id.tv_normal_time)
    public void jumpSetTimePageFromNormal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "243c8e47e0e1d96c2c6c237963435911", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "243c8e47e0e1d96c2c6c237963435911");
            return;
        }
        Router.getInstance()
                .build("/setting/settime")
                .withString(PAGE_TYPE, NORMAL)
                .withInt(NORMAL_TIME, mNormalTime.getTag() == null ? NO_DATA : (Integer) mNormalTime.getTag())
                .navigate(this, REQUEST_CODE_FROM_NORMAL);
    }

    /**
     * Opens the editor in ADD mode with no times. The result's ADD_OR_UPDATE value decides what
     * onActivityResult does with it.
     */
    @OnClick(R.id.tv_add_time_btn)
    public void jumpSetTimePageFromSpecialTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f284d204ea493318ba7b88b80801617e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f284d204ea493318ba7b88b80801617e");
            return;
        }
        Router.getInstance()
                .build("/setting/settime")
                .withString(PAGE_TYPE, SPECIAL)
                .withString(ADD_OR_UPDATE, ADD)
                .navigate(this, REQUEST_CODE_FROM_SPECIAL);
    }


    /**
     * Opens the per-kilometre step editor with PAGE_TYPE STEP and the current step tag. The result
     * comes back under STEP_TIME.
     */
    @OnClick(R.id.tv_add_time)
    public void jumpSetTimePageFromAddTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c067cdf5e639b80fedcaf1d5eef86c50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c067cdf5e639b80fedcaf1d5eef86c50");
            return;
        }
        Router.getInstance()
                .build("/setting/settime")
                .withString(PAGE_TYPE, STEP)
                .withInt(STEP_TIME, mStepTextView.getTag() == null ? NO_DATA : (Integer) mStepTextView.getTag())
                .navigate(this, REQUEST_CODE_FROM_STEP);
    }


    @OnClick(R.id.save)
    public void saveDispatch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffee41fef02a4eaee26376613a0ebb57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffee41fef02a4eaee26376613a0ebb57");
            return;
        }
        // Nothing is built or sent unless validation passes. checkData shows its own toast on
        // rejection.
        if (!checkData()) {
            return;
        }
        DispatchTimeBean.DispatchDuration dispatchDuration = new DispatchTimeBean.DispatchDuration();
        // A null tag, which means no load has finished, is sent as -1. Otherwise the stored
        // Integer is unboxed.
        if (mNormalTime.getTag() == null) {
            dispatchDuration.normal = -1;
        } else {
            dispatchDuration.normal = (int) mNormalTime.getTag();
        }
        if (mStepTextView.getTag() == null) {
            dispatchDuration.deliveryTimeStepPerKm = -1;
        } else {
            dispatchDuration.deliveryTimeStepPerKm = (int) mStepTextView.getTag();
        }
        ArrayList<DispatchTimeBean.SpecialTimeBean> list = new ArrayList<DispatchTimeBean.SpecialTimeBean>();
        // Every child is cast to SpecialView, and untagged rows are left out, so the list keeps
        // row order.
        for (int i = 0; i < mSpecialTimes.getChildCount(); i++) {
            SpecialView specialView = (SpecialView) mSpecialTimes.getChildAt(i);
            if (specialView.getTag() != null) {
                list.add((DispatchTimeBean.SpecialTimeBean) specialView.getTag());
            }
        }
        dispatchDuration.special = list;

        // With the switch on, the body is useSelfDuration 1 plus the DispatchDuration serialized
        // by Gson as a JSON string. With it off, only useSelfDuration 0 is sent and the edited
        // values are dropped.
        Map<String, Object> data = new HashMap<>();
        if (mSwitch.isChecked()) {
            data.put("useSelfDuration", 1);
            data.put("dispatchDuration", new Gson().toJson(dispatchDuration));
        } else {
            data.put("useSelfDuration", 0);
        }


        ResponseCallback<BaseResponse<String>> callback = new ResponseCallback<BaseResponse<String>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onSuccess(BaseResponse<String> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, patchRedirect, false, "0733196fd4b580bc9998d61d46e26d9e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, patchRedirect, false, "0733196fd4b580bc9998d61d46e26d9e");
                    return;
                }
                // On success, a toast is shown and the page closes. On failure only
                // ResponseCallback's handling runs and the page stays open.
                ToastUtils2.show(getString(R.string.delivery_save_ok));
                finish();
            }

            @Override
            public final void onFailure(@NonNull ResponseError<BaseResponse<String>> responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, patchRedirect, false, "c2b076b430ffd034cf83b53e5e5d18b2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, patchRedirect, false, "c2b076b430ffd034cf83b53e5e5d18b2");
                    return;
                }
                super.onFailure(responseError);
            }
        };
        WMNetwork.request(WMNetwork.getService(IDeliveryTimeApi.class)
                .saveDispatch(data), callback, getNetWorkTag());
    }

    private boolean checkData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c0fd975a0c16d7d986c6c61085a151d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c0fd975a0c16d7d986c6c61085a151d");
        }
        // With the switch off, saving is refused only when a loaded response had no
        // dispatchDuration. If no load ever succeeded, mDispatchTimeBean is null and saving is
        // allowed.
        if (!mSwitch.isChecked()) {
            if (mDispatchTimeBean != null && mDispatchTimeBean.dispatchDuration == null) {
                ToastUtils2.show(getString(R.string.delivery_save_error_tip6));
                return false;
            }
            return true;
        }

        // 检查特殊时段
        if (!checkSpecialTime()) {
            ToastUtils2.show(getString(R.string.delivery_save_error_tip5));
            return false;
        }
        // A null tag means the data never loaded. Otherwise the step is checked before the normal
        // time, so with both unset the user sees tip2 first.
        if (mStepTextView.getTag() == null || mNormalTime.getTag() == null) {
            ToastUtils2.show(getString(R.string.delivery_save_error_tip1));
            return false;
        } else if (NO_DATA == (int) mStepTextView.getTag()) {
            ToastUtils2.show(getString(R.string.delivery_save_error_tip2));
            return false;
        } else if (NO_DATA == (int) mNormalTime.getTag()) {
            ToastUtils2.show(getString(R.string.delivery_save_error_tip1));
            return false;
        }
        return true;
    }

    /**
     * Compares only the first two rows. It returns false when they overlap, counting ranges that
     * wrap past midnight, or when a bound fails to parse.
     */
    private boolean checkSpecialTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9d8c3a80e18be2ad1b3a4c856b36de9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9d8c3a80e18be2ad1b3a4c856b36de9");
        }
        // Zero or one row cannot overlap.
        if ((mSpecialTimes.getChildCount() == 0 || mSpecialTimes.getChildCount() == 1)) {
            return true;
        }
        SpecialView specialView1 = (SpecialView) mSpecialTimes.getChildAt(0);
        SpecialView specialView2 = (SpecialView) mSpecialTimes.getChildAt(1);
        // null 检查
        if (specialView1.getTag() == null || specialView2.getTag() == null) {
            ToastUtils2.show(getString(R.string.delivery_save_error_tip4));
            return false;
        }
        DispatchTimeBean.SpecialTimeBean specialTimeBean1 = (DispatchTimeBean.SpecialTimeBean) specialView1.getTag();
        DispatchTimeBean.SpecialTimeBean specialTimeBean2 = (DispatchTimeBean.SpecialTimeBean) specialView2.getTag();

        try {
            Date startDate1 = mSimpleDateFormat.parse(specialTimeBean1.startHour + ":" + specialTimeBean1.startMinute);
            Date endDate1 = mSimpleDateFormat.parse(specialTimeBean1.endHour + ":" + specialTimeBean1.endMinute);
            Date startDate2 = mSimpleDateFormat.parse(specialTimeBean2.startHour + ":" + specialTimeBean2.startMinute);
            Date endDate2 = mSimpleDateFormat.parse(specialTimeBean2.endHour + ":" + specialTimeBean2.endMinute);
            // Range 1 wraps past midnight, and its end falls after range 2's start. For example,
            // 22:00 to 02:00 and 01:00 to 03:00: 22:00 is after 02:00, and 02:00 is after 01:00,
            // so the save is rejected. The next branch is the mirror case.
            if (startDate1.after(endDate1) && endDate1.after(startDate2)) {
                return false;
            } else if (startDate2.after(endDate2) && endDate2.after(startDate1)) {
                return false;
            } else {
                List<TimeRange> rangeList = new ArrayList<>();
                TimeRange timeRange1 = new TimeRange();
                // Converts each range to minutes since midnight, adding 24 * 60 to the end when
                // the range wraps. For example, 22:30 to 01:15 becomes start 1350 and end 60 + 15
                // + 1440 = 1515. Equal start and end is not treated as wrapping.
                timeRange1.setStart(startDate1.getHours() * 60 + startDate1.getMinutes());
                int endTime = endDate1.getHours() * 60;
                timeRange1.setEnd(endTime + (startDate1.after(endDate1) ? endDate1.getMinutes() + 24 * 60 : endDate1.getMinutes()));
                rangeList.add(timeRange1);

                TimeRange timeRange2 = new TimeRange();
                timeRange2.setStart(startDate2.getHours() * 60 + startDate2.getMinutes());
                int endTime2 = endDate2.getHours() * 60;
                timeRange2.setEnd(endTime2 + (startDate2.after(endDate2) ? endDate2.getMinutes() + 24 * 60 : endDate2.getMinutes()));
                rangeList.add(timeRange2);

                // Any overlap reported by TimeRangeOverlapChecker rejects the save.
                if (TimeRangeOverlapChecker.hasOverlap(rangeList)) {
                    return false;
                }
            }
        } catch (ParseException e) {
            // Any bound that fails to parse rejects the save with tip4.
            ToastUtils2.show(getString(R.string.delivery_save_error_tip4));
            return false;
        }

        return true;
    }


    /**
     * 返回时的二次确认对话框
     */
    private void saveConfirmDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f73dd4b5f5fbf95082debb7ac68b6f5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f73dd4b5f5fbf95082debb7ac68b6f5d");
            return;
        }
        // The confirm dialog appears only when data has loaded and is neither locked nor
        // platform-adjusted. Otherwise the page closes at once, including when loading never
        // succeeded.
        if (mDispatchTimeBean != null && !mDispatchTimeBean.isLock() && !mDispatchTimeBean.isPlatformAdjust()) {
            new CommonDialog.AlertDialogBuilder(this)
                    .setMessage(R.string.delivery_save_back_ask)
                    .setCancelable(true)
                    .setMessageGravity(Gravity.CENTER)
                    .setPositiveButton(R.string.delivery_save_back, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "34af04956781ef7b180cc6e5caf1ac41", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "34af04956781ef7b180cc6e5caf1ac41");
                                return;
                            }
                            // Leaving discards unsaved edits, because nothing is sent.
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.me_cancel, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "08a5bb6f21466da632cc0c141970dabd", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "08a5bb6f21466da632cc0c141970dabd");
                                return;
                            }
                            // Cancel only dismisses the dialog, and the user stays on the page
                            // with edits intact.
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6ad4b6ab52f7c49fd3a75bd858c4770", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6ad4b6ab52f7c49fd3a75bd858c4770");
            return;
        }
        // super is not called, so back always goes through saveConfirmDialog and may stay on the
        // page.
        saveConfirmDialog();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "985610a4f713d5c3077cc464294ee3e9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "985610a4f713d5c3077cc464294ee3e9");
        } else if (item.getItemId() == android.R.id.home) {
            saveConfirmDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
