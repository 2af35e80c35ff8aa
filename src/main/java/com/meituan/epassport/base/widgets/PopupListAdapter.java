/*
 * Backs a popup list of ItemModel rows, each drawn as a text label plus a check image shown only
 * for selected items. All reads come from mData, through getCount, getItem, getView and
 * getSelectedOrDefault. setData and setHorizontalOffset change state and call notifyDataSetChanged
 * so the list redraws. transform turns plain strings into models and can pre-select those equal to
 * BizConstants.getLocalDefaultCode(); getSelectedOrDefault reads the choice back. Many methods
 * first ask PatchProxy.isSupport and, when it returns true, return the PatchProxy.accessDispatch
 * result instead of running their own body.
 */
package com.meituan.epassport.base.widgets;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.constants.BizConstants;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PopupListAdapter<T> extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8299004556983125712L);
    }

    public Context mContext;
    /**
     * May be null: getCount then reports 0 and getItem returns null, while getView indexes it with
     * no null check.
     */
    public List<ItemModel<T>> mData;
    /**
     * Row layout; it must contain views with ids rootView, biz_list_item_country_tv and
     * biz_list_item_selected_iv, because getView uses them without null checks.
     */
    public @LayoutRes
    int layoutId;
    /**
     * Left padding in pixels applied to every row's root view; 0 until setHorizontalOffset changes
     * it.
     */
    public int horizontalOffset;

    /**
     * Delegates to the three-argument constructor with the default epassport_popup_list_item
     * layout.
     */
    public PopupListAdapter(Context context, List<ItemModel<T>> data) {
        this(context, data, Paladin.trace(R.layout.epassport_popup_list_item));
        if (PatchProxy.isSupport(new Object[]{context, data}, this, changeQuickRedirect, false, "ab3dd039a714067055ad84390eedb10c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, data}, this, changeQuickRedirect, false, "ab3dd039a714067055ad84390eedb10c");
            return;
        }
    }

    public PopupListAdapter(Context context, List<ItemModel<T>> data, @LayoutRes int layoutId) {
        if (PatchProxy.isSupport(new Object[]{context, data, layoutId}, this, changeQuickRedirect, false, "a6bb0e807cff26cf7a5da7e697af30a5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, data, layoutId}, this, changeQuickRedirect, false, "a6bb0e807cff26cf7a5da7e697af30a5");
            return;
        }
        this.mContext = context;
        this.mData = data;
        this.layoutId = layoutId;
    }


    /**
     * 更新Adapter数据
     *
     * @param data 数据
     */
    public void setData(List<ItemModel<T>> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0a4e21d93d60dc56dba1273eff461ea8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0a4e21d93d60dc56dba1273eff461ea8");
            return;
        }
        // A null list is ignored and the current data is kept.
        if (data == null) { // if is empty
            return;
        }
        // Data is replaced only when mData is non-null and the new size differs. With 3 current
        // items, a new 3-item list is ignored even if its contents differ, while a 4-item list is
        // taken. Any list given while mData is null is ignored.
        if (mData == null || data.size() == mData.size()) { // if no current data or size unchanged
            return;
        }
        // Only the reference is stored, so later changes the caller makes to that list show up
        // after the next notifyDataSetChanged.
        this.mData = data;
        notifyDataSetChanged();
    }

    public List<ItemModel<T>> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "8e77398bd18220d4fef900220fa48983", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "8e77398bd18220d4fef900220fa48983");
        }
        int count = 0;
        if (mData != null) {
            count = mData.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "af1e4592e9689758ff70682c8b5b30aa", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "af1e4592e9689758ff70682c8b5b30aa");
        }
        Object object = null;
        if (mData != null) {
            object = mData.get(position);
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, "29b75b2cefb58e7995b4f170d15fc6ae", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, "29b75b2cefb58e7995b4f170d15fc6ae");
        }
        // View-holder reuse: a row is inflated and its child views cached in a ViewHolder tag only
        // when convertView is null; a recycled row reads that tag back.
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            // attachToRoot is false so the parent's layout params apply while the list view itself
            // adds the row.
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent,
                    false);
            holder.rootView = (ViewGroup) convertView.findViewById(R.id.rootView);
            holder.mTextUser = (TextView) convertView.findViewById(R.id.biz_list_item_country_tv);
            holder.mIvSelected = (ImageView) convertView.findViewById(R.id.biz_list_item_selected_iv);
            // The selected-icon background comes from the current BizThemeManager theme and is set
            // only at inflation, so already-built rows keep the icon they were created with.
            holder.mIvSelected.setBackgroundResource(BizThemeManager.THEME.getPopupMenuSelectedIconResId());
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ItemModel<T> currentData = this.mData.get(position);
        holder.mTextUser.setText(currentData.getText());
        // Only left padding is overwritten; the other sides are read back from the view so their
        // XML values survive. This runs for recycled rows too, so a new offset reaches every row.
        holder.rootView.setPadding(horizontalOffset, holder.rootView.getPaddingTop(), holder.rootView.getPaddingRight(), holder.rootView.getPaddingBottom());
        // GONE rather than INVISIBLE, so unselected rows reserve no space for the check image.
        holder.mIvSelected.setVisibility(currentData.isSelected() ? View.VISIBLE : View.GONE);
        return convertView;
    }


    /**
     * Holds a row's three child views in the row's tag so getView skips findViewById on reuse.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ViewGroup rootView;
        public TextView mTextUser;
        public ImageView mIvSelected;

        public ViewHolder() {
        }
    }

    /**
     * Builds raw ItemModel rows whose text is each input string, leaving value and languageCode
     * null; null or empty input returns null, not an empty list. With selectDefault true, every
     * entry equal to BizConstants.getLocalDefaultCode() is marked selected, so duplicates of that
     * code are all selected.
     */
    public static List<ItemModel> transform(List<String> region, boolean selectDefault) {
        if (PatchProxy.isSupport(new Object[]{region, selectDefault}, null, changeQuickRedirect, true, "2ccf65b8c7fbdff69c27888331caf18f", 4611686018427387904L)) {
            return (List<ItemModel>) PatchProxy.accessDispatch(new Object[]{region, selectDefault}, null, changeQuickRedirect, true, "2ccf65b8c7fbdff69c27888331caf18f");
        }
        if (region == null || region.size() == 0) {
            return null;
        }
        List<ItemModel> models = new ArrayList<>();
        for (int i = 0; i < region.size(); i++) {
            ItemModel model = new ItemModel();
            model.setText(region.get(i));
            if (selectDefault && BizConstants.getLocalDefaultCode().equals(region.get(i))) {
                model.setSelected(true);
            }
            models.add(model);
        }
        return models;
    }

    public void setHorizontalOffset(int horizontalOffset) {
        if (PatchProxy.isSupport(new Object[]{horizontalOffset}, this, changeQuickRedirect, false, "6def8a728e8ffadedeff57b1d34a4eb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{horizontalOffset}, this, changeQuickRedirect, false, "6def8a728e8ffadedeff57b1d34a4eb2");
            return;
        }
        // Refreshes only on a real change, e.g. calling with 16 twice triggers a single
        // notifyDataSetChanged.
        if (this.horizontalOffset != horizontalOffset) {
            this.horizontalOffset = horizontalOffset;
            notifyDataSetChanged();
        }
    }

    /**
     * Scans in list order and answers for the first selected item only. A positive Integer value
     * is rendered with a leading plus, e.g. 12 gives "+12". A zero, negative or non-Integer value
     * falls back to the item's text. No data or no selected item yields the local default code.
     */
    public String getSelectedOrDefault() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9aa801f8afd58917f720a14eb012579f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9aa801f8afd58917f720a14eb012579f");
        }
        if (mData == null || mData.isEmpty()) {
            return BizConstants.getLocalDefaultCode();
        }
        for (ItemModel<T> itemModel : mData) {
            if (itemModel.selected) {
                if (itemModel.getValue() instanceof Integer && (Integer) itemModel.getValue() > 0) {
                    return String.format(Locale.getDefault(), "+%d", (Integer) itemModel.getValue());
                }
                return itemModel.getText();
            }
        }
        return BizConstants.getLocalDefaultCode();
    }

    /**
     * One row: display text, optional languageCode, selection flag and a caller-defined value of
     * type T; the fields are public and also exposed through getters and setters.
     */
    public static class ItemModel<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        public String languageCode;
        /**
         * Read directly by getSelectedOrDefault and through isSelected by getView; nothing here
         * clears other rows when one is selected, so several can be selected at once.
         */
        public boolean selected;
        /**
         * Only an Integer greater than zero changes what getSelectedOrDefault returns; other
         * values are ignored there.
         */
        public T value;

        public ItemModel() {
        }

        /**
         * Constructors without a selected argument leave it false, and those without value or
         * languageCode leave them null.
         */
        public ItemModel(String text, boolean selected) {
            if (PatchProxy.isSupport(new Object[]{text, selected}, this, changeQuickRedirect, false, "48120758652efc5b99c8ed80aefed7e9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{text, selected}, this, changeQuickRedirect, false, "48120758652efc5b99c8ed80aefed7e9");
                return;
            }
            this.text = text;
            this.selected = selected;
        }

        public ItemModel(String text, T value) {
            if (PatchProxy.isSupport(new Object[]{text, value}, this, changeQuickRedirect, false, "e3795c738a57217f6e715b04f6103361", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{text, value}, this, changeQuickRedirect, false, "e3795c738a57217f6e715b04f6103361");
                return;
            }
            this.text = text;
            this.value = value;
        }

        public ItemModel(String text, String languageCode, T value) {
            if (PatchProxy.isSupport(new Object[]{text, languageCode, value}, this, changeQuickRedirect, false, "49bfce6b628f7e025b9d9cab666b4777", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{text, languageCode, value}, this, changeQuickRedirect, false, "49bfce6b628f7e025b9d9cab666b4777");
                return;
            }
            this.text = text;
            this.languageCode = languageCode;
            this.value = value;
        }

        public ItemModel(String text, boolean selected, T value) {
            if (PatchProxy.isSupport(new Object[]{text, selected, value}, this, changeQuickRedirect, false, "97a496894deaec596b5c1f05345abc17", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{text, selected, value}, this, changeQuickRedirect, false, "97a496894deaec596b5c1f05345abc17");
                return;
            }
            this.text = text;
            this.selected = selected;
            this.value = value;
        }

        public ItemModel(String text, String languageCode, boolean selected, T value) {
            if (PatchProxy.isSupport(new Object[]{text, languageCode, selected, value}, this, changeQuickRedirect, false, "98ef32048c6f1aad63794297b5d4062c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{text, languageCode, selected, value}, this, changeQuickRedirect, false, "98ef32048c6f1aad63794297b5d4062c");
                return;
            }
            this.text = text;
            this.languageCode = languageCode;
            this.selected = selected;
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
        }
    }
}
