/*
 * Shows a panel that lists the marks of a PxeMarkView, one row per mark with its index and an
 * editable description, and passes close, cancel and confirm actions to a MarkActionListener.
 * setData must run first: it shows the panel, hides the tool menu, copies the mark models, selects
 * the row matching the given item and sizes the list, and adjustBottomMargin then lifts the panel
 * above a bottom area of the given height. Text edited in a row is written into its model through
 * setTempDesc. selectedIndex, set by setData and selectPosition, decides which row
 * setDescByCandidate appends to; -1 means no row.
 */
package com.meituan.android.uitool.biz.mark;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.UiToolManager;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class PxeAddMarkView extends FrameLayout {

    public static final String TAG = "PxeAddMarkView";

    /**
     * Must be set before any of the static click handlers run, since each calls it without a null
     * check.
     */
    public MarkActionListener markListener;

    public View closeView;
    public TextView cancelView;
    public TextView confirmView;
    public RecyclerView recyclerView;
    public LinearLayout rootView;

    /**
     * Pixel height of the list when it has three or more items and fits on screen, e.g. 360px at
     * density 3.
     */
    public int collapsedHeight = DisplayUtils.dpToPx(120.0f);
    /**
     * Height applied to the list by updateListHeight; adjustBottomMargin may shrink it below
     * collapsedHeight.
     */
    public int currentListHeight = collapsedHeight;

    public MarkItemAdapter adapter;
    public PxeMarkView markView;

    public MarkItemModel selectedItem;

    public List<MarkItemModel> markItems = new ArrayList<>();
    public int selectedIndex = -1;
    /**
     * Read once at construction, so later changes in screen size are not seen.
     */
    public int screenHeight = DisplayUtils.getScreenHeight();

    static {
        Paladin.record(4118104378832787013L);
    }

    public PxeAddMarkView(@NonNull Context context) {
        this(context, null);
    }

    public PxeAddMarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PxeAddMarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), Paladin.trace(R.layout.pxe_add_mark_view), this);
        closeView = findViewById(R.id.closeView);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        recyclerView = findViewById(R.id.recyclerView);
        rootView = findViewById(R.id.root_view);

        adapter = new MarkItemAdapter(new AddMarkViewCallback(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        setOnClickListener(AddMarkClickListener.create(this));

        cancelView.setOnClickListener(DeleteMarkClickListener.create(this));

        confirmView.setOnClickListener(DragMarkClickListener.create(this));

        closeView.setOnClickListener(MarkClickListener.create(this));
    }

    public MarkActionListener getMarkListener() {
        return markListener;
    }

    public void setMarkListener(MarkActionListener markListener) {
        this.markListener = markListener;
    }

    /**
     * Items are copied into markItems, so later changes to the mark view's list are not seen until
     * setData runs again.
     */
    public void setData(PxeMarkView view, MarkItemModel selectedItem, int bottomHeight) {
        setVisibility(View.VISIBLE);
        UiToolManager.getPxeMenu().setVisible(false);

        this.markView = view;
        this.selectedItem = selectedItem;

        markItems.clear();
        markItems.addAll(view.getMarkModels());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Reset before searching so a selection from an earlier call does not survive when the new
        // item is absent or null.
        selectedIndex = -1;
        if (markItems != null && selectedItem != null) {
            int selectIndex = markItems.indexOf(selectedItem);
            if (selectIndex != -1) {
                selectedIndex = selectIndex;
                recyclerView.scrollToPosition(selectedIndex);

                // findViewHolderForAdapterPosition returns null when the row is not laid out yet,
                // in which case no focus is requested.
                ItemViewHolder itemViewHolder = getItemViewHolder();
                if (itemViewHolder != null) {
                    itemViewHolder.focusEditText();
                }
            }
        }

        updateListHeight();
        adjustBottomMargin(bottomHeight);
    }

    /**
     * Throws if position is outside markItems; the chosen model is locked in the mark view.
     */
    public static void selectPosition(PxeAddMarkView addMarkView, View anchorView, int position, Object editText) {
        addMarkView.selectedIndex = position;
        addMarkView.markView.setMarkLocked(addMarkView.markItems.get(addMarkView.selectedIndex), true);
    }

    public static void onCloseClicked(PxeAddMarkView addMarkView, View anchorView) {
        addMarkView.markListener.onClose();
    }

    public static void onCancelClicked(PxeAddMarkView addMarkView, View anchorView) {
        addMarkView.markListener.onCancel();
    }

    public static void onConfirmClicked(PxeAddMarkView addMarkView, View anchorView) {
        addMarkView.markListener.onConfirm(addMarkView.markItems);
    }

    public static void onRootClicked(PxeAddMarkView addMarkView, View anchorView) {
        addMarkView.markListener.onCancel();
    }

    /**
     * Fewer than three items wrap their content, e.g. two rows take their natural height; three or
     * more use currentListHeight so the list scrolls.
     */
    private void updateListHeight() {
        if (recyclerView != null) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();

            if (markItems.size() < 3) {
                layoutParams.height = LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.height = currentListHeight;
            }

            recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Worked example: collapsedHeight is 120dp, which is 360px at density 3. With screenHeight
     * 2000 and bottomMargin 1800, 360 + 1800 exceeds 2000, so the list gets 2000 - 1800 = 200px.
     * The list height is only reapplied when it changes.
     */
    public final void adjustBottomMargin(int bottomMargin) {
        int previousListHeight = currentListHeight;
        // Shrink the list when it would not fit above the bottom margin
        if (collapsedHeight + bottomMargin > screenHeight) {
            currentListHeight = screenHeight - bottomMargin;
        } else {
            currentListHeight = collapsedHeight;
        }
        if (currentListHeight != previousListHeight) {
            updateListHeight();
        }
        // The cast requires root_view to sit directly in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        params.bottomMargin = bottomMargin;
        rootView.setLayoutParams(params);
    }

    /**
     * newDesc must not be null, as isEmpty is called on it; text is only appended when a row is
     * selected and its holder is on screen.
     */
    public void setDescByCandidate(String newDesc) {
        if (selectedIndex == -1 || newDesc.isEmpty()) {
            return;
        }

        ItemViewHolder itemViewHolder = getItemViewHolder();
        if (itemViewHolder != null) {
            itemViewHolder.appendDesc(newDesc);
        }
    }

    private ItemViewHolder getItemViewHolder() {
        // Guards an index left over from a larger list; -1 falls through to the RecyclerView
        // lookup, which finds no holder.
        if (selectedIndex >= markItems.size()) {
            return null;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(selectedIndex);
        if (viewHolder instanceof ItemViewHolder) {
            return (ItemViewHolder) viewHolder;
        }
        return null;
    }

    interface MarkActionListener {
        void onClose();

        void onCancel();

        void onConfirm(List<MarkItemModel> markItems);
    }

    public final class MarkItemAdapter extends RecyclerView.Adapter {
        public int focusedPosition = 0;
        public ItemClickListener focusListener;

        public MarkItemAdapter(ItemClickListener focusListener) {
            this.focusListener = focusListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((ItemViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return markItems.size();
        }

        private ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            View view = LayoutInflater.from(PxeAddMarkView.this.getContext()).inflate(Paladin.trace(R.layout.pxe_add_mark_item), parent, false);
            return new ItemViewHolder(view);
        }

        private void bindItemViewHolder(final ItemViewHolder holder, int position) {
            final MarkItemModel item = markItems.get(position);
            holder.indexView.setText(item.index + "");
            // The tag is set before setText so the text watcher, which fires on setText, writes
            // into this item rather than the item a recycled holder showed before; as a result
            // binding copies desc into the item's temp desc.
            holder.editText.setTag(item);
            holder.editText.setText(item.desc);

            // Rows of unconfirmed marks show their index disabled.
            holder.indexView.setEnabled(item.isConfirm());

            if (item.desc != null && !item.desc.isEmpty()) {
                // Puts the cursor after the existing text so appended or typed text goes at the
                // end.
                holder.editText.setSelection(item.desc.length());
            }

            // Once the selected item has been bound, the reference is cleared, so a later rebind
            // does not match it again.
            if (selectedItem == item) {
                selectedItem = null;
            }

            // Replaced on each bind so the reported position is that of the holder's current item;
            // only gaining focus is reported, with a null third argument.
            holder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (focusListener != null && hasFocus) {
                        focusListener.onClickItem(v, holder.getAdapterPosition(), null);
                    }
                }
            });
        }
    }

    static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView indexView;
        public EditText editText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.textContentView);
            indexView = itemView.findViewById(R.id.textIndexView);

            // Added once per holder; the model it updates comes from the tag set at bind time.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (editText.getTag() instanceof MarkItemModel) {
                        ((MarkItemModel) editText.getTag()).setTempDesc(s.toString());
                    }
                }
            });
        }

        private void appendDesc(String newDesc) {
            String oldDesc = editText.getText().toString();
            String finalDesc = oldDesc + newDesc;

            // Only empty when both the old text and newDesc are empty.
            if (!finalDesc.isEmpty()) {
                editText.setText(finalDesc);

                if (editText.getTag() instanceof MarkItemModel) {
                    ((MarkItemModel) editText.getTag()).setTempDesc(finalDesc);
                }
            }
        }

        private void focusEditText() {
            editText.requestFocus();
        }
    }

    /**
     * Adds 10dp above every row except the first, so rows are spaced without a gap at the top of
     * the list.
     */
    private static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // A view not bound to an adapter position returns -1 here and also gets the spacing.
            final int position = parent.getChildAdapterPosition(view);
            if (position != 0) {
                outRect.top = DisplayUtils.dpToPx(10.0f);
            }
        }
    }
}
