/*
 * Fragment that lists product suggestions for the keyword in searchSpu. That keyword comes from
 * the "search_spu" argument or from setSearchSpu, and the sell status comes from the
 * "status_product" argument. loadSugData sends FoodRecycleApi.searchSug with both values and the
 * subclass's getSugType, then hands any non-null list to showSpuList. The suggestion data is
 * requested from onCreateView, onStart and setSearchSpu.
 */
package com.sankuai.wme.wmproduct.food.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.ListDividerDecoration;
import com.sankuai.wme.wmproduct.net.api.FoodRecycleApi;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

public abstract class BaseSugFragment extends BaseFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the arguments only while still empty, so a value set earlier is kept.
     */
    protected String searchSpu;
    private RecyclerView rvSugList;
    /**
     * -1 until onCreateView reads "status_product". Bundle.getInt gives 0 when that key is absent.
     */
    private int mSellStatus;

    public BaseSugFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19018b17104fa4b60a084676076bc5d1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19018b17104fa4b60a084676076bc5d1");
            return;
        }
        mSellStatus = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "93b530d8dc720b90048bf40367af08f6", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "93b530d8dc720b90048bf40367af08f6");
        }
        // The layout is inflated without a parent, so its root layout parameters are not applied
        // against the container.
        View rootView = inflater.inflate(PaladinResolver.resolve(R.layout.fragment_search_sug), null);
        if (getArguments() != null) {
            if (TextUtils.isEmpty(searchSpu)) {
                searchSpu = getArguments().getString("search_spu");
            }
            mSellStatus = getArguments().getInt("status_product");
        }

        rvSugList = (RecyclerView) rootView.findViewById(R.id.rv_search_sug);
        rvSugList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSugList.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, 0, getResources().getColor(R.color.food_line)));
        rvSugList.setAdapter(getSugAdapter());
        // onStart also calls loadSugData, so the first display sends two requests.
        loadSugData();
        return rootView;
    }

    private void setSearchSpu(String spu) {
        if (PatchProxy.isSupport(new Object[]{spu}, this, changeQuickRedirect, false, "6ecac88284848ad518b7616dc84378ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spu}, this, changeQuickRedirect, false, "6ecac88284848ad518b7616dc84378ac");
            return;
        }
        // Storing the keyword first makes the request that follows use it.
        searchSpu = spu;
        loadSugData();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3106dd56fb7cc2693ed62cf284450fbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3106dd56fb7cc2693ed62cf284450fbd");
            return;
        }
        super.onStart();
        loadSugData();
    }

    public final void loadSugData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa49c5aa36d94bf27fe5b30b0c84b0e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa49c5aa36d94bf27fe5b30b0c84b0e6");
            return;
        }
        // Returns when the fragment is not attached to an activity, which avoids the null-pointer
        // case described in the comment.
        if (getActivity() == null) {// 对于这种情况，getActivity会空指针，因为fragment已经被销毁了。
            return;
        }
        FoodRecycleApi.searchSug(getNetWorkTag(), getSugType(), searchSpu, mSellStatus, new ResponseCallback<BaseResponse<ArrayList<WmProductSpuVo>>>() {
            @Override
            public void onSuccess(BaseResponse<ArrayList<WmProductSpuVo>> resp) {
                if (PatchProxy.isSupport(new Object[]{resp}, this, changeQuickRedirect, false, "a85c2c4dd674ba190b65ab5c9d8023ba", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{resp}, this, changeQuickRedirect, false, "a85c2c4dd674ba190b65ab5c9d8023ba");
                    return;
                }
                // A null payload leaves whatever showSpuList last displayed.
                if (resp.data == null) {
                    return;
                }
                showSpuList(resp.data);
            }
        });

    }

    /**
     * Does nothing by default. Subclasses override it to put the list into their adapter.
     */
    public void showSpuList(ArrayList<WmProductSpuVo> list) {
    }

    public abstract int getSugType();

    /**
     * Set on rvSugList in onCreateView; its contents are filled only through showSpuList.
     */
    public abstract RecyclerView.Adapter<RecyclerView.ViewHolder> getSugAdapter();

}
