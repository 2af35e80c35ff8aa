/*
 * Shows a screen for choosing where returned goods go: the shop's own address or one of several
 * warehouse addresses, each marked with a selected or unselected icon. On creation and on each
 * pull-to-refresh, getReturnAddress fetches one address list and splits it into the shop entry and
 * the warehouse entries, which fill the shop row and a RecyclerView. A tap on the shop row, the
 * warehouse option or a warehouse row sets mIsPoiAddress and mSelectedReturnAddress, redraws the
 * icons through updateSelectedReturnShop, and then onConfirm sends the choice to the server at
 * once. Many methods first ask PatchProxy whether a replacement is registered; if so, they hand
 * the call to it and skip their own body.
 */
package com.sankuai.meituan.retail.modules.setting;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.modules.order.widget.OrderDividerDecoration;
import com.sankuai.meituan.retail.modules.setting.adapter.WareHouseAdapter;
import com.sankuai.meituan.retail.modules.setting.api.response.GetReturnAddressResponse;
import com.sankuai.meituan.retail.modules.setting.api.response.UpdateReturnAddressResponse;
import com.sankuai.meituan.retail.modules.setting.api.service.GetReturnAddressService;
import com.sankuai.meituan.retail.modules.setting.api.service.UpdateReturnAddressService;
import com.sankuai.meituan.retail.modules.setting.data.PoiReturnAddress;
import com.sankuai.meituan.retail.util.PoiLabelUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReturnAddressActivity extends RetailBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True while the shop option is chosen, false for a warehouse; onConfirm passes it on, and it
     * becomes the address type 1 or 2 in the request.
     */
    public boolean mIsPoiAddress = true;
    /**
     * Icons for the chosen and unchosen options, shared by both option labels; initView loads them
     * and sets their bounds.
     */
    public Drawable mSelected;
    public Drawable mUnSelected;
    /**
     * Warehouse entries from the last successful fetch, in server order; null until the first
     * response arrives.
     */
    public List<PoiReturnAddress> mWareHouseList;
    /**
     * Created on the first non-empty warehouse list and kept afterwards, so each null check below
     * means no warehouse list has been shown yet.
     */
    public WareHouseAdapter mWareHouseAdapter;
    /**
     * The first entry flagged as the shop in the last response, or null if there was none.
     */
    public PoiReturnAddress mPoiAddress;
    /**
     * Index into the warehouse list, set when a warehouse row or the warehouse option is tapped.
     * It is reapplied to the adapter whenever the warehouse option is shown as selected.
     */
    public int mSelectedPosition = 0;
    /**
     * Address whose addressId onConfirm sends; it stays null until a tap sets it, and onConfirm
     * then shows a prompt instead of sending.
     */
    public PoiReturnAddress mSelectedReturnAddress;

    @BindView(R.id.srl_pull_to_refresh)
    public SwipeRefreshLayout mPullToRefreshView;
    @BindView(R.layout.texture_view)
    public LinearLayout mLlReturnShop;
    @BindView(R.layout.textview)
    public RelativeLayout mLlReturnWarehouse;
    @BindView(R.id.rv_return_warehouse)
    public RecyclerView mRvReturnWarehouse;
    @BindView(R.id.tv_return_poi_address)
    public TextView mTvReturnPoiAddress;
    @BindView(R.id.tv_return_warehouse)
    public TextView mTvReturnWarehouse;
    @BindView(R.id.tv_set_retrun_poi)
    public TextView mTvSetRetrunPoi;

    static {
        Paladin.record(3248907332530575842L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_return_address));
        // Binding must happen before initView, which uses mPullToRefreshView, and before
        // getReturnAddress touches any bound view.
        ButterKnife.bind(this);
        initView();
        getReturnAddress();
    }

    private void initView() {
        mSelected = getResources().getDrawable(Paladin.trace(R.drawable.retail_food_part_refund_selected));
        mUnSelected = getResources().getDrawable(Paladin.trace(R.drawable.retail_food_part_refund_normal));
        // setCompoundDrawables draws with each drawable's own bounds, so they are set here to the
        // natural size once; without this the icons would have empty bounds.
        mSelected.setBounds(0, 0, mSelected.getMinimumWidth(), mSelected.getMinimumHeight());
        mUnSelected.setBounds(0, 0, mUnSelected.getMinimumWidth(), mUnSelected.getMinimumHeight());
        // A pull repeats the same fetch as onCreate, which rebuilds both the shop row and the
        // warehouse list.
        mPullToRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                getReturnAddress();
            }
        });
    }

    /**
     * Both options end by redrawing the icons and sending the choice; any other id returns early
     * and sends nothing.
     */
    @OnClick({R.id.ll_return_shop, R.id.tv_return_warehouse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return_shop:
                mIsPoiAddress = true;
                mSelectedReturnAddress = mPoiAddress;
                break;
            case R.id.tv_return_warehouse:
                mIsPoiAddress = false;
                if (mWareHouseAdapter != null) {
                    // Example: with warehouses A, B, C where only B is flagged last-selected, B is
                    // chosen, the loop below finds index 1, and the request later carries
                    // B.addressId with type 2.
                    mSelectedReturnAddress = findLastTimeWareHouse(mWareHouseList);
                    // When a replacement for this adapter method is registered, it runs instead
                    // and the inline selection below is skipped.
                    if (PatchProxy.isSupport(new Object[]{mSelectedReturnAddress}, mWareHouseAdapter, WareHouseAdapter.changeQuickRedirect, false, "1ab4a136195a8112dbc7917f753da748", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{mSelectedReturnAddress}, mWareHouseAdapter, WareHouseAdapter.changeQuickRedirect, false, "1ab4a136195a8112dbc7917f753da748");
                    } else {
                        // Highlight the row holding the chosen address; the first row if none matches
                        int position = 0;
                        if (mWareHouseAdapter.returnAddresses != null && !mWareHouseAdapter.returnAddresses.isEmpty()) {
                            // The loop has no break, so if equal entries repeat, the last matching
                            // index wins.
                            for (int i = 0; i < mWareHouseAdapter.returnAddresses.size(); i++) {
                                if (mWareHouseAdapter.returnAddresses.get(i).equals(mSelectedReturnAddress)) {
                                    position = i;
                                }
                            }
                        }
                        // Stored here because updateSelectedReturnShop(false), called next,
                        // reapplies mSelectedPosition to the adapter.
                        mSelectedPosition = position;
                        mWareHouseAdapter.setSelectedPosition(position);
                    }
                }
                break;
            default:
                // Skips both the redraw and the server call for any unhandled view.
                return;
        }
        updateSelectedReturnShop(mIsPoiAddress);
        onConfirm();
    }

    /**
     * Sends the choice straight away on every tap; there is no separate confirm step.
     */
    private void onConfirm() {
        if (mSelectedReturnAddress == null) {
            ToastUtils2.showToastRes(R.string.retail_update_return_address_first);
            return;
        }
        updateReturnAddress(mSelectedReturnAddress.addressId, mIsPoiAddress);
    }

    private void updateSelectedReturnShop(boolean isPoiAddress) {
        // The boolean is boxed as a Byte of 1 or 0 before it is handed to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{new Byte(isPoiAddress ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8afe84fcb7a07a17744a7e55caf7ee69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isPoiAddress ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8afe84fcb7a07a17744a7e55caf7ee69");
        } else if (isPoiAddress) {
            // Shop chosen: its label gets the selected icon and the warehouse label the unselected
            // one.
            mTvSetRetrunPoi.setCompoundDrawables(mSelected, null, null, null);
            mTvReturnWarehouse.setCompoundDrawables(mUnSelected, null, null, null);
            // The adapter is null before the first warehouse list is shown, so then only the two
            // labels change.
            if (mWareHouseAdapter != null) {
                if (PatchProxy.isSupport(new Object[0], mWareHouseAdapter, WareHouseAdapter.changeQuickRedirect, false, "f5b49581681264d897906eb44118ce0f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], mWareHouseAdapter, WareHouseAdapter.changeQuickRedirect, false, "f5b49581681264d897906eb44118ce0f");
                } else {
                    // No warehouse row is selected while the shop address is used
                    mWareHouseAdapter.setSelectedPosition(-1);
                }
            }
        } else {
            // Warehouse chosen: the icons swap and the stored row index is highlighted again.
            mTvSetRetrunPoi.setCompoundDrawables(mUnSelected, null, null, null);
            mTvReturnWarehouse.setCompoundDrawables(mSelected, null, null, null);
            if (mWareHouseAdapter != null) {
                mWareHouseAdapter.setSelectedPosition(mSelectedPosition);
            }
        }
    }

    /**
     * Returns the first entry flagged last-selected, otherwise the first entry, and null only for
     * a null or empty list.
     */
    private PoiReturnAddress findLastTimeWareHouse(List<PoiReturnAddress> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "022bcdb78ee77adcf4dea076e3dd7df1", 4611686018427387904L)) {
            return (PoiReturnAddress) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "022bcdb78ee77adcf4dea076e3dd7df1");
        }
        // Example: for [A, B] with neither flagged, the scan ends with nothing found and A is
        // returned.
        PoiReturnAddress lastSelectedWarehouse = null;
        if (list != null && !list.isEmpty()) {
            int i = 0;
            while (true) {
                if (i >= list.size()) {
                    break;
                }
                if (list.get(i).isLastSelected()) {
                    lastSelectedWarehouse = list.get(i);
                    break;
                }
                i++;
            }
            // Fallback so that choosing the warehouse option always picks some row while the list
            // is non-empty.
            if (lastSelectedWarehouse == null) {
                lastSelectedWarehouse = list.get(0);
            }
        }
        return lastSelectedWarehouse;
    }

    /**
     * Starts the spinner and fetches every return address in one request; the callbacks redraw
     * both sections and stop the spinner.
     */
    private void getReturnAddress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18573f607022329a9266559d89e0ce56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18573f607022329a9266559d89e0ce56");
            return;
        }
        // The spinner is turned off in onSuccess and handleError below. It is the same spinner the
        // pull-to-refresh gesture starts.
        mPullToRefreshView.setRefreshing(true);
        WMNetwork.a(WMNetwork.a(GetReturnAddressService.class).getReturnAddress(), new ResponseSubscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                GetReturnAddressResponse response = (GetReturnAddressResponse) baseResponse;
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5977e0d6bd892ae7007973a51bde2a74", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5977e0d6bd892ae7007973a51bde2a74");
                    return;
                }
                // One list holds both kinds of entry; the two helpers below split it by the isPoi
                // and isWareHouse flags.
                List<PoiReturnAddress> returnAddressList = response.data;
                // updatePoiReturnUI runs before updateWareHouseUI, so on the first load the
                // adapter is still null when the shop row sets the icons.
                mPoiAddress = getPoiAddress(returnAddressList);
                updatePoiReturnUI(mPoiAddress);
                mWareHouseList = getWarehouse(returnAddressList);
                updateWareHouseUI(ReturnAddressActivity.this, mWareHouseList);
                // The check avoids turning off a spinner that is already stopped.
                if (mPullToRefreshView.isRefreshing()) {
                    mPullToRefreshView.setRefreshing(false);
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper wrapper) {
                // The base handler runs first, then the spinner stops so a failed pull does not
                // leave it spinning.
                super.handleError(wrapper);
                mPullToRefreshView.setRefreshing(false);
            }
        }, ObjectIdentity.identityOf(this));
    }

    /**
     * Hides the shop row when the response has no shop entry; otherwise fills its text and picks
     * which option is drawn as chosen.
     */
    private void updatePoiReturnUI(PoiReturnAddress poiReturnAddress) {
        if (PatchProxy.isSupport(new Object[]{poiReturnAddress}, this, changeQuickRedirect, false, "df1f481b59421bbe52bb78b7a9fc89ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiReturnAddress}, this, changeQuickRedirect, false, "df1f481b59421bbe52bb78b7a9fc89ae");
        } else if (poiReturnAddress == null) {
            ViewUtils2.hide(mLlReturnShop);
        } else {
            ViewUtils2.show(mLlReturnShop);
            // The shop name and the shop entry's address are filled into a string resource.
            String returnAddress = getString(R.string.retail_return_address, new Object[]{PoiLabelUtil.getPoiName(), poiReturnAddress.returnAddress});
            // The text goes through Html.fromHtml, so markup in the resource or the address is
            // rendered rather than shown as literal tags.
            mTvReturnPoiAddress.setText(Html.fromHtml(returnAddress));
            // The server's current-selection flag on the shop entry decides whether the shop or
            // the warehouse option is drawn as chosen.
            if (poiReturnAddress.isCurrentSelcted()) {
                updateSelectedReturnShop(true);
            } else {
                updateSelectedReturnShop(false);
            }
        }
    }

    /**
     * Hides the warehouse section for an empty list; otherwise builds the adapter once, or swaps
     * the new list into the existing adapter on later fetches.
     */
    private void updateWareHouseUI(@NonNull Context context, @NonNull final List<PoiReturnAddress> list) {
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "3a182fa3065d0cdc19d6311a198817e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "3a182fa3065d0cdc19d6311a198817e3");
        } else if (list == null || list.isEmpty()) {
            ViewUtils2.hide(mLlReturnWarehouse);
        } else {
            ViewUtils2.show(mLlReturnWarehouse);
            // A fresh layout manager is set on every non-empty refresh, even when the adapter is
            // reused.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mRvReturnWarehouse.setLayoutManager(layoutManager);
            if (mWareHouseAdapter == null) {
                // The row listener runs only once the adapter exists, so the mWareHouseAdapter
                // reads inside it cannot see null.
                mWareHouseAdapter = new WareHouseAdapter(context, list, new WareHouseAdapter.OnItemSelectedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onItemSelected(int i) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3f71e6c39305591955661f4af490c9e0", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3f71e6c39305591955661f4af490c9e0");
                            return;
                        }
                        // A row tap picks a warehouse in the same way as the warehouse option but
                        // uses the tapped index instead of the last-selected search.
                        mIsPoiAddress = false;
                        mSelectedPosition = i;
                        // This reads from the adapter's current list, which refreshes replace.
                        mSelectedReturnAddress = mWareHouseAdapter.returnAddresses.get(i);
                        // The row is highlighted here and again inside
                        // updateSelectedReturnShop(false), which reapplies the same
                        // mSelectedPosition.
                        mWareHouseAdapter.setSelectedPosition(mSelectedPosition);
                        updateSelectedReturnShop(false);
                        // Each row tap sends an update request, even for the row that is already
                        // chosen.
                        onConfirm();
                    }
                });
                mRvReturnWarehouse.setAdapter(mWareHouseAdapter);
                // The divider is added only when the adapter is created; later refreshes return
                // before this point, so dividers do not pile up.
                OrderDividerDecoration divider = new OrderDividerDecoration(this, 1, 10, getResources().getColor(R.color.white));
                mRvReturnWarehouse.addItemDecoration(divider);
                return;
            }
            if (PatchProxy.isSupport(new Object[]{list}, mWareHouseAdapter, WareHouseAdapter.changeQuickRedirect, false, "557de0bc58c83526a41774ac12d463d7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{list}, mWareHouseAdapter, WareHouseAdapter.changeQuickRedirect, false, "557de0bc58c83526a41774ac12d463d7");
            } else {
                // Refreshes replace the adapter's list in place and redraw all rows; the
                // highlighted index is left unchanged.
                mWareHouseAdapter.returnAddresses = list;
                mWareHouseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the first entry whose isPoi flag is set, or null for a null list, an empty list or
     * no match.
     */
    private PoiReturnAddress getPoiAddress(List<PoiReturnAddress> poiReturnAddresses) {
        if (PatchProxy.isSupport(new Object[]{poiReturnAddresses}, this, changeQuickRedirect, false, "c59bb33318eb4652e22e49a437868df0", 4611686018427387904L)) {
            return (PoiReturnAddress) PatchProxy.accessDispatch(new Object[]{poiReturnAddresses}, this, changeQuickRedirect, false, "c59bb33318eb4652e22e49a437868df0");
        }
        if (poiReturnAddresses != null && !poiReturnAddresses.isEmpty()) {
            for (PoiReturnAddress address : poiReturnAddresses) {
                if (address.isPoi()) {
                    return address;
                }
            }
        }
        return null;
    }

    /**
     * Keeps every entry whose isWareHouse flag is set, in input order; an entry with neither flag
     * appears in neither this list nor the shop row.
     */
    private List<PoiReturnAddress> getWarehouse(List<PoiReturnAddress> poiReturnAddresses) {
        if (PatchProxy.isSupport(new Object[]{poiReturnAddresses}, this, changeQuickRedirect, false, "c52dccb8cbfe42739b42ebe14bb759a6", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{poiReturnAddresses}, this, changeQuickRedirect, false, "c52dccb8cbfe42739b42ebe14bb759a6");
        } else if (poiReturnAddresses == null || poiReturnAddresses.isEmpty()) {
            // An empty list rather than null, so updateWareHouseUI just hides the section.
            return Collections.emptyList();
        } else {
            // The new list belongs to the caller, so the response list stays unchanged.
            List<PoiReturnAddress> wareHouses = new ArrayList<>();
            for (PoiReturnAddress address : poiReturnAddresses) {
                if (address.isWareHouse()) {
                    wareHouses.add(address);
                }
            }
            return wareHouses;
        }
    }

    /**
     * Sends the chosen address id with type 1 for the shop and 2 for a warehouse; the icons were
     * already redrawn before this request is sent.
     */
    private void updateReturnAddress(int addressId, boolean isPoi) {
        if (PatchProxy.isSupport(new Object[]{new Integer(addressId), new Byte(isPoi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "66cd3aa4b7fbdbd960c975baee114683", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(addressId), new Byte(isPoi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "66cd3aa4b7fbdbd960c975baee114683");
            return;
        }
        // Address type sent to the server: 1 for the shop, 2 for a warehouse
        WMNetwork.a(WMNetwork.a(UpdateReturnAddressService.class).updateReturnAddress(addressId, isPoi ? 1 : 2), new ResponseSubscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                // Success leaves the screen unchanged, because the selection was drawn before the
                // request.
                UpdateReturnAddressResponse response = (UpdateReturnAddressResponse) baseResponse;
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper wrapper) {
                if (PatchProxy.isSupport(new Object[]{wrapper}, this, changeQuickRedirect, false, "9518797347f24ae976988739763c6801", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{wrapper}, this, changeQuickRedirect, false, "9518797347f24ae976988739763c6801");
                    return;
                }
                super.handleError(wrapper);
                // A failure shows a toast only; the selection drawn before the request is not
                // reverted.
                showToast(getString(R.string.retail_update_return_address_fail));
            }
        }, ObjectIdentity.identityOf(this));
    }
}
