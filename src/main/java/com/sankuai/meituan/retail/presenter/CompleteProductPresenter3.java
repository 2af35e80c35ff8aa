/*
 * Presenter for the cube variant of the product-completion page. It reads the
 * "ocean_product_status" value from the page intent and passes it to every OceanReporter call,
 * along with the view code 4. Each data change rebuilds the recycler view's group-header
 * decoration, which splits the inherited pendingProducts list into groups by first tag id.
 * createProduct turns an item into a spu request and hands a CreateCubeSpuUseCase and the caller's
 * callback to PresenterManager.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CompleteInfoContract.CompleteInfoView;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.decoration.GroupHeaderDecoration;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.domain.usecase.CreateCubeSpuUseCase;
import com.sankuai.meituan.retail.domain.usecase.CreateCubeSpuUseCase.CreateSpuRequest;
import com.sankuai.meituan.retail.ocean.OceanReporter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.CompleteInfoActivity;
import com.sankuai.meituan.retail.view.adapter.CompleteProductAdapter;
import com.sankuai.meituan.retail.view.adapter.SuggestCompleteAdapter;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: cube产品信息补全
 */
public class CompleteProductPresenter3 extends CompleteInfoPresenter {

    static {
        Paladin.record(-6877790217444708309L);
    }

    /**
     * The decoration currently attached to the recycler view. It is kept so onDataChanged can
     * remove it before adding a new one.
     */
    private GroupHeaderDecoration groupHeaderDecoration;

    /**
     * Returns the intent's "ocean_product_status" int. It falls back to 0 when the view, its
     * intent, or the extra is missing.
     */
    private int setupRecyclerAdapter() {
        if (view == null || view.getPagetIntent() == null) {
            return 0;
        }
        return view.getPagetIntent().getIntExtra("ocean_product_status", 0);
    }

    @Override
    public final String getPageTitle() {
        return TextResources.getString(R.string.retail_complete_page_title_cube);
    }

    @Override
    public void onPageChanged(int pagePosition) {
        OceanReporter.reportProductExpose(getView(), pagePosition, setupRecyclerAdapter(), oceanRecommendEntryType);
    }

    @Override
    public void saveData() {
        // Reports only when a page activity exists, because the activity is passed to the
        // reporter.
        if (view != null && view.getPageActivity() != null) {
            OceanReporter.reportPageStatus(view.getPageActivity(), getView(), setupRecyclerAdapter());
        }
    }

    @Override
    public void setSpuId(long startTime) {
        // Gathers the id of each saved product. The list's toString form, for example "[11, 12]",
        // is reported as the id string, and a null savedProducts list gives "[]" with a count of
        // 0.
        List<Long> spuIds = new ArrayList<>();
        if (savedProducts != null) {
            for (RetailCompleteProductValueData productValueData : savedProducts) {
                spuIds.add(productValueData.getId());//拼接商品ID
            }
        }
        int rootView = getView();
        // Time since startTime in milliseconds. A start 1500 ms ago yields 1500.
        long costCompleteData = System.currentTimeMillis() - startTime;
        final int viewCode = rootView;
        final long costTime = costCompleteData;
        OceanReporter.reportListView(costTime, viewCode, setupRecyclerAdapter(), taskGroupId, taskId, isSourceCube(), savedProducts == null ? 0 : savedProducts.size(), spuIds.toString(), false, oceanRecommendEntryType);
    }

    @Override
    public void reportProduct(long taskId, long taskGroupId, int editType, RetailCompleteProductValueData productValueData) {
        OceanReporter.reportProductCategory(taskId, taskGroupId, editType, productValueData, setupRecyclerAdapter(), oceanRecommendEntryType);
    }

    @Override
    public void showTipsIfNeeded() {
        //nothing to do
    }


    @Override
    public void onDataChanged() {
        if (isViewDetached()) {
            return;
        }
        if (view.getRecyclerView() == null) {
            return;
        }

        // Removing the old decoration first stops headers from stacking when data changes
        // repeatedly.
        if (groupHeaderDecoration != null) {
            view.getRecyclerView().removeItemDecoration(groupHeaderDecoration);
        }
        groupHeaderDecoration = new GroupHeaderDecoration(
                view.getPageActivity(), new GroupHeaderDecoration.GroupListener() {
            @Override
            public final boolean isGroupStart(int position) {
                // Compares a row with the row above it. For example, rows 2 and 3 with first tag
                // ids 5 and 7 start a group at 3, while ids 5 and 5 do not. An out-of-range index
                // or a null item or tag gives false, so position 0 never qualifies here.
                final int top_position = position - 1;
                if (!CollectionUtils2.isValidIndex(pendingProducts, position)
                        || !CollectionUtils2.isValidIndex(pendingProducts, top_position)) {
                    return false;
                }
                RetailCompleteProductValueData item = pendingProducts.get(position);
                RetailCompleteProductValueData item_top = pendingProducts.get(top_position);
                return !(item == null || item_top == null || item.getFirstTagValue() == null || item_top.getFirstTagValue() == null) && item.getFirstTagValue().id != item_top.getFirstTagValue().id;
            }


            @Override
            public final boolean hasHeader(int position) {
                // The first row has no row above it to compare with, so it always gets a header.
                if (position == 0) {
                    return true;
                }
                return isGroupStart(position);
            }

            @Override
            public final void bindHeader(View headerView, int position) {
                // The header text is set only when the row is in range and the item, its tag, and
                // the tv_group view are all present. Otherwise the header view is left unchanged.
                if (CollectionUtils2.isValidIndex(pendingProducts, position)) {
                    RetailCompleteProductValueData item = pendingProducts.get(position);
                    TextView groupView = (TextView) headerView.findViewById(R.id.tv_group);
                    if (item != null && item.getFirstTagValue() != null && groupView != null) {
                        String groupName = item.getFirstTagValue().name;
                        groupView.setText(groupName);
                    }
                }

            }
        });
        view.getRecyclerView().addItemDecoration(groupHeaderDecoration);
    }

    @Override
    public CompleteProductAdapter createAdapter() {
        // The adapter receives the same pendingProducts list that the header decoration reads, so
        // the groups and the rows match.
        return new SuggestCompleteAdapter(pendingProducts, this, view.getPageActivity(), editType);
    }

    @Override
    public void createProduct(@NonNull CompleteViewHolder holder, int position, final RetailCompleteProductValueData item,
                              final LifecycleResponseCallback callback) {
        final WmProductSpuVo productSpuVo;
        // Returns without calling the callback when the view is detached or an argument is null.
        if (isViewDetached() || item == null || holder == null) {
            return;
        }
        CompleteInfoActivity pageActivity = view.getPageActivity();
        if (pageActivity == null) {
            return;
        }

        // Converts the item to a spu model and wraps it in a request. The use case is tagged with
        // the activity's network tag and attached to PresenterManager together with the callback.
        productSpuVo = CreateSpuRequest.toSpuVo(item);

        CreateSpuRequest createSpuRequest = new CreateSpuRequest(productSpuVo);
        String tag = pageActivity.getNetWorkTag();
        CreateCubeSpuUseCase caller = new CreateCubeSpuUseCase(tag);
        PresenterManager.getInstance().attach(caller, createSpuRequest, callback);
    }

    @Override
    public void showSuccessToast() {
        ToastFacade.showIcon(view.getPageActivity(),
                Paladin.trace(R.drawable.retail_ic_audit_cancel_success),
                TextResources.getString(R.string.retail_complete_page_cube_create_success));
    }

    @Override
    public int getProductType(RetailCompleteProductValueData productValueData) {
        // Returns 6 for every argument; the product data is not read.
        return 6;
    }

    @Override
    public int getView() {
        return 4;
    }

    @Override
    public int getTopProgressTextRes() {
        return R.string.retail_complete_page_top_progress_cube;
    }
}
