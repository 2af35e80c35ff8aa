/*
 * A RecyclerView-based editor for a product's SKU formats, where one SingleProductFormatAdapterNew
 * held for the view's whole life does the row work. Callers push the product id, restriction flag,
 * activity info and audit presenter into that adapter. updateFormat then hands it the listeners,
 * the selected position and the data, and attaches it to the list. The getters and validators read
 * results back by asking the adapter to collect or check its rows. Most methods first ask
 * PatchProxy.isSupport whether a replacement is registered; if so, they forward the call through
 * accessDispatch and skip their own body.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.model.SpuActivityInfoValue;
import com.sankuai.meituan.retail.modules.exfood.adapter.SingleProductFormatAdapterNew;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.presenter.AuditStatePresenter;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;

import java.util.List;

import org.json.JSONObject;

public class RetailFoodFormatViewNew extends LinearLayout {
    /**
     * Passed to every PatchProxy check below; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by updateFormat and copied into the adapter there; no other method reads it.
     */
    public int selectedPosition;
    /**
     * Last non-null list given to updateFormat or setData(List); that same list object is what
     * gets handed to the adapter's setSkuData.
     */
    public List<SkuNewValueData> skuDataList;
    /**
     * Kept for inflation, the layout manager and the adapter's withContext call.
     */
    public final Context context;
    /**
     * Setters write into this adapter even before updateFormat attaches it, so values set earlier
     * are already in place once the list shows it.
     */
    public final SingleProductFormatAdapterNew formatAdapter = new SingleProductFormatAdapterNew();
    /**
     * Holds the same activity info that setSpuActivityInfo also gives the adapter.
     */
    public SpuActivityInfoValue spuActivityInfo;

    /**
     * Filled in by ButterKnife.bind during initView; it is null before that and again after the
     * binding's unbind.
     */
    @BindView(R.id.retail_format_recycler_view)
    public RecyclerView mFormatRecyclerView;

    static {
        Paladin.record(7399813639284149032L);
    }

    public RetailFoodFormatViewNew(Context context) {
        super(context);
        // context must be assigned before initView, which reads this.context to inflate; reversing
        // the two lines would pass null to LayoutInflater.from.
        this.context = context;
        initView();
    }

    public RetailFoodFormatViewNew(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initView();
    }

    public void setProductId(long productId) {
        // The primitive is boxed into an argument array so PatchProxy can receive it.
        Object[] objArr = {new Long(productId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a replacement is registered, it handles the call and the adapter is left untouched.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "797f914321349a6af5ca5c3fe793cc95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "797f914321349a6af5ca5c3fe793cc95");
        } else {
            this.formatAdapter.setSpuId(productId);
        }
    }

    public void setEditMode(boolean editMode) {
        // The boolean travels to PatchProxy as a Byte, 1 for true and 0 for false.
        Object[] objArr = {new Byte(editMode ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "148a8103093d8290107f510f26043ca8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "148a8103093d8290107f510f26043ca8");
        } else {
            // The flag is stored in the adapter's restricted field.
            this.formatAdapter.restricted = editMode;
        }
    }

    public void setSpuActivityInfo(SpuActivityInfoValue spuActivityInfoValue) {
        Object[] objArr = {spuActivityInfoValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8dec5cd50dc7d15464deeb9e719e1eca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8dec5cd50dc7d15464deeb9e719e1eca");
            return;
        }
        // The adapter and this view keep the same reference, so either one reads the current info.
        this.formatAdapter.activityInfo = spuActivityInfoValue;
        this.spuActivityInfo = spuActivityInfoValue;
    }

    public void setAuditManager(AuditStatePresenter auditStatePresenter) {
        Object[] objArr = {auditStatePresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "11f7eb4b1aca0d1dcabf1495cb4db4db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "11f7eb4b1aca0d1dcabf1495cb4db4db");
        } else {
            this.formatAdapter.presenter = auditStatePresenter;
        }
    }

    private void initView() {
        // With a non-null root and no attach flag, inflate attaches the layout to this view and
        // returns this view, so the bind below searches this view's own children.
        View inflate = LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_activity_food_format_view), this);
        // ButterKnife resolves the matching _ViewBinding class, which looks up mFormatRecyclerView
        // by id.
        ButterKnife.bind(this, inflate);
        // The list itself never scrolls vertically
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, 1, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean canScrollVertically() {
                return false;
            }
        };
        this.mFormatRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The order matters: the position and listeners are set before setSkuData, and the adapter
     * learns its RecyclerView only after setAdapter has run.
     */
    public final void updateFormat(int i, SingleProductFormatAdapterNew.AttrFocusListener attrFocusListener, SingleProductFormatAdapterNew.OceanSkuReportListener oceanSkuReportListener, List<SkuNewValueData> list) {
        SingleProductFormatAdapterNew singleProductFormatAdapterNew;
        Object[] objArr = {new Integer(i), attrFocusListener, oceanSkuReportListener, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "116d53ca7917d88b54b0263d17e58373", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "116d53ca7917d88b54b0263d17e58373");
            return;
        }
        this.selectedPosition = i;
        // With a null or empty list, only selectedPosition changes; skuDataList keeps its old
        // value, and if this is the first call, the list stays without an adapter.
        if (list != null && !list.isEmpty()) {
            this.skuDataList = list;
            // The fields below are set on the adapter that withContext returns, while
            // this.formatAdapter is the one attached further down.
            singleProductFormatAdapterNew = this.formatAdapter.withContext(this.context);
            singleProductFormatAdapterNew.selectedPosition = this.selectedPosition;
            singleProductFormatAdapterNew.attrListener = attrFocusListener;
            singleProductFormatAdapterNew.oceanReportListener = oceanSkuReportListener;
            singleProductFormatAdapterNew.setSkuData(this.skuDataList);
            // Runs on every call with a non-empty list, so the adapter is set again each time.
            this.mFormatRecyclerView.setAdapter(this.formatAdapter);
            this.formatAdapter.recyclerView = this.mFormatRecyclerView;
        }
    }

    /**
     * The result comes from the adapter's collectSkuData, not from skuDataList.
     */
    public List<SkuNewValueData> getValueData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4381ba9c0fe80d4c65d899747dc6e352", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4381ba9c0fe80d4c65d899747dc6e352");
        }
        return this.formatAdapter.collectSkuData();
    }

    /**
     * It collects the whole list and then indexes into it, so an index outside its size fails in
     * List.get.
     */
    private SkuNewValueData getValueDataAt(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "477cd8c0534bc1e296d3c7178c2c2eb1", 4611686018427387904L)) {
            return (SkuNewValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "477cd8c0534bc1e296d3c7178c2c2eb1");
        }
        return this.formatAdapter.collectSkuData().get(i);
    }

    /**
     * Row values come back as WmProductSkuVo objects built by the adapter's collectSkuVos.
     */
    public List<WmProductSkuVo> getData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d881c7373d0059c130c1338ebbdbb097", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d881c7373d0059c130c1338ebbdbb097");
        }
        return this.formatAdapter.collectSkuVos();
    }

    /**
     * Like getValueDataAt, it collects every row just to return one of them.
     */
    private WmProductSkuVo getSkuVoAt(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5dbb8bb013a53108d6a0b0cb42295a31", 4611686018427387904L)) {
            return (WmProductSkuVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5dbb8bb013a53108d6a0b0cb42295a31");
        }
        return this.formatAdapter.collectSkuVos().get(i);
    }

    /**
     * Replaces a single row through the adapter; skuDataList, the selection and the listeners are
     * left as they were.
     */
    public void setData(int i, SkuNewValueData skuNewValueData) {
        Object[] objArr = {new Integer(i), skuNewValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a6cba99d7c6a30de18ee250759e97f70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a6cba99d7c6a30de18ee250759e97f70");
        } else {
            this.formatAdapter.replaceSkuData(i, skuNewValueData);
        }
    }

    /**
     * The returned names come from the adapter's collectUpcNames.
     */
    public List<String> getDisableList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a23e5449eb65401d96e7172f8e9b2a65", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a23e5449eb65401d96e7172f8e9b2a65");
        }
        return this.formatAdapter.collectUpcNames();
    }

    /**
     * null is ignored, but an empty list is passed through, unlike updateFormat. This call never
     * attaches the adapter or changes the listeners.
     */
    public void setData(List<SkuNewValueData> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "56573a9ac82ccc781662ef9a554e6147", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "56573a9ac82ccc781662ef9a554e6147");
        } else if (list != null) {
            this.skuDataList = list;
            this.formatAdapter.setSkuData(this.skuDataList);
        }
    }

    private boolean verifyItem(boolean firstFlag, JSONObject jSONObject, boolean secondFlag) {
        // Both flags are boxed as Bytes holding 1 or 0, placed around the JSON argument.
        Object[] objArr = {new Byte(firstFlag ? (byte) 1 : 0), jSONObject, new Byte(secondFlag ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3de9992d8134167c0548a6c9e2a2861b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3de9992d8134167c0548a6c9e2a2861b")).booleanValue();
        }
        // The flags and the JSON go to validateSkuList unchanged, and its answer is returned as
        // is.
        return this.formatAdapter.validateSkuList(firstFlag, jSONObject, secondFlag);
    }

    private void validateUpcs(Runnable runnable) {
        Object[] objArr = {runnable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5731018741c32316c40ec252e7cc5b39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5731018741c32316c40ec252e7cc5b39");
        } else {
            // The adapter decides when, or whether, the runnable is run.
            this.formatAdapter.validateUpcs(runnable);
        }
    }

    /**
     * This method has no PatchProxy check. Position 0 and negative values are skipped: i = 0 does
     * nothing, while i = 3 asks the list to scroll to row 3.
     */
    private void scrollFormatToPosition(int i) {
        if (i > 0) {
            this.mFormatRecyclerView.scrollToPosition(i);
        }
    }
}
