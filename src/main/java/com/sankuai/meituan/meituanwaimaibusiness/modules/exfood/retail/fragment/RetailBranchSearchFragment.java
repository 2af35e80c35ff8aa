/*
 * Lets the user search retail brands by keyword and hands a picked or typed brand back to the
 * activity. search and saveSearchKeyword store the keyword and then either clear the list for
 * empty text or call loadBranches. loadBranches posts the keyword to the brand-list endpoint, and
 * the reply is parsed into CategorySpBrand objects that fill the adapter and show the save row.
 * Tapping a result, or pressing save to use the typed keyword, puts a CategorySpBrand under the
 * "brand" extra, sets the result and finishes the activity. The keyword field is shared by the
 * search path, the highlight callback and the save button, and every method first asks PatchProxy
 * whether to dispatch elsewhere.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.adapter.RetailCategotySearchAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data.CategorySpBrand;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.service.RetailCategoryService;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sankuai.wme.utils.text.TextUtil;

/**
 * 零售搜索品牌界面
 */

public class RetailBranchSearchFragment extends BaseSearchFragment {
    /**
     * Static redirect checked by the PatchProxy guard in each of the fragment's own methods; the
     * anonymous listeners check their own changeQuickRedirect fields instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect2;
    /**
     * Created in initViews and null before it, which is why search, saveSearchKeyword and
     * onSuccess test it before use.
     */
    private RetailCategotySearchAdapter searchAdapter;
    /**
     * Last text passed to search or saveSearchKeyword; read later by the highlight callback and by
     * the save button, so both reflect the most recent input.
     */
    private String                      keyword;

    /**
     * Apart from the PatchProxy dispatch this constructor does nothing; all setup happens in
     * initViews.
     */
    public RetailBranchSearchFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "0455a8f98ab3072617b672b027bc17cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "0455a8f98ab3072617b672b027bc17cf", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the dispatched view when PatchProxy takes the call, otherwise the view built by
        // BaseSearchFragment.
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect2, false, "f524a804ac44ed751b93ec545ef93aaa", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect2, false, "f524a804ac44ed751b93ec545ef93aaa", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "c7fb7b1f790f69a66483416ab1a0fe08", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "c7fb7b1f790f69a66483416ab1a0fe08", new Class[0], Void.TYPE);
            return;
        }
        // The inherited views used here (mTvSaveDesc, mRvSearchSug, mBtnFoodSearchSave) must
        // already exist, so this runs after the base class has inflated its layout.
        this.mTvSaveDesc.setText(R.string.reatil_search_save_branch_name);
        this.searchAdapter = new RetailCategotySearchAdapter(getActivity());
        this.mRvSearchSug.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a divider between suggestion rows, coloured with the food_line colour.
        this.mRvSearchSug.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 0, getResources().getColor(R.color.food_line)));
        this.mRvSearchSug.setAdapter(this.searchAdapter);
        // One listener handles both picking a row and styling each row's text as it is bound.
        this.searchAdapter.setOnItemClickListener(new RetailCategotySearchAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(View view, CategorySpBrand activity, int index) {
                if (PatchProxy.isSupport(new Object[]{view, activity, new Integer(index)}, this, changeQuickRedirect, false, "3a8b52f8a119038ab8b2d8150fee66b8", 4611686018427387904L, new Class[]{View.class, CategorySpBrand.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, activity, new Integer(index)}, this, changeQuickRedirect, false, "3a8b52f8a119038ab8b2d8150fee66b8", new Class[]{View.class, CategorySpBrand.class, Integer.TYPE}, Void.TYPE);
                } else if (activity != null) {
                    Intent intent = new Intent();
                    // Passes the selected brand back under the "brand" key; -1 is
                    // Activity.RESULT_OK, so the caller treats this as a successful pick.
                    intent.putExtra("brand", activity);
                    RetailBranchSearchFragment.this.getActivity().setResult(-1, intent);
                    RetailBranchSearchFragment.this.getActivity().finish();
                }
            }

            @Override
            public final void onTextBound(TextView view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d3f57c2f4aeb007139225df39335e66a", 4611686018427387904L, new Class[]{TextView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d3f57c2f4aeb007139225df39335e66a", new Class[]{TextView.class}, Void.TYPE);
                } else {
                    // Reads the keyword at bind time, so rows bound after a new search highlight
                    // the newest text in the text_green colour.
                    com.sankuai.wme.utils.text.TextHighlightUtils.highlightKeyword(view, RetailBranchSearchFragment.this.keyword, RetailBranchSearchFragment.this.getResources().getColor(R.color.text_green));
                }
            }
        });
        this.mBtnFoodSearchSave.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6a146eaf1afb7012fc44093b356bf691", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6a146eaf1afb7012fc44093b356bf691", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Builds a brand from the typed text alone rather than from a search result, using
                // type 1 and the current keyword as its name.
                CategorySpBrand categorySpBrand = new CategorySpBrand();
                categorySpBrand.type = 1;
                categorySpBrand.name = RetailBranchSearchFragment.this.keyword;
                Intent intent = new Intent();
                intent.putExtra("brand", categorySpBrand);
                // Returns through the same "brand" extra and RESULT_OK as a tapped row, so the
                // caller receives both cases in one way.
                RetailBranchSearchFragment.this.getActivity().setResult(-1, intent);
                RetailBranchSearchFragment.this.getActivity().finish();
            }
        });
    }

    private void loadBranches(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect2, false, "08a5bc23a7f39aeda7333b7c88c79c96", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect2, false, "08a5bc23a7f39aeda7333b7c88c79c96", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The base class supplies the tag, which is used both to cancel earlier requests and to
        // label the new one.
        String TAG = getNetWorkTag();
        BaseListener<JSONArray> speRetailBranchListener = new BaseListener<JSONArray>(getActivity(), "url") {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Holds the list produced in onParse, so that onSuccess can show it without parsing
            // the reply again.
            public ArrayList<CategorySpBrand> categorySpBrandList;

            @Override
            public void onSuccess(JsonResponse<JSONArray> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "59f2eedd945c17d0ac4bd673ef241d38", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "59f2eedd945c17d0ac4bd673ef241d38", new Class[]{JsonResponse.class}, Void.TYPE);
                } else if (this.categorySpBrandList != null && RetailBranchSearchFragment.this.searchAdapter != null) {
                    RetailBranchSearchFragment.this.mLlSearchSave.setVisibility(View.VISIBLE);
                    RetailBranchSearchFragment.this.searchAdapter.setBrands(this.categorySpBrandList);
                }
            }

            @Override
            public boolean onParse(JSONObject json, JsonResponse<JSONArray> response) {
                if (PatchProxy.isSupport(new Object[]{json, response}, this, changeQuickRedirect, false, "390e65c27b41b5ad29d1a5716c110c76", 4611686018427387904L, new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{json, response}, this, changeQuickRedirect, false, "390e65c27b41b5ad29d1a5716c110c76", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)).booleanValue();
                }
                // Converts the response's data array to text and deserializes it with Gson into an
                // ArrayList of CategorySpBrand; the TypeToken keeps the element type that a plain
                // class literal would lose.
                this.categorySpBrandList = (ArrayList) new Gson().fromJson(response.data.toString(), new TypeToken<ArrayList<CategorySpBrand>>() {
                }.getType());
                // Leaves the rest of the parsing result to BaseListener.
                return super.onParse(json, response);
            }

            @Override
            public void onError(VolleyError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "f60fc86c188f3dde7e3f86eca59eda5f", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "f60fc86c188f3dde7e3f86eca59eda5f", new Class[]{VolleyError.class}, Void.TYPE);
                } else {
                    // Error handling is left entirely to BaseListener; the list and the save row
                    // are not changed.
                    super.onError(error);
                }
            }
        };
        // This second guard checks RetailCategoryService's redirect with no target instance; if it
        // dispatches, no request is built or queued here.
        if (PatchProxy.isSupport(new Object[]{TAG, keyword, speRetailBranchListener}, null, RetailCategoryService.changeQuickRedirect, true, "ccd0aa117ac849619973cf6f7fc42535", 4611686018427387904L, new Class[]{String.class, String.class, BaseListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{TAG, keyword, speRetailBranchListener}, null, RetailCategoryService.changeQuickRedirect, true, "ccd0aa117ac849619973cf6f7fc42535", new Class[]{String.class, String.class, BaseListener.class}, Void.TYPE);
            return;
        }
        // cancel pending requests with the same tag before sending a new one
        NetRequestManager.getInstance().cancelRequests(TAG);
        Map params = new HashMap<>();
        // The keyword is sent as the brandName parameter and is not trimmed or checked here.
        params.put("brandName", keyword);
        // Expects a JSON array in the response and wires the listener above to receive it.
        JsonRequest request = new JsonRequest(TAG, ApiUrls.getBaseUrl() + "api/retail/getSpBrandList", JSONArray.class).setListener(speRetailBranchListener).addParam(params);
        NetRequestManager.getInstance().addRequest(request);
    }

    @Override
    public final void search(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect2, false, "ac1536866cdd562d0487cde80e19d9fd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect2, false, "ac1536866cdd562d0487cde80e19d9fd", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The keyword is stored before the empty-text check, so even a cleared search updates what
        // the save button and the highlighter use.
        this.keyword = text;
        // The list is cleared only when the text is empty and the adapter and save row both exist;
        // if either is still null, empty text falls through to loadBranches.
        if (TextUtil.isEmpty(text) && this.searchAdapter != null && this.mLlSearchSave != null) {
            this.mLlSearchSave.setVisibility(View.GONE);
            this.searchAdapter.clearBrands();
            return;
        }
        // For example, typing "abc" sends brandName=abc, and the reply fills the list with "abc"
        // highlighted in each row.
        loadBranches(text);
    }

    @Override
    public final void saveSearchKeyword(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect2, false, "94a0b7c454f5b43af1c285992f7a7807", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect2, false, "94a0b7c454f5b43af1c285992f7a7807", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Behaves exactly like search: it stores the text, clears the list for empty input, and
        // otherwise loads brands. It does not save anything by itself.
        this.keyword = text;
        if (TextUtil.isEmpty(text) && this.searchAdapter != null && this.mLlSearchSave != null) {
            this.mLlSearchSave.setVisibility(View.GONE);
            this.searchAdapter.clearBrands();
            return;
        }
        loadBranches(text);
    }
}
