/*
 * List adapter that shows each DropModelInterface item's display name as one text row and turns a
 * row click into a call on the owning EPassportDropDown. The dropdown creates one adapter per
 * accepted setData and hands it the list through update, which keeps the list object itself and
 * refreshes the list view. On a click, the adapter asks the dropdown to hide, then looks up the
 * dropdown's item listener at that moment. The listener can therefore change without rebuilding
 * the adapter. Most methods first let PatchProxy take over the call when it reports a replacement.
 */
package com.meituan.epassport.base.widgets.dropdown;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;
import com.meituan.epassport.widgets.dropdown.DropModelInterface;

public class EPassportDropDownAdapter<T extends DropModelInterface> extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 预选数据
    public List<T> mDataList;
    public Context mContext;
    /**
     * Raw EPassportDropDown type, so the item listener's type is not checked against T here.
     */
    public EPassportDropDown mDropDown;

    static {
        Paladin.record(4497247147527335306L);
    }

    /**
     * Starts with an empty list, so getCount is 0 until update receives a non-empty list.
     */
    public EPassportDropDownAdapter(Context context, EPassportDropDown dropDown) {
        Object[] objArr = {context, dropDown};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "49b55dcaf84e96483199a1d7c60d376f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "49b55dcaf84e96483199a1d7c60d376f");
            return;
        }
        this.mDataList = new ArrayList<>();
        this.mContext = context;
        this.mDropDown = dropDown;
    }

    /**
     * A non-empty list is kept by reference, so later changes made by the caller show after the
     * next notifyDataSetChanged. The refresh runs on every call, empty input included.
     */
    public void update(List<T> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3958d6e179c0b9be9abba0ec560c0c63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3958d6e179c0b9be9abba0ec560c0c63");
            return;
        }
        // A null or empty list swaps in a new empty list, so a list passed to an earlier update()
        // is left as the caller holds it.
        if (list == null || list.isEmpty()) {
            if (mDataList != null) {
                this.mDataList = new ArrayList<>();
            }
        } else {
            this.mDataList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b964399f4ac49fd6f3199c27e45f7b2", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b964399f4ac49fd6f3199c27e45f7b2")).intValue();
        } else if (mDataList != null) {
            return mDataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3bf596f94c34c4d333ead16f19f6955b", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3bf596f94c34c4d333ead16f19f6955b");
        } else {
            // Unchecked lookup: position must lie in 0 to getCount() - 1, and List.get throws
            // outside that range.
            return mDataList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id, so ids do not follow an item across update calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object[] objArr = {Integer.valueOf(position), convertView, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c4bb9c6a42853e2e9f86da464fcb5853", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c4bb9c6a42853e2e9f86da464fcb5853");
        }
        // Reuses convertView when the list view supplies one, keeping its ViewHolder in the tag so
        // findViewById runs once per inflated row. A fresh click listener is attached on every
        // bind, so a recycled row reports the position it currently shows.
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(Paladin.trace(R.layout.epassport_dropdown_last_level_row), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setViewData(holder, position);
        convertView.setOnClickListener(v -> {
            Object[] objArr1 = {Integer.valueOf(position), v};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr1, this, changeQuickRedirect3, false, "b8ed7f651ff729939801aeaf0f97b472", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr1, this, changeQuickRedirect3, false, "b8ed7f651ff729939801aeaf0f97b472");
                return;
            }
            // Bounds are re-checked at click time because update may have replaced the list after
            // this row was bound. A row bound at position 4 and clicked after an update to a
            // 3-item list does nothing.
            if (mDataList != null && position < mDataList.size()) {
                // The popup is asked to hide first, then the listener gets the item. With no
                // listener set, the click still closes the popup.
                mDropDown.hideDropdown();
                if (null != mDropDown.getOnItemClickListener()) {
                    mDropDown.getOnItemClickListener().onItemClick(mDataList.get(position));
                }
            }
        });

        return convertView;
    }

    private void setViewData(ViewHolder holder, int position) {
        Object[] objArr = {holder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b0859806360b2c8608032576d0726d42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b0859806360b2c8608032576d0726d42");
            return;
        }
        // For list [A, B, C] and position 2, this shows C's getShowName, and a null or empty name
        // becomes empty text. The color is set on each bind, so all recycled rows get the same
        // color. A negative position or an empty list leaves the row's previous text in place.
        if (position >= 0 && mDataList != null && !mDataList.isEmpty()) {
            String objectName = mDataList.get(position).getShowName();
            if (TextUtils.isEmpty(objectName)) {
                objectName = "";
            }
            holder.objectName.setText(objectName);
            holder.objectName.setTextColor(mContext.getResources().getColor(R.color.color_111111));
        }
    }

    /**
     * Caches the row's object_name TextView so recycled rows skip the lookup; the row layout must
     * contain a TextView with that id.
     */
    private static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView objectName;

        public ViewHolder(View view) {
            this.objectName = (TextView) view.findViewById(R.id.object_name);
        }
    }
}
