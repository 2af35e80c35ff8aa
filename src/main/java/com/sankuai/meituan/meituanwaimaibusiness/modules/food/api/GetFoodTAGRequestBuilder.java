/*
 * Builds the getAllTag request, choosing between a retail path and a standard path, and always
 * sends the recycle-bin flag and the sell status. getPath asks AccountHelper.isRetailShop on every
 * call, so the path follows the current account and not any builder field. The constructor presets
 * sellStatus to -1, and inRecycleBin starts at Java's default of 0.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class GetFoodTAGRequestBuilder extends BaseMTRequestBuilder<FoodTagResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String retailPath = "api/retail/getAllTag";
    private static final String sPath = "api/product/getAllTag";
    /**
     * Sent as its decimal string; if it is never set, the request carries "0".
     */
    private int inRecycleBin;
    private boolean isRetail;
    private int sellStatus;

    @Override // com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder
    public String getPath() {
        Exist.b(Exist.a() ? 1 : 0);
        // Order of choice: a patch redirect first, then retailPath when
        // AccountHelper.isRetailShop() is true, and sPath otherwise.
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc8dbb2022a48a60ef9df8e1e98c0b07", 4611686018427387904L, new Class[0], String.class)) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc8dbb2022a48a60ef9df8e1e98c0b07", new Class[0], String.class) : AccountHelper.isRetailShop() ? retailPath : sPath;
    }

    public GetFoodTAGRequestBuilder(String host) {
        super(host);
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "ec765136dfad2f4348ee9d9000ec8fd5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "ec765136dfad2f4348ee9d9000ec8fd5", new Class[]{String.class}, Void.TYPE);
        } else {
            // -1 is the value sent when setSellStatus is never called; the field assignments are
            // skipped when a patch takes the constructor.
            this.sellStatus = -1;
            this.isRetail = false;
        }
    }

    public GetFoodTAGRequestBuilder setIsRetail(boolean isRetail) {
        this.isRetail = isRetail;
        return this;
    }

    public GetFoodTAGRequestBuilder setInRecycleBin(int inRecycleBin) {
        this.inRecycleBin = inRecycleBin;
        return this;
    }

    public GetFoodTAGRequestBuilder setSellStatus(int sellStatus) {
        this.sellStatus = sellStatus;
        return this;
    }

    @Override // com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder
    public void getParams(Map<String, String> params) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "1fe6cbb91ddc4200f13d83881f94b51c", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "1fe6cbb91ddc4200f13d83881f94b51c", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        super.getParams(params);
        // Both keys are always added, unlike the builder that skips empty values. With the
        // defaults, the map gets inRecycleBin="0" and sellStatus="-1", after and over any same
        // keys from the base parameters.
        params.put("inRecycleBin", String.valueOf(this.inRecycleBin));
        params.put("sellStatus", String.valueOf(this.sellStatus));
    }
}
