/*
 * Shows a list of attribute values as removable tags in a flow layout. setData replaces the
 * backing list and inflates one tag per entry, labelled with the entry's value followed by " ×".
 * Each tag's click handler removes the entry at that tag's child index and calls setData again on
 * the same list, so child index i keeps matching data index i after every rebuild. getData returns
 * the live list, or a new empty list when none is set. Every method first asks PatchProxy whether
 * to forward the call, and returns the forwarded result instead when it does.
 */
package com.sankuai.meituan.retail.modules.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.WmProductSpuSubAttrVo;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FoodAttrTagFlowLayout extends FlowLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The list given to setData is stored by reference, so removing a tag also removes the entry
     * from the caller's list.
     */
    public List<WmProductSpuSubAttrVo> data;
    /**
     * Created once from the view's context in the constructor, then reused by createTagView for
     * every tag.
     */
    public LayoutInflater inflater;

    static {
        Paladin.record(2822698944774093505L);
    }

    public FoodAttrTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.data = new ArrayList<>();
        this.inflater = LayoutInflater.from(getContext());
    }

    public void setData(final List<WmProductSpuSubAttrVo> data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0106662d559a1541051bb04eecaa2df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0106662d559a1541051bb04eecaa2df");
            return;
        }
        // Clearing the old tags first keeps repeated calls, including those from the click
        // handler, from stacking duplicate tags.
        removeAllViews();
        this.data = data;
        // A null list leaves the layout empty, and getData then returns a fresh empty list.
        if (this.data != null) {
            // Only the number of values is used here. For example, three entries produce tags for
            // indices 0, 1 and 2.
            List<String> values = extractValues(data);
            for (int i = 0; i < values.size(); i++) {
                addView(createTagView(i));
            }
        }
    }

    private View createTagView(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "386027bc3cf0ceae81a70a3bb9fe524e", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "386027bc3cf0ceae81a70a3bb9fe524e");
        }
        // The view is inflated without a parent, and addView in setData attaches it.
        View inflate = this.inflater.inflate(Paladin.trace(R.layout.retail_attr_tag_item), null);
        ((TextView) inflate.findViewById(R.id.tv_attr_tag)).setText(this.data.get(i).value + " ×");
        // Tapping a tag removes its entry and rebuilds the tag views.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The child index works as a data index because setData adds tags in list order.
                // For example, tapping the second of three tags removes data.get(1), and the
                // rebuild shows the remaining two.
                FoodAttrTagFlowLayout.this.data.remove(FoodAttrTagFlowLayout.this.indexOfChild(view));
                FoodAttrTagFlowLayout.this.setData(FoodAttrTagFlowLayout.this.data);
            }
        });
        return inflate;
    }

    public List<WmProductSpuSubAttrVo> getData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b0bec62484ce7cb8a159e402601969f7", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b0bec62484ce7cb8a159e402601969f7");
        }
        // The empty list returned here is not stored, so changes to it do not reach this view.
        return this.data == null ? new ArrayList() : this.data;
    }

    public static List<String> extractValues(List<WmProductSpuSubAttrVo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "22a918eb6d86676c75160822b8fe795f", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "22a918eb6d86676c75160822b8fe795f");
        }
        ArrayList arrayList = new ArrayList();
        // The list must be non-null; setData checks this before calling.
        for (WmProductSpuSubAttrVo wmProductSpuSubAttrVo : list) {
            arrayList.add(wmProductSpuSubAttrVo.value);
        }
        return arrayList;
    }

    private static List<WmProductSpuSubAttrVo> createVos(List<String> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "12e1cdf3b8a771593991cdb5f555d724", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "12e1cdf3b8a771593991cdb5f555d724");
        }
        ArrayList arrayList = new ArrayList();
        // Builds one value object per string with only its value set, the reverse of
        // extractValues.
        for (int i = 0; i < list.size(); i++) {
            WmProductSpuSubAttrVo wmProductSpuSubAttrVo = new WmProductSpuSubAttrVo();
            wmProductSpuSubAttrVo.value = list.get(i);
            arrayList.add(wmProductSpuSubAttrVo);
        }
        return arrayList;
    }
}
