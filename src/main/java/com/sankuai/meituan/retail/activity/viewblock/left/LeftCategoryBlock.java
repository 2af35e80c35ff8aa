/*
 * Left-hand category list: a view block holding a RecyclerView of category tags that reports load
 * outcomes and clicks to its owner through Callback2. It registers with the activity host for
 * lifecycle events, gets categories from its TagListPresenter through the LeftContract view
 * methods, and keeps a bracketed string of the loaded category ids. The adapter exists only after
 * onViewReady, so showCategories, reload and clearSelection check it for null first.
 */
package com.sankuai.meituan.retail.activity.viewblock.left;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.ActivityLifeCycleHost;
import com.sankuai.meituan.retail.activity.viewblock.ViewBlock;
import com.sankuai.meituan.retail.activity.viewblock.right.ProductExposureBlock;
import com.sankuai.meituan.retail.adapter.FoodCategoryTreeAdapter;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.product.list.ProductListTracker;
import com.sankuai.meituan.retail.utils.TagUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LeftCategoryBlock extends ViewBlock
        implements ActivityLifeCycleHost.ActivityLifeCycleCallback,
        FoodCategoryTreeAdapter.PositionChangeListener, LeftContract.View2 {
    static {
        Paladin.record(3866597872818197804L);
    }

    public RecyclerView categoryList;
    public FoodCategoryTreeAdapter adapter;
    public Callback2 callback;
    public ActivityLifeCycleHost host;
    public TagListPresenter presenter;
    public String categoryIds;

    public LeftCategoryBlock(@NonNull final ActivityLifeCycleHost host,
                             final String entranceType, final Callback2 callback) {
        super(host.getActivity());
        this.host = host;
        // Registering here lets onCreate and onNewIntent reach this block even before its view is
        // built.
        this.host.addLifeCycle(this);
        this.callback = callback;
        presenter = new TagListPresenter(this, entranceType);
    }


    @Override
    public final View createView(@NonNull final LayoutInflater inflater, final ViewGroup container) {
        // attachToRoot is false, so container only supplies layout params and the caller decides
        // where the view is added.
        rootView = inflater.inflate(Paladin.trace(R.layout.retail_product_list_left), container, false);
        categoryList = (RecyclerView) rootView.findViewById(R.id.list_foodcategory);
        return rootView;
    }

    @Override
    public final void onViewReady() {
        super.onViewReady();
        adapter = new FoodCategoryTreeAdapter(host.getActivity());
        categoryList.setLayoutManager(new LinearLayoutManager(host.getActivity()));
        categoryList.setAdapter(adapter);
        adapter.positionListener = this;
        // On a click the tag is highlighted first, then the owner is told, then tracking runs and
        // the exposure event is posted.
        adapter.categoryListener = new FoodCategoryTreeAdapter.CategorySelectListener() {
            @Override
            public final void onCategorySelected(TagValue selectedTag) {
                adapter.selectTag(selectedTag);
                callback.callbackAfterClickCategory(selectedTag);
                ProductListTracker.trackSpuCategory(selectedTag);
                ProductExposureBlock.postRecordEvent();
            }
        };
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onCreate(final FragmentActivity activity, final Bundle savedInstanceState) {
        handleIntentState(activity.getIntent(), savedInstanceState);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onNewIntent(final Intent intent) {
        handleIntentState(intent, null);
    }

    private void handleIntentState(final Intent intent, final Bundle savedInstanceState) {
        // With restored state the list is kept; onNewIntent passes no bundle, so a new non-null
        // intent always clears it.
        if (savedInstanceState == null && intent != null) {
            reload();
        }
    }

    @Override
    public final void findView(final int position) {
        // Positions below headerCount are skipped; otherwise one is subtracted, so position 3
        // scrolls item 2 to the top with zero offset.
        int headerCount = 1;
        if (position < headerCount) {
            return;
        }
        final int offset = 0;
        ((LinearLayoutManager) categoryList.getLayoutManager()).scrollToPositionWithOffset(position - headerCount, offset);
    }

    @Override
    public final void show() {
        // These View2 methods carry load outcomes, not visibility: show means non-empty success,
        // hide failure, isVisible an empty result. They do not override ViewBlock's private
        // helpers of the same names.
        callback.callbackAfterLoadCateSuccessAndNotEmpty();
    }

    @Override
    public final void hide() {
        callback.callbackAfterLoadCateFail();
    }

    @Override
    public final void isVisible() {
        callback.callbackAfterLoadCateEmpty();
    }

    @Override
    public final void showCategories(final ArrayList<TagValue> tagList) {
        // No adapter means the view is not built yet, so the load is reported as a failure
        // instead.
        if (adapter != null) {
            adapter.setItems(tagList);
            // Re-applies the earlier selection to the new items before reporting it with the list
            // and the count from TagUtils.countSpu.
            adapter.selectTag(adapter.getSelectedTag());
            callback.callbackAfterLoadCateSuccess(adapter.getSelectedTag(), tagList, TagUtils.countSpu(tagList));
            buildCategoryIds(tagList);
        } else {
            hide();
        }
    }

    private void buildCategoryIds(final ArrayList<TagValue> tagList) {
        // A null or empty list leaves the previous categoryIds unchanged. Only positive ids are
        // kept: ids 5, -1 and 8 give "[5,8]", and if none is positive the result is "[]".
        if (tagList != null && tagList.size() > 0) {
            final StringBuilder sb = new StringBuilder("[");
            boolean firstFlag = false;
            for (final TagValue tagValue : tagList) {
                if (tagValue != null && tagValue.id > 0) {
                    sb.append(tagValue.id);
                    sb.append(",");
                    firstFlag = true;
                }
            }
            if (firstFlag) {
                // firstFlag is true once any id was appended, which is exactly when a trailing
                // comma must be removed.
                sb.deleteCharAt(sb.length() - 1);
            }
            sb.append("]");
            categoryIds = sb.toString();
        }
    }


    public final void selectCategory(int selectIndex) {
        presenter.scrollToPosition(selectIndex);
    }

    public final void reload() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    public void clearSelection(final boolean clear) {
        if (adapter != null && clear) {
            adapter.selectedTag = null;
        }
    }

    public void openCategoryManager() {
        // adapter is created in onViewReady, so this must be called only after the view is built.
        final List<TagValue> tagValues = adapter.items;
        if (isCategoryEmpty(tagValues)) {
            RetailRouter.openCategoryManagement(host.getActivity(), 1, 0);
        } else {
            FoodUtil.jump2CategoryManager(host.getActivity(), null, 2, 0);
        }
    }

    private boolean isCategoryEmpty(final List<TagValue> tagValues) {
        // A list counts as empty when CollectionUtils2 reports it empty or when its single entry
        // has id -1, so such a list takes the first route in openCategoryManager.
        if (CollectionUtils2.isEmpty(tagValues)) {
            return true;
        }
        if (tagValues.size() == 1 && tagValues.get(0) != null) {
            if (tagValues.get(0).id == -1) {
                return true;
            }
        }
        return false;
    }

    public interface Callback2 {
        void callbackAfterLoadCateSuccess(TagValue tagValue, ArrayList<TagValue> tagValueArrayList, int spuCount);

        void callbackAfterLoadCateSuccessAndNotEmpty();

        void callbackAfterLoadCateFail();

        void callbackAfterLoadCateEmpty();

        void callbackAfterClickCategory(TagValue tagValue);
    }

    private @NotNull
    String getCategoryIds() {
        // Falls back to an empty string until buildCategoryIds has run with a non-empty list.
        return categoryIds == null ? "" : categoryIds;
    }
}
