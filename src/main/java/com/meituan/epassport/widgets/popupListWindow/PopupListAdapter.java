/*
 * Shows a list of text rows in a popup, each with a check icon that is visible only when its item
 * is selected. PopupListAdapter serves ItemModel entries to an Android list view: getCount and
 * getItem read the shared mData list, and getView inflates or reuses a row and fills it from the
 * model at that position. ItemModel holds the text shown, an optional typed value and the selected
 * flag that getView reads. transform builds a model list from plain strings and can mark the first
 * one as selected. Every patchable method first asks PatchProxy whether to hand the call off, and
 * runs its own body only when it does not.
 */
package com.meituan.epassport.widgets.popupListWindow;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class PopupListAdapter<T> extends BaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Backing list that every adapter read goes through; getView indexes it directly, so it must
     * be non-null before rows are drawn.
     */
    private List<ItemModel<T>> mData;

    /**
     * Row layout inflated by getView; the row must contain the text view and icon view that
     * getView looks up by id.
     */
    @LayoutRes
    private int layoutId;

    /**
     * Delegates to the three-argument constructor with the biz_popup_list_item layout, so the
     * fields are set before the patch check below runs.
     */
    public PopupListAdapter(Context mContext, List<ItemModel<T>> mData) {
        this(mContext, mData, b.a(R.layout.biz_popup_list_item));
        Object[] objArr = {mContext, mData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport is true the call goes to accessDispatch; here the fields are
        // already set by this(...), so there is nothing to skip.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c9117fded9006e5d18e95f1c193a52f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c9117fded9006e5d18e95f1c193a52f");
        }
    }

    public PopupListAdapter(Context mContext, List<ItemModel<T>> mData, @LayoutRes int layoutId) {
        Object[] objArr = {mContext, mData, new Integer(layoutId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6bc7c9472da2712652d3e1aef09d026", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6bc7c9472da2712652d3e1aef09d026");
            // Returning skips the field assignments, so a dispatched call leaves all three fields
            // at their defaults.
            return;
        }
        this.mContext = mContext;
        this.mData = mData;
        this.layoutId = layoutId;
    }

    public void setData(List<ItemModel<T>> data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9664c3bd51fb01d5392e80d10d3a701b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9664c3bd51fb01d5392e80d10d3a701b");
        } else if (data != null && this.mData != null && data.size() != this.mData.size()) {
            this.mData = data;
            notifyDataSetChanged();
        }
    }

    public List<ItemModel<T>> getData() {
        return this.mData;
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd470c889947c91b3ed0e5e1561dcc8e", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd470c889947c91b3ed0e5e1561dcc8e")).intValue();
        }
        // A null list counts as empty, so the view asks for no rows and getView is not reached.
        List<ItemModel<T>> list = this.mData;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b330109d15f9c0c6565ede8f70d9ae9", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b330109d15f9c0c6565ede8f70d9ae9");
        } else if (this.mData == null) {
            return null;
        } else {
            return this.mData.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position, so ids are not stable when the list changes.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object[] objArr = {new Integer(position), convertView, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "779813b13119c01e9e6f0d2e066d56e1", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "779813b13119c01e9e6f0d2e066d56e1");
        }
        final ViewHolder holder;
        ViewHolder holder2;
        // A null convertView means no recycled row exists: a new row is inflated, its child views
        // are cached in a holder and the holder is stored as the row's tag so later calls can skip
        // findViewById.
        if (convertView == null) {
            holder2 = new ViewHolder();
            convertView = LayoutInflater.from(this.mContext).inflate(this.layoutId, parent, false);
            holder2.mTextUser = (TextView) convertView.findViewById(R.id.biz_list_item_country_tv);
            holder2.mIvSelected = (ImageView) convertView.findViewById(R.id.biz_list_item_selected_iv);
            // The theme's selected icon is set only when the row is first inflated; recycled rows
            // keep the icon they already have.
            holder2.mIvSelected.setBackgroundResource(BizThemeManager.THEME.getPopupMenuSelectedIcon());
            convertView.setTag(holder2);
            holder = holder2;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads mData without a null check, so this path needs a non-null list.
        ItemModel<T> model = this.mData.get(position);
        holder.mTextUser.setText(model.getText());
        // GONE rather than INVISIBLE, so unselected rows do not reserve space for the icon.
        holder.mIvSelected.setVisibility(model.isSelected() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Caches a row's two child views; one instance is attached to each inflated row through its
     * tag.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView mIvSelected;
        public TextView mTextUser;

        public ViewHolder() {
        }
    }

    /**
     * One popup entry; selected defaults to false and value to null unless a constructor or setter
     * sets them.
     */
    public static class ItemModel<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String text;
        private T value;
        private boolean selected;

        public ItemModel() {
        }

        public ItemModel(String text, T value) {
            Object[] objArr = {text, value};
            ChangeQuickRedirect changeQuickRedirect = ItemModel.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9fa5a9165a106ad0effce82b486c109b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9fa5a9165a106ad0effce82b486c109b");
                return;
            }
            this.text = text;
            this.value = value;
        }

        /**
         * Leaves value null; used for entries that only need a label and a selection state.
         */
        public ItemModel(String text, boolean selected) {
            Object[] objArr = {text, new Byte(selected ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect = ItemModel.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0923988882181003b952836299e013c6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0923988882181003b952836299e013c6");
                return;
            }
            this.text = text;
            this.selected = selected;
        }

        public ItemModel(String text, boolean selected, T value) {
            Object[] objArr = {text, new Byte(selected ? (byte) 1 : 0), value};
            ChangeQuickRedirect changeQuickRedirect = ItemModel.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6dcfe63a6a21438b28e077f09480e9d5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6dcfe63a6a21438b28e077f09480e9d5");
                return;
            }
            this.text = text;
            this.selected = selected;
            this.value = value;
        }

        public String getText() {
            return this.text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public T getValue() {
            return this.value;
        }

        public void setValue(T value) {
            this.value = value;
        }
    }

    static {
        b.a("6ce19deed6a349461df5f449bdc79a8a");
    }

    /**
     * Wraps each string in a new ItemModel with a null value, keeping the input order.
     */
    public static List<ItemModel> transform(List<String> data, boolean selectedFirstDefault) {
        Object[] objArr = {data, new Byte(selectedFirstDefault ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a391e6ca3fdf036213ad850f827663f3", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a391e6ca3fdf036213ad850f827663f3");
        } else if (data == null || data.size() == 0) {
            return null;
        } else {
            List<ItemModel> models = new ArrayList<>();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                ItemModel itemModel2 = new ItemModel<>();
                itemModel2.setText(data.get(i));
                // With the flag on, only index 0 is selected: for ["a", "b", "c"], "a" is selected
                // and "b" and "c" are not; with the flag off, every model keeps the default false.
                if (selectedFirstDefault) {
                    itemModel2.setSelected(i == 0);
                }
                models.add(itemModel2);
            }
            return models;
        }
    }
}
