/*
 * Product search-suggestion list that shows results in a FoodRecyclerAdapter, with the search
 * keyword highlighted, and lets an item be restored into a category. Calling recycler records the
 * item's original tag id and opens FoodCategoryChooseActivity with request code 100. On a
 * successful result, onActivityResult reads the chosen tag and calls restoreCategory, which shows
 * progress and posts FoodApi.recoverProducts. The SearchRecyclerSugFragment$2 callback then hides
 * progress and reloads the list. onCreateView builds the adapter before calling
 * super.onCreateView, and createAdapter returns that field, which is null until then.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.FoodRecyclerAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodApi;
import com.sankuai.wme.utils.NumberParser;

import java.util.ArrayList;
import java.util.List;

public class SearchRecyclerSugFragment extends BaseSugFragment implements FoodRecyclerAdapter.FoodActionListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Assigned in onCreateView and null until that runs. onSearchResult and createAdapter both
     * read it.
     */
    private FoodRecyclerAdapter adapter;
    /**
     * Holds the original tag id of the item last chosen for recovery. recycler refills it, and
     * onActivityResult passes it to restoreCategory as the id list.
     */
    private List<Long> selectedTagIds;

    public SearchRecyclerSugFragment() {
        // Robust hook: when a patch is registered, PatchProxy handles the call and the normal body
        // is skipped. Every method in this class opens with the same guard.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c372b3f00f7d635e5218efa58fc9d9ee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c372b3f00f7d635e5218efa58fc9d9ee", new Class[0], Void.TYPE);
        } else {
            this.selectedTagIds = new ArrayList();
        }
    }

    @Override
    public final int getSugType() {
        return 1;
    }

    @Override
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter() {
        return this.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "ea35b40ad474f51bcaa617a783ce0fc9", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "ea35b40ad474f51bcaa617a783ce0fc9", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Anonymous adapter subclass whose applyTextStyle highlights searchSpu inside each text in
        // the app's green colour.
        this.adapter = new FoodRecyclerAdapter(getActivity()) {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void applyTextStyle(TextView textView) {
                if (PatchProxy.isSupport(new Object[]{textView}, this, patchRedirect, false, "4183399d2181d78d7805477a6f922db0", 4611686018427387904L, new Class[]{TextView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{textView}, this, patchRedirect, false, "4183399d2181d78d7805477a6f922db0", new Class[]{TextView.class}, Void.TYPE);
                    return;
                }
                // If highlightKeyword returns null, the condition below skips setText and the view
                // keeps its plain text.
                SpannableString parseColorNumber = NumberParser.highlightKeyword(textView.getText().toString(), SearchRecyclerSugFragment.this.searchSpu, SearchRecyclerSugFragment.this.getResources().getColor(R.color.green));
                if (parseColorNumber != null) {
                    textView.setText(parseColorNumber);
                }
            }
        };
        // With check boxes turned off, item checks are not acted on, and onItemCheck is empty.
        this.adapter.setShowCheckBox(false);
        // Item actions from the adapter, such as recycler, come back to this fragment.
        this.adapter.setListener(this);
        // The adapter is assigned before the base view is created, so it already exists once
        // super.onCreateView runs.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onSearchResult(ArrayList<WmProductSpuVo> poiList) {
        if (PatchProxy.isSupport(new Object[]{poiList}, this, patchRedirect, false, "b412675bac5f7e34700bf19182520987", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiList}, this, patchRedirect, false, "b412675bac5f7e34700bf19182520987", new Class[]{ArrayList.class}, Void.TYPE);
        } else {
            // Replaces the adapter's contents with the latest search results.
            this.adapter.setFoodList(poiList);
        }
    }

    @Override
    public void recycler(long spuId, long originTagId) {
        if (PatchProxy.isSupport(new Object[]{new Long(spuId), new Long(originTagId)}, this, patchRedirect, false, "74ce03da9d07b1d2de0b48a58a3c6dc0", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(spuId), new Long(originTagId)}, this, patchRedirect, false, "74ce03da9d07b1d2de0b48a58a3c6dc0", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Clearing first keeps exactly one entry in the list. For example, choosing an item with
        // tag 7 and then one with tag 9 leaves [9].
        this.selectedTagIds.clear();
        this.selectedTagIds.add(Long.valueOf(originTagId));
        Intent intent = new Intent(getActivity(), FoodCategoryChooseActivity.class);
        // Marks the chooser with is_recycle = 1. Request code 100 matches the case handled in
        // onActivityResult.
        intent.putExtra("is_recycle", 1);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onItemCheck(int selectCount) {
    }

    private void restoreCategory(long tagId, List<Long> spuIds) {
        if (PatchProxy.isSupport(new Object[]{new Long(tagId), spuIds}, this, patchRedirect, false, "723a80b2dd35f8607db5a609a081fd9e", 4611686018427387904L, new Class[]{Long.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(tagId), spuIds}, this, patchRedirect, false, "723a80b2dd35f8607db5a609a081fd9e", new Class[]{Long.TYPE, List.class}, Void.TYPE);
            return;
        }
        // The $2 callback hides this progress on both success and error.
        showProgress("正在恢复...");
        // getNetWorkTag attaches the request to this fragment's network tag, and the new $2
        // listener reports the result back here.
        FoodApi.recoverProducts(getNetWorkTag(), tagId, spuIds, new SearchRecyclerSugFragment$2(this, getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, "019d19918627b130699b19652fa19f7c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, "019d19918627b130699b19652fa19f7c", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Only successful results are handled, including the call to super
        if (resultCode != -1) {
            return;
        }
        // Only request code 100 is handled here. Every successful result still reaches super
        // afterwards.
        switch (requestCode) {
            case 100:
                WmProductTagVo wmProductTagVo = (WmProductTagVo) data.getParcelableExtra("food_tag");
                // When the result carries no food_tag, -1 is used and the recovery request is
                // still sent with it.
                long tagId = -1;
                if (wmProductTagVo != null) {
                    tagId = wmProductTagVo.id;
                }
                // Sends the list that recycler filled, which holds one original tag id.
                restoreCategory(tagId, this.selectedTagIds);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
