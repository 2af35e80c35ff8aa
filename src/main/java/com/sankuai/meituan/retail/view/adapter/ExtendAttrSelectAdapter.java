/*
 * Binds extend-attribute values as single-choice SelectViews with their icon hidden. On each
 * select change it resets every value's selected flag if the change was a selection, writes 1 or 0
 * to the value stored as the view's tag, and then refreshes the list.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.widget.SelectView;

import java.util.Iterator;
import java.util.List;

/**
 * 扩展属性选择器
 * <p>
 * 请勿使用 Deprecated 构造方法创建本适配器。
 */
public final class ExtendAttrSelectAdapter extends SkuAttrAdapter {

    public ExtendAttrSelectAdapter(List<ExtendAttrValue> attrValues, String attrName) {
        super(attrValues, attrName);
    }

    @Deprecated
    private ExtendAttrSelectAdapter(List<ExtendAttrValue> data) {
        super(data);
    }

    @Override
    public void bindView(View view, ExtendAttrValue item) {
        super.bindView(view, item);
        final SelectView selectView = view.findViewById(R.id.selectView);
        selectView.setIconHidden(true);
        selectView.setOnSelectChangeListener(new SelectView.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(boolean selected) {
                // The reset has to come before the write: selecting B while A is at 1 leaves A at
                // 0 and B at 1.
                clearSelections(selected);
                ((ExtendAttrValue) selectView.getTag()).selected = selected ? 1 : 0;
                notifyDataChanged();
            }
        });
    }

    // Single choice: when an item gets selected, every value is reset first.
    private void clearSelections(boolean selected) {
        // A deselection clears only the tapped value and leaves the others as they are.
        if (!selected) {
            return;
        }
        Iterator<ExtendAttrValue> iterator = data.iterator();
        while (iterator.hasNext()) {
            iterator.next().selected = 0;
        }
    }

}
