/*
 * Shows a list of sub-attribute values as removable tags in a flow layout, with one inflated tag
 * view per entry. setData clears all children and rebuilds them from the list it keeps. Clicking a
 * tag removes that entry from the same list and calls setData again, so the children and the list
 * stay index-aligned. getData hands back the kept list, or a new empty list when none is set. The
 * two static helpers convert between sub-attribute objects and their plain string values.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuSubAttrVo;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class FoodAttrTagFlowLayout extends FlowLayout {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Holds the list passed to setData by reference, so tag clicks remove entries from the
     * caller's own list. It is null after setData(null).
     */
    private List<WmProductSpuSubAttrVo> items;
    private LayoutInflater inflater;

    public FoodAttrTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When the PatchProxy check succeeds, the dispatched redirect runs instead and the
        // constructor returns before either field is set.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "9b39054e2d9f2edbc91b330edee35967", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "9b39054e2d9f2edbc91b330edee35967", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Starts as an empty list so that getData returns this list, not a fallback, before any
        // setData call.
        items = new ArrayList<>();
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Replaces all tags. A null list clears the view and leaves items null, and an empty list also
     * leaves no tags.
     */
    public void setData(List<WmProductSpuSubAttrVo> items) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{items}, this, quickRedirect, false, "b98fd65de1d39ca756900a6cb016c5c3", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, quickRedirect, false, "b98fd65de1d39ca756900a6cb016c5c3", new Class[]{List.class}, Void.TYPE);
            return;
        }
        removeAllViews();
        this.items = items;
        if (this.items != null) {
            // tokens has one string per entry, so its size equals items.size(). Only the count is
            // used here, because createItemView reads the text from items.
            List<String> tokens = toValues(items);
            for (int i = 0; i < tokens.size(); i++) {
                // Children are added in list order, so child index i always shows items.get(i),
                // which the click handler relies on.
                addView(createItemView(i));
            }
        }
    }

    private View createItemView(final int pos) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, quickRedirect, false, "f524e3168eb0fcade28aa9838b020cc4", 4611686018427387904L, new Class[]{int.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, quickRedirect, false, "f524e3168eb0fcade28aa9838b020cc4", new Class[]{int.class}, View.class);
        }
        // The view is inflated without a parent, so the layout's root parameters are not applied
        // until addView attaches it.
        View item = inflater.inflate(R.layout.attr_tag_item, null);
        TextView tvTag = (TextView) item.findViewById(R.id.tv_attr_tag);
        // For example, the value "spicy" shows as "spicy ×".
        tvTag.setText(this.items.get(pos).value + " \u00d7");
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "95594a0a3d44376c8aba64b77d88cdbd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "95594a0a3d44376c8aba64b77d88cdbd", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Reads the position at click time rather than using pos, though both match
                // because every removal rebuilds all children. For example, with tags A, B, C,
                // clicking B gives index 1, items becomes A, C, and the tags are rebuilt as A, C.
                int index = indexOfChild(v);
                items.remove(index);
                setData(items);
            }
        });
        return item;
    }

    public final List<WmProductSpuSubAttrVo> getData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c432fa5704d8139b083fc1a9938829aa", 4611686018427387904L, new Class[0], List.class)) {
            return (List<WmProductSpuSubAttrVo>) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c432fa5704d8139b083fc1a9938829aa", new Class[0], List.class);
        }
        // The list is null only after setData(null). The fallback is a fresh list on each call, so
        // adding to it does not reach the view.
        return items == null ? new ArrayList<WmProductSpuSubAttrVo>() : items;
    }

    /**
     * Maps each entry to its value in order. A null list throws here, which is why setData checks
     * for null first.
     */
    public static List<String> toValues(List<WmProductSpuSubAttrVo> subAttrVos) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{subAttrVos}, null, quickRedirect, true, "3bfd71f8c021cc10e6ac2f603d50ffe7", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{subAttrVos}, null, quickRedirect, true, "3bfd71f8c021cc10e6ac2f603d50ffe7", new Class[]{List.class}, List.class);
        }
        List<String> values = new ArrayList<>();
        for (WmProductSpuSubAttrVo vo : subAttrVos) {
            values.add(vo.value);
        }
        return values;
    }

    /**
     * Does the reverse of toValues: it builds one new sub-attribute per string, in the same order,
     * with only value set.
     */
    private static List<WmProductSpuSubAttrVo> toSubAttrVos(List<String> tokens) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tokens}, null, quickRedirect, true, "d05b92b40a63aa1b2ca1be1bcbb0ed0e", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List<WmProductSpuSubAttrVo>) PatchProxy.accessDispatch(new Object[]{tokens}, null, quickRedirect, true, "d05b92b40a63aa1b2ca1be1bcbb0ed0e", new Class[]{List.class}, List.class);
        }
        List<WmProductSpuSubAttrVo> subs = new ArrayList<>();
        for (int i = 0; i < tokens.size(); i++) {
            WmProductSpuSubAttrVo sub = new WmProductSpuSubAttrVo();
            sub.value = tokens.get(i);
            subs.add(sub);
        }
        return subs;
    }

}
