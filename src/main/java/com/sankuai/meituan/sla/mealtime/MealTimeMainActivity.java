/*
 * Loads the shop's meal-time configuration from a network service on every resume, orders its
 * plans, and hands them with two suggested times to a recycler adapter, while the edit link is
 * styled from the remaining modify count. The loaded bean in mMealTimeInfo is the shared state:
 * getData sets it, then refreshMealTimeView, the edit click and getMealTimeInfoBean read it, so
 * they see null until the first successful load. Two view-model observers toggle the "more"
 * statistics links, the second only under a gray flag. A tap-through guide image sequence ends in
 * a non-cancelable dialog whose button records completion in shared storage, and guide states are
 * reported to the server.
 */
package com.sankuai.meituan.sla.mealtime;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.sla.mealtime.api.MealTimeServices;
import com.sankuai.meituan.sla.mealtime.bean.MealFinishItemBean;
import com.sankuai.meituan.sla.mealtime.bean.MealFinishStaticsDataBean;
import com.sankuai.meituan.sla.mealtime.bean.MealTimeInfoBean;
import com.sankuai.meituan.sla.mealtime.bean.PlansItemBean;
import com.sankuai.meituan.sla.mealtime.bean.StatisticsDataBean;
import com.sankuai.meituan.sla.mealtime.viewmodel.MealFinishStatisticsViewModel;
import com.sankuai.meituan.sla.mealtime.viewmodel.StatisticsViewModel;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.openguide.RequestGuideData;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.WmRouterHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class MealTimeMainActivity extends MealTimeBaseActivity {
    public static final int POI_CHECK_FIRST_GUIDE = 1;
    public static final int POI_CHECK_SECOND_GUIDE = 2;
    public static final String FROM_NEW_OPEN_PAGE = "1";
    public static final String FROM_OTHER = "3";
    /**
     * Base key for the per-poi completion flag written by the guide dialog; CHECK_LOGISTIC_KEY and
     * CHECK_MEAL_POI_LIST name the shared-storage values read by reportLogisticChecked and updated
     * by updateGuideState.
     */
    public static final String CHECK_MEAL_TIME_KEY = "WMBRenewShopHasCheckedDeliveryTime";
    public static final String CHECK_MEAL_TIME_COMPLETE = "true";
    public static final String CHECK_LOGISTIC_KEY = "WMBRenewShopValidDeliveryRange";
    public static final String CHECK_LOGISTIC_REPORT = "6";
    public static final String CHECK_MEAL_TIME_REPORT = "7";
    public static final String CHECK_MEAL_POI_LIST = "WMBRenewShopValidDeliveryTime";
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.passport_progress_dialog)
    public RecyclerView mMealTimeRecycleView;
    @BindView(R.layout.passport_other_login_dialog_item)
    public TextView editTextView;
    @BindView(R.layout.order_dialog_food_pause)
    public ImageView mGuideImg;
    @BindView(R.layout.retail_im_session_message_bottom_real_view_debug)
    public View mConfirmLy;
    @BindView(R.layout.passport_recommend_bottom_dialog)
    public NestedScrollView scrollView;
    @BindView(R.layout.passport_toolbar_customed)
    public ConstraintLayout mainTitle;
    @BindView(R.layout.paybase__toast_with_text)
    public ConstraintLayout riderArriveStaticsTitleLayout;
    @BindView(R.layout.passport_recommend_center_dialog)
    public ConstraintLayout staticsTitle;
    @BindView(R.layout.retail_view_exfood_bootomview)
    public Group mRiderLayoutGroup;
    @BindView(R.layout.passport_other_login_dialog)
    public TextView moreStatistics;
    @BindView(R.layout.paybase__toast_icon_error)
    public TextView riderArriveMoreStatistics;
    /**
     * Last successfully loaded meal-time info; it stays null until getData succeeds, and a
     * response with no data leaves the previous value in place.
     */
    public MealTimeInfoBean mMealTimeInfo;
    public MealTimeMainRecycleViewAdapter recycleViewAdapter;
    public int mSaveSystemUiState;
    /**
     * Read by onCreateOptionsMenu to show or hide the first menu item; it becomes true only after
     * a successful load, through toggleMenuVisible.
     */
    public boolean mMenuVisible = false;
    /**
     * Chooses the visit source in the edit-click report, is passed on to the edit page, and makes
     * onDestroy send a guide report.
     */
    public boolean mFromOpenPage;
    public ArrayList<String> mImgList = new ArrayList<>();
    /**
     * Position of the next guide image to load from mImgList; when it equals the list size, the
     * next tap ends the guide instead of loading an image.
     */
    public int mNextIndex = 0;

    static {
        Paladin.record(5709270319295838259L);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.activity_meal_time_main));
        ButterKnife.bind(this);
        // Only the presence of the extra is checked, not its value, so an extra holding false
        // still counts as coming from the open page.
        this.mFromOpenPage = getIntent() != null && getIntent().hasExtra("fromOpenPage");
        this.mSaveSystemUiState = getWindow().getDecorView().getSystemUiVisibility();
        // initView must run after ButterKnife.bind because it uses the bound scroll view, recycler
        // view and guide image.
        initView();
        ViewModelProviders.of(this).get(StatisticsViewModel.class).getStatistics().observe(this, new Observer<StatisticsDataBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private void updateStatisticsVisibility(@Nullable StatisticsDataBean statisticsDataBean) {
                if (statisticsDataBean != null) {
                    if (statisticsDataBean.totalCount > 4) {
                        MealTimeMainActivity.this.moreStatistics.setVisibility(View.VISIBLE);
                    } else {
                        MealTimeMainActivity.this.moreStatistics.setVisibility(View.GONE);
                    }
                    if (statisticsDataBean.periods == null || statisticsDataBean.periods.size() == 0) {
                        MealTimeMainActivity.this.staticsTitle.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public final void onChanged(@Nullable StatisticsDataBean statisticsDataBean) {
                StatisticsDataBean statisticsDataBean2 = statisticsDataBean;
                // A null update leaves both views unchanged.
                if (statisticsDataBean2 != null) {
                    // A totalCount above 4 shows the more link: 5 shows it, while 4 or fewer hide
                    // it.
                    if (statisticsDataBean2.totalCount > 4) {
                        MealTimeMainActivity.this.moreStatistics.setVisibility(View.VISIBLE);
                    } else {
                        MealTimeMainActivity.this.moreStatistics.setVisibility(View.GONE);
                    }
                    // An absent or empty periods list hides the statistics title; nothing in this
                    // observer makes it visible again, so a later non-empty update leaves it
                    // hidden.
                    if (statisticsDataBean2.periods == null || statisticsDataBean2.periods.size() == 0) {
                        MealTimeMainActivity.this.staticsTitle.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The rider-arrival statistics are observed, and their group shown, only when this gray
        // flag is on; otherwise the group keeps whatever visibility the layout gives it.
        if (CommonGrayManager.isGray("233aeb5a-7583-41d5-9e54-0da4cbd4d872")) {
            ViewModelProviders.of(this).get(MealFinishStatisticsViewModel.class).getStatisticsData().observe(this, new Observer<MealFinishStaticsDataBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                private void updateRiderArriveMoreVisibility(@Nullable MealFinishStaticsDataBean mealFinishStaticsDataBean) {
                    if (mealFinishStaticsDataBean != null && mealFinishStaticsDataBean.statisticContent != null) {
                        List<MealFinishItemBean> list = mealFinishStaticsDataBean.statisticContent;
                        if (list != null && list.size() > 4) {
                            MealTimeMainActivity.this.riderArriveMoreStatistics.setVisibility(View.VISIBLE);
                        } else {
                            MealTimeMainActivity.this.riderArriveMoreStatistics.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public final void onChanged(@Nullable MealFinishStaticsDataBean mealFinishStaticsDataBean) {
                    MealFinishStaticsDataBean mealFinishStaticsDataBean2 = mealFinishStaticsDataBean;
                    // A null bean or null content list leaves the more link as it was; more than 4
                    // items shows it, so 5 items show it and 4 hide it.
                    if (mealFinishStaticsDataBean2 != null && mealFinishStaticsDataBean2.statisticContent != null) {
                        List<MealFinishItemBean> list = mealFinishStaticsDataBean2.statisticContent;
                        if (list != null && list.size() > 4) {
                            MealTimeMainActivity.this.riderArriveMoreStatistics.setVisibility(View.VISIBLE);
                        } else {
                            MealTimeMainActivity.this.riderArriveMoreStatistics.setVisibility(View.GONE);
                        }
                    }
                }
            });
            this.mRiderLayoutGroup.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        this.scrollView.setNestedScrollingEnabled(false);
        this.recycleViewAdapter = new MealTimeMainRecycleViewAdapter();
        this.mMealTimeRecycleView.setAdapter(this.recycleViewAdapter);
        // Orientation 1 is DividerItemDecoration.VERTICAL, so dividers are drawn between stacked
        // rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        dividerItemDecoration.setDrawable(new ColorDrawable(Color.parseColor("#F4F4F5")) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final int getIntrinsicHeight() {
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the divider is half a dp rounded to
                // whole pixels: density 2.0 gives 1.0 and 1 px, density 3.0 gives 1.5 and 2 px,
                // and density 1.0 gives 0.5 and 1 px.
                return Math.round(TypedValue.applyDimension(1, 0.5f, MealTimeMainActivity.this.getResources().getDisplayMetrics()));
            }
        });
        this.mMealTimeRecycleView.addItemDecoration(dividerItemDecoration);
        // The screen starts with the guide image hidden and the action bar shown.
        updateGuideView(false);
    }

    @Override
    public void onResume() {
        OceanBuilder.configurePageName(this, "c_waimai_e_3psya98s");
        super.onResume();
        // Because data is reloaded on every resume, the list is refreshed again when the user
        // comes back from the edit page that onEditTextClick opens.
        getData();
    }

    private void getData() {
        WMNetwork.request(WMNetwork.getService(MealTimeServices.class).getMealTimeInfo(), new ResponseSubscriber<BaseResponse<MealTimeInfoBean>>(NetworkErrorAlertType.ALERT) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<MealTimeInfoBean> baseResponse) {
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // When PatchProxy reports support for this call, the call is dispatched there and
                // the rest of the body is skipped; the same guard opens several methods below.
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e8e77db2c96ea07946ac42f5dd92f51b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e8e77db2c96ea07946ac42f5dd92f51b");
                    return;
                }
                // Sorting and filtering run only for a non-empty plan list, and they work in place
                // on the response's list, which later becomes the adapter's item list.
                if (baseResponse.data != null && baseResponse.data.plans != null && baseResponse.data.plans.size() > 0) {
                    Collections.sort(baseResponse.data.plans, new Comparator<PlansItemBean>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        private int a(PlansItemBean plansItemBean, PlansItemBean plansItemBean2) {
                            Object[] objArr2 = {plansItemBean, plansItemBean2};
                            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "79598a8cb19dd4e8818e44f83eb8af33", 4611686018427387904L)) {
                                return ((Integer) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "79598a8cb19dd4e8818e44f83eb8af33")).intValue();
                            }
                            if (plansItemBean.type == 2) {
                                return 1;
                            }
                            if (plansItemBean2.type == 2) {
                                return -1;
                            }
                            return plansItemBean2.type - plansItemBean.type;
                        }

                        // Plans of type 2 go last, the others are ordered by descending type
                        @Override
                        public final int compare(PlansItemBean plansItemBean, PlansItemBean plansItemBean2) {
                            int i;
                            PlansItemBean plansItemBean3 = plansItemBean;
                            PlansItemBean plansItemBean4 = plansItemBean2;
                            Object[] objArr2 = {plansItemBean3, plansItemBean4};
                            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "79598a8cb19dd4e8818e44f83eb8af33", 4611686018427387904L)) {
                                i = ((Integer) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "79598a8cb19dd4e8818e44f83eb8af33")).intValue();
                            } else if (plansItemBean3.type == 2 && plansItemBean4.type == 2) {
                                i = 0;
                            } else if (plansItemBean3.type == 2) {
                                i = 1;
                            } else if (plansItemBean4.type == 2) {
                                i = -1;
                            } else {
                                // The subtraction gives descending order: for types 1 and 3 it
                                // returns 3 - 1 = 2, so the type-3 plan sorts first.
                                i = plansItemBean4.type - plansItemBean3.type;
                            }
                            return i;
                        }
                    });
                    // Under this gray flag, type-2 plans are dropped, so [3, 1, 2] becomes [3, 1];
                    // clear and addAll refill the same list object instead of replacing it.
                    if (CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d")) {
                        ArrayList arrayList = new ArrayList();
                        for (PlansItemBean plansItemBean : baseResponse.data.plans) {
                            if (plansItemBean.type != 2) {
                                arrayList.add(plansItemBean);
                            }
                        }
                        baseResponse.data.plans.clear();
                        baseResponse.data.plans.addAll(arrayList);
                    }
                }
                // A null payload returns before any state changes, so the previous info, list and
                // menu state stay as they were.
                if (baseResponse.data == null) {
                    return;
                }
                MealTimeMainActivity.this.mMealTimeInfo = baseResponse.data;
                MealTimeMainActivity.this.refreshMealTimeView();
                // The menu item becomes visible only once data is present.
                MealTimeMainActivity.this.toggleMenuVisible(true);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<MealTimeInfoBean>> responseWrapper) {
                Object[] objArr = {responseWrapper};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d97dc1a40a34f8d715823e1fa1f2c180", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d97dc1a40a34f8d715823e1fa1f2c180");
                } else {
                    // Errors show a simple dialog with a fixed message and a single dismiss
                    // button; the info and the menu are left unchanged.
                    DialogUtils.showSimpleDialog(MealTimeMainActivity.this, null, "系统异常，请稍后重试", "知道了", null);
                }
            }
        }, getNetWorkTag());
    }

    private void refreshMealTimeView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89e187aa75b6eac1d26463a27f62f720", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89e187aa75b6eac1d26463a27f62f720");
            return;
        }
        // Callers must set mMealTimeInfo first, because its fields are read here without a null
        // check; the main title is made visible only after data arrives.
        this.mainTitle.setVisibility(View.VISIBLE);
        MealTimeMainRecycleViewAdapter mealTimeMainRecycleViewAdapter = this.recycleViewAdapter;
        List<PlansItemBean> list = this.mMealTimeInfo.plans;
        int i = this.mMealTimeInfo.suggestTime;
        int i2 = this.mMealTimeInfo.busySuggestTime;
        Object[] objArr2 = {list, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect3 = MealTimeMainRecycleViewAdapter.changeQuickRedirect;
        // The adapter update is inlined: the adapter takes the plan list, suggestTime as the
        // default recommendation and busySuggestTime as the custom recommendation, then redraws
        // every row.
        if (PatchProxy.isSupport(objArr2, mealTimeMainRecycleViewAdapter, changeQuickRedirect3, false, "15d99d7f1c1a750f2dfa2bdaf03eb15a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, mealTimeMainRecycleViewAdapter, changeQuickRedirect3, false, "15d99d7f1c1a750f2dfa2bdaf03eb15a");
        } else {
            mealTimeMainRecycleViewAdapter.items = list;
            mealTimeMainRecycleViewAdapter.defaultRecommendSecond = i;
            mealTimeMainRecycleViewAdapter.customRecommendSecond = i2;
            mealTimeMainRecycleViewAdapter.notifyDataSetChanged();
        }
        // Any remaining modification (a count above 0) gives the orange enabled style, and 0 or
        // less gives the grey disabled style; onEditTextClick applies the same test before opening
        // the editor.
        if (this.mMealTimeInfo.restModifyCount > 0) {
            this.editTextView.setTextColor(Color.parseColor("#F89800"));
            this.editTextView.setCompoundDrawablesWithIntrinsicBounds(TextResources.getDrawable(Paladin.trace(R.drawable.edit_enable)), null, null, null);
            return;
        }
        this.editTextView.setTextColor(Color.parseColor("#CBCCD1"));
        this.editTextView.setCompoundDrawablesWithIntrinsicBounds(TextResources.getDrawable(Paladin.trace(R.drawable.edit_disable)), null, null, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // If the superclass put any items in the menu, only the first one is toggled, from
        // mMenuVisible; returning true keeps the menu displayed.
        if (menu.size() > 0) {
            if (this.mMenuVisible) {
                menu.getItem(0).setVisible(true);
            } else {
                menu.getItem(0).setVisible(false);
            }
        }
        return true;
    }

    @OnClick(2131493793)
    public void onEditTextClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "675075e3c8edfaad90bfbecb3fb78c06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "675075e3c8edfaad90bfbecb3fb78c06");
            return;
        }
        // The click is reported before the edit check, so refused taps are reported too; the
        // source is "1" from the open page and "3" otherwise, the same values as
        // FROM_NEW_OPEN_PAGE and FROM_OTHER.
        HashMap hashMap = new HashMap();
        hashMap.put("visit_source_new", mFromOpenPage ? "1" : "3");
        OceanBuilder oceanBuilder = OceanBuilder.forPageWithCid(this, "c_waimai_e_3psya98s");
        oceanBuilder.bid = "b_waimai_e_ju2dszd4_mc";
        oceanBuilder.withParams(hashMap).build().report();
        // Before the first load, or when no modifications are left, a tip toast is shown instead
        // of navigating.
        if (this.mMealTimeInfo == null || this.mMealTimeInfo.restModifyCount <= 0) {
            ToastUtils2.showToast(TextResources.getString(R.string.sla_meal_time_edit_tip));
            return;
        }
        // The loaded bean travels under its simple class name as the extra key, together with the
        // open-page flag.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/sla/meal/time/edit").withExtra(MealTimeInfoBean.class.getSimpleName(), this.mMealTimeInfo).withBoolean("fromOpenPage", this.mFromOpenPage).open(this);
    }

    @OnClick(2131493792)
    public void onAllStatisticsTextClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df38b0d417d5e2bcc3a617ac118e6df6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df38b0d417d5e2bcc3a617ac118e6df6");
        } else {
            // Both statistics links open the same page and differ only in STATISTICS_TYPE: 1 here,
            // and 0 for the finish statistics below.
            WmRouterHelper.getInstance().buildMtfPage("order_meal_time_statics").withInt("STATISTICS_TYPE", 1).open(this);
        }
    }

    @OnClick(2131493819)
    public void onAllFinishStatisticsTextClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd9f3a0ec10dfcb539c9953c10b22d48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd9f3a0ec10dfcb539c9953c10b22d48");
        } else {
            WmRouterHelper.getInstance().buildMtfPage("order_meal_time_statics").withInt("STATISTICS_TYPE", 0).open(this);
        }
    }

    private void toggleMenuVisible(boolean z) {
        this.mMenuVisible = z;
        // Invalidating the options menu makes the framework rebuild it, so onCreateOptionsMenu
        // reads the new flag.
        supportInvalidateOptionsMenu();
    }

    @Override
    public MealTimeInfoBean getMealTimeInfoBean() {
        // Returns null until the first successful load.
        return this.mMealTimeInfo;
    }

    @OnClick(2131493724)
    public void onNextImg() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5cf550fba8598cbd8fdc7ba304067b59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5cf550fba8598cbd8fdc7ba304067b59");
        } else if (this.mNextIndex > this.mImgList.size()) {
        } else {
            // An index past the list size does nothing. Reaching the size ends the guide: the
            // dialog opens, the guide image hides, the poi is recorded, and a logistics report may
            // be sent. With two images, the first two taps load images 0 and 1 and the third ends
            // the guide. The index is not advanced there, so each further tap repeats that ending.
            if (this.mNextIndex == this.mImgList.size()) {
                showMealTimeGuideDialog();
                updateGuideView(false);
                updateGuideState();
                reportLogisticChecked();
                return;
            }
            // The entry at mNextIndex is loaded into the guide image, and the index is advanced
            // afterwards so it always points at the next entry.
            ImageLoaderConfig.createConfig().load(this.mImgList.get(this.mNextIndex)).into(this.mGuideImg);
            this.mNextIndex++;
        }
    }

    @OnClick({2131494280, 2131494244})
    public void clickConfirmLy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eba802aee5a747f86e15d145535f9f51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eba802aee5a747f86e15d145535f9f51");
        } else if (this.mConfirmLy != null && this.mConfirmLy.getVisibility() == View.VISIBLE) {
            // Either bound view hides the confirm layout, but only while it is visible; a missing
            // or already hidden layout is left alone.
            this.mConfirmLy.setVisibility(View.GONE);
        }
    }

    private void showMealTimeGuideDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89ee58b19a7c895a18e745f98759ec62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89ee58b19a7c895a18e745f98759ec62");
            return;
        }
        // The dialog cannot be cancelled, so its single button is the only way to close it, and
        // that button re-shows the confirm layout.
        new WmAlertDialog.Builder(this).setTitleRes(R.string.sla_meal_time_tip_title).setMessageRes(R.string.sla_meal_time_tip_msg).setNegativeButtonRes(R.string.sla_meal_time_tip_button, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (MealTimeMainActivity.this.mConfirmLy != null) {
                    MealTimeMainActivity.this.mConfirmLy.setVisibility(View.VISIBLE);
                }
                // The completion flag key is the base key followed by the poi id, so poi 123 gives
                // CHECK_MEAL_TIME_KEY + "123"; without a poi id the bare base key is used.
                String str = MealTimeMainActivity.CHECK_MEAL_TIME_KEY;
                if (UserCenter2.getPoiId() != null) {
                    str = MealTimeMainActivity.CHECK_MEAL_TIME_KEY + UserCenter2.getPoiId();
                }
                StorageUtil.putSharedValue(AppEnv.getAppContext(), str, "true", 1);
            }
        }).setCancelable(false).create().show();
    }

    private void updateGuideView(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1811ab8cca7d3dce2f38f2932a7128b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1811ab8cca7d3dce2f38f2932a7128b7");
            return;
        }
        ActionBar supportActionBar = getSupportActionBar();
        // Without an action bar the method returns early, leaving the guide image's visibility
        // untouched as well.
        if (supportActionBar == null) {
            return;
        }
        // Passing true hides the action bar and shows the guide image; passing false restores the
        // action bar and hides the image.
        if (z) {
            supportActionBar.hide();
            this.mGuideImg.setVisibility(View.VISIBLE);
            return;
        }
        supportActionBar.show();
        this.mGuideImg.setVisibility(View.GONE);
    }

    private void updateGuideState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d74cb4ba55b51d484e0b9332687f74c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d74cb4ba55b51d484e0b9332687f74c");
            return;
        }
        // The stored value is a comma-separated list of poi ids, and each call appends the current
        // one: "101" with poi 202 gives "101,202", while an empty store gives just "202". An id
        // already in the list is appended again, and a null poi id adds an empty entry.
        String sharedValue = StorageUtil.getSharedValue(this, CHECK_MEAL_POI_LIST);
        String poiId = UserCenter2.getPoiId() != null ? UserCenter2.getPoiId() : "";
        if (!TextUtils.isEmpty(sharedValue)) {
            poiId = sharedValue + "," + poiId;
        }
        StorageUtil.putSharedValue(this, CHECK_MEAL_POI_LIST, poiId, 1);
    }

    private void reportLogisticChecked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d5aefb1f51dd5ccb870eb50c206b134", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d5aefb1f51dd5ccb870eb50c206b134");
            return;
        }
        // The report is sent only when the stored range value contains the current poi id; with a
        // null poi id the empty string is searched for, and any non-null stored value contains it.
        String sharedValue = StorageUtil.getSharedValue(this, CHECK_LOGISTIC_KEY);
        String poiId = UserCenter2.getPoiId() != null ? UserCenter2.getPoiId() : "";
        if (sharedValue != null && sharedValue.contains(poiId)) {
            // Reports state CHECK_LOGISTIC_REPORT; the response body is ignored.
            WMNetwork.request(WMNetwork.getService(RequestGuideData.class).reportGuideState(CHECK_LOGISTIC_REPORT), new ResponseSubscriber<BaseResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse baseResponse) {
                }
            }, getNetWorkTag());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the page after arriving from the open page sends state "7", the value of
        // CHECK_MEAL_TIME_REPORT, and ignores the response.
        if (this.mFromOpenPage) {
            WMNetwork.request(WMNetwork.getService(RequestGuideData.class).reportGuideState("7"), new ResponseSubscriber<BaseResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse baseResponse) {
                }
            }, getNetWorkTag());
        }
    }
}
