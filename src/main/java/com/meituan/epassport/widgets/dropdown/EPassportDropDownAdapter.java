/*
 * Backs the drop-down's list with rows that show each item's display name, and sends a row tap
 * back to the owning EPassportDropDown. It starts with an empty list, takes items through update,
 * and reuses row views through a ViewHolder kept in each row's tag. A tap on a row still in range
 * closes the popup through the drop-down's hideDropdown, then passes the item to whatever listener
 * the drop-down holds at that moment.
 */
package com.meituan.epassport.widgets.dropdown;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class EPassportDropDownAdapter<T extends DropModelInterface> extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected List<T> mDataList;
    /**
     * Raw-typed owner, used only when a row is tapped.
     */
    protected EPassportDropDown mDropDown;
    protected Context mContext;

    /**
     * Caches the row's name TextView, so a recycled row skips findViewById.
     */
    public static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView objectName;

        public ViewHolder(View view) {
            this.objectName = (TextView) view.findViewById(R.id.object_name);
        }
    }

    static {
        b.a("c49db52a77caa43235e5603f86b9b5bb");
    }

    public EPassportDropDownAdapter(Context context, EPassportDropDown dropDown) {
        Object[] objArr = {context, dropDown};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f19f069a5c9a3ff1d4cd7b5f3c45c67", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8f19f069a5c9a3ff1d4cd7b5f3c45c67");
            return;
        }
        // The empty starting list keeps getCount at 0 until the first update.
        this.mDataList = new ArrayList();
        this.mContext = context;
        this.mDropDown = dropDown;
    }

    /**
     * The non-empty branch takes the caller's list by reference, without a copy. The clear branch
     * swaps in a new empty list, so a list passed to an earlier update is left as the caller holds
     * it.
     */
    public void update(List<T> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "596c93e0847d310efb328ca73a9114a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "596c93e0847d310efb328ca73a9114a2");
        } else if (list == null || list.isEmpty()) {
            if (this.mDataList != null) {
                this.mDataList = new ArrayList<>();
            }
            // A null or empty input leaves zero rows, and the refresh still fires, so any rows
            // already on screen are removed.
            notifyDataSetChanged();
        } else {
            this.mDataList = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "33d20bdfa31cbe2de575cb6c78da39cb", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "33d20bdfa31cbe2de575cb6c78da39cb")).intValue();
        } else if (this.mDataList == null) {
            return 0;
        } else {
            return this.mDataList.size();
        }
    }

    @Override
    public Object getItem(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a93f525e43de2b7f35a7ce77ee271776", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a93f525e43de2b7f35a7ce77ee271776");
        }
        // No bounds check here: the list's get decides what happens for a position outside 0 to
        // getCount() - 1.
        return this.mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so the same id can name a different item after update.
        return (long) i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(i), view, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a4f336126e9cd79a7a0c2a2dc51698b2", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a4f336126e9cd79a7a0c2a2dc51698b2");
        }
        ViewHolder viewHolder;
        // A null view means nothing to recycle, so a row is inflated and its holder is stored in
        // the tag; a recycled view returns its holder from the tag.
        if (view == null) {
            view = LayoutInflater.from(this.mContext).inflate(b.a(R.layout.epassport_dropdown_last_level_row), viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        setViewData(viewHolder, i);
        // A new listener replaces the one from the row's previous position on every bind, so the
        // captured i always matches the item now shown.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "2b1071a70aca5daabc1926d3ab9df0a6", 4611686018427387906L)) {
                    // The range check runs at tap time, against whatever list update last set. A
                    // tap outside that range is ignored and leaves the popup open.
                    if (EPassportDropDownAdapter.this.mDataList != null && i < EPassportDropDownAdapter.this.mDataList.size()) {
                        // Hiding comes before the callback, so the listener sees the drop-down's
                        // selected state already cleared when the context is a FragmentActivity.
                        EPassportDropDownAdapter.this.mDropDown.hideDropdown();
                        if (EPassportDropDownAdapter.this.mDropDown.getOnItemClickListener() != null) {
                            EPassportDropDownAdapter.this.mDropDown.getOnItemClickListener().OnItemClick(EPassportDropDownAdapter.this.mDataList.get(i));
                        }
                    }
                } else {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "2b1071a70aca5daabc1926d3ab9df0a6");
                }
            }
        });
        return view;
    }

    /**
     * Binding is skipped when i is negative or the list is empty, and then the row keeps whatever
     * text it had. A null or empty name shows as empty text.
     */
    private void setViewData(ViewHolder viewHolder, int i) {
        String str;
        Object[] objArr = {viewHolder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10636077a4c9efc9058ef08838296892", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10636077a4c9efc9058ef08838296892");
        } else if (i >= 0 && this.mDataList != null && !this.mDataList.isEmpty()) {
            String showName = this.mDataList.get(i).getShowName();
            if (TextUtils.isEmpty(showName)) {
                str = "";
            } else {
                str = showName;
            }
            viewHolder.objectName.setText(str);
            // Set on every bind, so a recycled row always ends up with this color.
            viewHolder.objectName.setTextColor(this.mContext.getResources().getColor(R.color.color_111111));
        }
    }
}
