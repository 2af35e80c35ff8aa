/*
 * Drives a screen where the user picks recommended products to create. It builds tabs from product
 * counts, tracks a selection that the presenter holds, and hands the chosen items to an edit page,
 * a search page or a scanner. The presenter reports back through the view callbacks, and the
 * activity switches between the loading, content and error views to match. Selected, created and
 * deleted product sets, the show-existing toggle and a refresh signal are shared through
 * ViewModels scoped to this activity. Results from search, scan and edit rewrite those sets in
 * onActivityResult. Time spent on the screen is summed across onStart and onStop and reported in
 * onDestroy.
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.callback.CompleteProductValueCallback;
import com.sankuai.meituan.retail.callback.FirstPageDataCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.guide.GuideHelper;
import com.sankuai.meituan.retail.common.widget.guide.core.GuideBuilder;
import com.sankuai.meituan.retail.common.widget.guide.model.GuideLayoutSpec;
import com.sankuai.meituan.retail.common.widget.guide.model.GuidePage;
import com.sankuai.meituan.retail.contract.ProductSelectContract;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.domain.bean.TaskStatusBean;
import com.sankuai.meituan.retail.domain.model.TextCountPair;
import com.sankuai.meituan.retail.domain.usecase.KaAndHotSaleCountUseCase;
import com.sankuai.meituan.retail.domain.usecase.TaskStatusUseCase;
import com.sankuai.meituan.retail.domain.usecase.RecommendProductsUseCase2;
import com.sankuai.meituan.retail.domain.viewmodel.CreatedProductsViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.DeletedProductsViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.ProductSetLiveData;
import com.sankuai.meituan.retail.domain.viewmodel.RefreshListViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.SelectedProductsViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.ShowExistProductViewModel;
import com.sankuai.meituan.retail.interfaces.RecyclerViewProvider;
import com.sankuai.meituan.retail.CompleteProductManager;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.presenter.ProductSelectPresenter2;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.meituan.retail.RetailDialogHelper;
import com.sankuai.meituan.retail.util.NumberUtils;
import com.sankuai.meituan.retail.util.widget.CustomViewPager;
import com.sankuai.meituan.retail.view.adapter.CreateRecommendViewPagerAdapter;
import com.sankuai.meituan.retail.view.fragment.DeletedProductsDialogFragment;
import com.sankuai.meituan.retail.view.fragment.DisplaySelectedProductsBottomFragment;
import com.sankuai.meituan.retail.widget.dialog.RetailShopCategoryDialog;
import com.sankuai.meituan.retail.widget.multiState.StringItemClickListener;
import com.sankuai.meituan.retail.widget.multiState.RetailMultiStatePopupView;
import com.sankuai.meituan.retail.widget.popupwindow.PromptPopupWindow;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.SafeProgressDialog;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 创建推荐商品页面
 */
public class CreateRecommendProductActivity extends RetailMVPActivity<ProductSelectPresenter2>
        implements ProductSelectContract.ProductSelectView, FirstPageDataCallback, CompleteProductValueCallback {

    /**
     * Request codes for the screens this activity starts for a result; onActivityResult switches
     * on them, so the three values must stay distinct.
     */
    public static final int REQUEST_CODE_SEARCH = 0;
    public static final int REQUEST_CODE_EDIT = 1;
    public static final int REQUEST_CODE_SCAN = 2;

    /**
     * Filled by the instance initializer during construction. Its isNewPoi flag feeds the
     * "stage_type" analytics parameter: 1 when the store is not new, 0 when it is.
     */
    public RetailPoiInfo retailPoiInfo;

    public TextView bottomConfirmButton;
    public TextView selectedNumberTv;
    public View networkFailContent;
    public View systemErrorContent;

    public ProgressBar progressBar;

    public TabLayout tabLayout;
    public CustomViewPager customViewPager;
    /**
     * Tabs currently shown, in order. Each pair's count field holds a tab type (1 or 2), not a
     * count. Index 0 is compared against the type passed to the first-page callbacks.
     */
    public List<TextCountPair> viewPagerItems = new ArrayList<>();
    public CreateRecommendViewPagerAdapter viewPagerAdapter;

    /**
     * Tracks whether the current selection is non-empty and is set only in
     * onSelectedProductChanged; showCreateProductTip shows no popup while it is true.
     */
    public boolean isSelectedProduct = false;

    public View searchContent;
    public RetailMultiStatePopupView showExistProductSwitch;

    {
        // Runs at construction, before any lifecycle callback, so retailPoiInfo is already set
        // when onPresenterCreated, reportOceanParams and onDestroy read it.
        retailPoiInfo = RestaurantManager.getRetailPoiInfo();
    }

    public WmAlertDialog kaProductDialog;
    public WmAlertDialog categoryRecommendDialog;

    public PromptPopupWindow promptPopupWindow;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread. onStart and onDestroy
     * drop all of its pending messages.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set the first time the guide is built. While it is non-null, createAndShowGuide neither
     * rebuilds nor reshows the guide for the rest of this activity's life.
     */
    public GuideBuilder builder;
    public Group viewPagerContentGroup;

    //运营位数据
    public int completedNumber;
    /**
     * Progress counters for the top banner. After the edit page returns, completedNumber plus the
     * size of the stock list is compared with thresholdNumber.
     */
    public int thresholdNumber;
    public TextView taskFirstText;
    public TextView taskSecondText;
    /**
     * Matched against TaskStatusBean.taskId in onRefreshTopContent, and used as the key for the
     * flag that records whether the task-success dialog was shown.
     */
    public int taskId;
    //是否从私有任务进入
    public boolean fromTaskPage;
    //对应任务id
    public long newTaskId;
    /**
     * Also the anchor for the second guide page, so it must be looked up before the guide is
     * built.
     */
    public TextView menuTv;

    //统计房留时长
    public long startTime;
    /**
     * stayTime adds up the milliseconds between each onStart and the following onStop. Returning
     * from search or scan also adds the time since the last stop.
     */
    public long stopTime;
    public long stayTime;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCustomTitleView(R.layout.retail_select_list_page_top_bar);
        menuTv = findViewById(R.id.retail_actionbar_menu);
        menuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                jumpToNormalCreate();
            }
        });

        // The extras arrive as strings. parseIntOrDefault falls back to 7, 0 and 300 when an extra
        // is missing or not an integer, so a missing threshold shows 300 in both banner texts.
        taskId = NumberUtils.parseIntOrDefault(getIntent().getStringExtra("privilege_task_id"), 7);
        int completedNum = NumberUtils.parseIntOrDefault(getIntent().getStringExtra("privilege_task_completed_num"), 0);
        int threshold = NumberUtils.parseIntOrDefault(getIntent().getStringExtra("privilege_task_threshold"), 300);

        taskFirstText = findViewById(R.id.retail_top_task_info_tv_1);
        taskSecondText = findViewById(R.id.retail_top_task_info_tv_2);

        // Shows the intent's values at once. onRefreshTopContent later replaces them with the
        // server's status for the same taskId.
        updateTopTaskContent(completedNum, threshold);

        Intent intent = getIntent();
        // fromTaskPage suppresses the task-success dialog. Together with a positive newTaskId, it
        // also triggers a status request in every onStart.
        if (intent != null) {
            fromTaskPage = intent.getBooleanExtra("fromTaskCenter", false);
            newTaskId = IntentExtras.getLongExtra(intent, "taskId", -1L);
        }

        searchContent = findViewById(R.id.retail_select_list_search_content);
        View scanIcon = searchContent.findViewById(R.id.retail_search_content_scan_iv);
        showExistProductSwitch = findViewById(R.id.retail_switch_with_text);
        progressBar = findViewById(R.id.retail_select_list_loading_progress);
        bottomConfirmButton = findViewById(R.id.retail_select_list_confirm_button);
        selectedNumberTv = findViewById(R.id.retail_select_list_number_tv);

        networkFailContent = findViewById(R.id.retail_select_list_network_failed_content);
        systemErrorContent = findViewById(R.id.retail_select_list_system_error_content);

        tabLayout = findViewById(R.id.retail_select_list_tab);
        customViewPager = findViewById(R.id.retail_select_list_view_pager);
        // setScroll(false) is applied to the custom pager. Tabs are linked with
        // setupWithViewPager, so a tab tap still selects its page.
        customViewPager.setScroll(false);
        // The adapter starts empty; loadProductCountSuccess supplies the pages through setItems.
        viewPagerAdapter = new CreateRecommendViewPagerAdapter(getSupportFragmentManager());
        customViewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(customViewPager);
        viewPagerContentGroup = findViewById(R.id.retail_select_list_group_1);

        showExistProductSwitch.setStringItemClickListener(new StringItemClickListener() {
            @Override
            public final void onSelected(String item) {
                // The switch reports a string. The value written to the ShowExistProductViewModel
                // is true only when the current string equals the "show existing products"
                // resource text.
                setShowExistProductSwitch(TextUtils.equals(showExistProductSwitch.getCurrentString(),
                        getString(R.string.retail_show_exist_products)));
            }
        });
        selectedNumberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                showBottomSelectedProductsFragment();
            }
        });
        // Stays unclickable until onSelectedProductChanged sees at least one selected item.
        selectedNumberTv.setClickable(false);

        bottomConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Closes the selected-items panel, then asks the presenter to reload product
                // counts. loadProductCountSuccess then rebuilds the tabs.
                dismissBottomFragment();
                if (getPresenter() == null) {
                    return;
                }
                getPresenter().loadProductCount();
            }
        });

        searchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPresenter() == null) {
                    return;
                }
                // Hands the search page a list copy of the presenter's selected set. Its result
                // comes back under REQUEST_CODE_SEARCH.
                jumpToSearchActivity(new ArrayList<>(getPresenter().getView()));
            }
        });

        scanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                jumpToScanActivity();
            }
        });

        // Both error views retry through startLoad, which asks the presenter to refresh.
        networkFailContent.findViewById(R.id.retail_network_failed_reload_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                startLoad();
            }
        });
        systemErrorContent.findViewById(R.id.retail_system_error_reload_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                startLoad();
            }
        });
    }

    /**
     * Stores the counts for the later threshold check. The first text is formatted with the
     * threshold only; the second with the completed count, then the threshold.
     */
    private void updateTopTaskContent(int completedNum, int threshold) {
        completedNumber = completedNum;
        thresholdNumber = threshold;
        taskFirstText.setText(String.format(Locale.getDefault(), getString(R.string.retail_task_products_with_repertory),
                threshold));
        taskSecondText.setText(String.format(Locale.getDefault(), getString(R.string.retail_task_products_progress),
                completedNum, threshold));
    }

    /**
     * 开始加载数据
     */
    public void startLoad() {
        // The presenter can be null before it is created, and the load is skipped in that case.
        if (getPresenter() == null) {
            return;
        }
        getPresenter().refresh();
    }

    /**
     * 刷新运营位状态
     */
    private void refreshTaskStatus() {
        // Asks the presenter to switch to the tab keyed by taskId. Nothing happens without a
        // presenter.
        if (getPresenter() != null) {
            getPresenter().switchTab(taskId);
        }
    }

    /**
     * 请求任务状态
     */
    private void requestTaskStatus() {
        if (getPresenter() != null) {
            // Forwards newTaskId to the presenter's deleteProduct call. Nothing happens without a
            // presenter.
            getPresenter().deleteProduct(newTaskId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens a stay interval that onStop closes.
        startTime = System.currentTimeMillis();
        // 去掉之前的展示任务，恢复到准备态
        handler.removeCallbacksAndMessages(null);
        // Runs only when the screen was entered from the task center with a real id; the default
        // of -1 fails this test.
        if (fromTaskPage && newTaskId > 0) {
            requestTaskStatus();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime = System.currentTimeMillis();
        // Adds this visible interval. For example, a start at 1000 ms and a stop at 6000 ms add
        // 5000.
        stayTime += stopTime - startTime;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (promptPopupWindow != null) {
            promptPopupWindow.dismiss();
        }
        //清除所有消息
        handler.removeCallbacksAndMessages(null);
        // stayTime is in milliseconds, and integer division by 1000 gives whole seconds, so 5999
        // ms is logged and reported as 5.
        AppLogger.logInfo("stayTime: " + (stayTime / 1000));
        AnalyticsHelper.createBuilder(reportOceanCid(), "b_ixvoza_online_e_372acuc9_mv")
                .addParam("stage_type", !retailPoiInfo.isNewPoi() ? 1 : 0)
                .addParam("viewtime", stayTime / 1000)
                .sendView();
        // Clears the shared manager that holds the product lists for the edit page, so they do not
        // outlive this screen.
        CompleteProductManager.getInstance().clearAll();
    }

    private void setShowExistProductSwitch(boolean isShowExistProducts) {
        // The ViewModel is scoped to this activity, so any fragment that gets it from this
        // activity reads the same LiveData.
        ViewModelProviders.of(this).get(ShowExistProductViewModel.class).getShowExist().setValue(isShowExistProducts);
    }

    @Override
    public void notifySubPageListDataChanged(int type) {
        // Publishes a refresh type on shared LiveData; every call inside this class passes 1.
        ViewModelProviders.of(this).get(RefreshListViewModel.class).getRefreshState().setValue(type);
    }

    private void showKAProductDialog() {
        // The wait button finishes the activity. The create-it-myself button resets the helper's
        // KA dialog state and moves on to the category dialog, so the two dialogs come one after
        // another.
        kaProductDialog = DialogUtils.showTextDialog(this,
                getString(R.string.retail_ka_product_dialog_title),
                getString(R.string.retail_ka_product_dialog_message),
                getString(R.string.retail_ka_product_dialog_wait),
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                },
                getString(R.string.retail_ka_product_dialog_create_self),
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        RetailDialogHelper.resetKaProductDialog();
                        showCategoryRecommendDialog();
                    }
                });
    }

    private void showCategoryRecommendDialog() {
        // The dialog appears only while the helper allows it and the activity is not finishing,
        // which keeps it off a closing window.
        if (!RetailDialogHelper.shouldShowNegativeButtonDialog() || isFinishing()) {
            return;
        }
        categoryRecommendDialog = DialogUtils.showTextDialog(this,
                getString(R.string.retail_warm_prompt),
                getString(R.string.retail_ka_category_dialog_message),
                getString(R.string.retail_ka_category_dialog_create_right_now),
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A tap on "create now" increments the helper's counter and then tries the
                        // guide. The set-category button instead resets the counter, tries the
                        // guide and opens category management.
                        RetailDialogHelper.incrementNegativeButtonClickCount();
                        showRecommendedProductGuide();

                    }
                },
                getString(R.string.retail_ka_category_dialog_set_category),
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showRecommendedProductGuide();
                        RetailDialogHelper.resetNegativeButtonClickCount();
                        FoodUtil.jump2CategoryManager(CreateRecommendProductActivity.this, null, 2, 3);
                    }
                });
        // showTextDialog may return null. In that case the button recolouring below is skipped.
        if (categoryRecommendDialog == null) {
            return;
        }
        // Recolours the dialog's BUTTON_POSITIVE with the dark text colour.
        Button negativeBtn = categoryRecommendDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (negativeBtn != null) {
            negativeBtn.setTextColor(ContextCompat.getColor(this, R.color.retail_im_base_color_333333));
        }
    }

    @Override
    public void onLoadShowKAProductDialogFinish(boolean shouldShow) {
        // The presenter decides: true shows the KA dialog first, and false goes straight to the
        // category dialog.
        if (shouldShow) {
            showKAProductDialog();
        } else {
            showCategoryRecommendDialog();
        }
    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        // Fires a page-view event with stage_type each time a presenter is created.
        AnalyticsHelper.createBuilder(reportOceanCid(), "b_ixvoza_online_e_wjp06swi_mv")
                .addParam("stage_type", !retailPoiInfo.isNewPoi() ? 1 : 0)
                .sendView();
        if (getPresenter() != null) {
            // Loading starts as soon as a presenter exists.
            getPresenter().refresh();

            // If the KA dialog has already been shown, the selection is cleared. Otherwise the
            // category dialog may appear.
            if (RetailDialogHelper.isKaProductDialogShown()) {
                getPresenter().clearSelection();
            } else {
                showCategoryRecommendDialog();
            }
        }
        // The progress dialog is created once; it can be cancelled by Back but not by an outside
        // touch. Its indeterminate drawable is set again on every call.
        if (mProgressDialog == null) {
            mProgressDialog = new SafeProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(true);
        }
        mProgressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.retail_select_product_loading_progress_rotate));
    }

    @Override
    public int getLayoutId() {
        return R.layout.retail_activity_recommend_select_list;
    }

    @Override
    public PresenterProvider2<ProductSelectPresenter2> getPresenterFactory() {
        return new PresenterProvider2<ProductSelectPresenter2>() {
            @Override
            public ProductSelectPresenter2 getPresenter() {
                // Each presenter is built with this activity's network tag.
                return new ProductSelectPresenter2(getNetWorkTag());
            }
        };
    }

    @Override
    public void onRefreshTopContent(@NonNull TaskStatusUseCase.TaskStatusResult result) {
        // Scans the statuses for the entry whose id equals taskId and stops at the first match. If
        // no entry matches, the banner keeps its texts.
        for (TaskStatusBean status : result.taskStatuses) {
            if (status.taskId == taskId) {
                updateTopTaskContent(status.completedNum, status.threshold);
                // The success dialog appears at most once per taskId, because
                // showTaskSuccessDialog sets the flag. It never appears when the screen was
                // entered from the task page.
                if (status.isTaskCompleted() && !RetailDialogHelper.isTaskSuccessDialogShown(taskId) && !fromTaskPage) {
                    showTaskSuccessDialog(status.completedNum);
                }
                break;
            }
        }
    }

    @Override
    public void loadProductCountSuccess(@NonNull KaAndHotSaleCountUseCase.ProductCountResult result) {
        // A null count leaves the current tabs untouched.
        if (result.productCount == null) {
            return;
        }
        // Rebuilds the tabs with KA first (type 1) and hot sale second (type 2). For example, only
        // hot sale gives one tab of type 2 at index 0. With no tabs at all the activity finishes.
        viewPagerItems.clear();
        if (result.productCount.hasKARecommend()) {
            viewPagerItems.add(new TextCountPair(getString(R.string.retail_KA_recommend), 1));
        }
        if (result.productCount.hasHotSale()) {
            viewPagerItems.add(new TextCountPair(getString(R.string.retail_hot_sale), 2));
        }
        if (viewPagerItems.isEmpty()) {
            finish();
        } else {
            viewPagerAdapter.setItems(viewPagerItems);
        }
    }

    @Override
    public void onFirstPageDataLoadSuccess(int type, long len) {
        // Only the first tab's type switches the content on. For example, with tabs [1, 2], if
        // type 2 loads first the spinner stays until type 1 reports.
        if (CollectionUtils2.isEmpty(viewPagerItems)) {
            return;
        }
        final TextCountPair item = viewPagerItems.get(0);
        if (item.count == type) {
            viewPagerContentGroup.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            networkFailContent.setVisibility(View.GONE);
            systemErrorContent.setVisibility(View.GONE);
        }
        // The guide is tried after every successful first-page load, whatever the tab. The dialog
        // checks and the builder check keep it from stacking or repeating.
        showRecommendedProductGuide();
    }

    @Override
    public void onFirstPageDataLoadFailed(int errorCode, int type, long len) {
        if (CollectionUtils2.isEmpty(viewPagerItems)) {
            return;
        }
        final TextCountPair item = viewPagerItems.get(0);
        // A failure on the first tab still shows the content group rather than the error views.
        // The full-screen error views appear only through loadDataFail.
        if (item.count == type) {
            viewPagerContentGroup.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            networkFailContent.setVisibility(View.GONE);
            systemErrorContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataFail(int err) {
        // In both branches the spinner and the content group are hidden; only the chosen error
        // view is shown.
        progressBar.setVisibility(View.GONE);
        // 0 means a network failure, anything else a system error
        if (err == 0) {
            viewPagerContentGroup.setVisibility(View.GONE);
            networkFailContent.setVisibility(View.VISIBLE);
            systemErrorContent.setVisibility(View.GONE);
        } else {
            viewPagerContentGroup.setVisibility(View.GONE);
            networkFailContent.setVisibility(View.GONE);
            systemErrorContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingProgressBar() {
        // INVISIBLE keeps the group's layout space during loading, whereas the error paths use
        // GONE.
        viewPagerContentGroup.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        networkFailContent.setVisibility(View.GONE);
        systemErrorContent.setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog() {
        // Paired with cancelProgressDialog, which closes it through hideProgress.
        showUncancelledProgress(R.string.loading_base);
    }

    @Override
    public void cancelProgressDialog() {
        hideProgress();
    }

    @Override
    public void onLoadDeletedDataSuccess(@NonNull RecommendProductsUseCase2.VerifyResult2 resultData) {
        // When the verify result reports no deleted items, the user goes straight to the edit page
        // with the edit list.
        final List<ProductItemBean> deletedSet = resultData.verifyBean.getDeleteSpuList();
        if (CollectionUtils2.isEmpty(deletedSet)) {
            jumpToEditProductsActivity(resultData.verifyBean.getEditSpuList());
            return;
        }
        if (getPresenter() == null) {
            return;
        }
        final HashSet<ProductItemBean> selectedSet = getPresenter().getView();
        // Only the sizes are compared. When every selected item was deleted, a plain notice
        // appears; otherwise a fragment lists the deleted items. For example, 3 selected and 3
        // deleted gives the notice, while 3 selected and 1 deleted gives the fragment.
        if (CollectionUtils2.getSize(deletedSet) == CollectionUtils2.getSize(selectedSet)) {
            WmAlertDialog dialog = new WmAlertDialog(this);
            dialog.setTitle(R.string.retail_all_deleted_dialog_title);
            dialog.setCancelable(false);
            dialog.setMessageRes(R.string.retail_all_deleted_dialog_message);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.retail_common_dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            DeletedProductsDialogFragment.newInstance(resultData.verifyBean)
                    .show(getSupportFragmentManager(), DeletedProductsDialogFragment.class.getSimpleName());
        }
        // Removes the deleted items from the presenter's set in place and republishes it. The
        // deleted items are added to the existing deleted set instead of replacing it, and then
        // the sub-pages are told to refresh.
        selectedSet.removeAll(deletedSet);
        ViewModelProviders.of(this).get(SelectedProductsViewModel.class).getSelectedProducts().setValue(selectedSet);
        ProductSetLiveData deleteData = ViewModelProviders.of(this).get(DeletedProductsViewModel.class).getDeletedProducts();
        final HashSet<ProductItemBean> deletedSets = deleteData.getProducts();
        deletedSets.addAll(deletedSet);
        deleteData.setValue(deletedSets);
        notifySubPageListDataChanged(1);
    }

    @Override
    public void onSelectedProductChanged(@Nullable HashSet<ProductItemBean> set) {
        // The count sets the label's text, colour and clickability and the confirm button's state.
        // For example, 0 gives a grey, unclickable label and a disabled button.
        final int selectedCount = CollectionUtils2.getSize(set);
        String text = String.format(Locale.getDefault(), getString(R.string.retail_show_selected_products), selectedCount);
        if (selectedCount > 0) {
            SpannableString content = new SpannableString(text);
            // Underlines the whole text, so the count looks tappable only when something is
            // selected.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            selectedNumberTv.setText(content);
            selectedNumberTv.setTextColor(ContextCompat.getColor(this, R.color.retail_im_base_color_333333));
            selectedNumberTv.setClickable(true);
            bottomConfirmButton.setEnabled(true);
            isSelectedProduct = true;
        } else {
            selectedNumberTv.setText(text);
            selectedNumberTv.setTextColor(ContextCompat.getColor(this, R.color.retail_im_base_color_999999));
            selectedNumberTv.setClickable(false);
            bottomConfirmButton.setEnabled(false);
            isSelectedProduct = false;
        }
    }

    private void showBottomSelectedProductsFragment() {
        if (getPresenter() == null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The tag lookup means a panel that is already showing is not added twice.
        // commitAllowingStateLoss lets the commit go through even after state was saved, and the
        // transaction may then be lost on restore.
        DisplaySelectedProductsBottomFragment bottomFragment = (DisplaySelectedProductsBottomFragment) manager.findFragmentByTag(getBottomFragmentTag());
        if (bottomFragment == null) {
            final HashSet<ProductItemBean> set = getPresenter().getView();
            // The panel gets a list copy of the selection as it is when opened.
            transaction.add(R.id.bottom_fragment_container,
                    DisplaySelectedProductsBottomFragment.newInstance(new ArrayList<>(set)),
                    getBottomFragmentTag())
                    .commitAllowingStateLoss();
        }
    }

    private String getBottomFragmentTag() {
        return DisplaySelectedProductsBottomFragment.class.getSimpleName();
    }

    @Override
    public void jumpToEditProductsActivity(List<RetailCompleteProductValueData> list) {
        // Stores the list in the shared manager with index 0, then routes to the create-list page
        // with edit_type 0. The result comes back under REQUEST_CODE_EDIT.
        MagicCubeReport.reportTaskNewbie();
        CompleteProductManager.getInstance().setProducts(list, 0);
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/createlist")
                .putExtra("edit_type", 0)
                .startForResult(this, REQUEST_CODE_EDIT);
    }

    public void jumpToSearchActivity(ArrayList<ProductItemBean> set) {
        SearchNavigator.openRecommendSearch(this, set, REQUEST_CODE_SEARCH);
    }

    public void jumpToScanActivity() {
        // The scanner's result comes back under REQUEST_CODE_SCAN.
        FoodUtil.jumpScanActivity(this, REQUEST_CODE_SCAN, 2);
    }

    private void jumpToNormalCreate() {
        RetailRouter.openFoodManagementWithSource(this, -1, "3");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SEARCH:
                // Adds the time spent away since onStop back into stayTime; the edit case does
                // not. For example, a stop at 10000 ms and a return at 25000 ms add 15000.
                stayTime += System.currentTimeMillis() - stopTime;
                // Cancelled results and results without data are ignored.
                if (data == null || resultCode != RESULT_OK) {
                    break;
                }
                handleResultFromSearch(data);
                break;
            case REQUEST_CODE_EDIT:
                // The edit result is handled whatever the result code, and even with null data.
                handleResultFromEditPage(data);
                break;
            case REQUEST_CODE_SCAN:
                stayTime += System.currentTimeMillis() - stopTime;
                if (data == null || resultCode != RESULT_OK) {
                    return;
                }
                handleResultFromScan(data);
                break;
            default:
                break;
        }
    }

    private void handleResultFromSearch(@NonNull Intent data) {
        // The search page returns the full new selection, which replaces the old one instead of
        // being merged into it.
        ArrayList<ProductItemBean> selectedList = data.getParcelableArrayListExtra("key_new_selected");
        HashSet<ProductItemBean> selectedSet = new HashSet<>(selectedList);
        ViewModelProviders.of(this).get(SelectedProductsViewModel.class).getSelectedProducts().setValue(selectedSet);
        notifySubPageListDataChanged(1);
    }

    private void handleResultFromEditPage(Intent data) {
        if (getPresenter() == null) {
            return;
        }
        // Reconciles the selection with the edit outcome that the shared manager holds in three
        // lists.
        ProductSetLiveData createData = ViewModelProviders.of(this).get(CreatedProductsViewModel.class).getCreatedProducts();
        final HashSet<ProductItemBean> createdSet = createData.getProducts();
        ProductSetLiveData deleteData = ViewModelProviders.of(this).get(DeletedProductsViewModel.class).getDeletedProducts();
        final HashSet<ProductItemBean> deletedSet = deleteData.getProducts();

        final List<RetailCompleteProductValueData> recommendedList = CompleteProductManager.getInstance().recommendedProducts;
        final List<RetailCompleteProductValueData> stockList = CompleteProductManager.getInstance().stockProducts;
        final List<RetailCompleteProductValueData> pendingList = CompleteProductManager.getInstance().pendingProducts;

        final HashSet<ProductItemBean> selectedSet = getPresenter().getView();
        Iterator<ProductItemBean> iterator = selectedSet.iterator();
        ProductItemBean itemBean;
        // Each selected item is matched by id and spId against each list. A stock match adds it to
        // the created set and drops it from the selection; a pending match only drops it; a
        // recommended match adds it to the deleted set and drops it. For example, an item with id
        // 5 and spId 9 found in the stock list ends up in createdSet.
        while (iterator.hasNext()) {
            itemBean = iterator.next();
            for (RetailCompleteProductValueData bean : stockList) {
                if (isModelEqual(bean, itemBean)) {
                    createdSet.add(itemBean);
                    if (selectedSet.contains(itemBean)) {
                        // Removal goes through the iterator, because changing the set directly
                        // during iteration would throw ConcurrentModificationException.
                        iterator.remove();
                    }
                }
            }
            for (RetailCompleteProductValueData bean : pendingList) {
                if (isModelEqual(bean, itemBean)) {
                    if (selectedSet.contains(itemBean)) {
                        iterator.remove();
                    }
                }
            }
            for (RetailCompleteProductValueData bean : recommendedList) {
                if (isModelEqual(bean, itemBean)) {
                    deletedSet.add(itemBean);
                    if (selectedSet.contains(itemBean)) {
                        iterator.remove();
                    }
                }
            }
        }
        // Publishes all three sets before the refresh signal, so the sub-pages read the updated
        // state.
        ViewModelProviders.of(this).get(SelectedProductsViewModel.class).getSelectedProducts().setValue(selectedSet);
        createData.setValue(createdSet);
        deleteData.setValue(deletedSet);
        notifySubPageListDataChanged(1);
        // Runs only when the edit page reports that its last item succeeded. For example, 290
        // completed plus 5 in stock, below 300, shows the progress toast. 290 plus 10 reaches 300
        // and shows the plain toast only if this task's success dialog has already been shown.
        if (data != null && data.getBooleanExtra("is_last_item_success", false)) {
            if (completedNumber + CollectionUtils2.getSize(stockList) < thresholdNumber) {
                Toast.makeText(this, String.format(getString(R.string.retail_create_success_toast), stockList.size(),
                        CompleteProductManager.getInstance().countInStockProducts()), Toast.LENGTH_LONG).show();
            } else if (RetailDialogHelper.isTaskSuccessDialogShown(taskId)) {
                Toast.makeText(this, R.string.retail_create_success, Toast.LENGTH_LONG).show();
            }
        }

    }

    public static boolean isModelEqual(RetailCompleteProductValueData valueData, ProductItemBean item) {
        // Two values match only when both id and spId are equal.
        return valueData.getId() == item.getId() && valueData.getSpId() == item.getSpId();
    }

    private void handleResultFromScan(@NonNull Intent data) {
        final String upcCode = data.getStringExtra("upcCode");
        // No presenter or an empty code ends the handling here.
        if (getPresenter() == null || TextUtils.isEmpty(upcCode)) {
            return;
        }
        // Reopens search with the scanned code as the query and the current selection. Its result
        // arrives under REQUEST_CODE_SEARCH and goes through handleResultFromSearch.
        SearchNavigator.openRecommendSearchWithWords(this, upcCode, new ArrayList<>(getPresenter().getView()), REQUEST_CODE_SEARCH);
    }

    /**
     * Returns whether a panel was removed, so the back handling can consume the press.
     */
    private boolean dismissBottomFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        DisplaySelectedProductsBottomFragment bottomFragment = (DisplaySelectedProductsBottomFragment) manager.findFragmentByTag(getBottomFragmentTag());
        if (bottomFragment == null) {
            return false;
        }
        transaction.remove(bottomFragment).commitAllowingStateLoss();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the panel. If there is none, it asks about leaving while items are
        // selected, and only then falls back to the default behaviour.
        if (!dismissBottomFragment()) {
            if (!showExitDialog()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes straight to the exit check without closing the panel.
        if (item.getItemId() == android.R.id.home) {
            if (showExitDialog()) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean showExitDialog() {
        // With nothing selected, no dialog is shown and false lets the caller go on. In the
        // dialog, the negative button finishes the activity and the positive button only closes
        // it.
        if (getPresenter().getView().isEmpty()) {
            return false;
        }
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(this).setTitleRes(R.string.retail_warm_prompt);
        builder.setMessageRes(R.string.retail_exit_dialog_message);
        builder.setNegativeButtonRes(R.string.retail_exit_dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButtonRes(R.string.retail_common_cancel, null);
        WmAlertDialog dialog = builder.create();
        dialog.show();
        // Recolours BUTTON_POSITIVE with the dark text colour.
        Button negativeBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (negativeBtn != null) {
            negativeBtn.setTextColor(ContextCompat.getColor(this, R.color.retail_im_base_color_333333));
        }
        return true;
    }

    private void showTaskSuccessDialog(int completedNum) {
        RetailShopCategoryDialog dialog = new RetailShopCategoryDialog(this);
        // The dialog's fields are set before show. The positive button keeps the user on this
        // screen; the negative button finishes it.
        dialog.iconRes = R.drawable.retail_task_status_success;
        dialog.title = getString(R.string.retail_task_success_title);
        dialog.message = String.format(Locale.getDefault(), getString(R.string.retail_task_success_message), completedNum);
        dialog.positiveText = getString(R.string.retail_continue_create);
        dialog.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        dialog.negativeText = getString(R.string.retail_back_to_task_page);
        dialog.negativeTextColor = getResources().getColor(R.color.retail_product_select_primary_color);
        dialog.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        };
        dialog.show();
        // Records that the dialog was shown for this taskId, so later status refreshes do not
        // repeat it.
        RetailDialogHelper.markTaskSuccessDialogShown(taskId);
    }

    /**
     * 添加埋点参数
     */
    @Override
    public Map<String, Object> reportOceanParams() {
        Map<String, Object> map = new HashMap<>();
        // stage_type follows the same rule as the other events: 1 when the store is not new, 0
        // when it is.
        map.put("stage_type", !retailPoiInfo.isNewPoi() ? 1 : 0);
        return map;
    }

    /**
     * 显示指引
     */
    private void showRecommendedProductGuide() {
        // The guide waits while either dialog is showing. The category dialog's buttons call this
        // method again after they close it.
        if (kaProductDialog != null && kaProductDialog.isShowing()) {
            return;
        }
        if (categoryRecommendDialog != null && categoryRecommendDialog.isShowing()) {
            return;
        }
        // Uses the adapter's primaryItem; only a page that implements RecyclerViewProvider can
        // anchor the guide.
        final Object primaryItem = viewPagerAdapter.primaryItem;
        if (primaryItem instanceof RecyclerViewProvider) {
            createAndShowGuide(((RecyclerViewProvider) primaryItem).getRecyclerView());
        }
    }

    /**
     * 创建指引
     *
     * @param recyclerView 用于锚定view
     */
    private void createAndShowGuide(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Posting defers the lookup until the queue runs after the current layout work. An empty
        // list gives no anchor, builder stays null, and a later call can try again.
        recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                final int position = 0;
                final View anchor = recyclerView.getChildAt(position);
                if (anchor == null) {
                    return;
                }
                // Builds two pages: the first highlights the list's first row, and the second
                // highlights menuTv with 20 units of left and right inset. The second page's spec
                // also sets its left and right margins to 0.
                if (builder == null) {
                    GuideBuilder guideBuilder = GuideHelper.with(CreateRecommendProductActivity.this);
                    guideBuilder.label = "RecommendedProductGuide";
                    guideBuilder.anchor = CreateRecommendProductActivity.this.getWindow().getDecorView();
                    builder = guideBuilder.addGuidePage(
                            GuidePage.newInstance().addHighLight(
                                    anchor,
                                    4,
                                    20,
                                    new RectF(),
                                    new GuideLayoutSpec(R.layout.retail_select_list_first_guide, 80)
                            )
                    ).addGuidePage(
                            GuidePage.newInstance().addHighLight(
                                    menuTv,
                                    4,
                                    20,
                                    new RectF(20, 0, 20, 0),
                                    new GuideLayoutSpec(R.layout.retail_select_list_second_guide, 80) {
                                        @Override
                                        public final void offsetMargin(GuideLayoutSpec.MarginInfo params, ViewGroup parent, View anchorView) {
                                            params.leftMargin = 0;
                                            params.rightMargin = 0;
                                        }
                                    }
                            )
                    );
                    builder.show();
                }
            }
        });

    }

    public void showCreateProductTip() {
        // The tip is created at most once per activity, because promptPopupWindow stays non-null
        // afterwards. It needs an empty selection, a live activity and the helper's permission,
        // and each dismissal increments the helper's counter.
        if (promptPopupWindow == null && !isSelectedProduct && !isFinishing()
                && RetailDialogHelper.shouldShowCreateProductTip()) {
            promptPopupWindow = new PromptPopupWindow(getContext());
            promptPopupWindow.setPrompt(R.string.retail_select_create_product_tip);
            promptPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    RetailDialogHelper.incrementCreateProductTip();
                }
            });
            if (!promptPopupWindow.isShowing()) {
                promptPopupWindow.showOnAnchor(getSupportActionBar().getCustomView());
                // Dismisses itself after 5000 ms through the main handler. onDestroy clears that
                // handler and dismisses the popup itself.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        promptPopupWindow.dismiss();
                    }
                }, 5000);
            }
        }
    }

    @Override
    public FragmentActivity getCurrentActivity() {
        return this;
    }

    @Override
    public String reportOceanCid() {
        // Page id shared by every analytics builder in this class.
        return "c_ixvoza_online_e_ajs0hztp";
    }
}
