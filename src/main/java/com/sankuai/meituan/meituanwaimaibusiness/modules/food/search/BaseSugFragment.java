/*
 * Shows product search suggestions in a vertical list. A subclass supplies the adapter and
 * receives each loaded list through onSearchResult. When the view is created, the query text and a
 * product status are read from the fragment arguments, and loadProductSpus sends both to
 * FoodApi.getSearchSugList. A load runs once while the view is built and again on every onStart.
 * Each method first asks PatchProxy whether a patch covers it; if so, the patch runs and the
 * method's own body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodApi;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration2;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public abstract class BaseSugFragment extends BaseFragment {
    /**
     * Patch hook that every PatchProxy.isSupport check in this class is given.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;

    /**
     * Product status sent with every suggestion request. It starts at -1 and is replaced from the
     * arguments in onCreateView.
     */
    private int productStatus;
    /**
     * Query text sent with every request. A non-empty value set before onCreateView is kept rather
     * than overwritten from the arguments.
     */
    protected String searchSpu;

    public BaseSugFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b50190667e4d4aebe4707b96863d12f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b50190667e4d4aebe4707b96863d12f", new Class[0], Void.TYPE);
        } else {
            // -1 is the status used until an arguments bundle provides one.
            this.productStatus = -1;
        }
    }

    /**
     * Called on every onCreateView; the adapter it returns is attached to the list there.
     */
    public abstract RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Exist.mark(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "7a36ba62a0b5b00734164aebd2681cee", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "7a36ba62a0b5b00734164aebd2681cee", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.fragment_search_sug, null);
        if (getArguments() != null) {
            // Only an empty or null query is filled from the search_spu argument, so a value a
            // subclass has already set wins.
            if (TextUtils.isEmpty(this.searchSpu)) {
                this.searchSpu = getArguments().getString("search_spu");
            }
            // Bundle.getInt returns 0 when the key is missing, so any non-null arguments bundle
            // replaces the -1 default, even one without status_product.
            this.productStatus = getArguments().getInt("status_product");
        }
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_search_sug);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a divider between rows, in the food_line colour.
        this.recyclerView.addItemDecoration(new DividerItemDecoration2(getActivity(), 1, 0, getResources().getColor(R.color.food_line)));
        // The adapter is attached before the first load below, so results can be shown as soon as
        // they arrive.
        this.recyclerView.setAdapter(createAdapter());
        // First load, using the query and status just read.
        loadProductSpus();
        return view;
    }

    private void setSearchSpu(String searchSpu) {
        Exist.mark(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{searchSpu}, this, changeQuickRedirect, false, "40ef42d2ff2060250d0a6f12e952fc3b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{searchSpu}, this, changeQuickRedirect, false, "40ef42d2ff2060250d0a6f12e952fc3b", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.searchSpu = searchSpu;
        loadProductSpus();
    }

    @Override
    public void onStart() {
        Exist.mark(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76408081f6b31fd2068dc2c9d9e057e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76408081f6b31fd2068dc2c9d9e057e3", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Loads again on every start, so coming back to the screen refreshes the suggestions.
        loadProductSpus();
    }

    // Subclasses override this to show the loaded suggestions.
    public void onSearchResult(ArrayList<WmProductSpuVo> wmProductSpuVoList) {
    }

    /**
     * Final, so subclasses cannot change the request. They only see its outcome through
     * onSearchResult.
     */
    public final void loadProductSpus() {
        Exist.mark(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d71e5abd43d6024222d5e449ee08496", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d71e5abd43d6024222d5e449ee08496", new Class[0], Void.TYPE);
            return;
        }
        // With no attached activity, nothing is sent and onSearchResult is not called.
        if (getActivity() != null) {
            FoodApi.getSearchSugList(getNetWorkTag(), 1, this.searchSpu, this.productStatus, new ResponseCallback<BaseResponse<ArrayList<WmProductSpuVo>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse<ArrayList<WmProductSpuVo>> response) {
                    Exist.mark(Exist.exists() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5f8b77214952ce30f53c418f7f98e100", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5f8b77214952ce30f53c418f7f98e100", new Class[]{BaseResponse.class}, Void.TYPE);
                    } else if (response.data != null) {
                        BaseSugFragment.this.onSearchResult(response.data);
                    }
                }
            });
        }
    }

    /**
     * Lets each subclass report its suggestion kind; nothing in this class reads it.
     */
    public abstract int getSugType();
}
