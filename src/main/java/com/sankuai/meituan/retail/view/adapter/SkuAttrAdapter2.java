/*
 * Keeps a list of category attributes and builds one SkuAttrView for each position, using the
 * current edit mode. getSelectedValues walks every attribute's value list and gathers the values
 * whose selected flag is 1. It groups them per attribute and writes the attribute's id and name
 * onto each chosen value. Replacing the list through setAttrList tells the change listener, if one
 * is set.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.widgets.SkuAttrView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SkuAttrAdapter2 {
    public interface ChangeListener {
        void onChanged();
    }

    /**
     * May be null, in which case list changes are not reported.
     */
    public ChangeListener changeListener;
    public List<CategoryAttrAndValue> attrList;
    /**
     * Read only when a view is created, so views built earlier keep the mode they were built with.
     */
    public boolean editMode = true;

    private void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setAttrList(List<CategoryAttrAndValue> attrList) {
        // The caller's list is kept by reference, and the listener is told after it has been
        // stored.
        this.attrList = attrList;
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    private List<CategoryAttrAndValue> getAttrList() {
        return attrList;
    }

    /**
     * A new view is built on every call, filling the width (-1) and wrapping the height (-2). The
     * list must be non-null and position must be in 0..getCount()-1, or the get call throws.
     */
    public View createView(Context context, int position) {
        SkuAttrView view = new SkuAttrView(context);
        view.setEditMode(editMode);
        view.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
        view.setSkuData(getAttr(position));
        return view;
    }

    private void bindView(SkuAttrView view) {
    }

    private CategoryAttrAndValue getAttr(int position) {
        return attrList.get(position);
    }

    public int getCount() {
        // A null list counts as zero items.
        return attrList == null ? 0 : attrList.size();
    }

    private void notifyChanged() {
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    private void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public List<List<ExtendAttrValue>> getSelectedValues() {
        if (CollectionUtils2.isEmpty(attrList)) {
            // The empty list returned here is immutable.
            return Collections.emptyList();
        } else {
            List<List<ExtendAttrValue>> result = new ArrayList<>();
            for (CategoryAttrAndValue attr : attrList) {
                List<ExtendAttrValue> values = new ArrayList<>();
                List<ExtendAttrValue> shouldSubmitAttrValueList = attr.getValueList();
                // Attributes with a null or empty value list add no group at all.
                if (CollectionUtils2.isEmpty(shouldSubmitAttrValueList)) continue;
                // 先处理最后一项
                int customSelectedPosition = shouldSubmitAttrValueList.size() - 1;
                ExtendAttrValue customSelectedValue = shouldSubmitAttrValueList.get(customSelectedPosition);
                if (customSelectedValue.selected == 1) {
                    // The id and name are written onto the value objects in the attribute's own
                    // list, so those entries change in place.
                    customSelectedValue.attrId = attr.getAttrId();
                    customSelectedValue.attrName = attr.getAttrName();
                    values.add(customSelectedValue);
                }

                // The loop stops before the last index, so that value is not added a second time.
                for (int i = 0; i < customSelectedPosition; i++) {
                    ExtendAttrValue v = shouldSubmitAttrValueList.get(i);
                    if (v.selected == 1) {
                        v.attrId = attr.getAttrId();
                        v.attrName = attr.getAttrName();
                        values.add(v);
                    }
                }
                //没有选值的属性不加入结果
                if (!CollectionUtils2.isEmpty(values)) {
                    result.add(values);
                }
            }

            return result;
        }
    }
}
