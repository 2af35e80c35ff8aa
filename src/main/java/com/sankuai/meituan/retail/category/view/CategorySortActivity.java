/*
 * Runs a screen for ordering categories, with a pinned list at the top and a list of the remaining
 * categories below it. Both lists render TagValue rows through CategorySortNormalVB binders. The
 * presenter pushes data in through onLoadTop, onLoadOther, onLoadCount and onSetSwitch. The
 * activity sends user actions back to it: row taps and add/delete clicks through
 * TopAdapterListener, drags through DragCallback, and the switch state on save or exit. The
 * smart-sort switch decides whether the pinned section is visible and which mode the lower rows
 * render in, so sortNormalVB.smartSort has to follow it.
 */
package com.sankuai.meituan.retail.category.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.category.presenter.CategorySortPresenter;
import com.sankuai.meituan.retail.category.presenter.TopGroupContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.modules.food.util.SaleTimeUtil;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.meituan.retail.widget.popupwindow.RetailPromptPopupWindow;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragItemTouchHelper;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

/**
 * getPresenter() is treated as possibly null, and every presenter call in this class is guarded by
 * a null check.
 */
@PresenterProvider(CategorySortPresenter.class)
public class CategorySortActivity extends RetailMVPActivity<CategorySortPresenter> implements TopGroupContract.View2 {
    /**
     * Redirect hook read by the PatchProxy.isSupport checks in this class's methods. When support
     * is reported, the call is handed to accessDispatch and the method body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Pinned section, visible only while smart sort is on; toggleTopGroup sets it.
     */
    @BindView(R.id.retail_category_top_group)
    public Group group;

    @BindView(R.id.retail_smart_sort_switch)
    public SwitchButton smartSortSwitch;


    @BindView(R.id.retail_other_rv)
    public EmptyRecyclerView otherRV;

    /**
     * Shown or hidden by the EmptyCallback that otherRV fires when its item count crosses zero.
     */
    @BindView(R.id.retail_empty_group)
    public Group emptyGroup;

    @BindView(R.id.retail_top_rv)
    public RecyclerView topRV;

    @BindView(R.id.retail_count_tv)
    public TextView countTV;

    @BindView(R.id.retail_top_empty_tip_tv)
    public TextView topEmptyTipTV;

    @BindView(R.id.retail_tip_tv)
    public TextView tipTV;

    public DefaultMultiTypeAdapter smartTopAdapter;
    public DefaultMultiTypeAdapter otherAdapter;
    /**
     * Binder for the lower list. It is kept as a field, unlike the top binder, because the switch
     * listener and onLoadOther change its smartSort flag after setup.
     */
    public CategorySortNormalVB sortNormalVB;

    static {
        Paladin.record(-7636168125554406199L);
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2d69c9a52c1950caa55b90379dff917", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2d69c9a52c1950caa55b90379dff917");
        }
        return Paladin.trace(R.layout.retail_activity_category_sort);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9046f6d3cab73f8febf2829bf5842e37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9046f6d3cab73f8febf2829bf5842e37");
            return;
        }
        // Must run before the init calls: initTip writes tipTV and initOtherAdapter attaches the
        // drag helper to otherRV, and ButterKnife fills both fields here.
        ButterKnife.bind(this);

        setCustomTitleView(Paladin.trace(R.layout.retail_product_category_manage_actionbar));

        initTip();

        initSmartTopAdapter();
        initOtherAdapter();

        // A single decoration instance draws the divider lines for both lists.
        DividerItemDecoration2 decoration = new DividerItemDecoration2(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.retail_food_line));
        topRV.addItemDecoration(decoration);
        topRV.setAdapter(smartTopAdapter);

        otherRV.addItemDecoration(decoration);
        otherRV.setAdapter(otherAdapter);

        // Keeps the empty-state group in step with the lower list, so the presenter only has to
        // supply items.
        otherRV.setEmptyCallback(new EmptyRecyclerView.EmptyCallback() {

            @Override
            public void onEmptyChanged(EmptyRecyclerView emptyRecyclerView, boolean empty) {
                emptyGroup.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6c1af1409b6d84bd5b16551067ae09a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6c1af1409b6d84bd5b16551067ae09a");
            return;
        }
        // The tip reads roughly "Smart sort (tap '+' to pin a category; pinned order is shown
        // first)". The '+' character is then drawn as the smart-sort icon.
        ImageSpan imageSpan = new ImageSpan(this, Paladin.trace(R.drawable.retail_sort_intelligent));
        String tip = "智能排序（点击\u201c+\u201d可置顶分类，会优先根据您设置的置顶顺序进行展示）";
        SpannableString spannableString = new SpannableString(tip);
        // The span covers exactly one character, from the index of '+' up to index+1, so only the
        // '+' is replaced by the image and the surrounding text stays as written.
        spannableString.setSpan(imageSpan, tip.indexOf("+"), tip.indexOf("+") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipTV.setText(spannableString);
    }

    private void initSmartTopAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6ff866e85e9837aaa22d86c7b464ee7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6ff866e85e9837aaa22d86c7b464ee7");
            return;
        }
        smartTopAdapter = new DefaultMultiTypeAdapter();
        // The top list binds rows in delete mode with smartSort fixed to true. Nothing changes
        // this binder afterwards, so it is not stored.
        CategorySortNormalVB delete = getVB(true, smartTopAdapter);
        delete.smartSort = true;
        smartTopAdapter.registerViewType(TagValue.class, delete);
    }

    /**
     * Each binder gets its own TopAdapterListener bound to the adapter passed in, so a tap
     * refreshes the list it came from. The delete argument becomes the binder's deleteMode.
     */
    private CategorySortNormalVB getVB(boolean delete, RecyclerView.Adapter adapter) {
        if (PatchProxy.isSupport(new Object[]{new Byte(delete ? (byte) 1 : (byte) 0), adapter}, this, changeQuickRedirect, false, "ccf2d8bc7682e3dfa5c40161027f37e6", 4611686018427387904L)) {
            return (CategorySortNormalVB) PatchProxy.accessDispatch(new Object[]{new Byte(delete ? (byte) 1 : (byte) 0), adapter}, this, changeQuickRedirect, false, "ccf2d8bc7682e3dfa5c40161027f37e6");
        }
        CategorySortNormalVB vb = new CategorySortNormalVB();
        vb.deleteMode = delete;
        vb.listener = new TopAdapterListener(adapter);
        return vb;
    }

    private void initOtherAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58887daa6c68287e487144a68537e000", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58887daa6c68287e487144a68537e000");
            return;
        }
        otherAdapter = new DefaultMultiTypeAdapter();
        // DragCallback reports each move to the presenter. The same helper is also given to the
        // binder through touchHelper.
        DragItemTouchHelper helper = new DragItemTouchHelper(new DragCallback());
        sortNormalVB = getVB(false, otherAdapter);
        helper.attachToRecyclerView(otherRV);
        sortNormalVB.touchHelper = helper;
        otherAdapter.registerViewType(TagValue.class, sortNormalVB);
    }

    @Override
    public void onPresenterCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4a474fae9e3597f3b3a5cfb55121958", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4a474fae9e3597f3b3a5cfb55121958");
            return;
        }
        super.onPresenterCreated();

        // Turns the custom action-bar menu item into a save button. If no custom view is present,
        // the method returns without wiring anything.
        if (getSupportActionBar() != null) {
            View customView = getSupportActionBar().getCustomView();
            if (customView == null) {
                return;
            } else {
                TextView statusLabel = (TextView) customView.findViewById(R.id.retail_actionbar_menu);
                statusLabel.setText(R.string.retail_save);
                statusLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getPresenter() != null) {
                            // Saving sends the switch's current checked state to the presenter.
                            getPresenter().onSwitchChanged(smartSortSwitch.isChecked());
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "955887c7eba9fbcb99fc60bb514bd80d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "955887c7eba9fbcb99fc60bb514bd80d");
        }
        // The toolbar home button follows the same exit rule as onBackPressed. If the presenter
        // reports pending changes for the current switch state, the exit dialog is shown and the
        // event is consumed.
        if (item.getItemId() == android.R.id.home) {
            if (getPresenter() != null && getPresenter().canToggleTop(smartSortSwitch.isChecked())) {
                SaleTimeUtil.showExitEditDialog(this);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d489e20ba1e22f6de58dbf4765a33dd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d489e20ba1e22f6de58dbf4765a33dd4");
            return;
        }
        // The exit dialog replaces the normal back navigation only when the presenter says
        // canToggleTop for the current switch state. Otherwise the activity finishes as usual.
        if (getPresenter() != null && getPresenter().canToggleTop(smartSortSwitch.isChecked())) {
            SaleTimeUtil.showExitEditDialog(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSetSwitch(boolean open) {
        if (PatchProxy.isSupport(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ab13a78f77a7c84b846bb37ac814e25a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ab13a78f77a7c84b846bb37ac814e25a");
            return;
        }
        // The checked state is set before the listener is installed. On the first call, the
        // initial state therefore fires no analytics and no reload.
        smartSortSwitch.setChecked(open);
        smartSortSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean open) {
                // Logs the click, with the new state sent as "1" for on and "0" for off.
                AnalyticsHelper.createBuilder("c_6qyvrio1", "b_ixvoza_online_e_hwj1tnnv_mc")
                        .addParam("spu_level", "1")
                        .addParam("status", open ? "1" : "0")
                        .sendClick();
                //切换开关
                toggleTopGroup(open);
                toggleTopEmptyTip(open);
                // The flag must be updated before the lower list is rebound or reloaded, so its
                // rows render in the new mode.
                sortNormalVB.smartSort = open;
                if (open) {
                    // Turning the switch on rebinds the existing lower rows in smart mode and then
                    // asks the presenter for more data. Turning it off reloads everything through
                    // loadData.
                    otherAdapter.notifyDataSetChanged();

                    if (getPresenter() != null) {
                        getPresenter().loadMore();
                    }
                } else {
                    if (getPresenter() != null) {
                        getPresenter().loadData();
                    }
                }
            }
        });
    }

    @Override
    public void onLoadCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "29969c15092e4f55553ee2270b178d9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "29969c15092e4f55553ee2270b178d9c");
            return;
        }
        // Label text meaning "Pinned order (N can be set)". For example, count 5 gives
        // "置顶排序（可设置5个）".
        countTV.setText("置顶排序（可设置" + count + "个）");
    }

    @Override
    public void toggleTopGroup(boolean open) {
        if (PatchProxy.isSupport(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "39f91f5bcbb17cab79ef1063e98398ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "39f91f5bcbb17cab79ef1063e98398ab");
            return;
        }
        group.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    private void toggleTopEmptyTip(boolean open) {
        if (PatchProxy.isSupport(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "71a8c1f3b9282a193b9e614b8a9f3b88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "71a8c1f3b9282a193b9e614b8a9f3b88");
            return;
        }
        topEmptyTipTV.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadTop(@Nullable List<TagValue> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "4653b8d90aeeb15cd8df4d7d8d003c6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4653b8d90aeeb15cd8df4d7d8d003c6f");
            return;
        }
        // The pinned empty tip appears only when smart sort is on and the pinned list is null or
        // empty. With the switch off, the tip stays hidden even if there is no data.
        toggleTopEmptyTip(smartSortSwitch.isChecked() && CollectionUtil.isEmpty(data));
        smartTopAdapter.setItems(data);
    }

    @Override
    public void onLoadOther(boolean smart, @Nullable List<TagValue> data) {
        if (PatchProxy.isSupport(new Object[]{new Byte(smart ? (byte) 1 : (byte) 0), data}, this, changeQuickRedirect, false, "f19981c8c1287d6dcf51f9d38a5beafb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(smart ? (byte) 1 : (byte) 0), data}, this, changeQuickRedirect, false, "f19981c8c1287d6dcf51f9d38a5beafb");
            return;
        }
        // The mode is set before setItems so the new rows bind in the mode the presenter reports,
        // not the switch's current state.
        sortNormalVB.smartSort = smart;
        otherAdapter.setItems(data);
    }

    @Override
    public void showPopup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9e95095040e17a69e68f4ce1a66db1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9e95095040e17a69e68f4ce1a66db1d");
            return;
        }
        RetailPromptPopupWindow popupWindow = new RetailPromptPopupWindow(this);
        popupWindow.setPromptText(getString(R.string.retail_category_smart_sort_prompt));
        // getLocationOnScreen fills location with the switch's x and y in screen pixels, and only
        // y is used.
        int[] location = new int[2];
        smartSortSwitch.getLocationOnScreen(location);
        // The popup is anchored to the end and top edges. The x offset is half the switch width
        // from the end edge, and the y value is the switch's bottom. For example, a switch at
        // y=300 with height 60 and width 100 puts the popup top at 360, offset 50 from the end
        // edge.
        popupWindow.showAtLocation(smartSortSwitch, Gravity.END | Gravity.TOP, smartSortSwitch.getWidth() / 2, location[1] + smartSortSwitch.getHeight());
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    /**
     * Connects drag gestures on the lower list to the presenter. The data move happens first, then
     * the visible move, then a full rebind after the drag ends.
     */
    private final class DragCallback implements ItemTouchCallback.ItemTouchEventListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private DragCallback() {
            if (PatchProxy.isSupport(new Object[]{CategorySortActivity.this}, this, changeQuickRedirect, false, "fb981b233d2eadbf913012a9aeebbae4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CategorySortActivity.this}, this, changeQuickRedirect, false, "fb981b233d2eadbf913012a9aeebbae4");
            }
        }

        @Override
        public boolean onItemMove(int from, int to) {
            // Returning false when there is no presenter tells the helper to refuse the move, so
            // the list and the data never diverge.
            if (getPresenter() == null) {
                return false;
            }
            // The presenter reorders its data before the adapter animates the same move. For
            // example, dragging from 3 to 1 moves item 3 into slot 1 in both places.
            getPresenter().moveItem(from, to);
            otherAdapter.notifyItemMoved(from, to);
            return true;
        }

        /**
         * Swiping is not handled; this callback does nothing.
         */
        @Override
        public void onItemSwiped(int position) {

        }

        @Override
        public void onItemCleared(RecyclerView view, @Nullable RecyclerView.ViewHolder holder) {
            if (PatchProxy.isSupport(new Object[]{view, holder}, this, changeQuickRedirect, false, "98fddbf5fe4154737ad003738c785dcf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, holder}, this, changeQuickRedirect, false, "98fddbf5fe4154737ad003738c785dcf");
                return;
            }
            // The full rebind is posted to run after the touch helper's current callback finishes,
            // rather than inside it. This refreshes every row once the dragged item settles.
            view.post(new Runnable() {
                @Override
                public void run() {
                    otherAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Row-action listener for one adapter. It forwards taps and add/delete clicks to the presenter
     * by position and refreshes its own adapter where needed.
     */
    private final class TopAdapterListener implements CategorySortNormalVB.SortActionListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RecyclerView.Adapter adapter;

        public TopAdapterListener(RecyclerView.Adapter adapter) {
            if (PatchProxy.isSupport(new Object[]{CategorySortActivity.this, adapter}, this, changeQuickRedirect, false, "96ea6f5026143ecb6749e2411f0ff020", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CategorySortActivity.this, adapter}, this, changeQuickRedirect, false, "96ea6f5026143ecb6749e2411f0ff020");
                return;
            }
            this.adapter = adapter;
        }

        @Override
        public void onTopClick(boolean smart, int position) {
            if (PatchProxy.isSupport(new Object[]{new Byte(smart ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, "1c670714932d8a23606f4626ebb94380", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(smart ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, "1c670714932d8a23606f4626ebb94380");
                return;
            }
            if (getPresenter() != null) {
                getPresenter().selectTab(position);
                if (adapter != null) {
                    // Rebinds rows 0 through the tapped position. For example, position 2
                    // refreshes items 0, 1 and 2, so their appearance follows the presenter's new
                    // selection.
                    adapter.notifyItemRangeChanged(0, position + 1);
                }
            }
        }

        @Override
        public void onSmartAdd(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "988b2b8dea1958a477005589a8e34712", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "988b2b8dea1958a477005589a8e34712");
                return;
            }
            if (getPresenter() == null) {
                return;
            }
            // The add action on a row hands its position to the presenter's removeTop. The
            // presenter then pushes new lists back through onLoadTop and onLoadOther.
            getPresenter().removeTop(position);
        }

        @Override
        public void onSmartDelete(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "5268cacd28e41cefc7ac5a87611bf236", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "5268cacd28e41cefc7ac5a87611bf236");
                return;
            }
            if (getPresenter() != null) {
                // The delete action passes the row position to the presenter's setCount; any
                // visible change comes back through the presenter's view callbacks.
                getPresenter().setCount(position);
            }
        }
    }
}
