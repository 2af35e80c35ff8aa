/*
 * Shows a shop's delivery functions in a view pager, with a period list and map refresh driven by
 * whichever page is selected. Each time the activity starts, it requests logistics info and turns
 * the response into a DeliveryVO. setData then numbers plan colors, fills the adapter and tabs,
 * and syncs the period list to the current page. Tabs move the pager, and the pager's page-change
 * listener updates the shared mCurrentPosition and the period list. Period add and edit callbacks
 * open EditLogisticsActivity with the shop's coordinates. A failed load shows a toast and closes
 * the screen two seconds later.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sankuai.meituan.base.activity.BaseActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.LogisticsFunctionAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit.EditLogisticsActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit.EditPeriodVO;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.widget.CommonActionBar;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.widget.NoScrollViewPager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.DeliveryVO.DeliveryFunctionVO;
import com.sankuai.wme.me.logistics.data.LogisticsInfoV3;
import com.sankuai.wme.me.logistics.data.PeriodEntity;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.wme.map.AreaData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.List;

import com.sankuai.wme.utils.ClickListener;
import rx.functions.Action0;
import com.sankuai.waimai.crashintercept.ListUtils;
import com.sankuai.wme.me.logistics.data.DelayTimeProvider;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.utils.ToastUtils;

/**
 * The overridden callback methods are invoked by PeriodListViewController, which receives this
 * activity as its listener in onCreate.
 */
public class DeliveryManageActivity extends BaseActivity implements LogisticsScopePresenter.LogisticsScopeCallback {

    /**
     * Intent extra key; the audit tip is shown only when its int value equals TYPE_TIP_AUDIT,
     * which is 2.
     */
    public static final String TIP_TYPE = "tipType";
    public static int TYPE_TIP_AUDIT = 2;

    /**
     * These fields are public because DeliveryManageActivity$$ViewInjector assigns them directly;
     * they are null before ButterKnife.inject and after ButterKnife.reset.
     */
    @InjectView(R.id.common_action_bar)
    public CommonActionBar mActionBar;

    @InjectView(R.id.audit_tip)
    public TextView mAuditTip;

    @InjectView(R.id.delivery_tab_group)
    public RadioGroup mDeliveryTabGroup;

    @InjectView(R.id.delivery_tab1)
    public RadioButton mDeliveryTab1;

    @InjectView(R.id.delivery_tab2)
    public RadioButton mDeliveryTab2;

    @InjectView(R.id.logistics_view_pager)
    public NoScrollViewPager mLogisticsViewPager;

    @InjectView(R.id.logistics_tab_divider)
    public View mDividerView;

    private LogisticsFunctionAdapter mLogisticsFunctionAdapter;
    private PeriodListViewController mPeriodListViewManager;
    private DeliveryVO mDeliveryVO;
    private List<DeliveryFunctionVO> mDeliveryFunctionVOS;
    /**
     * Stays -1 until setCurrentListItem succeeds, and refreshMap does nothing while it is out of
     * range.
     */
    private int mCurrentPosition = -1;
    /**
     * Runs only the delayed finish posted by onLoadDataFail; onDestroy clears its queue.
     */
    private Handler mHandler = new Handler();

    public static final int REQUEST_EDIT_PERIOD = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistics_manage);
        // Must follow setContentView, because the views are found in the content that was just
        // set.
        ButterKnife.inject(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(TIP_TYPE) && bundle.getInt(TIP_TYPE) == TYPE_TIP_AUDIT) {
            mAuditTip.setVisibility(View.VISIBLE);
        } else {
            mAuditTip.setVisibility(View.GONE);
        }

        mActionBar.setBackBtnOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                DeliveryManageActivity.this.finish();
            }
        });
        // The controller receives the root view to build the period list in, and this activity as
        // its callback.
        mPeriodListViewManager = new PeriodListViewController(this, findViewById(R.id.logistics_root), this);
        mLogisticsFunctionAdapter = new LogisticsFunctionAdapter(getSupportFragmentManager(), this);
        mLogisticsViewPager.setAdapter(mLogisticsFunctionAdapter);
        mLogisticsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page selection is the only path from the pager to the period list; the tab
                // listener in setData only moves the pager.
                DeliveryManageActivity.this.setCurrentListItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Ignores positions without loaded data. With two functions, position 1 shows the second
     * function's periods and records 1, while position 2 returns early and leaves mCurrentPosition
     * unchanged.
     */
    private void setCurrentListItem(int position) {
        if (position < 0 || mDeliveryFunctionVOS == null || mDeliveryFunctionVOS.size() <= position) {
            return;
        }
        mPeriodListViewManager.showPeriods(mDeliveryFunctionVOS.get(position));
        mCurrentPosition = position;

    }

    @Override
    public void refreshMap() {
        if (mCurrentPosition < 0 || mDeliveryFunctionVOS == null || mDeliveryFunctionVOS.size() <= mCurrentPosition) {
            return;
        }
        // The adapter owns the page fragments; only those implementing Refreshable redraw their
        // map.
        Object fragment = mLogisticsFunctionAdapter.getFragment(mCurrentPosition);
        if (fragment instanceof Refreshable) {
            ((Refreshable) fragment).refresh();
        }
    }

    @Override
    public void editPeriod(int position, PeriodItem item) {
        EditPeriodVO vo = new EditPeriodVO(item.getPeriod());
        // The ternary binds before the plus, so only the special label gets a number: position 0
        // yields the special-period text followed by 1, while a normal period gets the bare label.
        vo.setPeriodName(item.isNormalPeriod() ? TextFormatUtils.getString(R.string.normal_period) : TextFormatUtils.getString(R.string.special_period) + (position + 1));
        startEditPeriod(vo);
    }

    private void startEditPeriod(EditPeriodVO vo) {
        Intent intent = new Intent(this, EditLogisticsActivity.class);
        AreaData.Point businessPoint = new AreaData.Point();
        // Requires mDeliveryVO to have been set by setData; the shop's coordinates are narrowed to
        // int for the edit screen's business point.
        businessPoint.longitude = (int) mDeliveryVO.longitude;
        businessPoint.latitude = (int) mDeliveryVO.latitude;
        vo.businessPoint = businessPoint;
        intent.putExtra("key_period", vo);
        startActivityForResult(intent, DeliveryManageActivity.REQUEST_EDIT_PERIOD);
    }

    @Override
    public void addNormalPeriod() {
        PeriodEntity entity = new PeriodEntity();
        // Type 0 is paired with the normal-period label here and type 1 with the special label in
        // addSpecialPeriod.
        entity.periodType = 0;
        EditPeriodVO vo = new EditPeriodVO(entity);
        vo.setPeriodName(TextFormatUtils.getString(R.string.normal_period));
        startEditPeriod(vo);
    }

    @Override
    public void addSpecialPeriod(int count) {
        PeriodEntity entity = new PeriodEntity();
        entity.periodType = 1;
        EditPeriodVO vo = new EditPeriodVO(entity);
        // Numbering continues after the existing special periods: a count of 2 gives the label
        // followed by 3.
        vo.setPeriodName(TextFormatUtils.getString(R.string.special_period) + (count + 1));
        startEditPeriod(vo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending delayed finish from onLoadDataFail so it cannot run after destruction;
        // the views are released afterwards.
        mHandler.removeCallbacksAndMessages(null);
        ButterKnife.reset(this);
    }

    private void loadLogisticInfo() {
        showProgress(R.string.loading);
        // doOnTerminate hides the progress indicator whether the call completes or errors.
        WMNetwork.request(DelayTimeProvider
                .getLogisticsInfoCall()
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideProgress();
                    }
                }), new ResponseCallback() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A null response counts as a failure; a null DeliveryVO built from it is
                        // handled in setData.
                        BaseResponse<LogisticsInfoV3> infoResponse = (BaseResponse<LogisticsInfoV3>) response;
                        if (infoResponse != null) {
                            setData(DeliveryVO.fromLogisticsInfo(infoResponse.data));
                        } else {
                            onLoadDataFail();
                        }
                    }

                    @Override
                    public void onError(ResponseError e) {
                        super.onError(e);
                        onLoadDataFail();
                    }
                }, getNetWorkTag());
    }

    private void setData(DeliveryVO vo) {
        if (vo == null) {
            onLoadDataFail();
            return;
        }
        // mDeliveryVO must be assigned before addPlanExtraAttrs, which reads its name for the
        // single-function case.
        mDeliveryVO = vo;
        mDeliveryFunctionVOS = mDeliveryVO.getFunctions();
        addPlanExtraAttrs(mDeliveryFunctionVOS);
        if (mDeliveryFunctionVOS != null) {
            mLogisticsFunctionAdapter.setFunctionList(mDeliveryFunctionVOS);
        }
        // Tabs appear only with two or more functions, and only the first two get labels; checking
        // tab1 selects page 0, and any other checked id selects page 1.
        if (mDeliveryFunctionVOS != null && mDeliveryFunctionVOS.size() > 1) {
            mDeliveryTabGroup.setVisibility(View.VISIBLE);
            mDividerView.setVisibility(View.VISIBLE);
            mDeliveryTab1.setText(mDeliveryFunctionVOS.get(0).name);
            mDeliveryTab2.setText(mDeliveryFunctionVOS.get(1).name);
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
        } else {
            mDeliveryTabGroup.setVisibility(View.GONE);
            mDividerView.setVisibility(View.GONE);
        }
        // The pager fires no selection event for the page already shown, so the period list and
        // map are synced here by hand.
        setCurrentListItem(mLogisticsViewPager.getCurrentItem());
        refreshMap();
    }

    private void onLoadDataFail() {
        ToastUtils.show(R.string.logistics_load_fail);
        // The screen closes 2000 ms after the toast, unless it is already finishing by then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    DeliveryManageActivity.this.finish();
                }
            }
        }, 2000L);
    }

    /**
     * 为每个方案设置颜色序号；只有一个配送功能时补充其显示名称
     * @param vos functionList
     */
    private void addPlanExtraAttrs(List<DeliveryFunctionVO> vos) {
        // colorPosition is each plan's index within its own function and restarts at 0 for every
        // function: plans A, B get 0 and 1, then a second function's plan C gets 0.
        if (ListUtils.isEmpty(vos)) {
            return;
        }
        for (DeliveryFunctionVO functionVO : vos) {
            List<PlanEntity> planEntities = DeliveryPlanHelper.getPlans(functionVO);
            if (!ListUtils.isEmpty(planEntities)) {
                for (int i = 0; i < planEntities.size(); i++) {
                    planEntities.get(i).colorPosition = i;
                }
            }
        }
        // With a single function there are no tabs, so that function takes the delivery's own name
        // when one is set and shows a name only if the result is non-empty.
        if (vos.size() == 1) {
            DeliveryFunctionVO functionVO = vos.get(0);
            if (mDeliveryVO != null && !TextUtils.isEmpty(mDeliveryVO.name)) {
                functionVO.name = mDeliveryVO.name;
            }
            functionVO.needShowName = !TextUtils.isEmpty(functionVO.name);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running in onStart rather than onCreate reloads the data whenever the screen becomes
        // visible again, for example on returning from EditLogisticsActivity.
        loadLogisticInfo();
    }

    /**
     * 配送功能页面实现该接口，refreshMap 时被调用以刷新地图
     */
    public interface Refreshable {
        void refresh();
    }
}
