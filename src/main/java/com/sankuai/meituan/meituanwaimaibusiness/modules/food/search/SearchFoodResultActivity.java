/*
 * Runs product search on top of BaseSearchActivity. It builds two adapters, one for suggestions
 * and one for grouped results, and both call back into onLoadFoodData when they need data.
 * onLoadFoodData picks the request from the inherited mSearchStatus: 2 fetches the full result
 * list and 1 fetches suggestions. Results arrive as groups and are flattened into one mixed list
 * of group names and products before the search adapter gets them. Both adapters highlight the
 * current query, mContent, inside item text, using slightly different colour resources.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.BaseFoodAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.FoodAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.FoodSearchAdapter;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmProductSearchVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodApi;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.utils.NumberParser;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class SearchFoodResultActivity extends BaseSearchActivity implements FoodAdapter.OnLoadFoodDataListener {
    /**
     * Patch hook that every PatchProxy.isSupport check in this class is given.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FoodSearchAdapter mFoodSearchAdapter;
    private FoodAdapter mFoodSugAdapter;
    /**
     * List handed to the suggestion adapter when it is built in onCreate.
     */
    private ArrayList<WmProductSpuVo> mWmProductSpuVoList;

    public SearchFoodResultActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ab19f6d7e95551e7e256377ee2d3f65", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ab19f6d7e95551e7e256377ee2d3f65", new Class[0], Void.TYPE);
        } else {
            // Created here so it exists before onCreate passes it to FoodAdapter.
            this.mWmProductSpuVoList = new ArrayList<>();
        }
    }

    @Override
    public void onLoadFoodData(boolean isSearch) {
        Exist.mark(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(isSearch ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "3e1de87a0d93be3bb3e6321d86c4561c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSearch ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "3e1de87a0d93be3bb3e6321d86c4561c", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.mSearchStatus == 2) {
            getSearchResultList();
        } else if (this.mSearchStatus == 1) {
            getSearchSugList();
        }
    }

    @Override
    public void getSearchResultList() {
        Exist.mark(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5b9c00652bb27560d3e163a480c5bca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5b9c00652bb27560d3e163a480c5bca", new Class[0], Void.TYPE);
        } else {
            // Sends the query text and sell status. mSellStatus is -1 when the launching intent
            // had no status_product extra.
            FoodApi.getSearchResultList(getNetWorkTag(), this.mContent, this.mSellStatus, new ResponseCallback<BaseResponse<ArrayList<WmProductSearchVo>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse<ArrayList<WmProductSearchVo>> response) {
                    Exist.mark(Exist.exists() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "1f447259f639ae819e16110ee2fbdfa1", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "1f447259f639ae819e16110ee2fbdfa1", new Class[]{BaseResponse.class}, Void.TYPE);
                    } else if (response.data != null) {
                        ArrayList<WmProductSearchVo> groups = response.data;
                        // Flatten each group into its tag name followed by its spus
                        List items = new ArrayList();
                        int i = 0;
                        while (i < groups.size()) {
                            items.add(groups.get(i).tagName);
                            int j = 0;
                            while (j < groups.get(i).spuVos.size()) {
                                items.add(groups.get(i).spuVos.get(j));
                                j++;
                            }
                            i++;
                        }
                        // Replaces the search adapter's contents with the flattened list.
                        SearchFoodResultActivity.this.mFoodSearchAdapter.setItems(items);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.mark(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c8575bdbb570ec10d38c007c2061324b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c8575bdbb570ec10d38c007c2061324b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Both adapters and mSellStatus are set before super.onCreate, so they already exist when
        // the base class's onCreate runs.
        this.mFoodSugAdapter = new FoodAdapter(this, this.mWmProductSpuVoList) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Exist.mark(Exist.exists() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "0c6f7d1f422581afcb0c4c569dcbf5ef", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodAdapter.FoodViewHolder.class)) {
                    return (FoodAdapter.FoodViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "0c6f7d1f422581afcb0c4c569dcbf5ef", new Class[]{ViewGroup.class, Integer.TYPE}, FoodAdapter.FoodViewHolder.class);
                }
                // Suggestion rows use the item_food_search_record layout. It is inflated with
                // attach false, so RecyclerView adds the view itself.
                return new FoodAdapter.FoodViewHolder(LayoutInflater.from(SearchFoodResultActivity.this).inflate(R.layout.item_food_search_record, parent, false));
            }

            @Override
            public final void applyTextStyle(TextView view) {
                Exist.mark(Exist.exists() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "206bbd2d8caf0d9fd5ffc33db981c6af", 4611686018427387904L, new Class[]{TextView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "206bbd2d8caf0d9fd5ffc33db981c6af", new Class[]{TextView.class}, Void.TYPE);
                    return;
                }
                // Builds a span that marks the query inside the row text in green.
                SpannableString styleSpan = NumberParser.getHighlightSpan(view.getText().toString(), SearchFoodResultActivity.this.mContent, SearchFoodResultActivity.this.getResources().getColor(R.color.green));
                // A null span keeps the row's original text unchanged.
                if (styleSpan != null) {
                    view.setText(styleSpan);
                }
            }
        };
        // Lets the suggestion adapter ask this activity for more data through onLoadFoodData.
        this.mFoodSugAdapter.setOnLoadFoodDataListener(this);
        this.mFoodSearchAdapter = new FoodSearchAdapter(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void applyTextStyle(TextView view) {
                Exist.mark(Exist.exists() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7ddf3f20e931954825b585d900331200", 4611686018427387904L, new Class[]{TextView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7ddf3f20e931954825b585d900331200", new Class[]{TextView.class}, Void.TYPE);
                } else {
                    // Search rows are highlighted in place by TextHighlightUtils, using text_green
                    // rather than the green used for suggestions.
                    TextHighlightUtils.highlightKeyword(view, SearchFoodResultActivity.this.mContent, SearchFoodResultActivity.this.getResources().getColor(R.color.text_green));
                }
            }
        };
        this.mFoodSearchAdapter.setOnLoadFoodDataListener(this);
        // Reads status_product from the intent, with -1 when it is absent. This value is sent with
        // every result request.
        this.mSellStatus = getIntent().getIntExtra("status_product", -1);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getSugType() {
        Exist.mark(Exist.exists() ? 1 : 0);
        // This screen reports suggestion type 0.
        return 0;
    }

    @Override
    public BaseFoodAdapter getSugFoodAdapter() {
        Exist.mark(Exist.exists() ? 1 : 0);
        // Gives the base class the suggestion adapter built in onCreate.
        return this.mFoodSugAdapter;
    }

    @Override
    public BaseFoodAdapter getFoodAdapter() {
        Exist.mark(Exist.exists() ? 1 : 0);
        // Gives the base class the grouped-results adapter built in onCreate.
        return this.mFoodSearchAdapter;
    }
}
