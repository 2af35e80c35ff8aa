/*
 * Runs a product-name search screen: each text change stores the keyword, then either clears the
 * results or asks the server for suggestions through loadSearchSuggestions. A successful reply
 * fills the suggestion list, or, when it is empty, shows a no-product panel with the keyword.
 * Picking a suggestion, or saving the typed name as a new entry of type 1, puts an SpProductDetail
 * into the activity result under EXTRA_STANDARD_PRODUCTS and finishes the activity. The keyword
 * field is shared by the request, the highlight on each bound row and the save handlers.
 */
package com.sankuai.meituan.retail.modules.exfood.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.api.response.GetSearchSugListResponse;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.modules.exfood.adapter.RetailSearchResultAdapter;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

public class RetailEditFNSearchFragment extends BaseSearchFragment {

    /**
     * Intent extra key that carries the chosen or typed SpProductDetail back to the caller; every
     * exit path in this fragment uses it.
     */
    public static final String EXTRA_STANDARD_PRODUCTS = "standardProducts";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Latest text from onSearch or onUploaded. Row highlighting and the save buttons read it when
     * they run, so it can be newer than the text an in-flight request was made for.
     */
    public String keyword;
    public RetailSearchResultAdapter adapter;

    public long startTime;

    static {
        Paladin.record(8164027769123638278L);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void initViews() {
        mRlFullNameSearchNoProduct.setOnClickListener(null);
        adapter = new RetailSearchResultAdapter(getActivity());
        mRvSearchSug.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSearchSug.addItemDecoration(new DividerItemDecoration2(getActivity(),
            1, 0, getResources().getColor(R.color.retail_food_line)));
        mRvSearchSug.setAdapter(adapter);
        // Passes a limit of 10 rows to the adapter.
        adapter.setLimitItemCount(10);
        adapter.setListener(new RetailSearchResultAdapter.SearchResultListener() {
            @Override
            public void onNameBound(TextView itemNameTv) {
                // Reads the field at bind time, so rows are highlighted against the current text
                // and not the text the request was made for.
                TextStyleUtils
                    .highlightKeyword(itemNameTv, keyword, getResources().getColor(R.color.retail_text_green));
            }

            @Override
            public void onItemBound(View view, int position) {
            }

            @Override
            public void onItemClick(View view, SpProductDetail detail, int from) {
                // A click that arrives after the fragment has left its activity, or on a row with
                // no detail, does nothing.
                if (detail != null && getActivity() != null) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_STANDARD_PRODUCTS, detail);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
        mBtnFoodSearchSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed name is returned as a fresh SpProductDetail with type 1 and only its
                // name set. The no-result save button builds the same object.
                SpProductDetail detail = new SpProductDetail();
                detail.type = 1;
                detail.name = keyword;
                Intent intent = new Intent();
                intent.putExtra(EXTRA_STANDARD_PRODUCTS, detail);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        startTime = DateUtils2.getCurrentTime();
    }

    /**
     * Shows the "not found" description for this keyword first, then requests suggestions. Only
     * onSuccess is handled, so a failed request leaves both panels as they were.
     */
    private void loadSearchSuggestions(final String keyword) {
        mTvSaveDesc.setText(getString(R.string.retail_unfind_product, keyword));
        WMNetwork.request(WMNetwork.getService(ApiService.class).getSearchSugList(keyword), new ResponseSubscriber() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                GetSearchSugListResponse resp = (GetSearchSugListResponse) baseResponse;
                // An empty or null list goes to the no-product panel. A null adapter also takes
                // that branch, even when data arrived.
                if (resp != null && resp.data != null && resp.data.size() > 0 && adapter != null) {
                    ViewUtils2.show(mLlSearchSave);
                    ViewUtils2.hide(mRlFullNameSearchNoProduct);
                    adapter.replaceData(resp.data);
                } else {
                    ViewUtils2.hide(mLlSearchSave);
                    ViewUtils2.show(mRlFullNameSearchNoProduct);
                    mTvProductInfo.setText(keyword);
                    mTvSaveProduct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SpProductDetail detail = new SpProductDetail();
                            detail.type = 1;
                            // the current search text, not the text this request was made for
                            detail.name = RetailEditFNSearchFragment.this.keyword;
                            Intent intent = new Intent();
                            intent.putExtra(EXTRA_STANDARD_PRODUCTS, detail);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    });
                }
            }
        }, getNetWorkTag());
    }

    @Override
    public final void onUploaded(String path) {
        this.keyword = path;
        // Empty text hides both panels and empties the list. While the adapter is still null, the
        // else branch runs, so even empty text is sent to the server.
        if (TextStyleUtils.isEmptyOrNull(keyword) && adapter != null) {
            ViewUtils2.hide(mLlSearchSave);
            ViewUtils2.hide(mRlFullNameSearchNoProduct);
            adapter.clear();
        } else {
            loadSearchSuggestions(keyword);
        }
    }

    @Override
    public final void onSearch(String content) {
        this.keyword = content;
        // Same as onUploaded, except that the empty path also needs mLlSearchSave to be non-null
        // before it hides it directly.
        if (TextStyleUtils.isEmptyOrNull(content) && adapter != null && mLlSearchSave != null) {
            mLlSearchSave.setVisibility(View.GONE);
            ViewUtils2.hide(mRlFullNameSearchNoProduct);
            adapter.clear();
        } else {
            loadSearchSuggestions(content);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
