/*
 * Runs product search for one sell status through two adapters: a suggestion adapter and a result
 * adapter. Each one highlights the current query, mContent, in the food name it binds. The base
 * activity drives the flow through inherited state (mContent, mSearchStatus, mSellStatus) and the
 * two adapter getters. onLoadFoodData picks results or suggestions from mSearchStatus.
 * getSearchResultList sends mContent and mSellStatus to FoodRecycleApi.searchFood, then flattens
 * the returned tag groups into one list for the result adapter. This activity is the listener of
 * both adapters.
 */
package com.sankuai.wme.wmproduct.food.search;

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
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.utils.text.NumberTextUtil;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.wmproduct.food.adapter.BaseFoodAdapter;
import com.sankuai.wme.wmproduct.food.adapter.FoodAdapter;
import com.sankuai.wme.wmproduct.food.adapter.FoodSearchAdapter;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmProductSearchVo;
import com.sankuai.wme.wmproduct.net.api.FoodRecycleApi;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

public class SearchFoodResultActivity extends BaseSearchActivity implements FoodAdapter.Listener {
    /**
     * Static hook read by each PatchProxy.isSupport check in this class; when a check reports
     * support, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 联想商品
     */
    private FoodAdapter mFoodSugAdapter;
    /**
     * 搜索商品
     */
    private FoodSearchAdapter mFoodSearchAdapter;
    /**
     * 商品列表
     */
    private ArrayList<WmProductSpuVo> mWmProductSpuVoList;

    static {
        com.meituan.android.paladin.b.a("826b374bbda3250aa18eb530f1bab773");
    }

    public SearchFoodResultActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7400f293e0b1ef9d2231b1dd27330aa7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7400f293e0b1ef9d2231b1dd27330aa7");
            return;
        }
        // Built in the constructor rather than in onCreate because onCreate hands this list to the
        // suggestion adapter's constructor.
        mWmProductSpuVoList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c5ea20e2d4b4dcbd5f8fff538b18d08c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c5ea20e2d4b4dcbd5f8fff538b18d08c");
            return;
        }

        // Suggestion rows use the item_food_search_record layout, and the query is highlighted in
        // each name after it is bound.
        mFoodSugAdapter = new FoodAdapter(this, mWmProductSpuVoList) {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, "867790d2e03b47e006a4c370c651d25e", 4611686018427387904L)) {
                    return (FoodViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, "867790d2e03b47e006a4c370c651d25e");
                }
                // attachToRoot is false, so the RecyclerView attaches the row itself, while the
                // parent still supplies the layout params.
                View view = LayoutInflater.from(SearchFoodResultActivity.this).inflate(com.meituan.android.paladin.b.a(R.layout.item_food_search_record), parent, false);
                return new FoodViewHolder(view);
            }

            private FoodViewHolder createFoodViewHolder(ViewGroup parent, int viewType) {
                if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, "867790d2e03b47e006a4c370c651d25e", 4611686018427387904L)) {
                    return (FoodViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, "867790d2e03b47e006a4c370c651d25e");
                }
                View view = LayoutInflater.from(SearchFoodResultActivity.this).inflate(com.meituan.android.paladin.b.a(R.layout.item_food_search_record), parent, false);
                return new FoodViewHolder(view);
            }

            @Override
            public void onNameBound(TextView nameTv) {
                if (PatchProxy.isSupport(new Object[]{nameTv}, this, quickRedirect, false, "4f0cad68de62d7744782451302487cc3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{nameTv}, this, quickRedirect, false, "4f0cad68de62d7744782451302487cc3");
                    return;
                }

                // Builds a highlighted copy of the bound name with mContent in yellow_FFD161, and
                // a null result leaves the plain name shown; mContent is read at bind time, so
                // rows rebound after a new query pick up the new keyword.
                SpannableString ss = NumberTextUtil.highlightKeyword(nameTv.getText().toString(), mContent, getResources().getColor(R.color.yellow_FFD161));
                if (ss != null) {
                    nameTv.setText(ss);
                }
            }
        };
        // Taps on suggestion rows are reported to this activity through FoodAdapter.Listener, the
        // same listener the result adapter gets below.
        mFoodSugAdapter.setListener(this);

        mFoodSearchAdapter = new FoodSearchAdapter(this) {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onNameBound(TextView mNameTv) {
                if (PatchProxy.isSupport(new Object[]{mNameTv}, this, quickRedirect, false, "ad05d494557b078554d1471398cae0d8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{mNameTv}, this, quickRedirect, false, "ad05d494557b078554d1471398cae0d8");
                    return;
                }

                // Result rows highlight the query in text_green directly on the TextView, instead
                // of returning a span the way the suggestion adapter does.
                TextHighlightUtils.highlightKeyword(mNameTv, mContent, getResources().getColor(R.color.text_green));
            }
        };
        mFoodSearchAdapter.setListener(this);

        // Sell status filter taken from the launching intent; it is -1 when the "status_product"
        // extra is absent, and the value is passed unchanged to searchFood.
        mSellStatus = getIntent().getIntExtra("status_product", -1);

        // Everything above is assigned before super.onCreate runs, so anything the base onCreate
        // calls sees both adapters and mSellStatus already set.
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseFoodAdapter getSugFoodAdapter() {
        return mFoodSugAdapter;
    }

    @Override
    public BaseFoodAdapter getFoodAdapter() {
        return mFoodSearchAdapter;
    }

    @Override
    public void getSearchResultList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9418b3afb4c523123bbc77dffc6c3f23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9418b3afb4c523123bbc77dffc6c3f23");
            return;
        }

        // The request is tagged with getNetWorkTag(), and only onSuccess is overridden here.
        FoodRecycleApi.searchFood(getNetWorkTag(), mContent, mSellStatus, new ResponseCallback<BaseResponse<ArrayList<WmProductSearchVo>>>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onSuccess(BaseResponse<ArrayList<WmProductSearchVo>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, quickRedirect, false, "9a0cfbf155149bfe92d9fe7be609c9d5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, quickRedirect, false, "9a0cfbf155149bfe92d9fe7be609c9d5");
                    return;
                }

                // A null data field ends the call without touching the adapter, so the previously
                // shown results stay in place.
                if (response.data == null) {
                    return;
                }

                ArrayList<WmProductSearchVo> systemTagFoodVoList = response.data;

                // Flattens the groups into one mixed list, each tag name followed by its products:
                // groups A with two products and B with one give [A name, A1, A2, B name, B1].
                List list = new ArrayList();
                for (int i = 0; i < systemTagFoodVoList.size(); i++) {
                    list.add(systemTagFoodVoList.get(i).tagName);
                    for (int j = 0; j < systemTagFoodVoList.get(i).spuVos.size(); j++) {
                        list.add(systemTagFoodVoList.get(i).spuVos.get(j));
                    }
                }
                // setData gives the result adapter the whole flattened list of headers and
                // products in one call.
                mFoodSearchAdapter.setData(list);
            }
        });
    }

    @Override
    public void onLoadFoodData(boolean finish) {
        if (PatchProxy.isSupport(new Object[]{new Byte(finish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8fa58081ddc46cc908ab13e6391c52ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(finish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8fa58081ddc46cc908ab13e6391c52ee");
            return;
        }

        // 2 为搜索结果，1 为搜索联想
        if (mSearchStatus == 2) {
            getSearchResultList();
        } else if (mSearchStatus == 1) {
            getSearchSugList();
        }
    }

    @Override
    public int getSugType() {
        return 0;
    }
}
