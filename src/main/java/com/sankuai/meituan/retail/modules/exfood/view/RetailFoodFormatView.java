/*
 * Wraps a non-scrolling vertical RecyclerView that lists SKU spec values through one
 * SingleProductFormatAdapter kept for the view's lifetime. Construction inflates the layout and
 * sets the layout manager. bindAdapter then configures the adapter with listeners, the title
 * callback and the values, and attaches it. Later reads and writes (value lists, SKU objects,
 * disabled spec names, validation) all go straight to that adapter. Most public methods first
 * check PatchProxy and, when a redirect is registered, return its result instead of running the
 * body.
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
import com.sankuai.meituan.retail.modules.exfood.adapter.SingleProductFormatAdapter;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;

import java.util.List;

import org.json.JSONObject;

public class RetailFoodFormatView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mFormatRecyclerView)
    public RecyclerView mFormatRecyclerView;

    /**
     * Last value passed to bindAdapter, which also hands it to the adapter as the format type.
     */
    public int position;

    public final Context context;
    /**
     * Created once and reused, so every bindAdapter call reconfigures this same instance.
     */
    public final SingleProductFormatAdapter adapter = new SingleProductFormatAdapter();

    /**
     * Read only inside bindAdapter, so setTitleCallback must come before it for the adapter to
     * receive the callback.
     */
    public RetailTitleView.OnRefreshListener titleCallback;

    /**
     * Holds the list last passed to bindAdapter or setData(List). The getters read from the
     * adapter, not from this field.
     */
    public List<SkuValueData> valueData;

    static {
        Paladin.record(8193772291198921628L);
    }

    public RetailFoodFormatView(Context context) {
        super(context);
        this.context = context;
        initRecyclerView();
    }

    public RetailFoodFormatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initRecyclerView();
    }

    private void initRecyclerView() {
        LayoutInflater inflate = LayoutInflater.from(context);
        View rootView = inflate.inflate(Paladin.trace(R.layout.retail_activity_food_format_view), this);
        // Binding follows inflation so mFormatRecyclerView is non-null before the layout manager
        // is set on it.
        ButterKnife.bind(this, rootView);
        // 创建线性布局管理器,纵向显示
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    // 禁止内层RecyclerView滑动
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
        // Without a layout manager the RecyclerView lays out no items.
        mFormatRecyclerView.setLayoutManager(linearLayoutManager);
    }

    public void bindAdapter(int position,
                             SingleProductFormatAdapter.AttrFocusListener focusListener,
                             SingleProductFormatAdapter.OceanSkuListener oceanSkuListener, List<SkuValueData> valueData) {
        if (PatchProxy.isSupport(
                new Object[] {position, focusListener, oceanSkuListener, valueData},
                this, changeQuickRedirect, false, "d6c091a9507a89fee4428245ba27fd09",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {position, focusListener, oceanSkuListener, valueData},
                    this, changeQuickRedirect, false, "d6c091a9507a89fee4428245ba27fd09");
            return;
        }
        // position is stored before the empty check. A call with null or empty values still
        // updates it but leaves the adapter unconfigured and unattached.
        this.position = position;
        if (valueData == null || valueData.isEmpty()) {
            return;
        }
        this.valueData = valueData;
        // The title callback used here is whatever setTitleCallback stored earlier, possibly null.
        adapter.setContext(this.context)
                .setFormatType(position)
                .setTitleCallback(titleCallback)
                .setAttrFocusListener(focusListener)
                .setOceanSkuListener(oceanSkuListener)
                .setSkuValues(this.valueData);
        mFormatRecyclerView.setAdapter(adapter);
        // Runs after setAdapter, handing the adapter the RecyclerView it is now attached to.
        adapter.setRecyclerView(mFormatRecyclerView);
    }

    public RetailFoodFormatView setTitleCallback(RetailTitleView.OnRefreshListener titleCallback) {
        this.titleCallback = titleCallback;
        // Returns this so it can be chained before bindAdapter.
        return this;
    }

    public List<String> getDisableList() {
        if (PatchProxy.isSupport(
                new Object[] {},
                this, changeQuickRedirect, false, "5340e9c02caf6ba8fbfa99ba789f8a5c",
                4611686018427387904L)) {
            return (List<String>)PatchProxy.accessDispatch(new Object[] {},
                    this, changeQuickRedirect, false, "5340e9c02caf6ba8fbfa99ba789f8a5c");
        }
        // Names come from the adapter's current rows, not from valueData.
        return adapter.collectSpecNames();
    }

    public List<SkuValueData> getValueData() {
        if (PatchProxy.isSupport(
                new Object[] {},
                this, changeQuickRedirect, false, "9a014d2d4adba0169ecaecc81c78d838",
                4611686018427387904L)) {
            return (List<SkuValueData>)PatchProxy.accessDispatch(new Object[] {},
                    this, changeQuickRedirect, false, "9a014d2d4adba0169ecaecc81c78d838");
        }
        return adapter.collectSkuValues();
    }

    public SkuValueData getValueAt(int index) {
        if (PatchProxy.isSupport(
                new Object[] {index},
                this, changeQuickRedirect, false, "9ba5e456c10cb2072e4158b8bf31ec8f",
                4611686018427387904L)) {
            return (SkuValueData)PatchProxy.accessDispatch(new Object[] {index},
                    this, changeQuickRedirect, false, "9ba5e456c10cb2072e4158b8bf31ec8f");
        }
        // index must lie within the collected list. Each call collects the whole list again just
        // to read one entry.
        return adapter.collectSkuValues().get(index);
    }

    public List<WmProductSkuVo> getData() {
        return adapter.collectSkuVos();
    }

    private WmProductSkuVo getSkuAt(int index) {
        // Reads one SKU from a freshly collected list, so index must be within its size.
        return adapter.collectSkuVos().get(index);
    }

    public void setData(int index, SkuValueData data) {
        if (PatchProxy.isSupport(
                new Object[] {index, data},
                this, changeQuickRedirect, false, "ffefb0d8bad9f820a98333137cd89348",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {index, data},
                    this, changeQuickRedirect, false, "ffefb0d8bad9f820a98333137cd89348");
            return;
        }
        // Replaces the SKU inside the adapter only; the valueData field is left unchanged.
        adapter.replaceSku(index, data);
    }

    public void setData(List<SkuValueData> valueData) {
        if (PatchProxy.isSupport(
                new Object[] {valueData},
                this, changeQuickRedirect, false, "5cccd210ed1bd8a991e2003f962af846",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {valueData},
                    this, changeQuickRedirect, false, "5cccd210ed1bd8a991e2003f962af846");
            return;
        }
        // A null list is ignored and the previous values stay. Only bindAdapter attaches the
        // adapter to the RecyclerView, so values set here show up once that has run.
        if(valueData == null) return;
        this.valueData = valueData;
        adapter.setSkuValues(this.valueData);
    }

    public boolean checkFormat(boolean isWeight, JSONObject attributeJson, boolean enable) {
        // The booleans are boxed as Byte 1 or 0 for the PatchProxy argument array, and the same
        // array goes to the dispatch.
        Object[] args = {new Byte(isWeight ? (byte) 1 : (byte) 0), attributeJson, new Byte(enable ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(
                args,
                this, changeQuickRedirect, false, "c1e0fd180283f3844c725cb1aac285b9",
                4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(args,
                    this, changeQuickRedirect, false, "c1e0fd180283f3844c725cb1aac285b9");
        }
        // Returns whatever the adapter's validateAll reports for its current rows.
        return adapter.validateAll(isWeight, attributeJson, enable);
    }

}
