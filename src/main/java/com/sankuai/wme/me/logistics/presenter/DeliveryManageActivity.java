/*
 * Shows the delivery-management screen. On every start it sends a store-info request and a
 * delivery-info request one after the other, and renders only once both have returned: it builds a
 * DeliveryVO, hands its delivery functions to a paged adapter and, when there are two or more,
 * shows a two-tab switcher bound to the pager. Page changes, tab checks and the refresh after each
 * load all go through setCurrentListItem, which tells the PeriodListViewController which function
 * to show; refreshMap then asks the current page's fragment to reload. Period edit and add
 * requests open EditLogisticsActivity with an EditPeriodVO carrying the store location. If either
 * load fails, a toast appears and the screen closes itself two seconds later.
 */
package com.sankuai.wme.me.logistics.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.meituan.android.paladin.PaladinResolver;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.viewpager.NoScrollViewPager;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.map.AreaData;
import com.sankuai.wme.me.logistics.data.DelayTimeProvider;
import com.sankuai.wme.me.logistics.data.LogisticsInfoV3;
import com.sankuai.wme.me.logistics.data.LogisticsService;
import com.sankuai.wme.me.logistics.data.PeriodEntity;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.wme.me.logistics.presenter.view.LogisticsManageView;
import com.sankuai.wme.me.logistics.presenter.edit.EditLogisticsActivity;
import com.sankuai.wme.me.logistics.presenter.edit.EditPeriodVO;
import com.sankuai.wme.me.logistics.presenter.logisticfunction.LogisticsFunctionAdapter;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.ClickListener;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配送管理页
 */
public class DeliveryManageActivity extends BaseActivity implements LogisticsManageView {

    static {
        PaladinResolver.register("1a85cd7b003e94d1f4c89be1c9d88e9f");
    }

    /**
     * ButterKnife fills these view fields in onCreate, and the Unbinder it returns is released in
     * onDestroy, so the views are usable only between those two calls.
     */
    @BindView(R2.id.common_action_bar)
    public CommonActionBar mActionBar;
    @BindView(R2.id.label)
    public TextView mAuditTip;

    @BindView(R2.id.radio_group)
    public RadioGroup mDeliveryTabGroup;
    @BindView(R2.id.delivery_tab1)
    public RadioButton mDeliveryTab1;
    @BindView(R2.id.delivery_tab2)
    public RadioButton mDeliveryTab2;
    @BindView(R2.id.logistics_view_pager)
    public NoScrollViewPager mLogisticsViewPager;
    @BindView(R2.id.divider)
    public View mDividerView;
    @BindView(R2.id.can_upgrade_tv)
    public TextView mCanUpgradeStateTV;
    @BindView(R2.id.can_open_tv)
    public TextView mCanOpenStateTV;

    /**
     * mPoiInfo and mLogisticsInfoV3 hold the two load results until both are present.
     * checkTwoRequestSuccessStatus nulls them after rendering, so every later load, such as after
     * onStart or a status change, must again wait for both responses.
     */
    private PoiInfo mPoiInfo;
    private LogisticsInfoV3 mLogisticsInfoV3;
    /**
     * Built in setData. startEditPeriod reads its coordinates, so a completed load must have set
     * it before any period edit starts.
     */
    private DeliveryVO mDeliveryVO;
    private Unbinder mUnbinder;

    /**
     * Receives the selected delivery function for display. It is created with this activity as its
     * view callback.
     */
    private PeriodListViewController mPeriodListViewManager;
    /**
     * The same list the adapter pages over, so a pager position indexes it directly. It is null
     * until the first load completes.
     */
    private List<DeliveryVO.DeliveryFunctionVO> mDeliveryFunctionVOS;
    private LogisticsFunctionAdapter mLogisticsFunctionAdapter;
    //当前选中的配送方式位置
    private int mCurrentPosition = -1;
    /**
     * Runs the delayed close after a failed load. onDestroy clears its queue, so that close never
     * runs after the activity is destroyed.
     */
    private Handler mHandler = new Handler();
    /**
     * Request code passed when launching EditLogisticsActivity for a result.
     */
    public static final int REQUEST_EDIT_PERIOD = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.logistics_manage));
        mUnbinder = ButterKnife.bind(this);

        // The audit label appears only when the launching intent carries tipType equal to 2. A
        // missing bundle, a missing key or any other value hides it.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle && bundle.containsKey("tipType") && bundle.getInt("tipType") == 2) {
            mAuditTip.setVisibility(View.VISIBLE);
        } else {
            mAuditTip.setVisibility(View.GONE);
        }

        mActionBar.setBackBtnOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View view) {
                finish();
            }
        });

        mPeriodListViewManager = new PeriodListViewController(this, this.findViewById(R.id.logistics_root), this);

        // The adapter builds the per-function pages and is given the pager. It has no functions
        // until setData supplies them.
        mLogisticsFunctionAdapter = new LogisticsFunctionAdapter(getSupportFragmentManager(), this, mLogisticsViewPager);
        mLogisticsViewPager.setAdapter(mLogisticsFunctionAdapter);
        mLogisticsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and programmatic setCurrentItem calls from the tab listener land
                // here, which keeps the period list in step with the visible page.
                setCurrentListItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //更新提示点状态
        SpHelper.getInstance().putInt("key_upgrade_delivery_tips" + AccountHelper.getAccountId(), 2);

    }

    @Override
    public void onResume() {
        // The page view is recorded on every resume, before super.onResume runs.
        OceanTracker.trackPageView(DeliveryManageActivity.this, "c_0r9m6j7n");
        super.onResume();
    }

    private void setCurrentListItem(int newPosition) {
        // Ignores positions that arrive before data has loaded or that fall past the list. For
        // example, position 0 with a null list returns at once and leaves mCurrentPosition
        // unchanged.
        if (newPosition < 0 || null == mDeliveryFunctionVOS || mDeliveryFunctionVOS.size() <= newPosition) {
            return;
        }

        mPeriodListViewManager.showDeliveryFunction(mDeliveryFunctionVOS.get(newPosition));

        // Stored only after a function was actually shown, so refreshMap always refers to a page
        // that has a function behind it.
        mCurrentPosition = newPosition;
    }

    @Override
    public void refreshMap() {
        // mCurrentPosition starts at -1, so nothing is refreshed until setCurrentListItem has
        // accepted a position.
        if (mCurrentPosition < 0 || mDeliveryFunctionVOS == null || mDeliveryFunctionVOS.size() <= mCurrentPosition) {
            return;
        }
        // A fragment that does not implement Refreshable is left untouched.
        Object view = mLogisticsFunctionAdapter.getFragment(mCurrentPosition);
        if (view instanceof Refreshable) {
            ((Refreshable) view).refreshData();
        }
    }

    @Override
    public void editPeriod(int position, @NonNull LogisticsManager logisticsManger) {
        EditPeriodVO editPeriodVO = new EditPeriodVO(logisticsManger.getPeriod());
        String periodName;
        // The normal period gets a fixed name. Special periods are numbered from one by list
        // position, so position 0 gets the special-period label followed by "1".
        if (logisticsManger.isNormalPeriod()) {
            periodName = TextFormatUtils.getString(R.string.normal_period);
        } else {
            periodName = TextFormatUtils.getString(R.string.special_period) + (position + 1);
        }
        editPeriodVO.setPeriodName(periodName);
        startEditPeriod(editPeriodVO);
    }

    @Override
    public void addNormalPeriod() {
        PeriodEntity normalPeriod = new PeriodEntity();
        // This builder sets periodType 0, while addSpecialPeriod sets 1.
        normalPeriod.periodType = 0;
        EditPeriodVO editPeriodVO = new EditPeriodVO(normalPeriod);
        editPeriodVO.setPeriodName(TextFormatUtils.getString(R.string.normal_period));
        startEditPeriod(editPeriodVO);
    }

    @Override
    public void addSpecialPeriod(int size) {
        PeriodEntity normalPeriod = new PeriodEntity();
        normalPeriod.periodType = 1;
        EditPeriodVO editPeriodVO = new EditPeriodVO(normalPeriod);
        // size is the number of existing special periods. With size 2 the new period gets suffix
        // 3, which continues the position+1 numbering used in editPeriod.
        editPeriodVO.setPeriodName(TextFormatUtils.getString(R.string.special_period) + (size + 1));
        startEditPeriod(editPeriodVO);
    }

    private void startEditPeriod(EditPeriodVO editPeriodVO) {
        Intent intent = new Intent(this, EditLogisticsActivity.class);
        AreaData.Point businessPoint = new AreaData.Point();
        // The coordinates are cast to int for AreaData.Point, so any fractional part is dropped.
        businessPoint.longitude = (int) mDeliveryVO.longitude;
        businessPoint.latitude = (int) mDeliveryVO.latitude;
        editPeriodVO.businessPoint = businessPoint;
        intent.putExtra("key_period", editPeriodVO);
        startActivityForResult(intent, REQUEST_EDIT_PERIOD);
    }

    /**
     * Static builder used outside this screen's own flow. Unlike addSpecialPeriod it appends size
     * exactly as given, without adding one, and it takes coordinates that are already ints.
     */
    public static EditPeriodVO createEditPeriodVOforSpecialPeriod(int size, int longitude, int latitude) {
        PeriodEntity normalPeriod = new PeriodEntity();
        normalPeriod.periodType = 1;
        EditPeriodVO editPeriodVO = new EditPeriodVO(normalPeriod);
        String periodName = TextFormatUtils.getString(R.string.special_period) + size;
        editPeriodVO.setPeriodName(periodName);
        AreaData.Point businessPoint = new AreaData.Point();
        businessPoint.longitude = longitude;
        businessPoint.latitude = latitude;
        editPeriodVO.businessPoint = businessPoint;
        return editPeriodVO;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending delayed finish queued by onLoadDataFail.
        mHandler.removeCallbacksAndMessages(null);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public void loadLogisticInfo() {
        // The progress indicator stays until a callback either renders or fails, and each of those
        // paths calls hideProgress.
        showProgress(R.string.loading);
        PoiManager.getInstance().fetchPoiInfo(this, null, new ResponseCallback<BaseResponse<PoiInfo>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<PoiInfo> response) {
                mPoiInfo = response.data;
                // A successful response with null data is treated as a failure.
                if (mPoiInfo == null) {
                    hideProgress();
                    onLoadDataFail();
                } else {
                    // Whichever of the two callbacks arrives second triggers rendering. The first
                    // one only stores its result.
                    checkTwoRequestSuccessStatus();
                }
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<PoiInfo>> error) {
                super.onError(error);
                hideProgress();
                onLoadDataFail();
            }
        });

        //获取配送信息
        WMNetwork.request(DelayTimeProvider.getLogisticsInfoCall(), new ResponseCallback<BaseResponse<LogisticsInfoV3>>() {
            @Override
            public final void onSuccess(BaseResponse<LogisticsInfoV3> response) {
                // A null response or null data falls through to the same failure path as an error.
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
            public final void onError(@NonNull ResponseError<BaseResponse<LogisticsInfoV3>> error) {
                super.onError(error);
                hideProgress();
                onLoadDataFail();
            }
        }, getNetWorkTag());

    }

    // 门店信息和配送信息都返回后才展示数据
    private boolean checkTwoRequestSuccessStatus() {
        // Renders only when both halves are present. Clearing both afterwards means the next load
        // must again collect both results before rendering.
        if (mPoiInfo != null && mLogisticsInfoV3 != null) {
            hideProgress();
            setData();
            mPoiInfo = null;
            mLogisticsInfoV3 = null;
            return true;
        } else {
            return false;
        }
    }

    private void setData() {
        // Reads mLogisticsInfoV3, so it must run before checkTwoRequestSuccessStatus nulls that
        // field.
        mDeliveryVO = DeliveryVO.fromLogistics(mLogisticsInfoV3, PoiLicenseHelper.isInDelayAutoLogisticList());
        mDeliveryFunctionVOS = mDeliveryVO.getFunctions();
        // Runs after mDeliveryVO is assigned, because addPlanExtraAttrs reads mDeliveryVO.name.
        addPlanExtraAttrs(mDeliveryFunctionVOS);
        if (mDeliveryFunctionVOS != null) {
            mLogisticsFunctionAdapter.setDeliveryFunctions(mDeliveryFunctionVOS);
        }
        // Only the first two functions get tabs. A check on tab1 selects page 0, and any other
        // checked id selects page 1.
        if (mDeliveryFunctionVOS != null && mDeliveryFunctionVOS.size() > 1) {
            mDeliveryTabGroup.setVisibility(View.VISIBLE);
            mDividerView.setVisibility(View.VISIBLE);
            mDeliveryTab1.setText(mDeliveryFunctionVOS.get(0).name);
            mDeliveryTab2.setText(mDeliveryFunctionVOS.get(1).name);
            mDeliveryTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.delivery_tab1) {
                        mLogisticsViewPager.setCurrentItem(0);
                    } else {
                        mLogisticsViewPager.setCurrentItem(1);
                    }
                }
            });

            if (mDeliveryFunctionVOS.get(0).canUpgrade == 1) {
                mDeliveryTab1.post(new Runnable() {
                    @Override
                    public final void run() {
                        // 按文字长度估算标签宽度
                        int length = mDeliveryTab1.getText().length();
                        // Estimates the text width at 15dp per character and centres the badge in
                        // the remaining tab space. Example: 4 characters give 60dp, which is 120px
                        // at density 2; with a 300px tab, leftMargin = 120 + (300 - 120) / 2 =
                        // 210. The work is posted so that getWidth runs after layout.
                        int tipsLength = DensityUtils2.dp2px(DeliveryManageActivity.this, 15 * length);
                        // 动态设置提示位置
                        RelativeLayout.LayoutParams labelLayoutParam = (RelativeLayout.LayoutParams) mCanUpgradeStateTV.getLayoutParams();
                        labelLayoutParam.leftMargin = tipsLength + ((mDeliveryTab1.getWidth() - tipsLength) / 2);
                        mCanUpgradeStateTV.setLayoutParams(labelLayoutParam);
                        mCanUpgradeStateTV.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                mCanUpgradeStateTV.setVisibility(View.GONE);

            }

            if (mDeliveryFunctionVOS.get(1).canUpgrade == 1) {
                mDeliveryTab2.post(new Runnable() {
                    @Override
                    public final void run() {
                        // 按文字长度估算标签宽度
                        int length = mDeliveryTab2.getText().length();
                        int tipsLength = DensityUtils2.dp2px(DeliveryManageActivity.this, 15 * length);
                        // 动态设置提示位置
                        RelativeLayout.LayoutParams labelLayoutParam = (RelativeLayout.LayoutParams) mCanOpenStateTV.getLayoutParams();
                        // Same estimate, shifted right by the second tab's width, which assumes
                        // the first tab has that same width. With the numbers above the margin
                        // becomes 510px.
                        labelLayoutParam.leftMargin = tipsLength + ((mDeliveryTab2.getWidth() - tipsLength) / 2) + (mDeliveryTab2.getWidth());
                        mCanOpenStateTV.setLayoutParams(labelLayoutParam);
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
        // 用当前position刷新一下
        setCurrentListItem(mLogisticsViewPager.getCurrentItem());
        // Runs after setCurrentListItem so it uses the position just validated, letting the
        // visible page's fragment reload with the new data.
        refreshMap();
    }


    private void onLoadDataFail() {
        // The screen cannot work without both results, so it closes 2000 ms after the toast unless
        // it is already finishing.
        ToastUtils2.show(R.string.logistics_load_fail);
        mHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (!isFinishing()) {
                    finish();
                }
            }
        }, 2000);
    }

    //为配送方案添加颜色序号等额外属性
    private void addPlanExtraAttrs(List<DeliveryVO.DeliveryFunctionVO> deliveryFunctionVOS) {
        // colorPosition is each plan's index within its own function, so numbering restarts at 0
        // for every function.
        if (CollectionUtils2.isEmpty(deliveryFunctionVOS)) {
            return;
        }
        for (DeliveryVO.DeliveryFunctionVO deliveryFunctionVO : deliveryFunctionVOS) {
            List<PlanEntity> plans = DeliveryPlanHelper.getPlans(deliveryFunctionVO);
            if (!CollectionUtils2.isEmpty(plans)) {
                for (int i = 0; i < plans.size(); i++) {
                    plans.get(i).colorPosition = i;
                }
            }
        }
        //如果有一个配送方式，则用接口定义的配送方式名称，有2种配送方式，则用默认名称
        if (deliveryFunctionVOS.size() == 1) {
            // With a single function, the top-level name replaces the function's name when it is
            // non-empty, and needShowName is set only in this branch. With two functions, each
            // keeps its own name for the tabs.
            DeliveryVO.DeliveryFunctionVO deliveryFunctionVO = deliveryFunctionVOS.get(0);
            if (mDeliveryVO != null && !TextUtils.isEmpty(mDeliveryVO.name)) {
                deliveryFunctionVO.name = mDeliveryVO.name;
            }
            deliveryFunctionVO.needShowName = !TextUtils.isEmpty(deliveryFunctionVO.name);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart means that returning from EditLogisticsActivity or from the
        // background re-fetches and re-renders the data.
        loadLogisticInfo();
    }

    /**
     * 配送管理页：提交变更配送状态
     *
     * @param shippingMethod 当前配送方式编码
     */
    @Override
    public void submitChangeLogistics(String shippingMethod) {
        showProgress(R.string.loading);
        final String logisticsCode = shippingMethod;

        Map<String, String> params = new HashMap<>();
        params.put("currentLogisticsCode", logisticsCode);
        // The current code is sent as given, and the target is always the literal "-1".
        params.put("targetLogisticsCode", "-1");

        WMNetwork.request(WMNetwork.createService(LogisticsService.class).changeLogisticStatus(params),
                new ResponseCallback<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        hideProgress();
                        // The reload re-renders the whole screen from the server's new state.
                        loadLogisticInfo();
                    }

                    @Override
                    public void onError(@NonNull ResponseError<StringResponse> error) {
                        super.onError(error);
                        hideProgress();
                        // Code 1 shows a failure alert whose title and message depend on
                        // LogisticsUtils.isClosable for the submitted code. Acknowledging the
                        // alert reloads the data anyway.
                        if (error.response != null && error.response.code == 1) {
                            new CommonDialog
                                    .AlertDialogBuilder(DeliveryManageActivity.this)
                                    .setTitle(LogisticsUtils.isClosable(logisticsCode) ? R.string.close_fail : R.string.cancel_fail)
                                    .setMessage(LogisticsUtils.isClosable(logisticsCode) ? R.string.close_fail_des : R.string.cancel_fail_des)
                                    .setStyle(1)
                                    .setNegativeButton(R.string.dialog_btn_i_get_it, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            loadLogisticInfo();
                                        }
                                    })
                                    .create()
                                    .show();

                        } else if (error.response != null && error.response.code == 2) {
                            // Code 2 offers a phone call and needs the cached store info from
                            // AccountManager2; without it no dialog appears. Any other error code
                            // shows nothing beyond the base onError handling.
                            PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
                            if (poiInfo == null) {
                                return;
                            }
                            String bdPhone = poiInfo.bdPhone;
                            if (TextUtils.isEmpty(bdPhone)) {
                                // An empty bdPhone falls back to the service-number string
                                // resource, and the same number appears in the message and is
                                // dialed.
                                bdPhone = TextFormatUtils.getString(R.string.logistics_scope_costomer_service_phone);
                            }
                            final String servicePhone = bdPhone;
                            new CommonDialog
                                    .AlertDialogBuilder(DeliveryManageActivity.this)
                                    .setMessage(getResources().getString(R.string.close_call_tel_des) + bdPhone)
                                    .setStyle(1)
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .setPositiveButton(R.string.call_tel_des, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            PhoneNumberUtil.makeCall(DeliveryManageActivity.this, servicePhone);
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }
                }, getNetWorkTag());
    }

    /**
     * Implemented by pager fragments that can reload their data. refreshMap calls refreshData on
     * the current page's fragment only.
     */
    public interface Refreshable {
        void refreshData();
    }

}
