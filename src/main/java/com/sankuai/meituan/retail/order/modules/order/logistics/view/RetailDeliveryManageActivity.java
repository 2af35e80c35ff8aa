/*
 * Builds the screen that manages a store's delivery setup: it loads store and logistics data,
 * shows one pager page per delivery function, and starts period editing. Each onStart fires three
 * requests. Two of them are required: the store info and the logistics info. When both have
 * arrived, checkTwoRequestSuccessStatus runs setData, which builds the view model, fills the pager
 * adapter and the optional two-tab header, then binds the period list controller and refreshes the
 * current page. The controller calls back through LogisticsContract.LogisticsView to add or edit
 * periods, to look up a plan's period, and to show or hide loading, which goes through mHandler.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.retail.common.control.FlutterRemouldConfig;
import com.sankuai.meituan.retail.order.modules.order.logistics.DeliveryPlanUtils;
import com.sankuai.meituan.retail.order.modules.order.logistics.controller.RetailPeriodListViewController;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsApi;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsPeriod;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.PeriodSelection;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailAreaData;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailControlledInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailDeliveryVO;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailDeliveryVO.DeliveryFunctionVO;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailEditPeriodVO;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailLogisticsInfoV3;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPeriodEntity;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPlanEntity;
import com.sankuai.meituan.retail.order.modules.order.logistics.presenter.LogisticsContract;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.RetailLogisticsService;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.viewpager.NoScrollViewPager;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DebouncedClickListener;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetailDeliveryManageActivity extends BaseActivity implements LogisticsContract.LogisticsView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code that both edit routes in startEditPeriod use; onActivityResult does not branch
     * on it, so the reload on the next onStart is what shows the edits.
     */
    public static final int REQUEST_EDIT_PERIOD = 2;
    /**
     * Parameter names passed to the routed editor in startEditPeriod; KEY_TIMES and
     * KEY_IS_CONTROLLED carry values from mControlledInfo.
     */
    public static final String KEY_IS_CONTROLLED = "isControlled";
    public static final String KEY_LOGISTICS_CODE = "key_logistics_code";
    public static final String KEY_TIMES = "times";

    public Unbinder mUnbinder;
    public PoiInfo mPoiInfo;
    /**
     * Together with mPoiInfo, this acts as a join flag for the two required requests; both are set
     * to null again right after setData consumes them.
     */
    public RetailLogisticsInfoV3 mLogisticsInfoV3;
    /**
     * Filled only when the optional controlled-info request succeeds, so it can still be null when
     * an edit starts; startEditPeriod then passes an empty times value and false.
     */
    public RetailControlledInfo mControlledInfo;
    public RetailDeliveryVO mDeliveryVO;
    /**
     * One entry per pager page and per tab; it comes from mDeliveryVO and stays set between
     * reloads.
     */
    public List<DeliveryFunctionVO> mDeliveryFunctionVOS;
    /**
     * Index into mDeliveryFunctionVOS of the page whose periods are bound to the list controller;
     * -1 until setCurrentListItem has accepted a position.
     */
    public int mCurrentPosition = -1;
    /**
     * Built in the constructor with the looper of the thread that creates the activity, so
     * postShowLoading and postHideLoading run their UI work there.
     */
    public Handler mHandler;

    @BindView(R2.id.action_layout) public CommonActionBar mActionBar;
    @BindView(R2.id.delivery_tab_group) public RadioGroup mDeliveryTabGroup;
    @BindView(R2.id.delivery_tab1) public RadioButton mDeliveryTab1;
    @BindView(R2.id.delivery_tab2) public RadioButton mDeliveryTab2;
    @BindView(R2.id.divider_line) public View mDividerView;
    @BindView(R2.id.can_upgrade_state) public TextView mCanUpgradeStateTV;
    @BindView(R2.id.can_open_state) public TextView mCanOpenStateTV;
    @BindView(R2.id.viewPager) public NoScrollViewPager mLogisticsViewPager;
    @BindView(R2.id.audit_tip) public TextView mAuditTip;

    public RetailLogisticsFunctionAdapter mLogisticsFunctionAdapter;
    public RetailPeriodListViewController mPeriodListViewManager;

    static {
        Paladin.record(3518295821364599935L);
    }

    /**
     * Pager fragments that implement this are told to redraw by refreshMap; other fragments are
     * skipped.
     */
    public interface Refreshable {
        void refreshContent();
    }

    public RetailDeliveryManageActivity() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // Message 0 carries the loading text in obj and message 1 hides the dialog;
                // postShowLoading and postHideLoading build these. Returning false lets the
                // Handler's own handleMessage run afterwards.
                if (msg.what == 0) {
                    showProgress((String) msg.obj, true);
                } else if (msg.what == 1) {
                    hideProgress();
                }
                return false;
            }
        });
    }

    /**
     * Binds the views, then creates the list controller and the pager adapter; data loading is
     * left to onStart.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_logistics_manage));
        mUnbinder = ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // The audit tip is shown only when the launching intent has an int extra tipType equal to
        // 2; a missing bundle or key hides it.
        if (bundle != null && bundle.containsKey("tipType") &&
                bundle.getInt("tipType") == 2) {
            mAuditTip.setVisibility(View.VISIBLE);
        } else {
            mAuditTip.setVisibility(View.GONE);
        }

        mActionBar.setBackBtnOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // The controller gets this activity both as the context and as the LogisticsView it calls
        // back into.
        mPeriodListViewManager = new RetailPeriodListViewController(this, findViewById(R.id.logistics_root), this);
        mLogisticsFunctionAdapter = new RetailLogisticsFunctionAdapter(getSupportFragmentManager(), this, mLogisticsViewPager);
        mLogisticsViewPager.setAdapter(mLogisticsFunctionAdapter);
        // A page change rebinds the period list to the new page's delivery function; the tab
        // listener in setData moves the pager.
        mLogisticsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                RetailDeliveryManageActivity.this.setCurrentListItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Stores the value 2 under a key made from the account id, once per creation of the
        // screen.
        SpManager.clearObservers().putInt("key_upgrade_delivery_tips" + PoiLicenseHelper.getAccountId(), 2);
    }

    @Override
    public void onResume() {
        // Sets the page name on OceanBuilder before the superclass resume runs.
        OceanBuilder.configurePageName(this, "c_0r9m6j7n");
        super.onResume();
    }

    /**
     * Ignores a position outside mDeliveryFunctionVOS, including the call from setData when there
     * are no functions. For a valid position it binds that function, stores the index, and asks
     * the controller to load extra info.
     */
    private void setCurrentListItem(int position) {
        if (position >= 0 && mDeliveryFunctionVOS != null && mDeliveryFunctionVOS.size() > position) {
            mPeriodListViewManager.bindDeliveryFunction(mDeliveryFunctionVOS.get(position));
            mCurrentPosition = position;
            // Passes null once checkTwoRequestSuccessStatus has cleared mLogisticsInfoV3; only the
            // call made inside setData sees the loaded list.
            List list = mLogisticsInfoV3 != null ? mLogisticsInfoV3.logistics : null;
            mPeriodListViewManager.loadExtraInfo(RetailDeliveryManageActivity.this, list);
        }
    }

    /**
     * Uses the same bounds test as setCurrentListItem on mCurrentPosition, so nothing is refreshed
     * before a page has been bound.
     */
    @Override
    public void refreshMap() {
        if (mCurrentPosition < 0 || mDeliveryFunctionVOS == null || mDeliveryFunctionVOS.size() <= mCurrentPosition) {
            return;
        }
        // The adapter may return an object that is not Refreshable; the instanceof check covers
        // that case and a null result.
        Object fragment = mLogisticsFunctionAdapter.getFragmentAt(mCurrentPosition);
        if (fragment instanceof Refreshable) {
            ((Refreshable) fragment).refreshContent();
        }
    }

    /**
     * An enabled period is labeled with the normal-period string; a disabled one keeps its own
     * label. dayOfWeek does not affect the result.
     */
    @Override
    public void editPeriod(int dayOfWeek, @NonNull LogisticsPeriod skuPeriod) {
        RetailEditPeriodVO periodVO = new RetailEditPeriodVO(skuPeriod.period);
        if (skuPeriod.enabled) {
            periodVO.setPeriodName(TextResources.getString(R.string.retail_order_normal_period));
        } else {
            periodVO.setPeriodName(skuPeriod.label);
        }
        startEditPeriod(periodVO, null);
    }

    /**
     * Needs mDeliveryVO, so it only works after setData has run. The store coordinates are cast
     * from the view model to int for the business point.
     */
    private void startEditPeriod(RetailEditPeriodVO periodVO, String spAreaCode) {
        RetailAreaData.Point point = new RetailAreaData.Point();
        point.longitude = (int)this.mDeliveryVO.longitude;
        point.latitude = (int)this.mDeliveryVO.latitude;
        periodVO.businessPoint = point;

        // When the switch is on, the native edit activity gets only the period as a
        // Parcelable-style extra. Otherwise the routed page gets the period as Gson JSON plus the
        // controlled flags and the area code.
        if (FlutterRemouldConfig.isSwitchOn("Order-Edit-Logistics")) {
            Intent intent = new Intent(this, RetailEditLogisticsActivity.class);
            intent.putExtra("key_period", periodVO);
            startActivityForResult(intent, REQUEST_EDIT_PERIOD);
        } else {
            // The defaults, an empty times value and false, are sent when the controlled-info
            // request has not filled mControlledInfo.
            boolean isControlledForJump = false;
            String timesForJump = "";
            if (mControlledInfo != null) {
                timesForJump = mControlledInfo.times;
                isControlledForJump = mControlledInfo.actived;
            }

            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_order_edit_logistics&flap_entry=RetailEditLogisticsPage&moduleName=reco_sc_e_flutter")
                    .withParam(
                            "key_period",
                            new Gson().toJson(periodVO)
                    ).withParam(
                            KEY_TIMES,
                            timesForJump
                    ).withParam(
                            KEY_IS_CONTROLLED,
                            isControlledForJump
                    ).withParam(
                            KEY_LOGISTICS_CODE,
                            spAreaCode
                    ).startForResult(this, REQUEST_EDIT_PERIOD);
        }
    }

    /**
     * Static helper that builds a new special period (periodType 1) named with the special-period
     * string followed by dayOfWeek, for example dayOfWeek 3 gives the string plus "3". Unlike
     * startEditPeriod, it takes the coordinates as ints from the caller.
     */
    public static RetailEditPeriodVO createEditPeriodVOforSpecialPeriod(int dayOfWeek, int longitude, int latitude) {
        RetailPeriodEntity periodVO = new RetailPeriodEntity();
        periodVO.periodType = 1;
        RetailEditPeriodVO periodVOFlutter = new RetailEditPeriodVO(periodVO);
        periodVOFlutter.setPeriodName(TextResources.getString(R.string.retail_order_special_period) + dayOfWeek);

        RetailAreaData.Point point = new RetailAreaData.Point();
        point.longitude = longitude;
        point.latitude = latitude;
        periodVOFlutter.businessPoint = point;
        return periodVOFlutter;
    }

    /**
     * Opens the editor on an empty normal period (periodType 0) with no area code.
     */
    @Override
    public void addNormalPeriod() {
        RetailPeriodEntity periodVO = new RetailPeriodEntity();
        periodVO.periodType = 0;
        RetailEditPeriodVO periodVOFlutter = new RetailEditPeriodVO(periodVO);
        periodVOFlutter.setPeriodName(TextResources.getString(R.string.retail_order_normal_period));
        startEditPeriod(periodVOFlutter, null);
    }

    /**
     * The name uses a 1-based number: index 0 gives the special-period string plus "1".
     * logisticsCode is forwarded as the area code parameter of the routed editor.
     */
    @Override
    public void addSpecialPeriod(int index, String logisticsCode) {
        RetailPeriodEntity periodVO = new RetailPeriodEntity();
        periodVO.periodType = 1;
        RetailEditPeriodVO periodVOFlutter = new RetailEditPeriodVO(periodVO);
        periodVOFlutter.setPeriodName(TextResources.getString(R.string.retail_order_special_period) + (index + 1));
        startEditPeriod(periodVOFlutter, logisticsCode);
    }

    /**
     * Runs teardown after the superclass has finished.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending message and runnable, including the delayed finish from
        // onLoadDataFail and any queued loading messages.
        mHandler.removeCallbacksAndMessages(null);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Called from onStart and after a logistics change. The store and logistics requests each call
     * checkTwoRequestSuccessStatus, and the second one to succeed triggers setData. A failure or a
     * null payload on either of them shows the failure toast and schedules finish.
     */
    public void loadLogisticInfo() {
        showProgress(R.string.loading);
        // A response with a null data field counts as a failure, the same as a network error.
        PoiManager.getInstance().updatePoiRemote(this, null, new ResponseSubscriber<BaseResponse<PoiInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<PoiInfo> poiInfoBaseResponse) {
                mPoiInfo = poiInfoBaseResponse.data;
                if (mPoiInfo == null) {
                    hideProgress();
                    onLoadDataFail();
                } else {
                    checkTwoRequestSuccessStatus();
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> responseWrapper) {
                super.handleError(responseWrapper);
                hideProgress();
                onLoadDataFail();
            }
        });
        // 获取物流信息和服务商
        WMNetwork.request(LogisticsApi.fetchLogisticsInfo(), new ResponseSubscriber<BaseResponse<RetailLogisticsInfoV3>>() {
            @Override
            public void onSuccess(BaseResponse<RetailLogisticsInfoV3> response) {
                if (response != null) {
                    mLogisticsInfoV3 = response.data;
                    if (mLogisticsInfoV3 != null) {
                        checkTwoRequestSuccessStatus();
                        return;
                    }
                }
                hideProgress();
                onLoadDataFail();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<RetailLogisticsInfoV3>> e) {
                super.handleError(e);
                hideProgress();
                onLoadDataFail();
            }
        }, getNetWorkTag());

        // Optional request: its result is not awaited before setData, and on failure
        // mControlledInfo keeps its previous value.
        WMNetwork.request(LogisticsApi.getControlledInfo2(), new ResponseSubscriber<BaseResponse<RetailControlledInfo>>() {
            @Override
            public void onSuccess(BaseResponse<RetailControlledInfo> response) {
                if (response != null && response.data != null) {
                    mControlledInfo = response.data;
                }
            }
        }, getNetWorkTag());
    }

    /**
     * 如果POI和物流两个信息的接口都已经调用成功
     * 隐藏提示，并且开始设置数据
     *
     * @return 两个接口都是成功返回, 并且设置数据，返回true. 否则返回false
     */
    private boolean checkTwoRequestSuccessStatus() {
        // Whichever required callback arrives first finds the other field still null and returns
        // false; the second one hides the loading dialog and renders.
        if (mPoiInfo != null && mLogisticsInfoV3 != null) {
            hideProgress();
            setData();
            // Clearing both fields after setData makes the next loadLogisticInfo wait for two
            // fresh responses.
            mPoiInfo = null;
            mLogisticsInfoV3 = null;
            return true;
        }
        return false;
    }

    /**
     * Reads mLogisticsInfoV3, so it must run before checkTwoRequestSuccessStatus clears that
     * field.
     */
    private void setData() {
        // The second argument tells the view model whether the account is in the
        // delay-auto-logistics list.
        mDeliveryVO = RetailDeliveryVO.create(mLogisticsInfoV3, PoiLicenseHelper.isInDelayAutoLogisticList());
        this.mDeliveryFunctionVOS = mDeliveryVO.deliveryFunctions;
        // Runs after mDeliveryVO is assigned, because addPlanExtraAttrs reads its name for the
        // single-function case.
        addPlanExtraAttrs(mDeliveryFunctionVOS);
        if (this.mDeliveryFunctionVOS != null) {
            String autoTips = mLogisticsInfoV3.autoTips;
            mLogisticsFunctionAdapter.setData(mDeliveryFunctionVOS, autoTips);
        }

        // The two-tab header appears only when there are at least two functions, and only the
        // first two get tabs and badges. With zero or one function the header and both badges are
        // hidden.
        if (mDeliveryFunctionVOS != null && mDeliveryFunctionVOS.size() > 1) {
            mDeliveryTabGroup.setVisibility(View.VISIBLE);
            mDividerView.setVisibility(View.VISIBLE);
            mDeliveryTab1.setText(mDeliveryFunctionVOS.get(0).name);
            mDeliveryTab2.setText(mDeliveryFunctionVOS.get(1).name);
            // Any checked id other than the first tab selects page 1.
            mDeliveryTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.delivery_tab1) {
                        mLogisticsViewPager.setCurrentItem(0);
                    } else {
                        mLogisticsViewPager.setCurrentItem(1);
                    }
                }
            });
            // Badge positions are computed inside post so the tab has been laid out and getWidth
            // returns its measured width.
            if (mDeliveryFunctionVOS.get(0).canUpgrade == 1) {
                mDeliveryTab1.post(new Runnable() {
                    @Override
                    public void run() {
                        // Worked example: a 4-character label gives 60dp, which is 120px at
                        // density 2. With a 300px tab, leftMargin = 120 + (300 - 120) / 2 = 210.
                        final int canUpgradePadding = DisplayUtil2.dpToPx(RetailDeliveryManageActivity.this, mDeliveryTab1.getText().length() * 15);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCanUpgradeStateTV.getLayoutParams();
                        layoutParams.leftMargin = canUpgradePadding + (mDeliveryTab1.getWidth() - canUpgradePadding) / 2;
                        mCanUpgradeStateTV.setLayoutParams(layoutParams);
                        mCanUpgradeStateTV.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                mCanUpgradeStateTV.setVisibility(View.GONE);
            }

            if (mDeliveryFunctionVOS.get(1).canUpgrade == 1) {
                mDeliveryTab2.post(new Runnable() {
                    @Override
                    public void run() {
                        final int canUpgradePadding = DisplayUtil2.dpToPx(RetailDeliveryManageActivity.this, mDeliveryTab2.getText().length() * 15);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCanOpenStateTV.getLayoutParams();
                        // Same formula as the first badge plus one tab width. With the same
                        // numbers, 210 + 300 = 510, which places it over the second tab.
                        layoutParams.leftMargin = canUpgradePadding + (mDeliveryTab2.getWidth() - canUpgradePadding) / 2 + mDeliveryTab2.getWidth();
                        mCanOpenStateTV.setLayoutParams(layoutParams);
                        mCanOpenStateTV.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                mCanOpenStateTV.setVisibility(View.GONE);
            }
        } else {
            mDeliveryTabGroup.setVisibility(View.GONE);
            mDividerView.setVisibility(View.GONE);
            mCanUpgradeStateTV.setVisibility(View.GONE);
            mCanOpenStateTV.setVisibility(View.GONE);
        }
        // Binds the page the pager already shows (0 on first load) and then redraws it.
        setCurrentListItem(mLogisticsViewPager.getCurrentItem());
        refreshMap();
    }

    /**
     * Shows a toast, then closes the screen after 2000 ms unless it is already finishing. When
     * both required requests fail, two toasts and two delayed finishes are queued, and the
     * isFinishing check stops the second finish.
     */
    private void onLoadDataFail() {
        ToastUtils2.showToastRes(R.string.retail_order_logistics_load_fail);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!RetailDeliveryManageActivity.this.isFinishing()) {
                    finish();
                }
            }
        }, 2000);
    }

    /**
     * Each plan gets its index within its own function's flattened plan list as colorPosition, so
     * numbering restarts at 0 for every function.
     */
    private void addPlanExtraAttrs(List<DeliveryFunctionVO> result) {
        if (!CollectionUtil.isEmpty(result)) {
            for (DeliveryFunctionVO vo : result) {
                List<RetailPlanEntity> domainList = DeliveryPlanUtils.flattenPlans(vo);
                if (!CollectionUtil.isEmpty(domainList)) {
                    for (int i = 0; i < domainList.size(); i++) {
                        domainList.get(i).colorPosition = i;
                    }
                }
            }
            // With exactly one function, there is no tab to carry a name, so the delivery view
            // model's name, when non-empty, overrides the function's name, and needShowName is
            // true only if a name remains.
            if (result.size() == 1) {
                DeliveryFunctionVO vo = result.get(0);
                if (this.mDeliveryVO != null && !TextUtils.isEmpty(this.mDeliveryVO.name)) {
                    vo.name = this.mDeliveryVO.name;
                }
                vo.needShowName = !TextUtils.isEmpty(vo.name);
            }
        }
    }

    /**
     * Reloads on every start, including returns from the period editor, so the data shown after an
     * edit comes from the server.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadLogisticInfo();
    }

    /**
     * Search order is: for each function, its normal-period plans first, then its special periods
     * in list order. The first plan with an equal spAreaId wins and returns its period and its
     * index in that period's plan list. With no match or null input, the result is a
     * PeriodSelection that was never filled in.
     */
    @Override
    public PeriodSelection getPeriodFlutterVO(RetailPlanEntity plan) {
        PeriodSelection periodSelection = new PeriodSelection();
        if (mDeliveryFunctionVOS != null && plan != null) {
            for (DeliveryFunctionVO functionVO : mDeliveryFunctionVOS) {
                if (functionVO.normalPeriod != null && functionVO.normalPeriod.plan != null) {
                    for (int i = 0; i < functionVO.normalPeriod.plan.size(); i++) {
                        if (functionVO.normalPeriod.plan.get(i).spAreaId == plan.spAreaId) {
                            periodSelection.period = functionVO.normalPeriod;
                            periodSelection.index = i;
                            return periodSelection;
                        }
                    }
                }
                // specialPeriod is iterated without a null check on the list itself; only null
                // entries and null plan lists are skipped.
                for (RetailPeriodEntity specialPeriod : functionVO.specialPeriod) {
                    if (specialPeriod != null && specialPeriod.plan != null) {
                        for (int i = 0; i < specialPeriod.plan.size(); i++) {
                            if (specialPeriod.plan.get(i).spAreaId == plan.spAreaId) {
                                periodSelection.period = specialPeriod;
                                periodSelection.index = i;
                                return periodSelection;
                            }
                        }
                    }
                }
            }
        }
        return periodSelection;
    }

    @Override
    public RetailControlledInfo getControlledInfo() {
        return mControlledInfo;
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Goes through mHandler so callers on any thread get the dialog shown on the handler's thread.
     */
    @Override
    public void postShowLoading(String message) {
        Message uiMsg = new Message();
        uiMsg.what = 0;
        uiMsg.obj = message;
        mHandler.sendMessage(uiMsg);
    }

    @Override
    public void postHideLoading() {
        mHandler.sendEmptyMessage(1);
    }

    /**
     * 提交物流方式变更
     *
     * @param currentLogisticsCode 当前物流方式
     */
    @Override
    public void submitChangeLogistics(final String currentLogisticsCode) {
        // Asks the server to move from currentLogisticsCode to the target code "-1". On success
        // the progress dialog is hidden and the screen reloads.
        showProgress(R.string.loading);

        Map<String, String> params = new HashMap<>();
        params.put("currentLogisticsCode", currentLogisticsCode);
        params.put("targetLogisticsCode", String.valueOf(-1));
        WMNetwork.request(WMNetwork.getService(RetailLogisticsService.class).changeLogisticStatus(params), new ResponseSubscriber<StringResponse>() {

            @Override
            public void onSuccess(StringResponse stringResponse) {
                hideProgress();
                loadLogisticInfo();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<StringResponse> error) {
                super.handleError(error);
                hideProgress();

                // With no parsed response body, only the superclass error handling and the
                // progress hide take place.
                if (error.response == null) {
                    return;
                }

                // Code 1 shows a failure dialog whose title and text depend on whether the current
                // code is the one LogisticsStatusHelper.isCode2010 checks. Dismissing the dialog
                // reloads the data. Codes other than 1 and 2 show nothing more.
                if (error.response.code == 1) {
                    new WmAlertDialog.Builder(RetailDeliveryManageActivity.this)
                            .setTitleRes(LogisticsStatusHelper.isCode2010(currentLogisticsCode) ? R.string.retail_order_close_fail : R.string.retail_order_cancel_fail)
                            .setMessageRes(LogisticsStatusHelper.isCode2010(currentLogisticsCode) ? R.string.retail_order_close_fail_des : R.string.retail_order_cancel_fail_des)
                            .setStyle(1)
                            .setNegativeButtonRes(R.string.dialog_btn_i_get_it, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    loadLogisticInfo();
                                }
                            }).create().show();
                } else if (error.response.code == 2) {
                    // Code 2 offers a call. Without a cached store it returns silently; otherwise
                    // it uses the store's bdPhone, or the customer-service string when that is
                    // empty.
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();

                    if (poiInfo == null) {
                        return;
                    }
                    String bdPhone = poiInfo.bdPhone;
                    if (TextUtils.isEmpty(bdPhone)) {
                        bdPhone = TextResources.getString(R.string.retail_order_logistics_scope_costomer_service_phone);
                    }
                    final String phone = bdPhone;
                    new WmAlertDialog.Builder(RetailDeliveryManageActivity.this)
                            .setMessage(getResources().getString(R.string.retail_order_close_call_tel_des) + bdPhone)
                            .setStyle(1)
                            .setNegativeButtonRes(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            })
                            .setPositiveButtonRes(R.string.retail_order_call_tel_des, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    PhoneNumberUtil.makeCall(RetailDeliveryManageActivity.this, phone);
                                }
                            })
                            .create().show();
                }
            }
        }, getNetWorkTag());
    }

    /**
     * Every exit path calls PrivacyAspect.afterActivityResult exactly once, to match the
     * beforeActivityResult call at the start.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 10 is read here; results for REQUEST_EDIT_PERIOD fall through and
            // rely on onStart reloading the data.
            if (requestCode == 10) {
                int pickingTime = -1;
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    PrivacyAspect.afterActivityResult();
                    return;
                }
                Object returnMap = bundle.get("resultData");
                // resultData must be a HashMap whose pickingTime is an Integer; any other shape
                // returns without a change.
                if (returnMap instanceof HashMap) {
                    Object result = ((HashMap) returnMap).get("pickingTime");
                    if (result instanceof Integer) {
                        pickingTime = (int) result;
                    } else {
                        PrivacyAspect.afterActivityResult();
                        return;
                    }
                } else {
                    PrivacyAspect.afterActivityResult();
                    return;
                }

                // An Integer value of -1 is treated as no value, so the controller's picking time
                // is left as it was.
                if (pickingTime != -1) {
                    if (mPeriodListViewManager != null) {
                        mPeriodListViewManager.setCurrentPickTime(pickingTime);
                    }
                }
            }
        }
        PrivacyAspect.afterActivityResult();
    }
}
