/*
 * Shows chosen shop categories as tags in a FlowLayout and reports taps on them. setData rebuilds
 * all child views from a list, one inflated tag per entry, and keeps that list as the layout's
 * state. getData hands back the same list, or a fresh empty list when none is held. A tap calls
 * the registered CategoryRemoveListener with the tag's index and entry, and it changes neither the
 * list nor the views here.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.CategoryRemoveListener;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryFlowLayout extends FlowLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5073322091650023283L);
    }

    public final LayoutInflater inflater;
    /**
     * setData resets this to an empty list when it gets null, so after any setData the loops and
     * getData see a non-null list.
     */
    public List<TagValue> tagValues = new ArrayList<>();
    public CategoryRemoveListener categoryRemoveCallback;

    public ShopCategoryFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflater = LayoutInflater.from(getContext());
    }

    public void setCategoryRemoveInterface(CategoryRemoveListener categoryRemoveCallback) {
        this.categoryRemoveCallback = categoryRemoveCallback;
    }

    public void setData(List<TagValue> tagValuesIn) {
        Object[] objArr = {tagValuesIn};
        ChangeQuickRedirect changeQuickRedirect = ShopCategoryFlowLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "37723ccf292b3e19a75e5a93d74ffb60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "37723ccf292b3e19a75e5a93d74ffb60");
            return;
        }
        // Old tags go first, so after setData the children match the new list one to one.
        removeAllViews();
        tagValues = tagValuesIn;

        if (tagValues == null) {
            tagValues = new ArrayList<>();
            // Null input leaves the layout with no tags and an empty list.
            return;
        }

        for (int index = 0; index < tagValues.size(); index++) {
            final View tagView = createTagView(index);
            addView(tagView);
        }
    }

    private void addTagValue(TagValue tagValue) {
        Object[] objArr = {tagValue};
        ChangeQuickRedirect changeQuickRedirect = ShopCategoryFlowLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "400d9a698227edac80f59a8143c20791", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "400d9a698227edac80f59a8143c20791");
            return;
        }
        // Creating the list here lets an append work even before setData has run.
        if (tagValues == null) {
            tagValues = new ArrayList<>();
        }
        tagValues.add(tagValue);

        for (int index = 0; index < tagValues.size(); index++) {
            final View tagView = createTagView(index);
            addView(tagView);
        }
    }

    private String buildTagLabel(TagValue tagValue) {
        String tagLabel;

        if (tagValue.level >= 2) {// 多级品类,一级品类+二级品类组成一个标签
            // Example: level 2 with parentName "Fruit" and name "Apple" gives "Fruit>Apple"; level
            // 1 gives just "Apple".
            tagLabel = tagValue.parentName + ">" + tagValue.name;
        } else {//单级品类,只需要一级品类组成标签,不带">"
            tagLabel = tagValue.name;
        }
        return tagLabel;
    }

    /**
     * 创建标签View
     *
     */
    private View createTagView(final int index) {
        if (index >= tagValues.size()) {
            // An out-of-range index yields null; setData only passes indexes below the list size.
            return null;
        }
        final TagValue tagValue = tagValues.get(index);
        // Inflated without a parent, so the item root's XML layout params are dropped and the
        // FlowLayout assigns its own when the view is added.
        View itemView = inflater.inflate(Paladin.trace(R.layout.retail_shop_category_item), null);
        TextView tvTag = (TextView) itemView.findViewById(R.id.tv_attr_tag);
        tvTag.setText(buildTagLabel(tagValue));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (categoryRemoveCallback != null) {
                    // index is fixed when the view is built, so it matches the list only as it
                    // stood at that moment.
                    categoryRemoveCallback.onCategoryRemoveCallBack(index, tagValue);
                }
            }
        });
        return itemView;
    }

    /**
     * 获取品类标签,如果标签为空,则给一个空列表
     *
     */
    public List<TagValue> getData() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = ShopCategoryFlowLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e740ab25ab0449e92848a27dc3d990bc", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e740ab25ab0449e92848a27dc3d990bc");
        }
        // The held list itself is returned, so a caller's changes alter this layout's state; the
        // empty list made for null is not stored.
        return tagValues == null ? new ArrayList<TagValue>() : tagValues;
    }
}
