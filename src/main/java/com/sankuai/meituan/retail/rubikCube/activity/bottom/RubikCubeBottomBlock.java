/*
 * Drives a bottom selection bar whose selected, recommended and badge product sets live in the
 * activity-scoped RubikCubeViewModel. It opens and closes a RubikCubeBottomFragment that lists the
 * current selection. The presenter's verification result reaches onDataReady. When products were
 * deleted, that path moves them from the selection into the recommended set and shows a dialog.
 * Otherwise it, like onDataChanged, opens the edit-list route, passing the products through the
 * CompleteProductManager singleton. handleResult reads that singleton's stock, pending and
 * recommended lists to move processed items out of the selection, then republishes all three sets
 * and asks for a refresh.
 */
package com.sankuai.meituan.retail.rubikCube.activity.bottom;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CompleteProductManager;
import com.sankuai.meituan.retail.RetailDialogHelper;
import com.sankuai.meituan.retail.activity.ActivityLifeCycleHost;
import com.sankuai.meituan.retail.base.block.BlockContracts;
import com.sankuai.meituan.retail.base.block.SelectBottomBlock;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.HashSetLiveData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LinkedHashSetLiveData;
import com.sankuai.meituan.retail.rubikCube.activity.ButtonNameConverter;
import com.sankuai.meituan.retail.rubikCube.activity.LoadingDialogHost;
import com.sankuai.meituan.retail.rubikCube.activity.bottom.view.RubikCubeBottomFragment;
import com.sankuai.meituan.retail.rubikCube.activity.bottom.view.RubikCubeProductsDialogFragment;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeVerifiedBean;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCubeViewModel;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 选品栏
 */
public class RubikCubeBottomBlock extends SelectBottomBlock<RubikCubeVerifiedBean, RubikCubeProduct> implements RubikCubeBottomContract.View {

    /**
     * Built in the constructor with this block as its view; getPresenter() returns this same
     * instance.
     */
    public RubikCubeBottomPresenter presenter;

    public RubikCubeBottomBlock(@NonNull ActivityLifeCycleHost host, @NonNull String name, @NonNull LoadingDialogHost loadingHost) {
        super(host, name, loadingHost);
        // The presenter is assigned before onCreate() runs, so anything onCreate reaches through
        // getPresenter() already sees a non-null value.
        presenter = new RubikCubeBottomPresenter(this);
        onCreate();
    }

    /**
     * Shows the bar again after onRefresh hid it.
     */
    @Override
    public void onDestroy2() {
        showBottomViews();
    }

    @Override
    public BlockContracts.BlockPresenter getPresenter() {
        return presenter;
    }

    @NonNull
    @Override
    public LinkedHashSetLiveData<RubikCubeProduct> createSelectionData() {
        // The selection lives in the activity-scoped RubikCubeViewModel, so every component using
        // the same activity's ViewModel shares one set; getSelectedItems reads the same LiveData.
        return ViewModelProviders.of(activity.getActivity()).get(RubikCubeViewModel.class).getSelectedProducts();
    }

    @Override
    public String getBlockKey() {
        // The fragment class's canonical name doubles as the fragment tag; onCountClick and
        // canConfirm look the list fragment up by this key, so all three must agree.
        return RubikCubeBottomFragment.class.getCanonicalName();
    }

    @Override
    public void onCountClick() {
        FragmentManager supportFragmentManager = activity.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        RubikCubeBottomFragment fragment = (RubikCubeBottomFragment) supportFragmentManager
                .findFragmentByTag(getBlockKey());
        // The list fragment is added only when none is attached under the block key, so repeated
        // taps don't stack copies; it receives a list snapshot of the selection at this moment.
        if (fragment == null) {
            fragment = RubikCubeBottomFragment.newInstance(new ArrayList<>(selectionLiveData.getSet()));
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, at the cost that the transaction may be lost if the activity is restored.
            transaction.add(R.id.bottom_fragment_container, fragment, getBlockKey())
                    .commitAllowingStateLoss();
        }
        // The arrow flips up whether or not a fragment was added.
        arrowView.setImageResource(R.drawable.icon_arrow_gray_up);
    }

    @Override
    public boolean canConfirm() {
        // The arrow is reset to down before the lookup, so it points down even when there is
        // nothing to close.
        arrowView.setImageResource(R.drawable.icon_arrow_gray_down);

        FragmentManager supportFragmentManager = activity.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        RubikCubeBottomFragment fragment = (RubikCubeBottomFragment) supportFragmentManager
                .findFragmentByTag(getBlockKey());
        // Returns false when the list fragment is not attached and true only after removing it, so
        // the result reports whether a panel was closed.
        if (fragment == null) {
            return false;
        }

        transaction.remove(fragment).commitAllowingStateLoss();
        return true;
    }

    @Override
    public LinkedHashSet<RubikCubeProduct> getSelectedItems() {
        return ViewModelProviders.of(activity.getActivity())
                .get(RubikCubeViewModel.class).getSelectedProducts().getSet();
    }

    @Override
    public void onDataReady(@NonNull RubikCubeVerifiedBean bean) {
        // Verified results go through delete handling first; onDataChanged below skips that and
        // opens the edit list directly.
        handleDeleteResult(bean);
    }

    @Override
    public void onDataChanged(RubikCubeVerifiedBean data) {
        openEditList(data);
    }

    private void handleDeleteResult(@NonNull RubikCubeVerifiedBean bean) {
        List<RubikCubeProduct> deleteSpuList = bean.getDeleteSpuList();

        // With no deleted products the verified products go straight to editing and the selection
        // is left untouched; the delete path below never opens the edit list.
        if (CollectionUtils2.isEmpty(deleteSpuList)) {
            openEditList(bean);
            return;
        }
        LinkedHashSet<RubikCubeProduct> selectedItems = getSelectedItems();
        // Only counts are compared: as many deleted as selected shows the all-deleted dialog,
        // otherwise a dialog built from the bean. Example: 5 selected, 2 deleted gives the list
        // dialog, the selection drops to 3 and the recommended set gains the 2.
        if (CollectionUtils2.getSize(deleteSpuList) == CollectionUtils2.getSize(selectedItems)) {
            RetailDialogHelper.showAllDeletedDialog(activity.getActivity());
        } else {
            RubikCubeProductsDialogFragment.newInstance(bean)
                    .show(activity.getActivity().getSupportFragmentManager(),
                            RubikCubeProductsDialogFragment.class.getSimpleName());
        }
        // Deleted products leave the selection, which is pushed back through setValue so observers
        // get the new set, and are then added to the recommended set.
        selectedItems.removeAll(deleteSpuList);
        ViewModelProviders.of(activity.getActivity()).get(RubikCubeViewModel.class)
                .getSelectedProducts().setValue(selectedItems);

        HashSetLiveData<RubikCubeProduct> recommendedLiveData = ViewModelProviders.of(activity.getActivity())
                .get(RubikCubeViewModel.class).getRecommendedProducts();
        HashSet<RubikCubeProduct> recommendedSet = recommendedLiveData.getSet();

        recommendedSet.addAll(deleteSpuList);
        recommendedLiveData.setValue(recommendedSet);

        // Refresh code 2 is the same one handleResult uses.
        notifyRefresh(2);
    }

    public void openEditList(RubikCubeVerifiedBean bean) {
        // Stay time is reported before leaving for the edit screen.
        loadingHost.reportStayTime();
        // Products to edit are handed over through the CompleteProductManager singleton, not as
        // route extras; only edit_type and auto_fill_tag travel in the route.
        CompleteProductManager.getInstance().setRubikProducts(bean.getEditSpuList(), 3);
        // Started for a result with request code 1; edit_type comes from getEditType().
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/createlist")
                .putInt("edit_type", getEditType()).putBoolean("auto_fill_tag", bean.isAutoFillTag())
                .startForResult(activity.getActivity(), 1);
    }

    @Override
    public void handleResult(Intent intent) {
        HashSetLiveData<RubikCubeProduct> badgeLiveData = ViewModelProviders.of(activity.getActivity())
                .get(RubikCubeViewModel.class).getBadgeProducts();
        HashSet<RubikCubeProduct> badgeSet = badgeLiveData.getSet();

        HashSetLiveData<RubikCubeProduct> recommendedLiveData = ViewModelProviders.of(activity.getActivity())
                .get(RubikCubeViewModel.class).getRecommendedProducts();
        HashSet<RubikCubeProduct> recommendedSet = recommendedLiveData.getSet();

        // These lists are read from CompleteProductManager, the same singleton openEditList fills
        // before routing; each selected product is matched against them by id and spId.
        List<RetailCompleteProductValueData> recommendedProducts = CompleteProductManager.getInstance().recommendedProducts;
        List<RetailCompleteProductValueData> stockProducts = CompleteProductManager.getInstance().stockProducts;
        List<RetailCompleteProductValueData> pendingProducts = CompleteProductManager.getInstance().pendingProducts;
        LinkedHashSet<RubikCubeProduct> selectedItems = getSelectedItems();
        // An explicit Iterator lets items be removed while the selection is walked; removing
        // through the set itself would fail the iteration with a ConcurrentModificationException.
        Iterator<RubikCubeProduct> iterator = selectedItems.iterator();
        while (iterator.hasNext()) {
            RubikCubeProduct next = iterator.next();
            //遍历已选 已处理的商品从已选中移除，并记入对应集合
            for (RetailCompleteProductValueData data : stockProducts) {
                // The contains check keeps iterator.remove() to one call per product, since a
                // second call would throw IllegalStateException; e.g. a product in both stock and
                // recommended lands in the badge and recommended sets but is removed once.
                if (isSameProduct(data, next)) {
                    badgeSet.add(next);
                    if (selectedItems.contains(next)) {
                        iterator.remove();
                    }
                }
            }

            // Pending matches are only dropped from the selection and recorded in no other set.
            for (RetailCompleteProductValueData data : pendingProducts) {
                if (isSameProduct(data, next)) {
                    if (selectedItems.contains(next)) {
                        iterator.remove();
                    }
                }
            }

            for (RetailCompleteProductValueData data : recommendedProducts) {
                if (isSameProduct(data, next)) {
                    recommendedSet.add(next);
                    if (selectedItems.contains(next)) {
                        iterator.remove();
                    }
                }
            }
        }

        // All three sets are published after the loop, so observers see one final state rather
        // than per-item changes.
        ViewModelProviders.of(activity.getActivity())
                .get(RubikCubeViewModel.class).getSelectedProducts()
                .setValue(selectedItems);

        badgeLiveData.setValue(badgeSet);
        recommendedLiveData.setValue(recommendedSet);

        notifyRefresh(2);

        // The toast appears only in edit mode and only when the intent reports
        // is_last_item_success; a null intent or a missing extra skips it.
        if (intent != null && intent.getBooleanExtra("is_last_item_success", false)
                && isEditMode()) {
            // The format string receives the stock list size and countInStockProducts(), in that
            // order.
            int size = stockProducts.size();
            int last = CompleteProductManager.getInstance().countInStockProducts();
            Toast.makeText(activity.getActivity(),
                    String.format(
                            activity.getActivity().getString(R.string.retail_magic_cube_shelf_success_toast),
                            size, last),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Two products match only when both id and spId are equal.
     */
    private static boolean isSameProduct(RetailCompleteProductValueData data, RubikCubeProduct next) {
        return data.getId() == next.getId() &&
                data.getSpId() == next.getSpId();
    }

    public boolean isEditMode() {
        // isEditMode and getEditType share one page-mode check, so they always agree: edit mode
        // pairs with edit type 3.
        return !isRecommendState();
    }

    private boolean isRecommendState() {
        // Page mode is read from the ViewModel on every call, so a change takes effect on the next
        // edit or result.
        return ButtonNameConverter.hasSourceType(ViewModelProviders.of(activity.getActivity())
                .get(RubikCubeViewModel.class).getPageMode().getIntValue().intValue());
    }

    // 推荐状态下编辑类型为 4，否则为 3
    public int getEditType() {
        return isRecommendState() ? 4 : 3;
    }
}
