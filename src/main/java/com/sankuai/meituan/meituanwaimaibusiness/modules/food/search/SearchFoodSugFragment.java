/*
 * Shows food search suggestions as a list. onCreateView builds a FoodAdapter over the fragment's
 * own product list, changing how rows are inflated and how the search term is highlighted. It then
 * returns the view built by BaseSugFragment. onSearchResult hands new results to that adapter. The
 * adapter's load callback, onLoadFoodData, leads to loadProductSpus. createAdapter and getSugType
 * skip the PatchProxy check that the other methods make first, and createAdapter returns null
 * until onCreateView has built the adapter.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.FoodAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.text.TextFormatUtils;

public class SearchFoodSugFragment extends BaseSugFragment implements FoodAdapter.OnLoadFoodDataListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FoodAdapter foodAdapter;
    /**
     * Backing list passed to the adapter's constructor. It is created only when no patch takes
     * over the constructor; a patched constructor leaves it null.
     */
    private ArrayList<WmProductSpuVo> products;

    public SearchFoodSugFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "59eeb0a452e354a40213fa410b5ed968", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59eeb0a452e354a40213fa410b5ed968", new Class[0], Void.TYPE);
        } else {
            this.products = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "d325326612d933aed4cba8829be788d9", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "d325326612d933aed4cba8829be788d9", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The anonymous subclass reads searchSpu and the resources of the enclosing fragment. It
        // is created before super.onCreateView runs, so the field that createAdapter returns is
        // already set by then.
        this.foodAdapter = new FoodAdapter(getActivity(), this.products) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void highlightText(TextView textView) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, false, "8406191722a20efbff4676048624b0dc", new Class[]{TextView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{textView}, this, changeQuickRedirect, false, "8406191722a20efbff4676048624b0dc", new Class[]{TextView.class}, Void.TYPE);
                    return;
                }
                // Takes the text the row already shows and the enclosing fragment's current
                // searchSpu, and asks TextFormatUtils for a version colored with R.color.green.
                SpannableString highlighted = TextFormatUtils.highlight(textView.getText().toString(), SearchFoodSugFragment.this.searchSpu, SearchFoodSugFragment.this.getResources().getColor(R.color.green));
                // TextFormatUtils can return null here. In that case the plain text stays as it is.
                if (highlighted != null) {
                    textView.setText(highlighted);
                }
            }

            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "2038851c7c4b9f0b6859ade7f6bf8836", new Class[]{ViewGroup.class, Integer.TYPE}, FoodViewHolder.class)) {
                    // The patch branch casts its result to FoodViewHolder, so a patch must return
                    // that type.
                    return (FoodViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "2038851c7c4b9f0b6859ade7f6bf8836", new Class[]{ViewGroup.class, Integer.TYPE}, FoodViewHolder.class);
                }
                // Every row inflates item_food_search_record. attachToRoot is false because
                // RecyclerView attaches the row view itself.
                return new FoodViewHolder(LayoutInflater.from(SearchFoodSugFragment.this.getActivity()).inflate(R.layout.item_food_search_record, viewGroup, false));
            }
        };
        // Registering the fragment as listener sends the adapter's load requests to
        // onLoadFoodData.
        this.foodAdapter.setListener(this);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the field set in onCreateView, so this is null if called earlier.
        return this.foodAdapter;
    }

    @Override
    public final void onSearchResult(ArrayList<WmProductSpuVo> arrayList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "e66613bbc9157c357bcc6ae70ebbd83b", new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "e66613bbc9157c357bcc6ae70ebbd83b", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // The new result list goes directly to the adapter's setData.
        this.foodAdapter.setData(arrayList);
    }

    @Override
    public final int getSugType() {
        Exist.b(Exist.a() ? 1 : 0);
        // Always reports type 0, and makes no patch check.
        return 0;
    }

    @Override
    public void onLoadFoodData(boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        // The boolean is boxed as a Byte, 1 or 0, for the patch dispatch, while the declared
        // parameter type stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "801facfdd3a30f9764e5c4bc249247c5", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "801facfdd3a30f9764e5c4bc249247c5", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Whatever the value of z, the call goes to loadProductSpus.
        loadProductSpus();
    }
}
