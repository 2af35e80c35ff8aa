/*
 * Shows a product-picking screen with a category list on the left and a hosted product fragment.
 * The selection lives in the presenter, is mirrored into MagicCubeViewModel LiveData sets, and
 * sub-pages are told to reload through RefreshListViewModel with a page-type number. Search, scan
 * and the edit list are launched for a result, and onActivityResult routes each reply by request
 * code. A returned edit result reconciles the selection against the lists held by
 * CompleteProductManager. Stay time is accumulated across onStart, onStop and returns from child
 * screens, then reported when leaving for the edit list or when the activity is destroyed.
 */
package com.sankuai.meituan.retail.magiccube.view;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CompleteProductManager;
import com.sankuai.meituan.retail.base.EditProductsNavigator;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.domain.viewmodel.RefreshListViewModel;
import com.sankuai.meituan.retail.magiccube.contract.MagicCubeCategoryContract;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCountBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeVerifiedBean;
import com.sankuai.meituan.retail.magiccube.domain.viewmodel.MagicCubeViewModel;
import com.sankuai.meituan.retail.magiccube.presenter.MagicCubePresenter;
import com.sankuai.meituan.retail.magiccube.view.fragment.MagicCubeBottomFragment;
import com.sankuai.meituan.retail.magiccube.view.fragment.MagicCubeProductsDialogFragment;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.HashSetLiveData;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.view.SearchNavigator;
import com.sankuai.meituan.retail.widget.RetailEmptyView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's category-list view and as the navigator that opens the edit list with a
 * verified response.
 */
public class MagicCubeProductsActivity extends RetailMVPActivity<MagicCubePresenter> implements MagicCubeCategoryContract.CategoryListView, EditProductsNavigator<MagicCubeVerifiedBean> {

    /**
     * These request codes are the only cases onActivityResult handles; any other code falls
     * through to the empty default.
     */
    public static final int REQUEST_CODE_SEARCH = 0;
    public static final int REQUEST_CODE_EDIT = 1;
    public static final int REQUEST_CODE_SCAN = 2;
    @BindView(R.id.left_tab_recyclerview)
    public RecyclerView leftTabRecyclerView;
    @BindView(R.id.title_left)
    public TextView titleLeft;
    @BindView(R.id.title_right)
    public TextView titleRight;
    @BindView(R.id.selected_number_tv)
    public TextView selectedNumberTv;
    @BindView(R.id.bottom_confirm_button)
    public TextView bottomConfirmButton;
    @BindView(R.id.bottom_arrow_image)
    public ImageView bottomArrowImageView;
    @BindView(R.id.view_display)
    public Group displayGroup;
    @BindView(R.id.retail_empty_view)
    public RetailEmptyView retailEmptyView;
    /**
     * 接口返回了数量列表数据才表示这个主页面加载成功了
     */
    public boolean loadCountSuccess;

    static {
        Paladin.record(-2139807158761456559L);
    }

    /**
     * startTime is set in each onStart and stopTime in each onStop; stayTime holds milliseconds
     * and goes back to 0 after every report.
     */
    public long startTime;
    public long stopTime;
    public long stayTime;

    /**
     * Read from the "currentStatus" intent extra, with 0 when it is absent; it seeds the view
     * model index, the edit route and the analytics params.
     */
    public int currentPOIStatus;

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_activity_magic_cube_products);
    }

    @OnClick(R.id.search_bar_container)
    public void jumpToSearchActivity() {
        // An empty keyword opens search with no prefilled text but with the current selection.
        go2CubeSearch("");
    }

    @OnClick(R.id.scan_btn)
    public void jumpToScanActivity(View view) {
        // The scan reply comes back under REQUEST_CODE_SCAN and is turned into a keyword search by
        // handleResultFromScan.
        FoodUtil.jumpScanActivity(this, REQUEST_CODE_SCAN, 2);
    }

    /**
     * Passes a copy of the selected set, so the search screen starts from the current picks
     * without sharing the presenter's set; does nothing until a presenter exists.
     */
    public void go2CubeSearch(String searchKeyword) {
        if (getPresenter() == null) {
            return;
        }
        SearchNavigator.openMagicCubeSearch(this, new ArrayList<>(getPresenter().getSelectedProductSet()), searchKeyword, REQUEST_CODE_SEARCH);

    }

    /**
     * Closes the bottom panel before asking the presenter to clear the selection.
     */
    @OnClick(R.id.bottom_confirm_button)
    public void createProducts() {
        dismissBottomFragment();
        if (getPresenter() != null) {
            getPresenter().clearSelection();
        }
    }

    /**
     * Adds the panel only when no fragment with the tag exists, so repeated taps never stack
     * panels; the panel gets a snapshot copy of the selection, and the arrow points up either way.
     */
    @OnClick(R.id.selected_number_tv)
    public void showBottomFragment() {
        if (getPresenter() == null) {
            return;
        }
        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        MagicCubeBottomFragment bottomFragment = (MagicCubeBottomFragment) fragmentManager.findFragmentByTag(getBottomFragmentTag());
        if (bottomFragment == null) {
            transaction.add(R.id.bottom_fragment_container, MagicCubeBottomFragment.newInstance(new ArrayList<>(getPresenter().getSelectedProductSet())), getBottomFragmentTag()).commitAllowingStateLoss();
        }
        bottomArrowImageView.setImageResource(Paladin.trace(R.drawable.icon_arrow_gray_up));
    }

    /**
     * Returns true only when a panel was actually removed, which lets onBackPressed close the
     * panel before anything else; the arrow is reset to down even when nothing was open.
     */
    public boolean dismissBottomFragment() {
        bottomArrowImageView.setImageResource(Paladin.trace(R.drawable.icon_arrow_gray_down));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        MagicCubeBottomFragment bottomFragment = (MagicCubeBottomFragment) fragmentManager.findFragmentByTag(getBottomFragmentTag());
        if (bottomFragment == null) {
            return false;
        }
        transaction.remove(bottomFragment).commitAllowingStateLoss();
        return true;
    }

    /**
     * showBottomFragment and dismissBottomFragment must use the same tag to find the same
     * fragment.
     */
    private String getBottomFragmentTag() {
        return MagicCubeBottomFragment.class.getCanonicalName();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.retail_menu_magic_cube, menu);
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCustomTitleView(Paladin.trace(R.layout.retail_top_bar_title_with_cube_logo));
        currentPOIStatus = getIntent().getIntExtra("currentStatus", 0);
        MagicCubeViewModel magicCubeViewModel = ViewModelProviders.of(this).get(MagicCubeViewModel.class);
        magicCubeViewModel.getSelectedIndex().setValue(currentPOIStatus);
        ButterKnife.bind(this);

        retailEmptyView.setReloadButtonClickListener(new ReloadClickListener());
        selectedNumberTv.setClickable(false);

        ListDividerDecoration leftItemDecoration = new ListDividerDecoration(this);
        leftItemDecoration.drawLastDivider = true;
        leftTabRecyclerView.addItemDecoration(leftItemDecoration);
        leftTabRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        leftTabRecyclerView.setAdapter(getPresenter().categoryAdapter);
    }

    @NonNull
    @Override
    public PresenterProvider2<MagicCubePresenter> getPresenterFactory() {
        // Each request for a presenter builds a new MagicCubePresenter tied to this screen's
        // network tag.
        return new PresenterProvider2<MagicCubePresenter>() {
            @Override
            public MagicCubePresenter getPresenter() {
                return createPresenterInstance();
            }

            private MagicCubePresenter createPresenterInstance() {
                return new MagicCubePresenter(getNetWorkTag());
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reportStayTime();
        CompleteProductManager.getInstance().clearAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SEARCH:
                stayTime += (System.currentTimeMillis() - stopTime);
                if (data != null && resultCode == Activity.RESULT_OK) {
                    handleResultFromSearch(data);
                }
                break;
            case REQUEST_CODE_SCAN:
                stayTime += (System.currentTimeMillis() - stopTime);
                if (data != null && resultCode == Activity.RESULT_OK) {
                    handleResultFromScan(data);
                }
                break;
            case REQUEST_CODE_EDIT:
                handleResultFromEditPage(data);
                break;
            default:
        }
    }

    /**
     * 处理搜索模式下扫码的返回结果
     */
    private void handleResultFromScan(@NonNull Intent data) {
        // A missing or empty code is ignored; otherwise search opens prefilled with the code, so
        // the final pick comes back through the search path.
        String number = data.getStringExtra("upcCode");

        if (getPresenter() != null && !TextUtils.isEmpty(number)) {
            go2CubeSearch(number);
        }
    }

    /**
     * 处理搜索模式下的返回结果
     */
    private void handleResultFromSearch(@NonNull Intent data) {
        // Replaces the view model's product set with the picks returned by search, then asks
        // sub-pages of type 1 to reload.
        ArrayList<MagicCubeProduct> newSelected = data.getParcelableArrayListExtra("key_new_selected");
        MagicCubeViewModel viewModel = ViewModelProviders.of(this).get(MagicCubeViewModel.class);
        viewModel.getProducts().setValue(new LinkedHashSet<>(newSelected));
        notifySubPageListDataChanged(1);
    }

    /**
     * 处理编辑模式的返回结果，主要涉及已选集合与两个商品集合的更新
     */
    private void handleResultFromEditPage(Intent data) {
        if (getPresenter() == null) {
            return;
        }
        getPresenter().loadCountList();
        HashSetLiveData<MagicCubeProduct> validProductsLiveData = ViewModelProviders.of(this).get(MagicCubeViewModel.class).getSecondaryProducts();
        HashSet<MagicCubeProduct> validProducts = validProductsLiveData.getSet();

        HashSetLiveData<MagicCubeProduct> invalidProductsLiveData = ViewModelProviders.of(this).get(MagicCubeViewModel.class).getMainProducts();
        HashSet<MagicCubeProduct> invalidProducts = invalidProductsLiveData.getSet();

        final List<RetailCompleteProductValueData> recommendedProducts = CompleteProductManager.getInstance().recommendedProducts;
        final List<RetailCompleteProductValueData> stockProducts = CompleteProductManager.getInstance().stockProducts;
        final List<RetailCompleteProductValueData> pendingProducts = CompleteProductManager.getInstance().pendingProducts;

        final LinkedHashSet<MagicCubeProduct> selectedProducts = getPresenter().getSelectedProductSet();

        Iterator<MagicCubeProduct> selectedProductIterator = selectedProducts.iterator();
        while (selectedProductIterator.hasNext()) {
            MagicCubeProduct selectedProduct = selectedProductIterator.next();
            for (RetailCompleteProductValueData newValidProduct : stockProducts) {
                if (isModelEqual(newValidProduct, selectedProduct)) {
                    MagicCubeProduct validProduct = selectedProduct;
                    validProducts.add(validProduct);
                    // The contains check stops a second iterator.remove for the same product,
                    // which would throw IllegalStateException when the product matches more than
                    // one entry.
                    if (selectedProducts.contains(validProduct)) {
                        selectedProductIterator.remove();
                    }
                }
            }
            for (RetailCompleteProductValueData newPendingValidProduct : pendingProducts) {
                if (isModelEqual(newPendingValidProduct, selectedProduct)) {
                    if (selectedProducts.contains(selectedProduct)) {
                        selectedProductIterator.remove();
                    }
                }
            }
            for (RetailCompleteProductValueData newInvalidProduct : recommendedProducts) {
                if (isModelEqual(newInvalidProduct, selectedProduct)) {
                    invalidProducts.add(selectedProduct);
                    if (selectedProducts.contains(selectedProduct)) {
                        selectedProductIterator.remove();
                    }
                }
            }
        }

        MagicCubeViewModel viewModel = ViewModelProviders.of(this).get(MagicCubeViewModel.class);
        // Writes the three sets back into their LiveData so observers see the changes, then asks
        // sub-pages of type 2 to reload.
        viewModel.getProducts().setValue(selectedProducts);
        validProductsLiveData.setValue(validProducts);
        invalidProductsLiveData.setValue(invalidProducts);
        notifySubPageListDataChanged(2);
        if (data != null) {
            if (data.getBooleanExtra("is_last_item_success", false)) {
                // The toast fills in the size of the stock list and the manager's in-stock count.
                Toast toast = Toast.makeText(this, String.format(getString(R.string.retail_magic_cube_create_success_toast),
                        stockProducts.size(), CompleteProductManager.getInstance().countInStockProducts()), Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    /**
     * Two products match only when both id and spId are equal; other fields are ignored.
     */
    public static boolean isModelEqual(RetailCompleteProductValueData first, MagicCubeProduct second) {
        return (first.getId() == second.getId()) && (first.getSpId() == second.getSpId());
    }

    /**
     * hideFragment and showFragment both commit with state loss allowed, so they do not throw when
     * called after the state has been saved.
     */
    private void hideFragment() {
        Fragment magicCubeFragment = getSupportFragmentManager().findFragmentById(R.id.magic_cube_fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(magicCubeFragment);
        transaction.commitAllowingStateLoss();
    }

    private void showFragment() {
        Fragment magicCubeFragment = getSupportFragmentManager().findFragmentById(R.id.magic_cube_fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(magicCubeFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 展示分类列表
     */
    @Override
    public void loadCategoryListSuccess(@NonNull List<MagicCubeCategoryBean> data) {
        // Publishes the categories to the view model, shows the content and hides the empty view.
        ViewModelProviders.of(this).get(MagicCubeViewModel.class).getCategoryList().setValue(data);
        displayGroup.setVisibility(View.VISIBLE);
        showFragment();
        retailEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void loadProductCountSuccess(MagicCubeCountBean countData) {
        // The flag is set even when countData is null, in which case the titles are left
        // unchanged.
        loadCountSuccess = true;
        if (countData != null) {
            // A total of zero uses the fixed no-products text; otherwise the title is formatted
            // from the product total and the stock total.
            if (countData.getProductTotal() == 0) {
                titleLeft.setText(R.string.retail_magic_cube_no_products);
            } else {
                titleLeft.setText(String.format(getString(R.string.retail_magic_cube_products_title), countData.getProductTotal(), countData.getStockProductTotal()));
            }
            titleRight.setText(String.format(getString(R.string.retail_magic_cube_products_title_right), countData.getStockSuggestProductNum()));
        }
    }

    @Override
    public void loadDataFail(int type) {
        // Both branches hide the content; only the state number passed to the empty view differs
        // (1 for type 0, 2 for any other type).
        if (type == 0) {
            hideFragment();
            displayGroup.setVisibility(View.GONE);
            retailEmptyView.setState(1);
        } else {
            hideFragment();
            displayGroup.setVisibility(View.GONE);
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

    @Override
    public void onLoadVerifiedDataSuccess(@NonNull MagicCubeVerifiedBean response) {
        // An empty delete list goes straight to the edit list. Otherwise a blocking alert is shown
        // when the delete list is as large as the selection (only sizes are compared), or else a
        // dialog fragment is shown with the response. In both cases the deleted products are
        // removed from the selection, added to the main set, and sub-pages of type 2 reload.
        List<MagicCubeProduct> deletedList = response.getDeleteSpuList();
        if (CollectionUtils2.isEmpty(deletedList)) {
            jumpToEditProductsActivity(response);
            return;
        }

        if (getPresenter() == null) {
            return;
        }

        LinkedHashSet<MagicCubeProduct> set = getPresenter().getSelectedProductSet();
        if (CollectionUtils2.getSize(deletedList) == CollectionUtils2.getSize(set)) {
            WmAlertDialog alertDialog = new WmAlertDialog(this);
            alertDialog.setTitle(R.string.retail_all_deleted_dialog_title);
            alertDialog.setCancelable(false);
            alertDialog.setMessageRes(R.string.retail_all_deleted_dialog_message_2);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.retail_common_dialog_confirm),
                    (dialog, which) -> dialog.dismiss());
            alertDialog.show();
        } else {
            MagicCubeProductsDialogFragment dialog = MagicCubeProductsDialogFragment.newInstance(response);
            dialog.show(getSupportFragmentManager(), MagicCubeProductsDialogFragment.class.getSimpleName());
        }

        set.removeAll(deletedList);
        MagicCubeViewModel viewModel = ViewModelProviders.of(this).get(MagicCubeViewModel.class);
        viewModel.getProducts().setValue(set);

        HashSetLiveData<MagicCubeProduct> invalidProductsLiveData = ViewModelProviders.of(this).get(MagicCubeViewModel.class).getMainProducts();
        HashSet<MagicCubeProduct> invalidProducts = invalidProductsLiveData.getSet();
        invalidProducts.addAll(deletedList);
        invalidProductsLiveData.setValue(invalidProducts);
        notifySubPageListDataChanged(2);
    }

    @Override
    public void jumpToEditProductsActivity(MagicCubeVerifiedBean data) {
        // Reports and resets stay time before leaving, stores the edit list in
        // CompleteProductManager with type 2, and opens the create list with edit_type 2 and the
        // current status; the reply returns under REQUEST_CODE_EDIT.
        reportStayTime();
        CompleteProductManager.getInstance().setCubeProducts(data.getEditSpuList(), 2);
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/createlist")
                .withInt("edit_type", 2)
                .withInt("ocean_product_status", currentPOIStatus)
                .startForResult(this, REQUEST_CODE_EDIT);
    }

    @Override
    public void onSelectedProductChanged(@Nullable HashSet<MagicCubeProduct> cubeProductSet) {
        // With one or more picks, the label is underlined, darker and clickable, the confirm
        // button is enabled and the arrow is shown. With zero picks, all of these are reversed.
        int count = CollectionUtils2.getSize(cubeProductSet);
        String countText = String.format(getString(R.string.retail_selected_products_count), count);
        if (count > 0) {
            final SpannableString spannableString = new SpannableString(countText);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            selectedNumberTv.setText(spannableString);
            selectedNumberTv.setTextColor(ContextCompat.getColor(this, R.color.retail_im_base_color_333333));
            selectedNumberTv.setClickable(true);
            bottomConfirmButton.setEnabled(true);
            bottomArrowImageView.setVisibility(View.VISIBLE);
        } else {
            selectedNumberTv.setText(countText);
            selectedNumberTv.setTextColor(ContextCompat.getColor(this, R.color.retail_im_base_color_999999));
            selectedNumberTv.setClickable(false);
            bottomConfirmButton.setEnabled(false);
            bottomArrowImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifySubPageListDataChanged(int pageType) {
        RefreshListViewModel viewModel = ViewModelProviders.of(this).get(RefreshListViewModel.class);
        viewModel.getRefreshState().setValue(pageType);
    }

    @Override
    public void showLoadingProgressBar() {
        hideFragment();
        displayGroup.setVisibility(View.INVISIBLE);
        retailEmptyView.setState(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (showExitDialog()) {
                return true;
            }
        } else if (item.getItemId() == R.id.menu_magic_cube) {
            RetailRouter.openWebPage(this, "https://academy.example/m/video/2321");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (dismissBottomFragment()) {
            return;
        }
        if (showExitDialog()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Shows a warning only when the selection is non-empty and returns true so the caller consumes
     * the event. The negative button finishes the activity, the positive button just closes the
     * dialog, and after show() the positive button's text is recolored.
     */
    private boolean showExitDialog() {
        if (getPresenter() != null && !getPresenter().getSelectedProductSet().isEmpty()) {
            WmAlertDialog.Builder alertDialog = new WmAlertDialog.Builder(this).setTitleRes(R.string.retail_warm_prompt);
            alertDialog.setMessageRes(R.string.retail_exit_dialog_message);
            alertDialog.setNegativeButtonRes(R.string.retail_exit_dialog_confirm, (dialog, which) -> MagicCubeProductsActivity.this.finish());
            alertDialog.setPositiveButtonRes(R.string.retail_common_cancel, null);

            final WmAlertDialog dialog = alertDialog.create();
            dialog.show();
            Button negative = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (negative != null) {
                negative.setTextColor(ContextCompat.getColor(this, R.color.retail_im_base_color_333333));
            }
            return true;
        }
        return false;
    }

    @Override
    public FragmentActivity getCurrentActivity() {
        return this;
    }

    /**
     * 返回true表示沿用魔方Tab打开的新主题，否则使用老主题的样式
     */
    @Override
    public boolean isNewTheme() {
        // Always true, so this screen always takes the new-theme styling.
        return true;
    }

    @Override
    public Map<String, Object> reportOceanParams() {
        // The status read from the intent is the only parameter added to analytics for this page.
        Map<String, Object> props = new HashMap<>();
        props.put("product_status", currentPOIStatus);
        return props;
    }

    @Override
    public String reportOceanCid() {
        return "c_ixvoza_online_e_aygsvoll";
    }

    private void reportStayTime() {
        // Adds the time since the last onStart and sends it in whole seconds, using integer
        // division: 4999 ms is reported as 4. Resetting to 0 keeps a later report from counting
        // the same time again.
        stayTime += (System.currentTimeMillis() - startTime);
        AppLogger.logInfo("magic_cube 停留时长:" + stayTime);
        AnalyticsHelper.createBuilder(reportOceanCid(), "b_ixvoza_online_e_l9ln7tjo_mv")
                .addParam("viewtime", stayTime / 1000)
                .addParam("product_status", currentPOIStatus)
                .sendView();
        stayTime = 0;
    }

    /**
     * Backs the reload button on the empty view; it does nothing when no presenter exists.
     */
    private final class ReloadClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (getPresenter() != null) {
                // Once counts have loaded, reload calls loadCategories. Otherwise it performs a full
                // refresh.
                if (loadCountSuccess) {
                    getPresenter().loadCategories();
                } else {
                    getPresenter().refresh();
                }
            }
        }
    }
}
