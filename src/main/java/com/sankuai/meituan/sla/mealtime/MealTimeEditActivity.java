/*
 * Edits a store's meal times: a default time, a list of custom time slots, and a temporary time
 * with an on/off switch, each drawn by its own view stub inside a bound container. onCreate reads
 * the MealTimeInfoBean from the intent, stores it and a new EventBus2 in activity-scoped view
 * models, then builds the stubs. Saving reads back the stubs' values, validates them and sends
 * them as a JSON SaveMealTimeBean; the page finishes only when the server accepts it. Cancel, back
 * and the home button all go through the same exit confirmation.
 */
package com.sankuai.meituan.sla.mealtime;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.sla.mealtime.api.MealTimeServices;
import com.sankuai.meituan.sla.mealtime.bean.CustomMealTimeBean;
import com.sankuai.meituan.sla.mealtime.bean.MealTimeInfoBean;
import com.sankuai.meituan.sla.mealtime.bean.SaveMealTimeBean;
import com.sankuai.meituan.sla.mealtime.event.EventBus2;
import com.sankuai.meituan.sla.mealtime.viewmodel.EventHandlerHolder;
import com.sankuai.meituan.sla.mealtime.viewmodel.MealTimeDataViewModel;
import com.sankuai.meituan.sla.mealtime.viewstub.CustomerMealTimeViewStub;
import com.sankuai.meituan.sla.mealtime.viewstub.DefaultMealTimeViewStub;
import com.sankuai.meituan.sla.mealtime.viewstub.MealTimeViewStubController;
import com.sankuai.meituan.sla.mealtime.viewstub.TemporaryMealTimeViewStub;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.openguide.RequestGuideData;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class MealTimeEditActivity extends MealTimeBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.default_meal_time)
    public FrameLayout defaultMealTime;

    @BindView(R2.id.customer_meal_time)
    public LinearLayout customerMealTime;

    @BindView(R2.id.temporary_meal_time)
    public FrameLayout temporaryMealTime;

    /**
     * Received from the intent; also served to the base class through getMealTimeInfoBean() for
     * the suggestion dialog.
     */
    public MealTimeInfoBean mealTimeInfoBean;
    /**
     * True when the launching intent sets fromOpenPage; onClickSave then also reports the guide
     * state.
     */
    public boolean mFromOpenPage;
    public DefaultMealTimeViewStub defaultMealTimeViewStub;
    public MealTimeViewStubController customerMealTimeViewHelper;
    public TemporaryMealTimeViewStub temporaryMealTimeViewStub;
    public static final String TAG = "MealTimeEditActivity";

    // Guide state reported when the page was opened from the open guide
    public static final String CHECK_MEAL_TIME_CHANGE_REPORT = "8";

    static {
        Paladin.record(-8554981326612473576L);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_meal_time_edit));
        ButterKnife.bind(this);
        // The extra is keyed by the bean's simple class name, so the launcher must use the same
        // key; a missing extra leaves the bean null.
        mealTimeInfoBean = getIntent().getParcelableExtra(MealTimeInfoBean.class.getSimpleName());
        // Both view models are scoped to this activity, so components that fetch them from it
        // share these instances; they are filled before initLayout() creates the stubs.
        ViewModelProviders.of(this).get(MealTimeDataViewModel.class).mealTimeInfo = mealTimeInfoBean;
        ViewModelProviders.of(this).get(EventHandlerHolder.class).event = new EventBus2();
        initLayout();

        // Read after layout setup; it is only used when saving.
        mFromOpenPage = getIntent().getBooleanExtra("fromOpenPage", false);
    }

    @Override
    public void onResume() {
        OceanBuilder.configurePageName(this, "c_waimai_e_u0qw210l");
        super.onResume();
    }

    private void initLayout() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "54185df1df90c5905712a60fcbede8e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "54185df1df90c5905712a60fcbede8e1");
            return;
        }
        // Each section gets its own container from the bound views; the custom section uses a
        // controller refreshed through refreshViews() rather than a single stub.
        defaultMealTimeViewStub = new DefaultMealTimeViewStub(this, defaultMealTime);
        defaultMealTimeViewStub.attachToContainer();
        customerMealTimeViewHelper = new MealTimeViewStubController(this, customerMealTime);
        customerMealTimeViewHelper.refreshViews();
        temporaryMealTimeViewStub = new TemporaryMealTimeViewStub(this, temporaryMealTime);
        temporaryMealTimeViewStub.attachToContainer();
        // When the gray switch with this key is on, the temporary section's tip is hidden; the
        // null check covers a stub without a tip view.
        if (CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d") && temporaryMealTimeViewStub.tipView != null) {
            temporaryMealTimeViewStub.tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public MealTimeInfoBean getMealTimeInfoBean() {
        return mealTimeInfoBean;
    }

    @OnClick(R2.id.mtb_left)
    public void onClickCancel() {
        showBackDialog();
    }

    /**
     * Save flow: report the click, read the temporary switch, collect and check every custom slot
     * and the temporary time, check the slots against each other, wrap end offsets into one day,
     * then send. Any failed check shows a toast and returns before the progress dialog or the
     * request.
     */
    @OnClick(R2.id.mtb_right)
    public void onClickSave() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "623d00eae2304a759558d13dcc8b6ee0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "623d00eae2304a759558d13dcc8b6ee0");
            return;
        }
        OceanBuilder oceanBuilder = OceanBuilder.forPageWithCid(this, "c_waimai_e_u0qw210l");
        oceanBuilder.bid = "b_waimai_e_2tc2grql_mc";
        oceanBuilder.build().send();
        TemporaryMealTimeViewStub temporaryStub = temporaryMealTimeViewStub;
        boolean isTempOn;
        // The switch state decides the saved state field and whether a temporary time is required
        // below.
        if (PatchProxy.isSupport(new Object[]{}, temporaryStub, TemporaryMealTimeViewStub.changeQuickRedirect, false, "aaf8416cac58d9a3ec03f93632c09b70", 4611686018427387904L)) {
            isTempOn = ((Boolean) PatchProxy.accessDispatch(new Object[]{}, temporaryStub, TemporaryMealTimeViewStub.changeQuickRedirect, false, "aaf8416cac58d9a3ec03f93632c09b70")).booleanValue();
        } else {
            isTempOn = temporaryStub.mtSwitch.isChecked();
        }
        List<CustomMealTimeBean> customMealTimeBeans;
        int tempSecond;
        try {
            MealTimeViewStubController viewHelper = customerMealTimeViewHelper;
            if (PatchProxy.isSupport(new Object[]{}, viewHelper, MealTimeViewStubController.changeQuickRedirect, false, "3a508723fa99556f668be29d541f8809", 4611686018427387904L)) {
                customMealTimeBeans = (List<CustomMealTimeBean>) PatchProxy.accessDispatch(new Object[]{}, viewHelper, MealTimeViewStubController.changeQuickRedirect, false, "3a508723fa99556f668be29d541f8809");
            } else {
                // Builds one CustomMealTimeBean per stub in display order, copying the stub's
                // send-out second and its begin and end offsets.
                customMealTimeBeans = new ArrayList<>();
                for (int index = 0; index < viewHelper.customerStubs.size(); index++) {
                    CustomerMealTimeViewStub stub = viewHelper.customerStubs.get(index);
                    CustomMealTimeBean customMealTimeBean;
                    if (PatchProxy.isSupport(new Object[]{}, stub, CustomerMealTimeViewStub.changeQuickRedirect, false, "43c296adf71ee6ea81c6048f62cc00f9", 4611686018427387904L)) {
                        customMealTimeBean = (CustomMealTimeBean) PatchProxy.accessDispatch(new Object[]{}, stub, CustomerMealTimeViewStub.changeQuickRedirect, false, "43c296adf71ee6ea81c6048f62cc00f9");
                    } else {
                        customMealTimeBean = new CustomMealTimeBean();
                        customMealTimeBean.sendoutSecond = stub.sendoutSecond;
                        customMealTimeBean.beginOffsetSecond = stub.beginOffset;
                        customMealTimeBean.endOffsetSecond = stub.endOffset;
                    }
                    // Integer.MIN_VALUE marks a value the user has not picked yet
                    if (customMealTimeBean.beginOffsetSecond == Integer.MIN_VALUE
                            || customMealTimeBean.endOffsetSecond == Integer.MIN_VALUE
                            || customMealTimeBean.sendoutSecond == Integer.MIN_VALUE) {
                        // The tip is formatted with a 1-based slot number, so an unpicked value in
                        // the third stub (index 2) reports slot 3. The first failing slot stops
                        // the loop.
                        throw new IllegalArgumentException(String.format(TextResources.getString13(R.string.sla_customer_meal_time_tip),
                                Integer.valueOf(index + 1)));
                    }
                    customMealTimeBeans.add(customMealTimeBean);
                }
            }
            TemporaryMealTimeViewStub temporaryTimeStub = temporaryMealTimeViewStub;
            if (PatchProxy.isSupport(new Object[]{}, temporaryTimeStub, TemporaryMealTimeViewStub.changeQuickRedirect, false, "5c1c5c41a5a91053e967b7960de877d0", 4611686018427387904L)) {
                tempSecond = (Integer) PatchProxy.accessDispatch(new Object[]{}, temporaryTimeStub, TemporaryMealTimeViewStub.changeQuickRedirect, false, "5c1c5c41a5a91053e967b7960de877d0");
            } else {
                // A temporary time is required only while the switch is on. When the switch is
                // off, an unpicked time (Integer.MIN_VALUE) is sent as 0.
                if (temporaryTimeStub.mtSwitch.isChecked() && temporaryTimeStub.selectedSendoutSecond == Integer.MIN_VALUE) {
                    throw new IllegalArgumentException(TextResources.getString13(R.string.sla_temporary_meal_time_tip));
                }
                tempSecond = temporaryTimeStub.selectedSendoutSecond == Integer.MIN_VALUE ? 0 : temporaryTimeStub.selectedSendoutSecond;
            }
        } catch (IllegalArgumentException e) {
            ToastUtils2.showToast(e.getMessage());
            AppLogger.e("MealTimeEditActivity", e);
            MonitorManager2.getInstance().reportError(e, "MealTimeEditActivity");
            return;
        }
        // Runs before the end-offset wrap below, so this check sees end offsets past midnight as
        // values above 86400.
        if (!MealTimeUtils.isValidSchedule(customMealTimeBeans)) {
            ToastUtils2.showToastRes(R.string.sla_time_interval_coincidence);
            return;
        }
        // End offsets past midnight are sent as offsets within the day
        for (CustomMealTimeBean customMealTimeBean : customMealTimeBeans) {
            int endOffsetSecond = customMealTimeBean.endOffsetSecond;
            // Example: an end of 90000 seconds becomes 3600; exactly 86400 is not above the limit
            // and is sent unchanged.
            if (endOffsetSecond > 86400) {
                customMealTimeBean.endOffsetSecond = endOffsetSecond - 86400;
            }
        }
        // The default time is taken as the stub holds it, without the Integer.MIN_VALUE check
        // applied to the other sections.
        int defaultSecond = defaultMealTimeViewStub.selectedTime;
        SaveMealTimeBean temp = new SaveMealTimeBean();
        temp.customTimes = customMealTimeBeans;
        temp.defaultSecond = defaultSecond;
        // state is 1 when the temporary switch is on and 0 otherwise; tempSecond is sent either
        // way.
        temp.state = isTempOn ? 1 : 0;
        temp.tempSecond = tempSecond;
        // The whole bean is serialized with Gson and passed to the service as a single JSON
        // string.
        String saveBody = GsonProvider2.getGson().toJson(temp);
        // The user cannot cancel the progress dialog; both callbacks below hide it.
        showUncancelledProgress(TextResources.getString13(R.string.progress_distribute));
        WMNetwork.request(WMNetwork.getService(MealTimeServices.class).saveMealTimeInfo(saveBody), new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(@NonNull BaseResponse response) {
                hideProgress();
                // The page closes only after a successful save; on error it stays open with the
                // edits still in place, so the user can retry.
                finish();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse> wrapper) {
                hideProgress();
                // Hides the progress first, then leaves error display to the base subscriber.
                super.handleError(wrapper);
            }
        }, getNetWorkTag());
        // Sent right after the save request is issued, not after it succeeds; its response is
        // ignored.
        if (mFromOpenPage) {
            WMNetwork.request(WMNetwork.getService(RequestGuideData.class).reportGuideState(CHECK_MEAL_TIME_CHANGE_REPORT), new ResponseSubscriber<BaseResponse>() {
                @Override
                public void onSuccess(@NonNull BaseResponse response) {
                }
            }, getNetWorkTag());
        }
    }

    /**
     * The back key does not finish directly; it asks for confirmation, as the cancel button does.
     */
    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    /**
     * Returns true without inflating anything, so the base class's suggestion menu item is not
     * shown on this page.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar home button gets the same exit confirmation; other items fall back to the
        // base handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                showBackDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Asks whether to leave without saving. The exit button finishes the activity, and the cancel
     * button has no listener attached.
     */
    private void showBackDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "80a9d7edf691cd328b51c3b5c9b47127", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "80a9d7edf691cd328b51c3b5c9b47127");
            return;
        }
        DialogUtils.showTextDialog(this, null, "内容未保存，是否确认退出？",
                "退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        finish();
                    }
                }, "取消", null);
    }

}
