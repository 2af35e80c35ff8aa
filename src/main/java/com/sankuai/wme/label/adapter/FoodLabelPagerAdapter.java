/*
 * Turns a list of FoodLabelKeyInfo entries into ViewPager pages, one input view per label key, and
 * picks the view class from the key's input type. While a page exists, its view is also registered
 * as a FoodLabelInputDialog.LabelKeyCallback in a map under the key's labelId, so the owner can
 * reach the live input views through getViewsByLabelId. destroyItem takes the entry out again.
 * Pages exist only after setLabelInfos, since getCount is zero while the list is null.
 */
package com.sankuai.wme.label.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.FoodLabelInputType;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.widget.FoodLabelInputDialog;
import com.sankuai.wme.label.widget.FoodLabelInputMultiSelectView;
import com.sankuai.wme.label.widget.FoodLabelInputSearchAppendableView;
import com.sankuai.wme.label.widget.FoodLabelSinglePropertyView;

import java.util.HashMap;
import java.util.List;

public class FoodLabelPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Held by reference from setLabelInfos. getCount, instantiateItem and destroyItem all index
     * into it, so positions must keep matching this list.
     */
    private List<FoodLabelKeyInfo> labelInfos;
    /**
     * Holds only the pages the pager currently keeps alive, one per labelId. If two keys share a
     * labelId they share one slot, and the later page replaces the earlier one.
     */
    private HashMap<Long, FoodLabelInputDialog.LabelKeyCallback> viewsByLabelId;

    static {
        PaladinResolver.register("faab8d5fb1de902b830d0a38a20f79ea");
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // Each page's key object is the view itself, because instantiateItem returns the view it
        // added.
        return view == obj;
    }

    public FoodLabelPagerAdapter(Context context2) {
        Object[] objArr = {context2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "beecbbbda696417ffd3a7b91d2cdb20e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "beecbbbda696417ffd3a7b91d2cdb20e");
            return;
        }
        // Created before any page exists, so instantiateItem and destroyItem can use it directly.
        this.viewsByLabelId = new HashMap<>();
        this.context = context2;
    }

    public final void setLabelInfos(@NonNull List<FoodLabelKeyInfo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98e6ce27f071dd3ee9f0b04a84241638",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "98e6ce27f071dd3ee9f0b04a84241638");
            return;
        }
        this.labelInfos = list;
        // Count and pages are read again. Pages that already exist are not rebuilt, because
        // getItemPosition is not overridden and its default keeps existing pages in place.
        notifyDataSetChanged();
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fffe18b08c28d499e72476926c3e4e2b",
                4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                "fffe18b08c28d499e72476926c3e4e2b")).intValue() : this.labelInfos != null ? this.labelInfos.size() : 0;
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7663bb8c379d642d3aef63f235e690fa",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "7663bb8c379d642d3aef63f235e690fa");
        }
        // A position at or past the end of the list yields no page.
        if (i >= this.labelInfos.size()) {
            return null;
        }
        FoodLabelKeyInfo foodLabelKeyInfo = this.labelInfos.get(i);
        // RADIO and RADIO_INPUT share FoodLabelSinglePropertyView, while RADIO_APPENDABLE and
        // MULTI each get their own view class. Any other type falls back to the single-property
        // view.
        switch (FoodLabelInputType.fromType(foodLabelKeyInfo.inputType)) {
            case RADIO:
            case RADIO_INPUT:
                FoodLabelSinglePropertyView foodLabelSinglePropertyView = new FoodLabelSinglePropertyView(this.context);
                // Every branch binds the key info before adding the view to the container, then
                // records the view under its labelId and returns it as the page key.
                foodLabelSinglePropertyView.bindKeyInfo(foodLabelKeyInfo);
                viewGroup.addView(foodLabelSinglePropertyView);
                this.viewsByLabelId.put(foodLabelKeyInfo.labelId, foodLabelSinglePropertyView);
                return foodLabelSinglePropertyView;
            case RADIO_APPENDABLE:
                FoodLabelInputSearchAppendableView foodLabelInputSearchAppendableView = new FoodLabelInputSearchAppendableView(this.context);
                // This view is refreshed after binding, and the multi-select view below is
                // rendered after setKeyInfo; the single-property views get only bindKeyInfo.
                foodLabelInputSearchAppendableView.bindKeyInfo(foodLabelKeyInfo).refresh();
                viewGroup.addView(foodLabelInputSearchAppendableView);
                this.viewsByLabelId.put(foodLabelKeyInfo.labelId, foodLabelInputSearchAppendableView);
                return foodLabelInputSearchAppendableView;
            case MULTI:
                FoodLabelInputMultiSelectView foodLabelInputMultiSelectView = new FoodLabelInputMultiSelectView(this.context);
                foodLabelInputMultiSelectView.setKeyInfo(foodLabelKeyInfo).render();
                viewGroup.addView(foodLabelInputMultiSelectView);
                this.viewsByLabelId.put(foodLabelKeyInfo.labelId, foodLabelInputMultiSelectView);
                return foodLabelInputMultiSelectView;
            default:
                // Unknown input types are shown with the same view as RADIO.
                FoodLabelSinglePropertyView foodLabelSinglePropertyView2 = new FoodLabelSinglePropertyView(this.context);
                foodLabelSinglePropertyView2.bindKeyInfo(foodLabelKeyInfo);
                viewGroup.addView(foodLabelSinglePropertyView2);
                this.viewsByLabelId.put(foodLabelKeyInfo.labelId, foodLabelSinglePropertyView2);
                return foodLabelSinglePropertyView2;
        }
    }

    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
        Object[] objArr = {viewGroup, Integer.valueOf(i), obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5fa9e04816b0883599ee29c19d9783f1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "5fa9e04816b0883599ee29c19d9783f1");
            return;
        }
        // The map is keyed by label id, so the entry is removed by the key info's label id.
        this.viewsByLabelId.remove(this.labelInfos.get(i).labelId);
        // Removes the same view object that instantiateItem added and returned.
        viewGroup.removeView((View) obj);
    }

    /**
     * Returns the live map itself, so changes made by the caller affect what destroyItem later
     * finds to remove.
     */
    @NonNull
    public final HashMap<Long, FoodLabelInputDialog.LabelKeyCallback> getViewsByLabelId() {
        return this.viewsByLabelId;
    }
}
