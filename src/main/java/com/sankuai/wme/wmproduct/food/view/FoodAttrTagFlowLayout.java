/*
 * Shows a list of sub-attribute entries as removable tags in a flow layout. setData clears the
 * children and inflates one tag per entry, in list order, labelled with the entry's value and "
 * ×". Clicking a tag runs FoodAttrTagFlowLayout$1, which removes the entry, calls setData again
 * and notifies OnItemDeletedListener. The layout keeps the caller's list by reference, so
 * deletions also change that list. The static accessors let the click handler reach the private
 * list and listener.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.wmproductapi.data.WmProductSpuSubAttrVo;

import java.util.ArrayList;
import java.util.List;

public class FoodAttrTagFlowLayout extends FlowLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    private ArrayList<WmProductSpuSubAttrVo> data;
    private OnItemDeletedListener onItemDeletedListener;

    static {
        b.a("c4dc2acbcd2a010b3341f77790ed4000");
    }

    /**
     * Returns the live list, not a copy, so the click handler's remove changes this layout's state
     * directly.
     */
    public static ArrayList getData(FoodAttrTagFlowLayout layout) {
        return layout.data;
    }

    public static OnItemDeletedListener getOnItemDeletedListener(FoodAttrTagFlowLayout layout) {
        return layout.onItemDeletedListener;
    }

    /**
     * Starts with an empty list and no listener, and caches an inflater from the view's context
     * for createTagView.
     */
    public FoodAttrTagFlowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c5c7adeadb7db4328b4100ce5d69611c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c5c7adeadb7db4328b4100ce5d69611c");
            return;
        }
        this.data = new ArrayList<>();
        this.onItemDeletedListener = null;
        this.inflater = LayoutInflater.from(getContext());
    }

    public void setData(@Nullable ArrayList<WmProductSpuSubAttrVo> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "cfeeda17ab6c3487935464a4eebe1103", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "cfeeda17ab6c3487935464a4eebe1103");
            return;
        }
        // Views are cleared before the null check, so a null argument leaves the layout empty and
        // data null.
        removeAllViews();
        this.data = data;
        if (this.data == null) {
            return;
        }
        // The value list is used only for its count, which equals data.size().
        List<String> attrValues = extractValues(data);
        for (int i = 0; i < attrValues.size(); i++) {
            addView(createTagView(i));
        }
    }

    /**
     * Builds the tag for data[position]; it must run while data holds at least position + 1
     * entries.
     */
    private View createTagView(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "0d13e2e24da3285bfb50af49942ff7c3", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "0d13e2e24da3285bfb50af49942ff7c3");
        }
        // With a null root, the inflated view gets no layout params from a parent here.
        View view = inflater.inflate(b.a(R.layout.attr_tag_item), null);
        TextView tvTag = (TextView) view.findViewById(R.id.tv_attr_tag);
        tvTag.setText(this.data.get(position).value + " ×");
        // The listener stores no index; it reads the view's current child index at click time.
        view.setOnClickListener(new FoodAttrTagFlowLayout$1(this));
        return view;
    }


    /**
     * Gives the live list when set; when data is null it returns a new empty list without storing
     * it.
     */
    public final ArrayList<WmProductSpuSubAttrVo> getDataOrEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "792290e28ba94be84214f3127f27ce0e", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "792290e28ba94be84214f3127f27ce0e");
        }
        return data == null ? new ArrayList<WmProductSpuSubAttrVo>() : data;
    }

    /**
     * Copies each entry's value, in order, into a new list; an empty input gives an empty list.
     */
    public static ArrayList<String> extractValues(ArrayList<WmProductSpuSubAttrVo> wmProductSpuSubAttrVos) {
        if (PatchProxy.isSupport(new Object[]{wmProductSpuSubAttrVos}, null, changeQuickRedirect, true, "12be32c1eca93a9dbcbc28d3520a5e5e", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{wmProductSpuSubAttrVos}, null, changeQuickRedirect, true, "12be32c1eca93a9dbcbc28d3520a5e5e");
        }
        ArrayList<String> values = new ArrayList<>();
        for (WmProductSpuSubAttrVo vo : wmProductSpuSubAttrVos) {
            values.add(vo.value);
        }
        return values;
    }

    /**
     * Does the reverse of extractValues: builds one new entry per string with only value set,
     * keeping the order.
     */
    private static ArrayList<WmProductSpuSubAttrVo> toSubAttrVos(ArrayList<String> values) {
        if (PatchProxy.isSupport(new Object[]{values}, null, changeQuickRedirect, true, "647fde17b78bd7e5d1900209d7fefb78", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{values}, null, changeQuickRedirect, true, "647fde17b78bd7e5d1900209d7fefb78");
        }
        ArrayList<WmProductSpuSubAttrVo> result = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            WmProductSpuSubAttrVo vo = new WmProductSpuSubAttrVo();
            vo.value = values.get(i);
            result.add(vo);
        }
        return result;
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void setOnItemDeletedListener(@NonNull OnItemDeletedListener listener) {
        this.onItemDeletedListener = listener;
    }

    /**
     * Called with the removed entry's value after the tags have already been rebuilt.
     */
    public interface OnItemDeletedListener {
        void onItemDeleted(String value);
    }
}
