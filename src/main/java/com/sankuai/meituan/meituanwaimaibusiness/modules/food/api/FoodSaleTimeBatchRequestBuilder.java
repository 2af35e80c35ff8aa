/*
 * Builds a request to a fixed path that carries a shippingTimeX value and a spuIds value. Callers
 * chain setShippingTimeX and setSpuIds before the request is built. getParams then adds the base
 * parameters and appends each of the two values only when it is non-empty.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.api;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class FoodSaleTimeBatchRequestBuilder extends BaseMTRequestBuilder<BaseResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Relative path returned by getPath; the host given to the constructor goes to the parent
     * builder.
     */
    public static final String sPath = "api/product/batchSetShippingTimeX";
    private String shippingTimeX;
    private String spuIds;
    public FoodSaleTimeBatchRequestBuilder(String host) {
        super(host);
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "b2cf40bc4bca5a891d8c35114ec1bb34", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "b2cf40bc4bca5a891d8c35114ec1bb34", new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder
    public String getPath() {
        Exist.b(Exist.a() ? 1 : 0);
        return sPath;
    }

    /**
     * Setters return this for chaining and run no patch check; a null or empty value is stored,
     * but getParams later leaves it out.
     */
    public FoodSaleTimeBatchRequestBuilder setShippingTimeX(String shippingTimeX) {
        this.shippingTimeX = shippingTimeX;
        return this;
    }

    public FoodSaleTimeBatchRequestBuilder setSpuIds(String spuIds) {
        this.spuIds = spuIds;
        return this;
    }

    @Override // com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder
    public void getParams(Map<String, String> params) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "75d290c722d064597aa74878557d8270", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "75d290c722d064597aa74878557d8270", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // Base parameters go in first; because Map.put replaces, a base entry under either key
        // below is overwritten by this builder's value.
        super.getParams(params);
        // TextUtils.isEmpty is true for both null and "", so an unset value sends no key at all
        // rather than an empty one.
        if (!TextUtils.isEmpty(this.shippingTimeX)) {
            params.put("shippingTimeX", this.shippingTimeX);
        }
        if (!TextUtils.isEmpty(this.spuIds)) {
            params.put("spuIds", this.spuIds);
        }
    }
}
