/*
 * Shows a product list in a sort mode, with a top bar holding a sort switch and a select-all icon,
 * and passes each user action to a ProductSortPresenter. The presenter drives the screen back
 * through the view contract. scrollToPosition sets the switch and stores a page index in its tag,
 * and setProgressVisible sets the select icon's state. dismissDialog, refreshTabs and the empty
 * callback move a StateViewController between numbered states, while pull-to-refresh, paging and
 * the list's ItemTouchHelper also go to the presenter. createTopView must run before anything that
 * reads sortSwitch, and initViews must run before any state change because it builds stateView. On
 * destroy, any shown prompt popup is dismissed and requests under this page's tags are cancelled.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.ProductSpuListContract;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.modules.exfood.view.model.RetailProgressView;
import com.sankuai.meituan.retail.presenter.ProductSortPresenter;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product_list.ProductListFragment;
import com.sankuai.meituan.retail.view.widgets.SortEmptyView;
import com.sankuai.meituan.retail.view.widgets.StateViewController;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.RequestTagUtil;

/**
 * 普通分类排食页面
 * @see ProductListFragment
 * <p>
 * 排食列表界面
 */
public class ProductListSortFragment extends ProductListFragment<ProductSortPresenter> implements ProductSpuListContract.ProductSpuListView {

    /**
     * Read by the guards in this outer class; each nested and anonymous class below declares its
     * own field of the same name, and the guards inside that class read that one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3235644467066372933L);
    }

    // 排食首页提示
    public FirstSortPromptPopup sortPromptHelper;

    /**
     * Reacts to the sort switch: a permitted change goes to the presenter's startSort, and a
     * refused change is undone on the button.
     */
    private final class SwitchCheckedListener implements SwitchButton.OnCheckedChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SwitchCheckedListener() {
            // This guard has no return after the dispatch, unlike the method guards, so the
            // constructor finishes normally either way.
            if (PatchProxy.isSupport(new Object[]{ProductListSortFragment.this}, this, changeQuickRedirect, false, "e0fafd9546c3603ac454c8431594d32c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ProductListSortFragment.this}, this, changeQuickRedirect, false, "e0fafd9546c3603ac454c8431594d32c");
            }
        }

        @Override
        public final void onCheckedChanged(SwitchButton button, boolean isChecked) {
            // If the check on permission code 111700 fails, the switch is set back to its previous
            // position and startSort is not called, so only permitted users can change sort mode.
            if (!ProductPermissionManager.getInstance().hasPermission(111700L, true)) {
                button.setChecked(!isChecked);
                return;
            }
            getPresenter().startSort(isChecked);
        }
    }

    // 排食按钮, 进入排食模式
    public SwitchButton sortSwitch;

    /**
     * Built in initStateView from the empty view, the list content and a progress view; the states
     * 1, 2 and 3 set in this class are interpreted by StateViewController.
     */
    public StateViewController stateView;

    /**
     * In this class its selected state is set only in setProgressVisible, which the presenter
     * calls; clicks never toggle it directly.
     */
    public ImageView foodSelectView;

    /**
     * Shared by the icon and its label, so a tap on either asks the presenter for the opposite of
     * the icon's current selected state; e.g. a selected icon leads to selectAll(false).
     */
    private final class FoodSelectClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View v) {
            boolean selected = foodSelectView.isSelected();
            // 直接修改presenter中的选中状态，淘汰checked，保持View的passive
            getPresenter().selectAll(!selected);
        }
    }

    @Override
    public final void initViews(@NonNull View view) {
        // When PatchProxy reports a redirect registered on changeQuickRedirect for this method,
        // the call goes to accessDispatch and the body below is skipped; most methods here open
        // with the same guard.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dce6e79f52b54bbb4523ca1df20257c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dce6e79f52b54bbb4523ca1df20257c8");
            return;
        }
        super.initViews(view);
        // initStateView reads emptyView, mContentView and contentView, so it runs after the
        // superclass setup. Until it runs, stateView is null, and getEmptyCallback, initViews,
        // dismissDialog and refreshTabs all dereference it.
        initStateView();
        // Assigned only after the state view is built; showSortPrompt and onDestroyView null-check
        // it before use.
        sortPromptHelper = new FirstSortPromptPopup(activity);
    }

    private void initStateView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "948de8b047d5f029a6628dd4058b7795", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "948de8b047d5f029a6628dd4058b7795");
            return;
        }

        // The progress view is attached to contentView, the same container createEmptyView adds
        // the empty view to, and becomes the controller's loading model.
        RetailProgressView progressView = new RetailProgressView(activity);
        progressView.attachTo(contentView);
        StateViewController.Builder builder = new StateViewController.Builder();
        builder.emptyView = emptyView;
        builder.contentView = mContentView;
        builder.loadingModel = progressView;
        stateView = builder.build();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5070f5f8bbf641d7f786e5ecb9c2b4b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5070f5f8bbf641d7f786e5ecb9c2b4b5");
            return;
        }
        super.onDestroyView();
        // Each link is checked because the helper may be unset and its popup may be absent or
        // already hidden; a prompt still showing is dismissed once the views are destroyed.
        if (sortPromptHelper != null && sortPromptHelper.popupWindow != null && sortPromptHelper.popupWindow.isShowing()) {
            sortPromptHelper.popupWindow.dismiss();
        }
        // Cancels requests tagged with this fragment's identity string (see getCategoryName), and
        // those under the fixed tag "loadSpuListTag".
        RequestTagUtil.cancel(getCategoryName());
        RequestTagUtil.cancel("loadSpuListTag");
    }

    @Override
    public final FragmentActivity getPageActivity() {
        return activity;
    }

    @Override
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6565f1a4157dd3009c282af49f51ed00", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6565f1a4157dd3009c282af49f51ed00");
        }

        // Builds the sort-specific empty view with its icon and text and adds it to contentView at
        // full width and height; contentView must be a ViewGroup for this cast.
        SortEmptyView emptyView = new SortEmptyView(getContext());
        emptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_product_sort_empt_icon), getResources().getString(R.string.retail_product_sort_no_data));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ViewGroup) contentView).addView(emptyView, params);
        return emptyView;
    }

    @Override
    public final EmptyRecyclerView.EmptyCallback getEmptyCallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7259b23faa96cf334542c48e8e8d7334", 4611686018427387904L)) {
            return (EmptyRecyclerView.EmptyCallback) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7259b23faa96cf334542c48e8e8d7334");
        }

        return new EmptyRecyclerView.EmptyCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onEmptyChanged(EmptyRecyclerView view, boolean isEmpty) {
                // Each change sets state 2 when the list is empty and 3 otherwise; the first-sort
                // prompt is offered only on the non-empty path, anchored to sortSwitch, so
                // createTopView must have run first.
                stateView.setState(isEmpty ? 2 : 3);
                if (isEmpty) return;

                showSortPrompt(sortSwitch);
            }
        };
    }

    @Override
    public final PresenterProvider2<ProductSortPresenter> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07bf1313faa5b289a9dda6a28eab053a", 4611686018427387904L)) {
            return (PresenterProvider2<ProductSortPresenter>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07bf1313faa5b289a9dda6a28eab053a");
        }

        return new PresenterProvider2<ProductSortPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ProductSortPresenter getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cedb7eefe43b2039243d84a1a24b5ac7", 4611686018427387904L)) {
                    return (ProductSortPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cedb7eefe43b2039243d84a1a24b5ac7");
                }

                // Each call to this provider's getPresenter builds a new ProductSortPresenter.
                return new ProductSortPresenter();
            }
        };
    }

    @Override
    public final View createTopView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f09cf5265fe239d92da37f696d00bcc6", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f09cf5265fe239d92da37f696d00bcc6");
        }

        // Inflated with a null parent, so the layout's root layout params are not applied here;
        // the caller places the returned view.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_sort_list_top_layout), null);

        sortSwitch = (SwitchButton) view.findViewById(R.id.switch_in_sort);
        sortSwitch.setEnableEffect(false);
        sortSwitch.setOnCheckedChangeListener(new SwitchCheckedListener());

        foodSelectView = (ImageView) view.findViewById(R.id.cb_food_select);
        View selectLabel = view.findViewById(R.id.select_label);
        // 一个Listener对两个事件响应
        FoodSelectClickListener clickListener = new FoodSelectClickListener();
        foodSelectView.setOnClickListener(clickListener);
        selectLabel.setOnClickListener(clickListener);
        return view;
    }

    @Override
    public final void initListView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32cad6fbb2b4585890e5eded6b998232", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32cad6fbb2b4585890e5eded6b998232");
            return;
        }

        super.initListView();

        // Needs mProductListView, which super.initListView() sets up, to attach the presenter's
        // ItemTouchHelper; the following setState(1) needs stateView to be built already.
        getPresenter().getItemTouchHelper().attachToRecyclerView(mProductListView);
        stateView.setState(1);
    }

    @Override
    public final PullToRefreshView.HeaderRefreshListener getHeaderRefreshListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51989ed3733e2ef383402dcef6e08db0", 4611686018427387904L)) {
            return (PullToRefreshView.HeaderRefreshListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51989ed3733e2ef383402dcef6e08db0");
        }

        return new PullToRefreshView.HeaderRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onHeaderRefresh(PullToRefreshView view) {
                // A pull-down first turns footer loading back on, since showEmptyView may have
                // turned it off, and then reloads through refreshList(false).
                mRefreshView.setFooterRefreshale(true);
                getPresenter().refreshList(false);
            }
        };
    }

    @Override
    public final PullToRefreshView.FooterRefreshListener getFooterRefreshListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4c2186becb185426bc386f3658f8bb3", 4611686018427387904L)) {
            return (PullToRefreshView.FooterRefreshListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4c2186becb185426bc386f3658f8bb3");
        }

        return new PullToRefreshView.FooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView view) {
                // A footer pull only asks the presenter for the next page.
                getPresenter().loadMore();
            }
        };
    }

    @Override
    public final void setProgressVisible(boolean show) {
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? 1 : (byte) 0)}, this, changeQuickRedirect, false, "c5c42604d88fa938707c951c612a1e4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? 1 : (byte) 0)}, this, changeQuickRedirect, false, "c5c42604d88fa938707c951c612a1e4b");
            return;
        }

        // Only copies show into the select-all icon's selected state, which
        // FoodSelectClickListener reads back to choose the argument for selectAll.
        foodSelectView.setSelected(show);
    }

    @Override
    public final void dismissDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aacf80233b402476e104aef4f003a31b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aacf80233b402476e104aef4f003a31b");
            return;
        }

        // Sets state 1, the same state initListView leaves the controller in.
        stateView.setState(1);
    }

    @Override
    public final void refreshTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e72ffbb9779499bcfcdc83bfc57963b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e72ffbb9779499bcfcdc83bfc57963b");
            return;
        }

        // Sets state 2, the same state the empty callback uses for an empty list.
        stateView.setState(2);
    }

    @Override
    public final String getCategoryName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6ccbba4108235aa1c9c3f6bbb65ca2c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6ccbba4108235aa1c9c3f6bbb65ca2c");
        }

        // Returns an identity string for this fragment instance; onDestroyView cancels requests
        // under this same value.
        return RequestTagUtil.identityOf(this);
    }

    @Override
    public final int getTabIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8bab917af66b453ee81bd8ca311d296e", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8bab917af66b453ee81bd8ca311d296e");
        }

        // Reads back the page index that scrollToPosition stores; returns 0 when the tag is not an
        // Integer, e.g. before the first scrollToPosition.
        Object tag = sortSwitch.getTag();
        if (tag instanceof Integer) {
            return (Integer) tag;
        }
        return 0;
    }

    @Override
    public final int getPageSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c24048e2b08a769d37f95a70f7af26f", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c24048e2b08a769d37f95a70f7af26f");
        }

        // Derived from the switch: checked gives 2 and unchecked gives 1, matching
        // scrollToPosition, which checks the switch only for type 2.
        return sortSwitch.isChecked() ? 2 : 1;
    }

    @Override
    public final void showLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49b40634d91b0b90c16e9e5db7e71964", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49b40634d91b0b90c16e9e5db7e71964");
            return;
        }

        // Only stops the header and footer refresh indicators that are running; nothing new is
        // shown.
        if (mRefreshView.isHeaderRefreshing()) {
            mRefreshView.resetHeader();
        }
        if (mRefreshView.isFooterRefreshing()) {
            mRefreshView.resetFooter();
        }
    }

    @Override
    public final void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9df417311bf4778b6c62e7895778239", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9df417311bf4778b6c62e7895778239");
            return;
        }

        // Turns footer loading off; clearSelection and a header refresh turn it back on.
        mRefreshView.setFooterRefreshale(false);

    }

    @Override
    public final void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f58d4099c8b0297f991715a84418a743", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f58d4099c8b0297f991715a84418a743");
            return;
        }

        mRefreshView.setFooterRefreshale(true);
    }

    @Override
    public final void scrollToPosition(int type, int pagerIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(pagerIndex)}, this, changeQuickRedirect, false, "abbf58c882514c72c844ddd637f10135", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), new Integer(pagerIndex)}, this, changeQuickRedirect, false, "abbf58c882514c72c844ddd637f10135");
            return;
        }

        // Type 2 checks the switch and any other type unchecks it, and pagerIndex goes into the
        // tag; e.g. (2, 3) leaves the switch checked, with getTabIndex() returning 3 and
        // getPageSize() returning 2.
        sortSwitch.setChecked(type == 2);
        sortSwitch.setTag(pagerIndex);
    }

    @Override
    public final void onBusySelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de89ea4aef1f4dae400b30b298465224", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de89ea4aef1f4dae400b30b298465224");
            return;
        }

        // Only hides the progress shown through the base class.
        hideProgress();
    }

    @Override
    public final void showMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "aad41545fcd78f68019f27f6ccbf0364", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "aad41545fcd78f68019f27f6ccbf0364");
            return;
        }

        // The message appears in a progress display that the user cannot cancel.
        showProgressNotCancelable(message);
    }

    @Override
    public final long getShopId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a1e01b1450aecd04ce2f74bdef3cda6", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a1e01b1450aecd04ce2f74bdef3cda6");
        }

        // Reads the long under "taskId", or 0 when there are no arguments or no such key; the next
        // two getters do the same with "taskGroupId" and "activityId".
        Bundle argument = getArguments();
        return argument != null ? argument.getLong("taskId", 0L) : 0L;
    }

    @Override
    public final long getStoreId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dc66917459b3e52db9f7fb209e72d42", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dc66917459b3e52db9f7fb209e72d42");
        }

        Bundle argument = getArguments();
        return argument != null ? argument.getLong("taskGroupId", 0L) : 0L;
    }

    @Override
    public final long getCategoryId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd727d1d6abcdfd3b6f02030b8f5a962", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd727d1d6abcdfd3b6f02030b8f5a962");
        }

        Bundle argument = getArguments();
        return argument != null ? argument.getLong("activityId", 0L) : 0L;
    }

    @Override
    public final TagValue getPageParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bffbf9b503bc561d27203a303708c7a4", 4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bffbf9b503bc561d27203a303708c7a4");
        }
        // Returns the TagValue parcelable stored under "extra_food_category", or null when that
        // key is absent.
        return (TagValue) getArguments().getParcelable("extra_food_category");
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db05f1c05aea17c277ffbc3750dffb77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db05f1c05aea17c277ffbc3750dffb77");
            return;
        }

        super.onResume();
        // The presenter hears of the page being shown only after super.onResume(), and onPageHide
        // below likewise follows super.onPause().
        getPresenter().onPageShow();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "617c8c5503bd7cef8167d44e7c2abb9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "617c8c5503bd7cef8167d44e7c2abb9b");
            return;
        }

        super.onPause();
        getPresenter().onPageHide();
    }
    private void showSortPrompt(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9383b3ee96a5ae38bc936a80c43fbb42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9383b3ee96a5ae38bc936a80c43fbb42");
            return;
        }

        // The helper decides whether the prompt is needed, given the activity and the anchor view.
        if (sortPromptHelper != null) {
            sortPromptHelper.showPromptIfNeeded(activity, view);
        }
    }

}
