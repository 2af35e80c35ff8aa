/*
 * Screen for a store's packaging-bag settings: an order-bag switch that reveals a grid of
 * selectable prices, and a product-bag switch. onCreate shows progress and fetches the settings
 * into mPackageBag. On success the switches and price grid are filled, and only then does initView
 * attach listeners; a failed fetch closes the screen. Each user change clears isSaved, and saving
 * posts the current settings and finishes on success. The back key and the home button both go
 * through judgeDataChange, which finishes directly only when nothing changed.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.modules.exfood.adapter.BagPriceAdapter;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.data.PackageBag;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ToastUtils2;

public class RetailDoggyBagActivity extends RetailBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BagPriceAdapter mPriceAdapter;
    @BindView(2131497008)
    public RecyclerView mRvPriceList;
    @BindView(2131497407)
    public Switch mSthOrderBag;
    @BindView(2131497408)
    public Switch mSthProductBag;
    /**
     * Null until the fetch succeeds with data. initView and reportSaveClick both depend on it
     * being set.
     */
    public PackageBag mPackageBag = null;
    /**
     * Starts true, so leaving before any edit, or before data arrives, finishes without a prompt.
     * Every listener sets it false, and only a successful save sets it back to true.
     */
    public boolean isSaved = true;

    static {
        Paladin.record(-4081379685130587336L);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.retail_activity_retail_bag_layout));
        ButterKnife.bind(this);
        // The progress shown here is hidden in both callbacks of the fetch in initData.
        showProgress("");
        this.mSthProductBag.setChecked(false);
        initData();
    }

    private void initData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "69e410150361c7b6d35d23e366731c3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "69e410150361c7b6d35d23e366731c3a");
        } else {
            WMNetwork.request(WMNetwork.getService(ApiService.class).getPackageBag(), new ResponseSubscriber<BaseResponse<PackageBag>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                public final void onSuccess(BaseResponse<PackageBag> baseResponse) {
                    Object[] objArr2 = {baseResponse};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "00205e77cb053bcc2f3dfba073990288", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "00205e77cb053bcc2f3dfba073990288");
                        return;
                    }
                    RetailDoggyBagActivity.this.hideProgress();
                    // A null response or null data keeps mPackageBag null and skips initView. The
                    // switches are then left without listeners, and saving does nothing.
                    if (baseResponse == null || baseResponse.data == null) {
                        return;
                    }
                    RetailDoggyBagActivity.this.mPackageBag = baseResponse.data;
                    // The server uses 1 for selected, so any other value, such as 0, leaves the
                    // switch off.
                    RetailDoggyBagActivity.this.mSthOrderBag.setChecked(RetailDoggyBagActivity.this.mPackageBag.selectOrder == 1);
                    RetailDoggyBagActivity.this.mSthProductBag.setChecked(RetailDoggyBagActivity.this.mPackageBag.selectProduct == 1);
                    // The price grid shows only while the order-bag switch is on, which is the
                    // same rule the order switch listener keeps later.
                    if (RetailDoggyBagActivity.this.mSthOrderBag.isChecked()) {
                        RetailDoggyBagActivity.this.mRvPriceList.setVisibility(View.VISIBLE);
                    } else {
                        RetailDoggyBagActivity.this.mRvPriceList.setVisibility(View.GONE);
                    }
                    // Listeners are attached only after the switches were set from server data, so
                    // those setChecked calls do not fire them and isSaved stays true.
                    RetailDoggyBagActivity.this.initView();
                }

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<PackageBag>> responseWrapper) {
                    Object[] objArr2 = {responseWrapper};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "3f8e80888cc7a8882ceefd3de11d392b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "3f8e80888cc7a8882ceefd3de11d392b");
                        return;
                    }
                    super.handleError(responseWrapper);
                    RetailDoggyBagActivity.this.hideProgress();
                    // The server message is shown only when a response body came back. In either
                    // case the activity closes.
                    if (responseWrapper.response != null) {
                        ToastUtils2.showToast(responseWrapper.response.msg);
                    }
                    RetailDoggyBagActivity.this.finish();
                }
            }, getNetWorkTag());
        }
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22b00e4b1a127d770b819dede5ee34b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22b00e4b1a127d770b819dede5ee34b5");
            return;
        }
        // The adapter receives the price list and the current price. Tapping position i copies
        // that price into pkgPrice; for example, i = 2 on [1.0, 2.0, 3.0] sets 3.0. Adapter
        // positions must therefore match priceList indexes.
        this.mPriceAdapter = new BagPriceAdapter(this, this.mPackageBag.priceList, this.mPackageBag.pkgPrice, new BagPriceAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.modules.exfood.adapter.BagPriceAdapter.OnItemClickListener
            public final void onItemClick(View view, int i) {
                RetailDoggyBagActivity.this.isSaved = false;
                RetailDoggyBagActivity.this.mPackageBag.pkgPrice = RetailDoggyBagActivity.this.mPackageBag.priceList.get(i).doubleValue();
            }
        });
        this.mRvPriceList.setAdapter(this.mPriceAdapter);
        // Four columns, vertical orientation (1), not reversed.
        this.mRvPriceList.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
        this.mSthOrderBag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                RetailDoggyBagActivity.this.isSaved = false;
                // The switch state is stored as 1 or 0 in the model that reportSaveClick sends.
                RetailDoggyBagActivity.this.mPackageBag.selectOrder = z ? 1 : 0;
                if (z) {
                    RetailDoggyBagActivity.this.mRvPriceList.setVisibility(View.VISIBLE);
                } else {
                    RetailDoggyBagActivity.this.mRvPriceList.setVisibility(View.GONE);
                }
            }
        });
        this.mSthProductBag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                RetailDoggyBagActivity.this.isSaved = false;
                // The same 1 or 0 mapping, for the product-bag flag.
                RetailDoggyBagActivity.this.mPackageBag.selectProduct = z ? 1 : 0;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Object[] objArr = {menu};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5239136ad7890fe6b7e48cec3626c870", 4611686018427387904L)) {
            // When redirected, the dispatched Boolean becomes the menu result.
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5239136ad7890fe6b7e48cec3626c870")).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.retail_save_formats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Object[] objArr = {menuItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04d7e564cfc3d133ff5b2025dc6b4242", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04d7e564cfc3d133ff5b2025dc6b4242")).booleanValue();
        }
        super.onOptionsItemSelected(menuItem);
        int itemId = menuItem.getItemId();
        // Home goes through the unsaved-changes check, save posts at once, and any other item is
        // swallowed. Every path returns true.
        if (itemId == android.R.id.home) {
            judgeDataChange();
        } else if (itemId != R.id.save_format) {
            return true;
        } else {
            reportSaveClick();
        }
        return true;
    }

    private void judgeDataChange() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "738d519f792396dde583f3b9d3ced476", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "738d519f792396dde583f3b9d3ced476");
        } else if (!this.isSaved) {
            // With unsaved edits, the dialog's confirm button saves rather than discards, and the
            // screen closes only if that save succeeds. The cancel button gets no listener, so
            // choosing it runs no save.
            DialogHelper.showConfirmDialog(this, getString(R.string.retail_edit_back_alert_title), getString(R.string.retail_edit_back_alert_tmessage), getString(R.string.retail_alert_ok), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    RetailDoggyBagActivity.this.reportSaveClick();
                }
            }, getString(R.string.retail_alert_cancel), null);
        } else {
            // Nothing has changed since the load or the last save, so the screen closes without a
            // request.
            finish();
        }
    }

    private void reportSaveClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c42a90bd4cf2bbf5269817402ee95512", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c42a90bd4cf2bbf5269817402ee95512");
        } else if (this.mPackageBag == null) {
        } else {
            // Reached only with mPackageBag loaded. While it is null the empty branch above
            // returns, so the save button and the dialog's confirm button have no effect until
            // data arrives.
            showProgress("");
            // Sends both switch flags, the pkgCount from the fetch (which this screen never edits)
            // and the chosen pkgPrice.
            WMNetwork.request(WMNetwork.getService(ApiService.class).savePackageBag(this.mPackageBag.selectOrder, this.mPackageBag.selectProduct, this.mPackageBag.pkgCount, this.mPackageBag.pkgPrice), new ResponseSubscriber<BaseResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                public final void onSuccess(BaseResponse baseResponse) {
                    // On success the screen closes. On error, below, it stays open with isSaved
                    // still false, so leaving again prompts again.
                    RetailDoggyBagActivity.this.isSaved = true;
                    RetailDoggyBagActivity.this.hideProgress();
                    RetailDoggyBagActivity.this.finish();
                }

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                public final void handleError(@NonNull ResponseWrapper<BaseResponse> responseWrapper) {
                    super.handleError(responseWrapper);
                    RetailDoggyBagActivity.this.hideProgress();
                }
            }, getNetWorkTag());
        }
    }

    @Override
    public void onBackPressed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5e0a72b7a98ee6b0b29e070659f140d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5e0a72b7a98ee6b0b29e070659f140d");
        } else {
            // super.onBackPressed is not called, so the back key closes the screen only through
            // judgeDataChange.
            judgeDataChange();
        }
    }
}
