package com.sankuai.meituan.retail;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meituan.android.cube.core.Block;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * A product list of the search screen: MainSearchBlock uses one for the live suggestions and one
 * for the submitted results. The provider looks the keyword up and decides what a tapped row does;
 * the block shows the product names.
 */
public class SearchListBlock extends Block {

    /**
     * Looks products up for a keyword and handles a tapped row.
     */
    public interface Provider {
        void search(SearchListBlock block, String keyword, Callback callback);

        void onItemClick(SearchListBlock block, WmProductSpuVo product);
    }

    public interface Callback {
        void onResult(String keyword, List<WmProductSpuVo> products);
    }

    private final Provider provider;
    private final List<WmProductSpuVo> products = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * The keyword of the latest search; answers for an older keyword are dropped.
     */
    private String keyword;

    public SearchListBlock(Provider provider) {
        this.provider = provider;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        ListView listView = new ListView(inflater.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0 && position < products.size()) {
                    provider.onItemClick(SearchListBlock.this, products.get(position));
                }
            }
        });
        return listView;
    }

    public void search(final String keyword) {
        this.keyword = keyword;
        provider.search(this, keyword, new Callback() {
            @Override
            public void onResult(String searched, List<WmProductSpuVo> result) {
                if (!TextUtils.equals(searched, SearchListBlock.this.keyword)) {
                    return;
                }
                setProducts(result);
            }
        });
    }

    /**
     * Empties the list and forgets the keyword, so a late answer is not shown.
     */
    public void clear() {
        keyword = null;
        setProducts(null);
    }

    private void setProducts(@Nullable List<WmProductSpuVo> result) {
        products.clear();
        if (result != null) {
            products.addAll(result);
        }
        if (adapter == null) {
            return;
        }
        adapter.clear();
        for (WmProductSpuVo product : products) {
            adapter.add(product.name);
        }
        adapter.notifyDataSetChanged();
    }
}
