/*
 * Hosts a tabbed list of candidate products for one category and task, where the user picks
 * products and sends them to a batch-create page. Intent extras supply the category spu id, award
 * codes and a task id. The presenter loads tab counts, loads the selection and verifies it,
 * calling back into this activity. Selection state is shared with the tab fragments through the
 * presenter and the activity-scoped QuickShelfViewModel, and a shared RefreshListViewModel value
 * tells the tabs to refresh. Results from the search, scan and edit pages are merged back into
 * that state, and the time spent on the page is reported as a view event.
 */
package com.sankuai.meituan.retail.quickShelf.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CompleteProductManager;
import com.sankuai.meituan.retail.base.EditProductsNavigator;
import com.sankuai.meituan.retail.bean.BusinessAnalysisTaskBean;
import com.sankuai.meituan.retail.bean.MissProductSearchIntentData;
import com.sankuai.meituan.retail.callback.FirstPageDataCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.domain.model.TextCountPair;
import com.sankuai.meituan.retail.domain.viewmodel.RefreshListViewModel;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.HashSetLiveData;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.quickShelf.QuickShelfManager;
import com.sankuai.meituan.retail.quickShelf.callback.AwardInfo;
import com.sankuai.meituan.retail.quickShelf.contract.QuickShelfContract;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfCountBean;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfVerifiedBean;
import com.sankuai.meituan.retail.quickShelf.domain.usecase.ShelfVerifyUseCase;
import com.sankuai.meituan.retail.quickShelf.domain.viewmodel.QuickShelfViewModel;
import com.sankuai.meituan.retail.quickShelf.presenter.QuickShelfPresenter;
import com.sankuai.meituan.retail.quickShelf.view.fragment.QuickShelfBottomFragment;
import com.sankuai.meituan.retail.quickShelf.view.fragment.QuickShelfProductsDialogFragment;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.meituan.retail.util.NumberUtils;
import com.sankuai.meituan.retail.util.widget.CustomViewPager;
import com.sankuai.meituan.retail.view.SearchNavigator;
import com.sankuai.meituan.retail.view.adapter.CreateRecommendViewPagerAdapter;
import com.sankuai.meituan.retail.widget.RetailEmptyView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.BadTokenHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.json.GsonProvider2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the presenter's view, as the first-page load callback for tab fragments, as the
 * navigator to the edit page, and as the AwardInfo source that exposes the spu id and award codes.
 */
public class QuickShelfListActivity extends RetailMVPActivity<QuickShelfPresenter> implements QuickShelfContract.CountPresenterContract, FirstPageDataCallback, EditProductsNavigator<QuickShelfVerifiedBean>, AwardInfo {

    /**
     * Request codes passed to startActivityForResult-style calls and matched in onActivityResult;
     * search, edit and scan each need a distinct value.
     */
    public static final int REQUEST_CODE_SEARCH = 0;
    public static final int REQUEST_CODE_EDIT = 1;
    public static final int REQUEST_CODE_SCAN = 2;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.selected_number)
    public TextView selectedNumberTv;
    @BindView(R.id.bottom_confirm)
    public TextView bottomConfirmButton;
    @BindView(R.id.retail_empty_view)
    public RetailEmptyView retailEmptyView;
    @BindView(R.id.retail_view_pager)
    public CustomViewPager customViewPager;
    @BindView(R.id.root_view_pager)
    public ViewGroup viewPagerContentGroup;
    @BindView(R.id.search_content)
    public View searchContent;
    @BindView(R.id.search_icon)
    public ImageView searchIcon;
    @BindView(R.id.scan_icon)
    public ImageView scanIcon;
    @BindView(R.id.action_bar_title)
    public TextView topTitle;

    //ViewPager布局的适配器
    public CreateRecommendViewPagerAdapter viewPagerAdapter;
    //ViewPager各页的标题和类型
    public List<TextCountPair> viewPagerItems = new ArrayList<>();

    /**
     * JSON text from the intent; it is parsed into a BusinessAnalysisTaskBean only to read
     * activityId.
     */
    public String awardCode;
    public String awardTypeCode;
    public long spuId;
    /**
     * Task id sent to the shared manager, to analytics and to the edit page; it stays 0 when
     * awardCode is absent or parses to null.
     */
    public long activityId;
    public String categoryName;
    /**
     * Read once when the activity is built; isNewPoi() becomes stage_type 0 for a new POI and 1
     * otherwise.
     */
    public RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
    /**
     * Set when leaving for the edit page; 0 means no such jump yet, and the return report then
     * sends viewtime -1.
     */
    public long jumpTime;
    /**
     * Makes the success dialog appear at most once per activity; later successes show only a
     * toast.
     */
    public boolean hasShowSuccessDialog = false;
    public long startTime; // 辅助计算页面停留时长
    public long stopTime; // 辅助计算页面停留时长
    /**
     * Milliseconds accumulated since the last report; reportStayTime adds the current visible span
     * and then resets this to 0.
     */
    public long stayTime; // 页面停留时长

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_activity_quick_shelf_list);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding runs after the custom title view is set, so any bound view that lives in that
        // title layout can be found.
        setCustomTitleView(Paladin.trace(R.layout.retail_top_bar_title_search_scan));
        ButterKnife.bind(this);

        TextView title = findViewById(R.id.retail_actionbar_title);
        title.setText(R.string.retail_shelf_title);

        Intent intent = getIntent();

        // A missing or non-numeric extra gives 0.
        spuId = NumberUtils.parseLongOrDefault(intent.getStringExtra("spuId"), 0L);
        awardTypeCode = intent.getStringExtra("awardTypeCode");
        awardCode = intent.getStringExtra("awardCode");
        // Gson returns null for null input, so a missing awardCode leaves activityId at 0 without
        // an exception.
        BusinessAnalysisTaskBean activityBean = GsonProvider2.getGson().fromJson(awardCode, BusinessAnalysisTaskBean.class);
        if (activityBean != null) {
            activityId = activityBean.getActivityId();
        }

        // Stores the task id in the singleton before any load, so other quick-shelf code reading
        // it sees this task.
        QuickShelfManager.getInstance().setShelfId(activityId);

        categoryName = intent.getStringExtra("spuName");
        topTitle.setText(String.format(getString(R.string.retail_one_category), categoryName));

        // The adapter starts with no pages; tabs appear only once loadProductCountSuccess supplies
        // items.
        viewPagerAdapter = new CreateRecommendViewPagerAdapter(getSupportFragmentManager());
        customViewPager.setAdapter(viewPagerAdapter);
        customViewPager.setScroll(true);
        tabLayout.setupWithViewPager(customViewPager);

        // The count label stays inert until onSelectedProductChanged sees at least one selected
        // product.
        selectedNumberTv.setClickable(false);
        retailEmptyView.setReloadButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying after a failure repeats the full presenter refresh.
                startLoad();
            }
        });
        AppBarLayout appbarLayout = findViewById(R.id.retail_app_bar);
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                          @Override
                          public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                              onAppBarOffsetChange(verticalOffset, appBarLayout.getTotalScrollRange());
                          }
                      }
        );
    }

    private void onAppBarOffsetChange(int verticalOffset, int totalScrollRange) {
        // Collapse fraction of the app bar, for example offset -60 with a range of 120 gives alpha
        // 0.5, and full collapse gives 1. When both values are 0 the quotient is NaN, but the
        // offset-zero branch never reads it.
        float fractionalOffset = (float) Math.abs(verticalOffset) / (float) totalScrollRange;

        // When fully expanded the icons are hidden but keep their space, so the layout does not
        // shift as the bar moves.
        if (verticalOffset == 0) {
            searchIcon.setVisibility(View.INVISIBLE);
            scanIcon.setVisibility(View.INVISIBLE);
        } else {
            searchIcon.setVisibility(View.VISIBLE);
            scanIcon.setVisibility(View.VISIBLE);
            searchIcon.setAlpha(fractionalOffset);
            scanIcon.setAlpha(fractionalOffset);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Marks the start of a visible span; reportStayTime measures from here.
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks when the page left the screen; onActivityResult uses it to add the time spent away
        // on search or scan.
        this.stopTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the final span, then clears the products held by the shared
        // CompleteProductManager singleton.
        reportStayTime();
        CompleteProductManager.getInstance().clearAll();
    }

    private void reportStayTime() {
        // Adds the current span; for example startTime 10000, now 25000 and stayTime 0 give 15000
        // ms, sent as viewtime 15 because the division is integer.
        this.stayTime += System.currentTimeMillis() - this.startTime;
        AnalyticsHelper.createBuilder(reportOceanCid(), "b_ixvoza_online_e_270yxf1a_mv")
                .addParam("page_source", getPageSource())
                .addParam("task_id", activityId)
                .addParam("stage_type", retailPoiInfo.isNewPoi() ? 0 : 1)
                .addParam("viewtime", this.stayTime / 1000)
                .sendView();
        // Reset so a later report, for example from onDestroy after an earlier jump to the edit
        // page, does not count the same time twice.
        this.stayTime = 0L;
    }

    public void startLoad() {
        // Without a presenter nothing loads; callers such as the reload button do nothing in that
        // case.
        if (getPresenter() != null) {
            getPresenter().refresh();
        }
    }

    @OnClick({R.id.search_content, R.id.search_icon})
    public void jumpToSearchActivity() {
        if (getPresenter() != null) {
            // An empty keyword opens the search page with no query but with the current selection.
            go2Search("");
        }
    }

    @OnClick({R.id.main_scan_btn, R.id.scan_icon})
    public void jumpToScanActivity(View view) {
        FoodUtil.jumpScanActivity(this, REQUEST_CODE_SCAN, 2);
    }

    /**
     * Opens the panel that lists the selected products; it only adds a fragment when none is
     * attached under the shared tag, so repeated taps do not stack panels.
     */
    @OnClick(R.id.selected_number)
    public void showBottomFragment() {
        if (getPresenter() == null) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        QuickShelfBottomFragment bottomFragment = (QuickShelfBottomFragment) fragmentManager.
                findFragmentByTag(getBottomFragmentTag());
        if (bottomFragment == null) {
            transaction.add(R.id.bottom_fragment_container,
                    QuickShelfBottomFragment.newInstance(new ArrayList<>(getPresenter().getSelectedItems())),
                    getBottomFragmentTag()).commitAllowingStateLoss();
        }
    }

    /**
     * Closes the selection panel, if one is open, and asks the presenter to clear the selection.
     */
    @OnClick(R.id.bottom_confirm)
    public void createProducts() {
        dismissBottomFragment();
        if (getPresenter() != null) {
            getPresenter().clearSelection();
        }
    }


    @Override
    public PresenterProvider2<QuickShelfPresenter> getPresenterFactory() {
        return new PresenterProvider2<QuickShelfPresenter>() {
            @Override
            public QuickShelfPresenter getPresenter() {
                // Each presenter is tied to this activity's network tag.
                return new QuickShelfPresenter(getNetWorkTag());
            }
        };
    }


    @Override
    public void loadProductCountSuccess(QuickShelfCountBean bean) {
        if (bean == null) {
            return;
        }
        viewPagerItems.clear();
        if (bean.hasExistProducts()) {
            viewPagerItems.add(new TextCountPair(getString(R.string.retail_exist_products), 3));
        }
        if (bean.hasNewProducts()) {
            viewPagerItems.add(new TextCountPair(getString(R.string.retail_new_products), 4));
        }
        // With no tab to show the activity closes itself instead of showing an empty pager.
        if (viewPagerItems.isEmpty()) {
            finish();
            return;
        }
        viewPagerAdapter.setItems(viewPagerItems);
    }

    @Override
    public void loadDataFail(int countType) {
        if (countType == 0) {
            viewPagerContentGroup.setVisibility(View.GONE);
            retailEmptyView.setState(1);
        } else {
            viewPagerContentGroup.setVisibility(View.GONE);
            retailEmptyView.setState(2);
        }
    }


    @Override
    public void showProgressingDialog() {
        showProgressDialog();
    }

    @Override
    public void cancelProgressingDialog() {
        hiddenProgressDialog();
    }

    // 校验结果OnChange
    @Override
    public void onLoadVerifiedDataSuccess(@NonNull ShelfVerifyUseCase.VerifyResult result) {
        List<QuickShelfProduct> deletedProducts = result.verifiedBean.getDeleteSpuList();
        // 无deletedSpu的话，报新建商品
        if (CollectionUtils2.isEmpty(deletedProducts)) {
            jumpToEditProductsActivity(result.verifiedBean);
            return;
        }

        if (getPresenter() == null) {
            return;
        }
        LinkedHashSet<QuickShelfProduct> selected = getPresenter().getSelectedItems();
        // Case1：全部商品均发生变化，不能创建商品，提示·
        if (CollectionUtils2.getSize(deletedProducts) == CollectionUtils2.getSize(selected)) {
            WmAlertDialog dialog = new WmAlertDialog(this);
            dialog.setTitle(R.string.retail_all_deleted_dialog_title);
            dialog.setCancelable(false);
            dialog.setMessageRes(R.string.retail_all_deleted_dialog_message);
            dialog.setButton(Dialog.BUTTON_NEGATIVE,
                    getString(R.string.retail_common_dialog_confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            dialog.show();
        } else {
            // Case2：部分商品均发生变化，仅弹窗提醒，并删除这部分商品
            QuickShelfProductsDialogFragment dialogFragment = QuickShelfProductsDialogFragment.newInstance(result.verifiedBean);
            dialogFragment.show(getSupportFragmentManager(),
                    QuickShelfProductsDialogFragment.class.getSimpleName());
        }

        // Whichever dialog is shown, the deleted products are dropped from the selection by
        // equals/hashCode and the trimmed set is published, so the tabs and the bottom bar stop
        // showing them.
        selected.removeAll(deletedProducts);

        ViewModelProviders.of(this)
                .get(QuickShelfViewModel.class)
                .getSelectedProducts()
                .setValue(selected);

        HashSetLiveData<QuickShelfProduct> pendingLiveData =
                ViewModelProviders.of(this).get(QuickShelfViewModel.class).getPendingProducts();
        // Deleted products are added to the pending set, which is then set back on its LiveData to
        // notify observers, and the tabs are told to refresh with code 1.
        HashSet<QuickShelfProduct> pendingSet = pendingLiveData.getSet();
        pendingSet.addAll(deletedProducts);
        pendingLiveData.setValue(pendingSet);
        notifySubPageListDataChanged(1);
    }

    /**
     * 跳转到商品创建页
     */
    @Override
    public void jumpToEditProductsActivity(QuickShelfVerifiedBean filterResult) {
        // The jump time is taken before reporting, and reportStayTime resets stayTime, so the time
        // before leaving is sent now and not again on return.
        jumpTime = System.currentTimeMillis();
        reportStayTime();

        // 记录上架商品日志
        MagicCubeReport.reportOperationAnalysisCreate(activityId);
        // Products are passed to the edit page through the CompleteProductManager singleton rather
        // than the intent; the edit page and handleResultFromEditPage read the same instance.
        CompleteProductManager.getInstance().setProducts(filterResult.getEditSpuList(), 1);
        // True when the current tab is the new-products tab, type 4. This needs at least one tab,
        // so it relies on loadProductCountSuccess having filled viewPagerItems.
        boolean fromMissingProductTab = viewPagerItems.get(customViewPager.getCurrentItem()).count == 4;
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/createlist")
                .putInt("edit_type", 1)
                .putExtra("taskId", activityId)
                .putExtra("from_missing_goods_tab", fromMissingProductTab)
                .putExtra("has_suggest_tag", filterResult.getHasSuggestTag())
                .startForResult(this, REQUEST_CODE_EDIT);
    }

    /**
     * 已选商品变化时更新底部栏
     */
    @Override
    public void onSelectedProductChanged(@Nullable HashSet<QuickShelfProduct> selectedProducts) {
        // The label shows the count in the default locale. Any positive count makes it underlined,
        // dark and tappable and enables confirm, while 0 makes it grey, inert and disables
        // confirm.
        int numbers = CollectionUtils2.getSize(selectedProducts);
        String content = String.format(Locale.getDefault(), getString(R.string.retail_show_selected_products), numbers);

        if (numbers > 0) {
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            selectedNumberTv.setText(spannableString);
            selectedNumberTv.setTextColor(ContextCompat.getColor(this, R.color.retail_im_base_color_333333));
            selectedNumberTv.setClickable(true);

            bottomConfirmButton.setEnabled(true);
        } else {
            selectedNumberTv.setText(content);
            selectedNumberTv.setTextColor(ContextCompat.getColor(this, R.color.retail_im_base_color_999999));
            selectedNumberTv.setClickable(false);

            bottomConfirmButton.setEnabled(false);
        }
    }

    @Override
    public void notifySubPageListDataChanged(int operateCode) {
        ViewModelProviders.of(this)
                .get(RefreshListViewModel.class)
                .getRefreshState()
                .setValue(operateCode);
    }

    /**
     * 加载数据中
     */
    @Override
    public void showLoadingProgressBar() {
        // INVISIBLE keeps the pager's layout space while loading, whereas the failure path uses
        // GONE.
        viewPagerContentGroup.setVisibility(View.INVISIBLE);
        retailEmptyView.setState(0);
    }

    @Override
    public long getSpuID() {
        return spuId;
    }

    @Override
    public String getAwardTypeCode() {
        return awardTypeCode;
    }

    @Override
    public String getAwardCode() {
        return awardCode;
    }

    private int getPageSource() {
        // Always returns 3, sent as page_source in both the stay-time event and reportOceanParams.
        QuickShelfManager.getInstance();
        return 3;
    }

    @Override
    public void onFirstPageDataLoadSuccess(int countType, long size) {
        if (CollectionUtils2.isEmpty(viewPagerItems)) {
            return;
        }
        if (viewPagerItems.get(0).count == countType) {
            viewPagerContentGroup.setVisibility(View.VISIBLE);
            retailEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFirstPageDataLoadFailed(int countType, int errorCode, long timeConsumingMethod) {
        if (CollectionUtils2.isEmpty(viewPagerItems)) {
            return;
        }
        if (viewPagerItems.get(0).count == errorCode) {
            viewPagerContentGroup.setVisibility(View.VISIBLE);
            retailEmptyView.setVisibility(View.GONE);
        }
    }

    // 关闭底部操作栏
    private boolean dismissBottomFragment() {
        // Returns true only when a panel was found and removed, which lets onBackPressed consume
        // the key.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        QuickShelfBottomFragment bottomFragment = (QuickShelfBottomFragment) fragmentManager.findFragmentByTag(getBottomFragmentTag());
        if (bottomFragment == null) {
            return false;
        } else {
            transaction.remove(bottomFragment).commitAllowingStateLoss();
            return true;
        }
    }

    private String getBottomFragmentTag() {
        // The same tag is used to add, find and remove the panel, so at most one is tracked.
        return QuickShelfBottomFragment.class.getSimpleName();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button follows the same exit check as back, but it does not close the
        // bottom panel first.
        if (item.getItemId() == android.R.id.home) {
            if (showExitDialog()) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (dismissBottomFragment()) {
            return;
        }
        if (!showExitDialog()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true when a dialog was shown and the event is consumed; with no presenter or an
     * empty selection it returns false and the caller leaves normally.
     */
    private boolean showExitDialog() {
        if (getPresenter() != null) {
            LinkedHashSet<QuickShelfProduct> items = getPresenter().getSelectedItems();
            if (!items.isEmpty()) {
                WmAlertDialog.Builder builder = new WmAlertDialog.Builder(this)
                        .setTitleRes(R.string.retail_warm_prompt);
                builder.setMessageRes(R.string.retail_exit_dialog_message);
                builder.setNegativeButtonRes(R.string.retail_exit_dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button is the confirm-exit action and finishes the
                        // activity; the positive button is cancel.
                        finish();
                    }
                });
                builder.setPositiveButtonRes(R.string.retail_common_cancel, null);
                WmAlertDialog alertDialog = builder.create();
                alertDialog.show();
                // The button is looked up only after show() and checked for null before its color
                // is changed.
                Button button = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
                if (button != null) {
                    button.setTextColor(ContextCompat.getColor(this, R.color.retail_im_base_color_333333));
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The PrivacyAspect before and after calls wrap all result handling.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SEARCH:
                // Time away on the search page is added to stayTime whatever the result, so the
                // reported view time includes it. The edit branch skips this because
                // reportStayTime already ran before leaving.
                this.stayTime += (System.currentTimeMillis() - this.stopTime);
                if (data != null && resultCode == RESULT_OK) {
                    handleResultFromSearch(data);
                }
                break;
            case REQUEST_CODE_EDIT:
                // The edit branch runs even when the result is cancelled or data is null, because
                // the shared CompleteProductManager lists carry the outcome.
                handleResultFromEditPage(data);
                break;
            case REQUEST_CODE_SCAN:
                this.stayTime += (System.currentTimeMillis() - this.stopTime);
                if (data != null && resultCode == RESULT_OK) {
                    handleResultFromScan(data);
                }
                break;
            default:
                break;
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * 处理从扫码页回来的结果
     */
    private void handleResultFromScan(@NonNull Intent data) {
        String ean = data.getStringExtra("upcCode");
        // A scan with no code does nothing, while a code opens search with it as the keyword.
        if (getPresenter() != null && !TextUtils.isEmpty(ean)) {
            go2Search(ean);
        }
    }

    /**
     * The caller must ensure a presenter exists; both call sites check it first. The search page
     * receives a copy of the current selection along with the ids and codes.
     */
    private void go2Search(String keyword) {
        MissProductSearchIntentData intentData = new MissProductSearchIntentData();
        intentData.keyword = keyword;
        intentData.spuId = spuId;
        intentData.awardCode = awardCode;
        intentData.awardTypeCode = awardTypeCode;
        intentData.selectedItems = new ArrayList<>(getPresenter().getSelectedItems());
        SearchNavigator.openMissingProductSearch(this, intentData, REQUEST_CODE_SEARCH);
    }

    /**
     * 处理从搜索页回来的结果
     */
    private void handleResultFromSearch(@NonNull Intent data) {
        //得到已选中的商品
        ArrayList<QuickShelfProduct> products = data.getParcelableArrayListExtra("key_new_selected");
        // The search page's list replaces the whole selection, and LinkedHashSet keeps the
        // returned order.
        ViewModelProviders.of(this)
                .get(QuickShelfViewModel.class)
                .getSelectedProducts()
                .setValue(new LinkedHashSet<>(products));
        notifySubPageListDataChanged(1);
    }

    /**
     * 处理从编辑页回来的结果
     */
    private void handleResultFromEditPage(Intent data) {
        // Sorts each selected product by what the edit page did with it, using the three lists
        // kept in CompleteProductManager.
        if (getPresenter() == null) {
            return;
        }

        HashSetLiveData<QuickShelfProduct> loadedLiveData =
                ViewModelProviders.of(this).get(QuickShelfViewModel.class).getLoadedProducts();
        HashSet<QuickShelfProduct> loadedSet = loadedLiveData.getSet();

        HashSetLiveData<QuickShelfProduct> pendingLiveData =
                ViewModelProviders.of(this).get(QuickShelfViewModel.class).getPendingProducts();
        HashSet<QuickShelfProduct> pendingSet = pendingLiveData.getSet();


        List<RetailCompleteProductValueData> recommendProducts = CompleteProductManager.getInstance().recommendedProducts;
        List<RetailCompleteProductValueData> stockProducts = CompleteProductManager.getInstance().stockProducts;
        List<RetailCompleteProductValueData> pendingProducts = CompleteProductManager.getInstance().pendingProducts;
        LinkedHashSet<QuickShelfProduct> selectedSet = getPresenter().getSelectedItems();

        AnalyticsHelper.createBuilder(reportOceanCid(), "b_ixvoza_online_e_uv64nxc5_mv")
                .addParam("viewtime", jumpTime == 0 ? -1 : System.currentTimeMillis() - jumpTime)
                .addParam("spu_num", stockProducts == null ? 0 : stockProducts.size())
                .sendView();

        Iterator<QuickShelfProduct> iterator = selectedSet.iterator();
        while (iterator.hasNext()) {
            QuickShelfProduct next = iterator.next();
            // A product now in stock moves to the loaded set and leaves the selection.
            for (RetailCompleteProductValueData product : stockProducts) {
                if (isModelEqual(product, next)) {
                    loadedSet.add(next);
                    // After iterator.remove() the set no longer contains next, so this guard stops
                    // a second remove of the same element, which would throw
                    // IllegalStateException. For example, an item matching both stock and
                    // recommended is added to loaded and pending but removed only once.
                    if (selectedSet.contains(next)) {
                        iterator.remove();
                    }
                }
            }
            // A product left pending only leaves the selection.
            for (RetailCompleteProductValueData product : pendingProducts) {
                if (isModelEqual(product, next)) {
                    if (selectedSet.contains(next)) {
                        iterator.remove();
                    }
                }
            }
            // A recommended product moves to the pending set and leaves the selection.
            for (RetailCompleteProductValueData product : recommendProducts) {
                if (isModelEqual(product, next)) {
                    pendingSet.add(next);
                    if (selectedSet.contains(next)) {
                        iterator.remove();
                    }
                }
            }
        }

        // All three sets are published after the loop, and the tabs are then refreshed with code
        // 1.
        ViewModelProviders.of(this)
                .get(QuickShelfViewModel.class)
                .getSelectedProducts()
                .setValue(selectedSet);
        loadedLiveData.setValue(loadedSet);
        pendingLiveData.setValue(pendingSet);
        notifySubPageListDataChanged(1);

        // After the final item succeeds, the dialog appears only the first time and only when
        // something is in stock; every other case shows a toast.
        if (data != null && data.getBooleanExtra("is_last_item_success", false)) {
            if (CompleteProductManager.getInstance().countInStockProducts() > 0) {
                if (!hasShowSuccessDialog) {
                    showTaskSuccessDialog();
                } else {
                    Toast.makeText(this, R.string.retail_toast_online_success, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, R.string.retail_toast_online_success, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Existing products match on the product id equal to their poiSpuId, while new products must
     * match on both id and spId. For example, id 5 and spId 9 match a new item with id 5 and spId
     * 9, but not one with spId 8.
     */
    public static boolean isModelEqual(RetailCompleteProductValueData product, QuickShelfProduct item) {
        if (item.isExistProduct()) {
            return product.getId() == item.getPoiSpuId();
        }
        return product.getId() == item.getId() && product.getSpId() == item.getSpId();
    }

    /**
     * 创建商品成功后弹出
     */
    private void showTaskSuccessDialog() {
        // Builds the non-cancelable success dialog, with the category name in its second line.
        View dialogView = View.inflate(this, Paladin.trace(R.layout.retail_quick_shelf_task_success_dialog), null);
        View rightBtnView = dialogView.findViewById(R.id.retail_quick_shelf_task_success_right_btn);
        View leftBtnView = dialogView.findViewById(R.id.retail_quick_shelf_task_success_left_btn);
        TextView secondTv = dialogView.findViewById(R.id.retail_quick_shelf_task_success_second_tv);
        secondTv.setText(String.format(getString(R.string.retail_shelf_new_one), categoryName));
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.retail_transparent_dialog_alert)
                .setView(dialogView)
                .setCancelable(false)
                .create();

        leftBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button reports the stay time before leaving for the product management
                // page with -1.
                dialog.dismiss();
                reportStayTime();
                RetailRouter.openFoodManagement(QuickShelfListActivity.this, -1);
            }
        });

        rightBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        // Showing goes through BadTokenHelper, but the flag is set right after scheduling the
        // show, whether or not the dialog actually appears.
        BadTokenHelper.showDialogSafely(this, new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        }, 1);
        hasShowSuccessDialog = true;
    }

    @Override
    public Map<String, Object> reportOceanParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("stage_type", retailPoiInfo.isNewPoi() ? 0 : 1);
        params.put("page_source", getPageSource());
        params.put("task_id", activityId);
        return params;
    }

    @Override
    public FragmentActivity getCurrentActivity() {
        return this;
    }

    @NonNull
    @Override
    public AwardInfo getListener() {
        return this;
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public String reportOceanCid() {
        return "c_ixvoza_online_e_9zsmxiai";
    }

}
