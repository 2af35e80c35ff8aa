/*
 * Hosts a product selection page split into a top page, a center presenter and a bottom block,
 * each built with this activity and its own network tag. Startup reads sourceType and tabId from
 * the intent and writes them into the activity-scoped RubikCubeViewModel, which also holds the
 * selected products that the back and exit logic check. Lifecycle events are forwarded to an
 * ActivityLifeCycleDispatcher. Init results for block type 0 choose between the empty view, the
 * empty-data container and the bottom views. Stay time accumulates across onStart, onStop and some
 * activity results, and is reported on destroy.
 */
package com.sankuai.meituan.retail.rubikCube.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CompleteProductManager;
import com.sankuai.meituan.retail.RetailDialogHelper;
import com.sankuai.meituan.retail.activity.ActivityLifeCycleDispatcher;
import com.sankuai.meituan.retail.activity.ActivityLifeCycleHost;
import com.sankuai.meituan.retail.base.BackPressHandler;
import com.sankuai.meituan.retail.base.EditProductsNavigator;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.rubikCube.activity.bottom.RubikCubeBottomBlock;
import com.sankuai.meituan.retail.rubikCube.activity.center.RubikCubeCenterPresenter;
import com.sankuai.meituan.retail.rubikCube.activity.top.RubikCubeTopPage;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeVerifiedBean;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCubeViewModel;
import com.sankuai.meituan.retail.util.NumberUtils;
import com.sankuai.meituan.retail.widget.RetailEmptyView;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class RubikCubeProductsActivity extends RetailMVPActivity implements ActivityLifeCycleHost,
        LoadingDialogHost, BackPressHandler, EditProductsNavigator<RubikCubeVerifiedBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ActivityLifeCycleDispatcher mActivityLifeCycleManager = new ActivityLifeCycleDispatcher();
    public RetailEmptyView retailEmptyView;
    public ViewGroup emptyDataContainer;
    public RubikCubeTopPage topBlock;
    public RubikCubeCenterPresenter centerBlock;
    public RubikCubeBottomBlock bottomBlock;

    /**
     * Wall-clock milliseconds; stayTime sums those intervals and is zeroed after each report.
     */
    public long startTime;
    public long stopTime;
    public long stayTime;
    public int sourceType;

    static {
        Paladin.record(-6585504928988041988L);
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_activity_rubik_cube_products);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // sourceType may arrive as a String or an int extra. A non-empty String is parsed with 0
        // as fallback, e.g. "12" gives 12. Otherwise, as when the extra is an int and
        // getStringExtra returns null, the int value is read. An absent extra leaves 0.
        sourceType = 0;
        if (getIntent().hasExtra("sourceType")) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("sourceType"))) {
                sourceType = NumberUtils.parseIntOrDefault(getIntent().getStringExtra("sourceType"), 0);
            } else {
                sourceType = getIntent().getIntExtra("sourceType", 0);
            }
        }
        // getActivity returns this, so this is the same ViewModel instance that
        // getSelectedProducts reads.
        ViewModelProviders
                .of(getActivity())
                .get(RubikCubeViewModel.class).getBadgeViewModel().setValue(sourceType);
        long tabId = NumberUtils.parseLongOrDefault(getIntent().getStringExtra("tabId"), 0L);
        ViewModelProviders
                .of(getActivity())
                .get(RubikCubeViewModel.class).getCategoryViewModel().setValue(tabId);
        // taskId is read only for the debug log line below.
        long taskId = IntentExtras.getLongExtra(getIntent(), "taskId", 0L);
        AppLogger.logInfo("rubik_debug_tag", "sourceType: " + sourceType + " tabId: " + tabId + " taskId: " + taskId);

        setCustomTitleView(Paladin.trace(R.layout.retail_top_bar_title_search_scan));

        retailEmptyView = (RetailEmptyView) findViewById(R.id.retail_empty_view);
        emptyDataContainer = (ViewGroup) findViewById(R.id.retail_empty_data_container);
        initBlockViews();

        retailEmptyView.setReloadButtonClickListener(v -> topBlock.loadData());
        mActivityLifeCycleManager.onCreate(this, savedInstanceState);
    }


    private void initBlockViews() {
        // Each block gets a distinct tag derived from getNetWorkTag: for a tag T the top uses
        // T_top, the bottom T_bottom and the center plain T.
        topBlock = new RubikCubeTopPage(this, getNetWorkTag() + "_top", this);
        bottomBlock = new RubikCubeBottomBlock(this, getNetWorkTag() + "_bottom", this);

        centerBlock = new RubikCubeCenterPresenter(this, getNetWorkTag(), this);
    }

    @Override
    public void addLifeCycle(ActivityLifeCycleHost.ActivityLifeCycleCallback activityLifeCycleCallback) {
        mActivityLifeCycleManager.addLifeCycle2(activityLifeCycleCallback);
    }

    @Override
    public void showLoadingState() {
        retailEmptyView.setState(0);
        topBlock.onRefresh();
        centerBlock.onRefresh();
        bottomBlock.onRefresh();
    }

    @Override
    public void onBlockInitSuccess(int blockType) {
        // Only block type 0 is handled and other types are ignored. On success the empty view is
        // hidden. If topBlock has no tab items, the empty-data container is shown; otherwise
        // onDestroy2 is called on top and center and the bottom views are shown.
        if (blockType == 0) {
            // 隐藏 loading
            retailEmptyView.setVisibility(View.GONE);
            if (CollectionUtils2.isEmpty(topBlock.tabItems)) {
                emptyDataContainer.setVisibility(View.VISIBLE);
            } else {
                topBlock.onDestroy2();
                centerBlock.onDestroy2();
                bottomBlock.showBottomViews();
            }
        }
    }

    @Override
    public void onBlockInitFailed(int blockType, int errorCode) {
        if (blockType == 0) {
            topBlock.onRefresh();
            centerBlock.onRefresh();
            bottomBlock.onRefresh();
            // After all three blocks are refreshed, error code 0 selects empty-view state 1 and
            // every other code selects state 2.
            if (errorCode == 0) {
                retailEmptyView.setState(1);
            } else {
                retailEmptyView.setState(2);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mActivityLifeCycleManager.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        mActivityLifeCycleManager.onStart();
        // Resets the interval start on each onStart, so reportStayTime measures from the latest
        // one.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivityLifeCycleManager.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mActivityLifeCycleManager.onStop();
        stopTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivityLifeCycleManager.onDestroy();
        // Stay time is reported before CompleteProductManager.clearAll runs.
        reportStayTime();
        CompleteProductManager.getInstance().clearAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        mActivityLifeCycleManager.onActivityResult(requestCode, resultCode, data);
        // For request codes 0 and 2 the time since the last onStop is added. For example, stopped
        // at 10000 ms with the result at 13000 ms adds 3000 ms, so time on the launched screen
        // counts as stay time.
        if (requestCode == 0 || requestCode == 2) {
            stayTime += System.currentTimeMillis() - stopTime;
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (showExitDialog()) return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The bottom block consumes the press first when canConfirm is true, then the exit dialog
        // does when products are selected; only if neither applies does the default back run.
        if (onDismissFragment() || showExitDialog()) {
            return;
        }
        super.onBackPressed();
    }

    private boolean showExitDialog() {
        // With no selected products the page closes without asking.
        if (getSelectedProducts().isEmpty()) return false;
        RetailDialogHelper.showExitDialog(this);
        return true;
    }

    /**
     * Reads the insertion-ordered selection from the same RubikCubeViewModel that
     * onActivityCreated writes to.
     */
    public LinkedHashSet<RubikCubeProduct> getSelectedProducts() {
        return ViewModelProviders
                .of(this)
                .get(RubikCubeViewModel.class).getListViewModel().getSet();
    }


    @Override
    public boolean onDismissFragment() {
        // bottomBlock is null until initBlockViews runs, so an early call returns false.
        if (bottomBlock != null) {
            return bottomBlock.canConfirm();
        }
        return false;
    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog();
    }

    @Override
    public void hideLoadingDialog() {
        hiddenProgressDialog();
    }

    @Override
    public void jumpToEditProductsActivity(RubikCubeVerifiedBean params) {
        if (bottomBlock != null) {
            bottomBlock.openEditList(params);
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public String reportOceanCid() {
        return "c_ixvoza_online_e_nbku4fo1";
    }

    @Override
    public Map<String, Object> reportOceanParams() {
        Map<String, Object> map = new HashMap<>();
        // page_source is the mapped source code, e.g. sourceType 12 is sent as 10 and 0 as 6.
        map.put("page_source", ButtonNameConverter.mapSourceType(sourceType));
        return map;
    }

    @Override
    public void reportStayTime() {
        // Adds the interval since the latest onStart. viewtime is sent in whole seconds by integer
        // division, e.g. 4999 ms sends 4. stayTime is then zeroed so a later report starts fresh.
        stayTime += System.currentTimeMillis() - startTime;
        AppLogger.logInfo("rubik_cube", "停留时长:" + stayTime);
        AnalyticsHelper.createBuilder(reportOceanCid(), "b_ixvoza_online_e_ucxujy48_mv")
                .addParam("viewtime", stayTime / 1000L)
                .addParam("page_source", ButtonNameConverter.mapSourceType(sourceType))
                .sendView();
        stayTime = 0L;
    }
}
