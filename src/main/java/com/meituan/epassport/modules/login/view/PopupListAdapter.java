/*
 * Backs a popup list of text rows, each of which can show a check icon when selected. transform
 * turns a list of strings into ItemModels, and the adapter holds them in mData. getView inflates
 * or reuses a row, fills it from the model at that position, and keeps a ViewHolder in the row's
 * tag. setData swaps in a new list only when its size differs, then refreshes the list. Most
 * methods first check PatchProxy and hand the call to accessDispatch when a redirect is present.
 */
package com.meituan.epassport.modules.login.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.epassport.R;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class PopupListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * May be null; then getCount is 0 and getItem returns null.
     */
    private List<ItemModel> mData;

    public PopupListAdapter(Context context, List<ItemModel> list) {
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "43139e54bec2ed65b50b65f784f11241", 4611686018427387904L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "43139e54bec2ed65b50b65f784f11241", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        this.mContext = context;
        this.mData = list;
    }

    public void setData(List<ItemModel> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "7f213ff12107ff935e0cc5fa20cb0b88", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "7f213ff12107ff935e0cc5fa20cb0b88", new Class[]{List.class}, Void.TYPE);
        } else if (list != null && this.mData != null && list.size() != this.mData.size()) {
            this.mData = list;
            notifyDataSetChanged();
        }
    }

    public List<ItemModel> getData() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the held list itself, so edits made by the caller change what the adapter shows
        // on its next refresh.
        return this.mData;
    }

    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3596e67954abb3fdca774c9d5ae526f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3596e67954abb3fdca774c9d5ae526f", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.mData != null) {
            return this.mData.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "acb62cdb30dfa4f142ef7042b96b2668", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "acb62cdb30dfa4f142ef7042b96b2668", new Class[]{Integer.TYPE}, Object.class);
        }
        if (this.mData == null) {
            return null;
        }
        return this.mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // Row ids are just positions, so a given item's id changes when the data changes.
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "7b5fbdb19dd2d005543332c64f209794", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "7b5fbdb19dd2d005543332c64f209794", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        View view2 = view;
        ViewHolder viewHolder = null;
        // Only a newly inflated row looks up its views and sets the theme's selected icon; a
        // recycled row already carries both in its ViewHolder tag.
        if (view2 == null) {
            viewHolder = new ViewHolder();
            view2 = LayoutInflater.from(this.mContext).inflate(R.layout.biz_popup_list_item, viewGroup, false);
            viewHolder.mTextUser = (TextView) view2.findViewById(R.id.biz_list_item_country_tv);
            viewHolder.mIvSelected = (ImageView) view2.findViewById(R.id.biz_list_item_selected_iv);
            viewHolder.mIvSelected.setBackgroundResource(BizThemeManager.THEME.getPopupMenuSelectedIcon());
            view2.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view2.getTag();
        }
        // There is no null check on mData here, but getCount returns 0 when it is null, so no rows
        // are requested then.
        ItemModel itemModel = this.mData.get(i);
        viewHolder.mTextUser.setText(itemModel.getText());
        // GONE rather than INVISIBLE, so unselected rows keep no space for the icon.
        viewHolder.mIvSelected.setVisibility(itemModel.isSelected() ? View.VISIBLE : View.GONE);
        return view2;
    }

    /**
     * One row's data: the text shown and whether the row is selected. A new instance has null text
     * and selected set to false.
     */
    public static class ItemModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean selected;
        private String text;

        public ItemModel() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb6d694452c085560bc5c8f1528ef44a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb6d694452c085560bc5c8f1528ef44a", new Class[0], Void.TYPE);
            }
        }

        public String getText() {
            Exist.b(Exist.a() ? 1 : 0);
            return this.text;
        }

        public void setText(String str) {
            this.text = str;
        }

        public boolean isSelected() {
            Exist.b(Exist.a() ? 1 : 0);
            return this.selected;
        }

        public void setSelected(boolean z) {
            this.selected = z;
        }
    }

    public static List<ItemModel> transform(List<String> list, boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "2889800c5e93bdb711258efd0709e884", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "2889800c5e93bdb711258efd0709e884", new Class[]{List.class, Boolean.TYPE}, List.class);
        } else if (list == null || list.size() == 0) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                ItemModel itemModel = new ItemModel();
                itemModel.setText(list.get(i));
                // With z true, only index 0 is selected: for three strings, items 0, 1 and 2 get
                // true, false and false. With z false, no item is selected.
                if (z) {
                    itemModel.setSelected(i == 0);
                }
                arrayList.add(itemModel);
            }
            return arrayList;
        }
    }

    /**
     * Holds the two row views, looked up once per inflated row and stored as that row's tag.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView mIvSelected;
        public TextView mTextUser;

        public ViewHolder() {
        }
    }
}
