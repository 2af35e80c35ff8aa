/*
 * Manages a multi-type product list whose rows can be selected, dragged into a new order and
 * moved. It keeps three lists: productList holds the products, the inherited items holds the
 * converted row items, and selectedList holds the chosen products. The constructor registers five
 * row delegates, and three of them get an ItemClickListener that flips a product's selection on
 * tap. setProductList and appendProducts rebuild items from productList through a DataConverter
 * and report the all-selected state to listener. Dragging needs obtainItemTouchHelper before
 * startDrag, which snapshots productList; DragSortCallback then swaps both lists at the same
 * indices, so row i and product i must stay aligned.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SelectableProductAdapter extends MultiTypeAdapter2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8357877125530379775L);
    }
    /**
     * Optional; each call site checks it for null before notifying. It receives per-item and
     * whole-selection changes and, when a drag ends, the pre-drag snapshot.
     */
    public OnSelectionChangeListener listener;
    /** Receives the delete, set-top and add icon taps of product rows. */
    public ActionListener actionListener;
    /** Receives the set-top and drag-handle taps of sortable rows. */
    public SortListener sortListener;

    public interface ActionListener {
        void onDelete(WmProductSpuVo wmProductSpuVo);

        void onSetTop(WmProductSpuVo wmProductSpuVo);

        void onAdd(WmProductSpuVo wmProductSpuVo);
    }

    public interface SortListener {
        void onTopButtonClick(WmProductSpuVo wmProductSpuVo);

        void onDragButtonLongPress(WmProductSpuVo wmProductSpuVo);
    }
    /**
     * The same list object is passed to listener callbacks and returned by getSelectedList, so
     * whoever receives it sees later changes. Membership is tested with equals through
     * List.contains.
     */
    public final List<WmProductSpuVo> selectedList = new ArrayList();
    /**
     * setProductList stores the caller's list itself, not a copy, so later moves, placements and
     * appends made here also change that caller's list.
     */
    public List<WmProductSpuVo> productList = new ArrayList();
    /**
     * Built lazily by obtainItemTouchHelper; startDrag does nothing while it is null.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * One callback shared with the touch helper; startDrag writes its snapshot before each drag.
     */
    public final DragSortCallback dragCallback = new DragSortCallback();

    public interface OnSelectionChangeListener {
        void onItemAdded(WmProductSpuVo wmProductSpuVo);

        void onItemCheckChanged(boolean z, WmProductSpuVo wmProductSpuVo);

        void onItemMoved(WmProductSpuVo wmProductSpuVo);

        void onItemRemoved(WmProductSpuVo wmProductSpuVo);

        void onItemSelected(WmProductSpuVo wmProductSpuVo);

        void onSelectedListChanged(List<WmProductSpuVo> list);

        void onSelectionCheckChanged(boolean z, List<WmProductSpuVo> list);
    }

    /**
     * Handles a tap on a row by flipping that product's membership in selectedList and rebinding
     * only that row.
     */
    private final class ItemClickListener extends TagClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ItemClickListener() {
            Object[] objArr = {SelectableProductAdapter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9259c8692e8112d86e96dab296fdc404", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9259c8692e8112d86e96dab296fdc404");
            }
        }

        @Override
        public final void onTagClick(View view, @Nullable Object obj) {
            MultiTypeAdapter2.Item item = (MultiTypeAdapter2.Item) obj;
            Object[] objArr = {view, item};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "826f6fbdbf66a5caad6217c6ee2d2a99", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "826f6fbdbf66a5caad6217c6ee2d2a99");
                return;
            }
            // The tag is looked up in items with equals; a row item that is no longer in items
            // gives -1 and is ignored.
            int indexOf = SelectableProductAdapter.this.items.indexOf(item);
            if (indexOf != -1) {
                WmProductSpuVo wmProductSpuVo = (WmProductSpuVo) item.data;
                if (wmProductSpuVo != null) {
                    SelectableProductAdapter selectableProductAdapter = SelectableProductAdapter.this;
                    // Selects the product when it is not yet selected and deselects it otherwise;
                    // setSelected also notifies the listener.
                    selectableProductAdapter.setSelected(!selectableProductAdapter.selectedList.contains(wmProductSpuVo), wmProductSpuVo);
                    SelectableProductAdapter.this.notifyItemChanged(indexOf);
                }
            }
        }

        /**
         * Same steps as onTagClick written with early returns: nothing happens for an item missing
         * from items or one with null data.
         */
        private void toggleSelection(View view, @Nullable MultiTypeAdapter2.Item item) {
            Object[] objArr = {view, item};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "826f6fbdbf66a5caad6217c6ee2d2a99", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "826f6fbdbf66a5caad6217c6ee2d2a99");
                return;
            }
            int indexOf = SelectableProductAdapter.this.items.indexOf(item);
            if (indexOf == -1) {
                return;
            }
            WmProductSpuVo wmProductSpuVo = (WmProductSpuVo) item.data;
            if (wmProductSpuVo == null) {
                return;
            }
            SelectableProductAdapter selectableProductAdapter = SelectableProductAdapter.this;
            selectableProductAdapter.setSelected(!selectableProductAdapter.selectedList.contains(wmProductSpuVo), wmProductSpuVo);
            SelectableProductAdapter.this.notifyItemChanged(indexOf);
        }
    }

    /**
     * Keys passed to registerDelegate; the constructor registers SECTION and FOOTER by their
     * literal values 4 and 5.
     */
    public static final class ViewType {
        public static final int SORT_ACTION = 1;
        public static final int ACTION = 2;
        public static final int ADD = 3;
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int SECTION = 4;
        public static final int FOOTER = 5;
    }

    /**
     * Applies the moves that ItemDragCallback reports to both lists and hands the snapshot to
     * listener when the drag ends.
     */
    public final class DragSortCallback implements ItemDragCallback.DragListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A copy of productList taken in startDrag, so later swaps don't touch it and it keeps the
         * order from when the drag began. It stays null until the first startDrag.
         */
        public List<WmProductSpuVo> snapshot;

        /**
         * True when the list is empty or either index is out of range. onItemMoved runs it on both
         * lists, so a swap never happens on one list alone.
         */
        private boolean isInvalidMove(List list, int i, int i2) {
            Object[] objArr = {list, Integer.valueOf(i), Integer.valueOf(i2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6aac3f54164a424c5415231971dc608", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6aac3f54164a424c5415231971dc608")).booleanValue();
            } else if (CollectionUtils2.isEmpty(list) || !CollectionUtils2.isValidIndex(list, i) || !CollectionUtils2.isValidIndex(list, i2)) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * startDrag inlines this same copy and patch check rather than calling it.
         */
        private void saveSnapshot(List<WmProductSpuVo> list) {
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b746bcd1a8ecde54dd465e541989eb6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b746bcd1a8ecde54dd465e541989eb6");
                return;
            }
            this.snapshot = new ArrayList(list);
        }

        @Override
        public final void onDragFinished() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "45b23426df38d3543166f43a578741d7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "45b23426df38d3543166f43a578741d7");
            } else if (SelectableProductAdapter.this.listener != null) {
                SelectableProductAdapter.this.listener.onSelectedListChanged(this.snapshot);
            }
        }

        @Override
        public final void onItemMoved(int i, int i2) {
            Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2266f65c6e8bd09f9ee5de4cca24a13", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2266f65c6e8bd09f9ee5de4cca24a13");
            } else if (isInvalidMove(SelectableProductAdapter.this.items, i, i2) || isInvalidMove(SelectableProductAdapter.this.productList, i, i2)) {
            } else {
                // Both lists are swapped at the same indices, which only matches when row i shows
                // product i.
                Collections.swap(SelectableProductAdapter.this.items, i, i2);
                Collections.swap(SelectableProductAdapter.this.productList, i, i2);
                SelectableProductAdapter.this.notifyItemMoved(i, i2);
                SelectableProductAdapter.this.notifyItemChanged(i2);
                SelectableProductAdapter.this.notifyItemChanged(i);
            }
        }

        private DragSortCallback() {
        }
    }

    /**
     * Gives each clickable delegate its own ItemClickListener; section and footer rows get none.
     * When PatchProxy redirects the call, nothing is registered.
     */
    public SelectableProductAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "49c9aed8dbe8f26b544604b3b179a9ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "49c9aed8dbe8f26b544604b3b179a9ac");
            return;
        }
        ProductSortActionVB productSortActionVB = new ProductSortActionVB(this);
        productSortActionVB.setClickListener(new ItemClickListener());
        registerDelegate(ViewType.SORT_ACTION, productSortActionVB);
        ProductActionVB productActionVB = new ProductActionVB(this);
        productActionVB.setClickListener(new ItemClickListener());
        registerDelegate(ViewType.ACTION, productActionVB);
        ProductAddVB productAddVB = new ProductAddVB(this);
        productAddVB.setClickListener(new ItemClickListener());
        registerDelegate(ViewType.ADD, productAddVB);
        registerDelegate(4, new ProductSortSectionVB());
        registerDelegate(5, new ProductSortFooterVB());
    }

    private List<MultiTypeAdapter2.Item> getItemList() {
        return items;
    }

    /**
     * Builds the helper on the first call and caches it, so later calls return the same instance.
     * This must be called before startDrag, which otherwise does nothing.
     */
    public ItemTouchHelper obtainItemTouchHelper() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55548e629f34342d8789a67ff3bef0a6", 4611686018427387904L)) {
            return (ItemTouchHelper) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55548e629f34342d8789a67ff3bef0a6");
        }
        if (this.itemTouchHelper == null) {
            this.itemTouchHelper = new ItemTouchHelper(new ItemDragCallback(this.dragCallback));
        }
        return this.itemTouchHelper;
    }

    public final void startDrag(RecyclerView.ViewHolder viewHolder) {
        Object[] objArr = {viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a1b72273257ec7fc36be76172d2ea8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a1b72273257ec7fc36be76172d2ea8a");
        } else if (this.itemTouchHelper == null) {
        } else {
            // The drag is refused unless ProductPermissionManager grants the checked permission.
            if (!ProductPermissionManager.getInstance().hasPermission(111700L, true)) {
                return;
            }
            DragSortCallback dragSortCallback = this.dragCallback;
            List<WmProductSpuVo> list = this.productList;
            Object[] objArr2 = {list};
            ChangeQuickRedirect changeQuickRedirect3 = DragSortCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, dragSortCallback, changeQuickRedirect3, false, "9b746bcd1a8ecde54dd465e541989eb6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, dragSortCallback, changeQuickRedirect3, false, "9b746bcd1a8ecde54dd465e541989eb6");
            } else {
                // The copy is taken before the drag starts, so onDragFinished reports the order
                // from before this drag.
                dragSortCallback.snapshot = new ArrayList(list);
            }
            this.itemTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * Performs the same five registrations as the constructor under the constructor's patch key.
     */
    private void registerItemTypes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "49c9aed8dbe8f26b544604b3b179a9ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "49c9aed8dbe8f26b544604b3b179a9ac");
            return;
        }
        ProductSortActionVB productSortActionVB = new ProductSortActionVB(this);
        productSortActionVB.setClickListener(new ItemClickListener());
        registerDelegate(ViewType.SORT_ACTION, productSortActionVB);
        ProductActionVB productActionVB = new ProductActionVB(this);
        productActionVB.setClickListener(new ItemClickListener());
        registerDelegate(ViewType.ACTION, productActionVB);
        ProductAddVB productAddVB = new ProductAddVB(this);
        productAddVB.setClickListener(new ItemClickListener());
        registerDelegate(ViewType.ADD, productAddVB);
        registerDelegate(4, new ProductSortSectionVB());
        registerDelegate(5, new ProductSortFooterVB());
    }

    /**
     * A null converter throws before the list is checked. So (null, null) throws, while (null,
     * converter) does nothing and keeps the current list.
     */
    public void setProductList(List<WmProductSpuVo> list, MultiTypeAdapter2.DataConverter<WmProductSpuVo> dataConverter) {
        Object[] objArr = {list, dataConverter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e36cea74d76cf691016628e1ccb7542e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e36cea74d76cf691016628e1ccb7542e");
            return;
        }
        if (dataConverter == null) {
            throw new IllegalArgumentException("MultiDataConverter is not register ");
        }
        if (list == null) {
            return;
        }
        this.productList = list;
        updateItems(true, dataConverter.convert(this.productList));
        if (isListenerHandled(list)) {
            // super.listener is the base adapter's listener, separate from this class's
            // OnSelectionChangeListener field of the same name.
            super.listener.onDataApplied(items);
        }
        notifyDataSetChanged();
        if (this.listener != null) {
            // selectedList is not pruned here, so products from the old list stay selected;
            // isAllSelected only asks whether every product in the new list is selected.
            this.listener.onSelectionCheckChanged(isAllSelected(), this.selectedList);
        }
    }

    /**
     * Appends in place to productList, which can be a list the caller passed to setProductList,
     * then converts the whole list again, not just the new part.
     */
    public void appendProducts(List<WmProductSpuVo> list, MultiTypeAdapter2.DataConverter<WmProductSpuVo> dataConverter) {
        Object[] objArr = {list, dataConverter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eaea0d6f454c44f7a661de204da09c46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eaea0d6f454c44f7a661de204da09c46");
            return;
        }
        if (dataConverter == null) {
            throw new IllegalArgumentException("MultiDataConverter is not register ");
        }
        if (list == null) {
            return;
        }
        this.productList.addAll(list);
        updateItems(true, dataConverter.convert(this.productList));
        // Unlike the conversion, this check is given only the appended part.
        if (isListenerHandled(list)) {
            super.listener.onDataApplied(items);
        }
        notifyDataSetChanged();
        if (this.listener != null) {
            this.listener.onSelectionCheckChanged(isAllSelected(), this.selectedList);
        }
    }

    /**
     * Select-all or clear-all that always notifies the listener.
     */
    private void updateSelection(boolean z) {
        refreshSelection(z, true);
    }

    /**
     * z = true selects every product and false clears the selection; z2 decides whether the
     * listener is told. Example: with 3 products, refreshSelection(true, true) leaves 3 selected
     * and reports (true, selectedList). With an empty productList, the selection ends empty but is
     * still reported as true.
     */
    public final void refreshSelection(boolean z, boolean z2) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0), Byte.valueOf(z2 ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "74f48f8363a35d1c230a2fa092071930", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "74f48f8363a35d1c230a2fa092071930");
            return;
        }
        // Cleared first so no earlier entries remain, including ones no longer in productList.
        this.selectedList.clear();
        if (z) {
            this.selectedList.addAll(this.productList);
        }
        // Full rebind, since any row's check state may have changed.
        notifyDataSetChanged();
        if (this.listener != null && z2) {
            this.listener.onSelectionCheckChanged(z, this.selectedList);
        }
    }

    private List<WmProductSpuVo> getProductList() {
        return this.productList;
    }

    /**
     * Returns the live list, so changes made through it bypass the listener.
     */
    public final List<WmProductSpuVo> getSelectedList() {
        return this.selectedList;
    }

    /**
     * Replaces the selection with the given entries, and null clears it. The listener is not
     * called, and the entries need not be in productList.
     */
    public void appendData(List<WmProductSpuVo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f393e7cfc0085263209003cc7fe7c96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f393e7cfc0085263209003cc7fe7c96");
            return;
        }
        this.selectedList.clear();
        if (list != null) {
            this.selectedList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a7c8703fba6479006e05e204624f0d5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a7c8703fba6479006e05e204624f0d5")).booleanValue();
        }
        return this.selectedList.contains(wmProductSpuVo);
    }

    /**
     * Removes the first equal entry and inserts the product at index 0, adding it even if it was
     * absent. Example: [A,B,C] with C gives [C,A,B]; with D it gives [D,A,B,C]. items is not
     * rebuilt and no rows are notified.
     */
    public List<WmProductSpuVo> moveToFront(WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2170650f8c0da5fe44e90faded819639", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2170650f8c0da5fe44e90faded819639");
        }
        this.productList.remove(wmProductSpuVo);
        this.productList.add(0, wmProductSpuVo);
        return this.productList;
    }

    /**
     * The all-selected state is reported before the per-item change. Rows are not rebound here;
     * ItemClickListener rebinds its own row.
     */
    public final void setSelected(boolean z, WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0), wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89c32473e6b600f4e0f6ec61ae0cb73b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89c32473e6b600f4e0f6ec61ae0cb73b");
            return;
        }
        if (z) {
            addSelected(wmProductSpuVo);
        } else {
            removeSelected(wmProductSpuVo);
        }
        OnSelectionChangeListener onSelectionChangeListener = this.listener;
        if (onSelectionChangeListener != null) {
            onSelectionChangeListener.onSelectionCheckChanged(isAllSelected(), this.selectedList);
            this.listener.onItemCheckChanged(z, wmProductSpuVo);
        }
    }

    /**
     * True when every product is in selectedList. An empty productList counts as all selected, and
     * extra selected entries don't matter.
     */
    public final boolean isAllSelected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e5191482f024d2096ac1ce960ebb71f1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e5191482f024d2096ac1ce960ebb71f1")).booleanValue();
        }
        return this.selectedList.containsAll(this.productList);
    }

    private void addSelected(WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2f5813dd831d26a18cc789539bc5fc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2f5813dd831d26a18cc789539bc5fc0");
        } else if (!this.selectedList.contains(wmProductSpuVo)) {
            this.selectedList.add(wmProductSpuVo);
        }
    }

    private void removeSelected(WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44e9971c5caf49f4d97ecd4e365518f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "44e9971c5caf49f4d97ecd4e365518f5");
        } else {
            // List.remove(Object) drops only the first equal entry.
            this.selectedList.remove(wmProductSpuVo);
        }
    }

    /**
     * Nothing happens when productList is empty or the product is null, so this never places a
     * product into an empty list. Any existing equal entry is removed before the position is
     * resolved.
     */
    public void placeProductAt(WmProductSpuVo wmProductSpuVo, int i) {
        Object[] objArr = {wmProductSpuVo, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b7a738c998e1a89a16cc8b39f3f361a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b7a738c998e1a89a16cc8b39f3f361a0");
        } else if (!CollectionUtils2.isEmpty(this.productList) && wmProductSpuVo != null) {
            if (this.productList.indexOf(wmProductSpuVo) >= 0) {
                this.productList.remove(wmProductSpuVo);
            }
            // Treats i as 1-based: i = 1 targets index 0. When isValidIndex rejects the index, the
            // product is appended at the end.
            int i2 = i - 1;
            if (CollectionUtils2.isValidIndex(this.productList, i2)) {
                this.productList.add(i2, wmProductSpuVo);
            } else {
                this.productList.add(wmProductSpuVo);
            }
        }
    }

    /**
     * Same as placeProductAt, except i is used directly as a 0-based index.
     */
    public void placeProductInList(WmProductSpuVo wmProductSpuVo, int i) {
        Object[] objArr = {wmProductSpuVo, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c6df0efc548f0f8e66a3dac87b05a3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c6df0efc548f0f8e66a3dac87b05a3e");
        } else if (!CollectionUtils2.isEmpty(this.productList) && wmProductSpuVo != null) {
            if (this.productList.indexOf(wmProductSpuVo) >= 0) {
                this.productList.remove(wmProductSpuVo);
            }
            if (CollectionUtils2.isValidIndex(this.productList, i)) {
                this.productList.add(i, wmProductSpuVo);
            } else {
                this.productList.add(wmProductSpuVo);
            }
        }
    }

    private void setListener(OnSelectionChangeListener onSelectionChangeListener) {
        this.listener = onSelectionChangeListener;
    }

    private OnSelectionChangeListener getListener() {
        return this.listener;
    }
}
