/*
 * Lets the user search standard retail products by name and hand one back to the calling activity.
 * The base fragment passes typed text to search or saveSearchKeyword. Each stores it in
 * searchKeyword, then either clears the list for empty text or sends a getStandardProducts
 * request. That request's listener parses the JSON array into SpProductDetail objects and fills
 * the adapter. Picking a row, or pressing the save button to keep the raw keyword, puts an
 * SpProductDetail under the "standardProducts" extra, sets an OK result and finishes the activity,
 * while initViews records an entry time that onDestroy turns into a one-off stay-time report.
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
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.adapter.RetailSearchResultAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data.SpProductDetail;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.service.RetailCategoryService;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.ListDividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.utils.StringUtils;
import com.sankuai.wme.common.TimeUtil2;

public class RetailEditFNSearchFragment extends BaseSearchFragment {
    /**
     * Every method here first calls PatchProxy.isSupport with this field and a per-method key;
     * when it answers true the call goes to PatchProxy.accessDispatch instead and the method's own
     * body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RetailSearchResultAdapter searchResultAdapter;
    /**
     * Latest text passed to search or saveSearchKeyword, read later by the row highlighter and the
     * save button, so both use the most recent keyword rather than the one that produced the rows
     * on screen.
     */
    private String searchKeyword;
    /**
     * Server-clock time set in initViews; 0 means there is nothing to report, which lets onDestroy
     * send the stay time at most once.
     */
    private long pageEnterTime;

    public RetailEditFNSearchFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc2977e85434b2343d06742aedcb7fb8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc2977e85434b2343d06742aedcb7fb8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // With no redirect this just returns the base fragment's view; on the redirected path
        // whatever accessDispatch returns is cast to View.
        return (!PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "69a0368da35a7c850848b3f739692f5f", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) ? super.onCreateView(layoutInflater, viewGroup, bundle) : (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "69a0368da35a7c850848b3f739692f5f", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
    }

    @Override
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36acb39bbbbb7110d7b9da541400dbd0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36acb39bbbbb7110d7b9da541400dbd0", new Class[0], Void.TYPE);
            return;
        }
        // mRvSearchSug, mBtnFoodSearchSave and mLlSearchSave come from BaseSearchFragment and are
        // dereferenced here and in the callbacks, so they have to be set before initViews runs.
        this.searchResultAdapter = new RetailSearchResultAdapter(getActivity());
        this.mRvSearchSug.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.mRvSearchSug.addItemDecoration(new ListDividerDecoration(getActivity(), 1, 0, getResources().getColor(R.color.food_line)));
        this.mRvSearchSug.setAdapter(this.searchResultAdapter);
        this.searchResultAdapter.notifyIfLargeList(10);
        this.searchResultAdapter.setListener(new RetailSearchResultAdapter.RetailSearchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(View view, SpProductDetail spProductDetail, int i) {
                if (PatchProxy.isSupport(new Object[]{view, spProductDetail, Integer.valueOf(i)}, this, changeQuickRedirect, false, "237f466054640a08c34b2bf10ef89d3a", 4611686018427387904L, new Class[]{View.class, SpProductDetail.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, spProductDetail, Integer.valueOf(i)}, this, changeQuickRedirect, false, "237f466054640a08c34b2bf10ef89d3a", new Class[]{View.class, SpProductDetail.class, Integer.TYPE}, Void.TYPE);
                } else if (spProductDetail != null && RetailEditFNSearchFragment.this.getActivity() != null) {
                    RetailEditFNSearchFragment.this.reportProductItemClick();
                    Intent intent = new Intent();
                    intent.putExtra("standardProducts", spProductDetail);
                    // -1 is Activity.RESULT_OK; the caller reads the chosen product back from the
                    // "standardProducts" extra.
                    RetailEditFNSearchFragment.this.getActivity().setResult(-1, intent);
                    RetailEditFNSearchFragment.this.getActivity().finish();
                }
            }

            @Override
            public final void onNameBound(TextView textView) {
                if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, false, "ffe6ac2783a00e95650b321a72546e79", 4611686018427387904L, new Class[]{TextView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{textView}, this, changeQuickRedirect, false, "ffe6ac2783a00e95650b321a72546e79", new Class[]{TextView.class}, Void.TYPE);
                } else {
                    // Highlights searchKeyword as it stands when the row is bound, in the
                    // text_green colour, so rows bound after the keyword changes mark the new
                    // text.
                    com.sankuai.wme.utils.text.TextHighlightUtils.highlightKeyword(textView, RetailEditFNSearchFragment.this.searchKeyword, RetailEditFNSearchFragment.this.getResources().getColor(R.color.text_green));
                }
            }
        });
        this.mBtnFoodSearchSave.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "95ab6e77623549a4917f4461ef6599f3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "95ab6e77623549a4917f4461ef6599f3", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Keeps the typed text as a new product: only name is filled and type is set to 1,
                // unlike rows picked from the search results, which arrive as the server sent
                // them.
                SpProductDetail spProductDetail = new SpProductDetail();
                spProductDetail.type = 1;
                spProductDetail.name = RetailEditFNSearchFragment.this.searchKeyword;
                Intent intent = new Intent();
                intent.putExtra("standardProducts", spProductDetail);
                RetailEditFNSearchFragment.this.getActivity().setResult(-1, intent);
                RetailEditFNSearchFragment.this.getActivity().finish();
            }
        });
        // Taken last, once the views are wired; for example, entry at 1,000,000 ms and destroy at
        // 1,045,000 ms makes onDestroy report "45000".
        this.pageEnterTime = TimeUtil2.getServerTimeMillis();
    }

    // Reports a click on a standard product item
    private void reportProductItemClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f0e41937d3c7a4ec7797cce5198509d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f0e41937d3c7a4ec7797cce5198509d", new Class[0], Void.TYPE);
            return;
        }
        EventTracker.report("50009978", "click_standard_product_item", "click", new String[0]);
    }

    /**
     * Sends one name search; the listener carries the parsed rows from onParse to onSuccess
     * through its getStandardProductsList field.
     */
    private void searchStandardProducts(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "6c4b2b39ef7694b0a497aaf9bf4e9584", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "6c4b2b39ef7694b0a497aaf9bf4e9584", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The same fragment tag is used both to cancel earlier requests and to label the new one.
        String requestTag = getNetWorkTag();
        BaseListener<JSONArray> listener = new BaseListener<JSONArray>(getActivity()) {
            public static ChangeQuickRedirect changeQuickRedirect;
            public ArrayList<SpProductDetail> getStandardProductsList;

            @Override
            public final void onSuccess(JsonResponse<JSONArray> jsonResponse) {
                // Rows come from the field onParse filled; when that field is null, for example
                // when the data was JSON null, which Gson turns into null, or the adapter is
                // missing, nothing on screen changes.
                if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "e325321da6167204b0b95cf625fc2c5f", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "e325321da6167204b0b95cf625fc2c5f", new Class[]{JsonResponse.class}, Void.TYPE);
                } else if (this.getStandardProductsList != null && RetailEditFNSearchFragment.this.searchResultAdapter != null) {
                    // The save row is shown whenever a parsed list arrives, even an empty one, so
                    // the typed name can still be kept when nothing matches.
                    RetailEditFNSearchFragment.this.mLlSearchSave.setVisibility(View.VISIBLE);
                    // The new list is handed to replaceProducts as a whole rather than added row
                    // by row.
                    RetailEditFNSearchFragment.this.searchResultAdapter.replaceProducts(this.getStandardProductsList);
                }
            }

            @Override
            public final boolean onParse(JSONObject jSONObject, JsonResponse<JSONArray> jsonResponse) {
                if (PatchProxy.isSupport(new Object[]{jSONObject, jsonResponse}, this, changeQuickRedirect, false, "e666cd235d377da1388f473d96baa537", 4611686018427387904L, new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{jSONObject, jsonResponse}, this, changeQuickRedirect, false, "e666cd235d377da1388f473d96baa537", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)).booleanValue();
                }
                // Parses data into the list before the base class's own parsing, whose boolean is
                // returned unchanged; the TypeToken keeps the element type SpProductDetail so Gson
                // builds typed objects.
                this.getStandardProductsList = (ArrayList) new Gson().fromJson(jsonResponse.data.toString(), new TypeToken<ArrayList<SpProductDetail>>() {
                }.getType());
                return super.onParse(jSONObject, jsonResponse);
            }

            @Override
            public final void onError(VolleyError volleyError) {
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "e8a7434921a9cb82052cb9a5bccc7249", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "e8a7434921a9cb82052cb9a5bccc7249", new Class[]{VolleyError.class}, Void.TYPE);
                } else {
                    // Errors are left to BaseListener; the list and save row keep whatever they
                    // showed before the failed request.
                    super.onError(volleyError);
                }
            }
        };
        // This block builds and sends the request itself, but first checks RetailCategoryService's
        // redirect; if that applies, the tag, keyword and listener are dispatched there and
        // nothing below runs.
        if (PatchProxy.isSupport(new Object[]{requestTag, str, listener}, null, RetailCategoryService.changeQuickRedirect, true, "16bbd60805610ef5c696057eb2225f01", 4611686018427387904L, new Class[]{String.class, String.class, BaseListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestTag, str, listener}, null, RetailCategoryService.changeQuickRedirect, true, "16bbd60805610ef5c696057eb2225f01", new Class[]{String.class, String.class, BaseListener.class}, Void.TYPE);
            return;
        }
        // Earlier requests under this tag are cancelled before the new one is queued, so under
        // this fragment's tag only the newest keyword's request is left to answer.
        NetRequestManager.getInstance().cancelRequests(requestTag);
        Map map = new HashMap<>();
        // The keyword goes to the server as the spuName parameter; the URL is the shared base URL
        // plus the getStandardProducts path, and the reply is read as a JSONArray.
        map.put("spuName", str);
        JsonRequest request = new JsonRequest(requestTag, ApiUrls.getBaseUrl() + "api/retail/getStandardProducts", JSONArray.class).setListener(listener).addParam(map);
        NetRequestManager.getInstance().addRequest(request);
    }

    @Override
    public final void search(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "1c23bafa9dab203baca1b28ed2c84e9f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "1c23bafa9dab203baca1b28ed2c84e9f", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The keyword is stored before the empty check, so even cleared text replaces the old
        // value seen by the highlighter and save button.
        this.searchKeyword = str;
        // Empty text hides the save row and clears the list without any network call; any other
        // text starts a new server search.
        if (StringUtils.isEmpty(str) && this.searchResultAdapter != null && this.mLlSearchSave != null) {
            this.mLlSearchSave.setVisibility(View.GONE);
            this.searchResultAdapter.clearProducts();
            return;
        }
        searchStandardProducts(str);
    }

    @Override
    public final void saveSearchKeyword(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "98ac830d31ef2f0d2d98125be4049fd6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "98ac830d31ef2f0d2d98125be4049fd6", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Same steps as search: store the keyword, hide and clear for empty text, otherwise query
        // the server.
        this.searchKeyword = str;
        if (StringUtils.isEmpty(str) && this.searchResultAdapter != null && this.mLlSearchSave != null) {
            this.mLlSearchSave.setVisibility(View.GONE);
            this.searchResultAdapter.clearProducts();
            return;
        }
        searchStandardProducts(str);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1a590378de3f19e53ac67844c6a6b43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1a590378de3f19e53ac67844c6a6b43", new Class[0], Void.TYPE);
            return;
        }
        // The base class's onDestroy runs first, then the stay-time report.
        super.onDestroy();
        // A second redirect check guards just the report step, separate from the check for the
        // whole method.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36528bf8b5c983b36abae259d6ff4c1d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36528bf8b5c983b36abae259d6ff4c1d", new Class[0], Void.TYPE);
        } else if (this.pageEnterTime != 0) {
            // Stay time is the server clock now minus pageEnterTime, sent as a string; resetting
            // the field to 0 afterwards stops a second report.
            EventTracker.reportWithValues("40000010", "page_stay_time", "view", "RetailProductLibrary", String.valueOf(TimeUtil2.getServerTimeMillis() - this.pageEnterTime), new String[0]);
            this.pageEnterTime = 0;
        }
    }
}
