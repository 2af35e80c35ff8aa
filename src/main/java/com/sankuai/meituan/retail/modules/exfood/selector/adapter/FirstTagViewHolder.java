/*
 * Runs a horizontal strip of category tags, plus an arrow that opens a popup listing every tag.
 * The constructor binds the views and wires the adapter, the popup, a custom layout manager and a
 * TagScroller, all of which call back into this holder. A tag click from the strip or from the
 * popup goes through onTagClick, which updates both selections, notifies the listener and scrolls
 * the strip. Work that cannot run yet is re-posted on the container after 30 ms.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.selector.widget.AllTagPopupWindow;

import java.util.List;

public class FirstTagViewHolder implements RetailTagBaseAdapter.OnTagClickListener {

    @BindView(R.layout.retail_order_compensation_item)
    public ImageView imgArrow;

    public final FragmentActivity activity;
    public final ViewGroup container;

    @BindView(R.layout.retail_reach_common_notice_view)
    public RecyclerView mTagListView;

    @BindView(R.id.mask_tag_list)
    public View mTagListMaskView;

    public TagListAdapter tagAdapter;
    public AllTagPopupWindow tagPopupWindow;
    /**
     * This listener is optional, and onTagClick skips it while it is null.
     */
    public OnTagSelectedListener callback;
    @Nullable
    public TagScroller scroller;

    public FirstTagViewHolder(FragmentActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        // Binding must come first, because every later step uses the bound views.
        ButterKnife.bind(this, container);
        tagPopupWindow = new AllTagPopupWindow(activity);
        // The popup and the strip adapter both report clicks to onTagClick, which keeps their
        // selections in step.
        tagPopupWindow.listener = this;
        tagPopupWindow.setOnDismissListener(new PopupDismissListener(this));
        tagAdapter = new TagListAdapter();
        tagAdapter.clickListener = this;
        TagLayoutManager linearLayoutManager = new TagLayoutManager(this, activity);
        linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        mTagListView.setLayoutManager(linearLayoutManager);
        mTagListView.setAdapter(tagAdapter);

        scroller = new TagScroller(container, mTagListView, imgArrow, linearLayoutManager);
    }

    private void resetPopupAndTagAdapter() {
        tagPopupWindow = new AllTagPopupWindow(activity);
        tagPopupWindow.listener = this;
        tagPopupWindow.setOnDismissListener(new PopupDismissListener(this));
        tagAdapter = new TagListAdapter();
        tagAdapter.clickListener = this;
        TagLayoutManager linearLayoutManager = new TagLayoutManager(this, activity);
        linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        mTagListView.setLayoutManager(linearLayoutManager);
        mTagListView.setAdapter(tagAdapter);
        scroller = new TagScroller(container, mTagListView, imgArrow, linearLayoutManager);
    }

    /**
     * Gives the same list and selection to the strip and to the popup, then brings the selected
     * tag into view. If there is no adapter, nothing happens.
     */
    public final void setTags(List<CategoryValue> tags, int selectPos) {
        if (tagAdapter == null) {
            return;
        }
        tagAdapter.setTags(tags, selectPos);
        tagPopupWindow.setTags(tags, selectPos);
        scrollToTag(selectPos);
    }

    public final void setOnTagSelectedListener(OnTagSelectedListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onTagClick(CategoryValue category, int position) {
        // collapseTagList is called here as well as from the dismiss listener, so the arrow and
        // the mask are reset whichever way this click arrived.
        if (tagPopupWindow != null) {
            tagPopupWindow.dismiss();
            tagPopupWindow.selectTag(position);
            collapseTagList();
        }

        if (this.tagAdapter != null) {
            this.tagAdapter.selectAt(position);
        }

        if (callback != null) {
            callback.onTagSelected(category, position);
        }
        scrollToTag(position);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.img_arrow)
    public void onTagMoreClick() {
        AnalyticsHelper.createBuilder("c_x44ksitl", "b_32643x9i")
                .sendClick();

        tagPopupWindow.showAsDropDown(imgArrow);
        expandTagList();
    }

    private void expandTagList() {
        imgArrow.setImageResource(R.drawable.retail_icon_arrow_up_gray);
        mTagListMaskView.setVisibility(View.VISIBLE);
    }

    private void collapseTagList() {
        imgArrow.setImageResource(R.drawable.retail_icon_arrow_down_gray);
        mTagListMaskView.setVisibility(View.GONE);
    }

    /**
     * When no tag has been laid out yet, scrollToPosition returns false and this method tries
     * again every 30 ms until it succeeds. A null scroller or container ends the retries.
     */
    private void scrollToTag(int position) {
        if (this.scroller == null || container == null) {
            return;
        }

        if (!this.scroller.scrollToPosition(position)) {
            // scroll failed
            container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToTag(position);
                }
            }, 30);
        }
    }

    /**
     * Keeps a chosen tag centred in the strip. A tag that is off screen needs two steps: a jump
     * that lays it out, then a correction that TagScrollListener runs from pendingScroll and
     * selectedPosition.
     */
    final class TagScroller {

        public static final int SCROLL_PREVIOUS = -1;

        public static final int SCROLL_NEXT = 1;

        public static final int SCROLL_NONE = 0;

        public ViewGroup container;
        @NonNull
        public RecyclerView recyclerView;
        @NonNull
        public View anchorView;
        @NonNull
        public LinearLayoutManager layoutManager;
        public int selectedPosition;
        /**
         * Direction of the correction still owed after a jump. TagScrollListener clears it on the
         * next scroll event.
         */
        public int pendingScroll = SCROLL_NONE;

        public TagScroller(@NonNull ViewGroup container,
                    @NonNull RecyclerView recyclerView,
                    @NonNull View anchorView,
                    @NonNull LinearLayoutManager layoutManager) {
            this.container = container;
            this.recyclerView = recyclerView;
            this.anchorView = anchorView;
            this.layoutManager = layoutManager;
            addScrollListener();
        }

        private void addScrollListener() {
            recyclerView.addOnScrollListener(new TagScrollListener(this));
        }

        /**
         * Returns false only when no item is visible, so the caller can retry. In that case
         * selectedPosition is left unchanged.
         */
        public final boolean scrollToPosition(int position) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            if (first < 0 || last < 0) {
                return false;
            }
            this.selectedPosition = position;
            // Example: with positions 3 to 7 visible, asking for 1 jumps back with
            // SCROLL_PREVIOUS, asking for 9 jumps ahead with SCROLL_NEXT, and asking for 5 centres
            // the tag straight away.
            if (position < first) {
                // scroll to previous
                pendingScroll = SCROLL_PREVIOUS;
                recyclerView.scrollToPosition(position);
                return true;
            }
            if (position > last) {
                // scroll to next
                pendingScroll = SCROLL_NEXT;
                recyclerView.scrollToPosition(position);
                return true;
            }
            pendingScroll = SCROLL_NONE;
            // already visible, scroll it towards the center
            int index = position - first;
            if (index > -1 && index < recyclerView.getChildCount()) {
                View childAt = recyclerView.getChildAt(index);
                int dx = childAt.getLeft() - centerOffsetOf(position);
                recyclerView.smoothScrollBy(dx, 0);
            }
            return true;
        }

        /**
         * Used after a backward jump. Scrolling by minus the centre offset moves the tag right by
         * that amount, for example from left 0 to left 130.
         */
        public int negativeOffsetAt(int position) {
            return -centerOffset(position);
        }

        /**
         * Used after a forward jump. The arrow width is subtracted and a negative result becomes
         * 0. Example: 130 minus a 40-wide arrow gives 90.
         */
        public int nextOffsetAt(int position) {
            int dx = centerOffset(position) - viewWidth(anchorView);
            return dx < 0 ? 0 : dx;
        }

        private int centerOffsetOf(int position) {
            return centerOffset(position);
        }


        /**
         * Left edge that centres the tag: (360 - 100) / 2 = 130. A tag that is not laid out counts
         * as width 0, and a tag wider than the container gives 0.
         */
        private int centerOffset(int position) {
            View view = layoutManager.findViewByPosition(position);
            int center = (viewWidth(container) - viewWidth(view)) / 2;
            return center < 0 ? 0 : center;
        }

        private int viewWidth(View view) {
            return view == null ? 0 : view.getWidth();
        }
    }

    public interface OnTagSelectedListener {
        void onTagSelected(CategoryValue category, int position);
    }

    /**
     * While the list is computing a layout, the change is re-posted every 30 ms instead of being
     * applied during that pass. A missing view makes the call do nothing.
     */
    public static void setArrowVisibility(FirstTagViewHolder holder, int visibility) {
        if (holder.container == null || holder.mTagListView == null || holder.imgArrow == null) {
            return;
        }
        if (holder.mTagListView.isComputingLayout()) {
            holder.container.postDelayed(new ArrowVisibilityTask(holder, visibility), 30);
        } else {
            holder.imgArrow.setVisibility(visibility);
            // Showing the arrow also resets it to the down icon.
            if (visibility == View.VISIBLE) {
                holder.imgArrow.setImageResource(R.drawable.retail_icon_arrow_down_gray);
            }
        }
    }

    public static void onPopupDismiss(FirstTagViewHolder holder) {
        holder.collapseTagList();
    }
}
