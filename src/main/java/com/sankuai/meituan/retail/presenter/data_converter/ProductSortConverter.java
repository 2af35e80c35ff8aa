/*
 * Lays out a product list as labelled sections. The sections are an optional top label, the first
 * topCount products as type 2 items, an intelligent-sort label, then the remaining products as
 * type 3 items. convert calls four helpers in that fixed order, each appending to the same output
 * list. topCount, set once in the constructor, is the split point they all share. Both labels are
 * type 4 items carrying a SpannableString built from string resources.
 */
package com.sankuai.meituan.retail.presenter.data_converter;

import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class ProductSortConverter implements MultiTypeAdapter2.DataConverter<WmProductSpuVo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Number of leading products placed in the top section. It must not be negative for a
     * non-empty list, since a negative value reaches subList in addRemainingItems and throws.
     */
    public int topCount;

    static {
        Paladin.record(1733999896927097406L);
    }

    public ProductSortConverter(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5937dd33a8626d2cf7e329392dad57b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "b5937dd33a8626d2cf7e329392dad57b");
        } else {
            this.topCount = i;
        }
    }

    @Override
    public final List<MultiTypeAdapter2.Item> convert(List<WmProductSpuVo> list) {
        ArrayList arrayList = new ArrayList();
        // An empty or null list returns with no labels at all, not even the top label.
        if (CollectionUtils2.isEmpty(list)) {
            return arrayList;
        }
        // The helpers must run in this order because each appends to the end of arrayList. For
        // example, topCount 3 with five products gives top label, three type 2 items, intelligent
        // label and two type 3 items, seven in all.
        addTopLabel(arrayList);
        addTopItems(arrayList, list);
        addIntelligentLabel(arrayList, list);
        addRemainingItems(arrayList, list);
        return arrayList;
    }

    private void addTopLabel(List<MultiTypeAdapter2.Item> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b71f6157b32dc6a27f9f56afeb2fac07",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "b71f6157b32dc6a27f9f56afeb2fac07");
        } else if (this.topCount > 0) {
            SpannableString spannableString =
                    new SpannableString(TextResources.getString(R.string.retail_product_sort_top_label));
            // StyleSpan(1) is Typeface.BOLD and flag 33 is SPAN_INCLUSIVE_INCLUSIVE. Characters 0
            // to 4 are bolded, so the resource string must be at least four characters long or
            // setSpan throws.
            spannableString.setSpan(new StyleSpan(1), 0, 4, 33);
            list.add(new MultiTypeAdapter2.Item(4, spannableString));
        }
    }

    private void addTopItems(List<MultiTypeAdapter2.Item> list, List<WmProductSpuVo> list2) {
        Object[] objArr = {list, list2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2cc2707260c4e0c09b3f3854afc6fd1a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "2cc2707260c4e0c09b3f3854afc6fd1a");
        } else if (this.topCount > 0) {
            // The end index is clamped to the list size: topCount 5 with three products takes all
            // three, leaving nothing for the later sections.
            for (WmProductSpuVo wmProductSpuVo : list2.subList(0,
                    this.topCount > list2.size() ? list2.size() : this.topCount)) {
                list.add(new MultiTypeAdapter2.Item(2, wmProductSpuVo));
            }
        }
    }

    private void addIntelligentLabel(List<MultiTypeAdapter2.Item> list, List<WmProductSpuVo> list2) {
        Object[] objArr = {list, list2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3fddaaea24574fa26ee67f4d9d20f811",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "3fddaaea24574fa26ee67f4d9d20f811");
        } else if (list2.size() > this.topCount) {
            ImageSpan imageSpan =
                    new ImageSpan(AppEnv.getAppContext(), Paladin.trace(R.drawable.retail_sort_intelligent));
            SpannableString spannableString =
                    new SpannableString(TextResources.getString(R.string.retail_product_sort_top_label_2));
            // Bolds characters 0 to 6 and places the drawable over the character at index 10, so
            // the resource string needs at least 11 characters.
            spannableString.setSpan(new StyleSpan(1), 0, 6, 33);
            spannableString.setSpan(imageSpan, 10, 11, 33);
            list.add(new MultiTypeAdapter2.Item(4, spannableString));
        }
    }

    private void addRemainingItems(List<MultiTypeAdapter2.Item> list, List<WmProductSpuVo> list2) {
        Object[] objArr = {list, list2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6c0b8aa2dc5d8cd219cf52697ebe98b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "f6c0b8aa2dc5d8cd219cf52697ebe98b");
        } else if (list2.size() > this.topCount) {
            // Starts right where addTopItems stopped, so for a non-negative topCount each product
            // lands in exactly one of the two sections.
            for (WmProductSpuVo wmProductSpuVo : list2.subList(this.topCount, list2.size())) {
                list.add(new MultiTypeAdapter2.Item(3, wmProductSpuVo));
            }
        }
    }
}
