/*
 * Brand search screen. Each text that arrives through onUploaded or onSearch is stored in keyword;
 * empty text clears the list and panels, and other text requests matching brands from the server
 * and shows them in the list. If the server returns no brands, the no-result panels are shown, and
 * their button opens the /retail/brand/apply route for a result. Choosing a brand puts it in the
 * "brand" extra, sets RESULT_OK on the activity and finishes it. The keyword field is shared with
 * the adapter's highlight callback.
 */
package com.sankuai.meituan.retail.modules.exfood.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.model.ProductBrandBean;
import com.sankuai.meituan.retail.modules.exfood.adapter.RetailCategorySearchAdapter;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;

import java.util.List;

public class RetailBranchSearchFragment extends BaseSearchFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailCategorySearchAdapter adapter;
    public String keyword;

    static {
        Paladin.record(842991493115281342L);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void initViews() {
        // Text shown in the save panel when a search finds no brand.
        mTvSaveDesc.setText(R.string.retail_search_no_brand);

        adapter = new RetailCategorySearchAdapter(getActivity());
        mRvSearchSug.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws divider lines between rows in the retail_food_line colour.
        mRvSearchSug.addItemDecoration(new DividerItemDecoration2(getActivity(), 1, 0, getResources().getColor(R.color.retail_food_line)));
        mRvSearchSug.setAdapter(adapter);

        // Passes a limit of 10 to the adapter.
        adapter.setVisibleMaxCount(10);
        adapter.listener = new RetailCategorySearchAdapter.OnSearchItemListener() {
            @Override
            public void onNameBound(TextView mTvName) {
                // keyword is read when each row is bound, not when the request was sent, so rows
                // are highlighted with the latest text even if the list came from an earlier
                // request.
                TextStyleUtils.highlightKeyword(mTvName, keyword, getResources().getColor(R.color.retail_text_green));
            }

            @Override
            public void onItemSelected(View view, ProductBrandBean item, int position) {
                // A null item is ignored: no click event is sent and no result is returned.
                if (item == null) {
                    return;
                }
                AnalyticsHelper.createBuilder("b_x9v1za3u")
                        .addParam("brand_id", item.valueId)
                        .addParam("index", position)
                        .sendClick();
                Intent data = new Intent();
                // The cast means ProductBrandBean must implement Parcelable, otherwise this throws
                // ClassCastException.
                data.putExtra("brand", (Parcelable) item);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }

            @Override
            public void onItemClick(View view, int position) {
            }
        };

        mBtnFoodSearchSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/brand/apply");
                // Skips the launch when the fragment is no longer attached to an activity; 60005
                // is the request code passed with the launch.
                if (getActivity() != null) {
                    builder.launchForResult(getActivity(), 60005);
                }
            }
        });
    }

    private void loadBrandList(String keyword) {
        // When a patch is registered, the call is handed to accessDispatch and no request is made.
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, "36d6b16abfdeb771cd39561d35023062", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, "36d6b16abfdeb771cd39561d35023062");
            return;
        }

        WMNetwork.a(WMNetwork.a(ApiService.class).getBrandList(keyword, 1200000088L), new ResponseSubscriber<RetailBaseResponse<List<ProductBrandBean>>>() {
            @Override
            public void onSuccess(RetailBaseResponse<List<ProductBrandBean>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "2ca982827d809bcf99df09c5a845618b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "2ca982827d809bcf99df09c5a845618b");
                    return;
                }
                // If the response, its data or the adapter is null, nothing changes and the
                // previous list and panels stay as they were.
                if (response != null && response.data != null && adapter != null) {
                    adapter.setData(response.data);
                    // A search with no match, such as an empty list for "xyz", shows both the save
                    // panel and the no-product panel; one or more brands hide both.
                    if (response.data.size() == 0) {
                        mLlSearchSave.setVisibility(View.VISIBLE);
                        mRlFullNameSearchNoProduct.setVisibility(View.VISIBLE);
                    } else {
                        mLlSearchSave.setVisibility(View.GONE);
                        mRlFullNameSearchNoProduct.setVisibility(View.GONE);
                    }
                }
            }
        }, getNetWorkTag());
    }


    @Override
    public final void onUploaded(String text) {
        // Stored before the request so that the highlight callback uses this text.
        keyword = text;
        // Empty text clears only when adapter and mLlSearchSave exist; if either is null, for
        // example before initViews has run, empty text falls through to loadBrandList("").
        if (TextStyleUtils.isEmptyOrNull(text) && adapter != null && mLlSearchSave != null) {
            ViewUtils2.hide(mLlSearchSave);
            ViewUtils2.hide(mRlFullNameSearchNoProduct);
            adapter.clearData();
            return;
        }
        loadBrandList(text);
    }
    @Override
    public final void onSearch(String keyword) {
        // Unlike onUploaded, a search first logs a click event carrying the keyword, and then
        // follows the same clear-or-load steps.
        AnalyticsHelper.createBuilder("b_z6gok6a9")
                .addParam("keyword", keyword)
                .sendClick();
        this.keyword = keyword;
        // Same guard as onUploaded: empty text with both adapter and mLlSearchSave set hides the
        // panels and empties the list without a request.
        if (TextStyleUtils.isEmptyOrNull(keyword) && adapter != null && mLlSearchSave != null) {
            ViewUtils2.hide(mLlSearchSave);
            ViewUtils2.hide(mRlFullNameSearchNoProduct);
            adapter.clearData();
            return;
        }
        loadBrandList(keyword);
    }
}
