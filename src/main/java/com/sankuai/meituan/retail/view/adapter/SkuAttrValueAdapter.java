/*
 * Attribute-value adapter whose rows each contain a SelectView. On bind, the view receives the
 * option size limit and this adapter, plus a listener. The listener writes the selection back into
 * the bound ExtendAttrValue as 1 or 0 and then calls notifyDataChanged.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.widget.SelectView;

import java.util.List;

public final class SkuAttrValueAdapter extends SkuAttrAdapter {

    /**
     * Passed to every bound SelectView; the two-argument constructor leaves it at 0.
     */
    public int optionMaxSize = 0;

    static {
        Paladin.record(7072324729360337367L);
    }

    @Deprecated
    private SkuAttrValueAdapter(List<ExtendAttrValue> items) {
        super(items);
    }

    public SkuAttrValueAdapter(List<ExtendAttrValue> items, String attrName, int optionMaxSize) {
        super(items, attrName);
        this.optionMaxSize = optionMaxSize;
    }

    private SkuAttrValueAdapter(List<ExtendAttrValue> items, String attrName) {
        this(items, attrName, 0);
    }

    @Override
    public final void bindView(View view, final ExtendAttrValue item) {
        super.bindView(view, item);
        final SelectView selectView = (SelectView) view.findViewById(R.id.selectView);
        selectView.setOptionMaxSize(optionMaxSize);
        // Gives the SelectView this adapter, so the same instance both supplies the rows and
        // receives notifyDataChanged after a selection.
        selectView.setSkuTagAdapter(this);
        selectView.setOnSelectChangeListener(new SelectView.OnSelectChangeListener() {
            @Override
            public final void onSelectChanged(boolean isSelected) {
                // Reads the value from the view's tag rather than from the captured item, so the
                // write goes to whichever value is tagged on the view when the change fires.
                // Selecting sets selected to 1, and deselecting sets it to 0.
                ExtendAttrValue selectView2Value = (ExtendAttrValue) selectView.getTag();
                selectView2Value.selected = isSelected ? 1 : 0;
                notifyDataChanged();
            }
        });
    }

}
