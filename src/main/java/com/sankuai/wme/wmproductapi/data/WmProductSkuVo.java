/*
 * Models one SKU of a product (price, stock and its ceiling, box fee, weight and codes) and moves
 * it between components as a Parcel. Stock and max stock use marker values instead of nulls: -2
 * and -3 mark an unfilled field and -1 means unlimited. The readable* and readableString2* helpers
 * convert between these numbers and the text shown in input fields. Defaults for a new SKU depend
 * on whether PoiLicenseHelper reports a dessert store, and isLimitStock reads the store from
 * PoiManager.
 */
package com.sankuai.wme.wmproductapi.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.utils.text.StringUtils2;

/**
 * 商品中最底层实体 规格sku
 */


public class WmProductSkuVo implements Cloneable, Parcelable {
    public static final String TAG = "createEmptySkuVo";

    public static final int STOCK_NULL = -1;//库存未设置

    public static final int STOCK_ERROR = -2;//库存错误类型

    /**
     * Shares the value -1 with STOCK_NULL, so an unset stock and an unlimited stock are the same
     * number and both display as the no-limit text.
     */
    public static final int STOCK_NO_LIMIT = -1;//库存不限量

    public static final int STOCK_LIMIT = 1;//库存限量

    public static final int STOCK_NOT_LIMIT = 0;
    /**
     * 最大库存未填写
     */
    public static final int MAX_STOCK_ERROR = -3;

    public static final int NO_REFRESH = 0;//不自动刷新

    public static final int AUTO_REFRESH = 1;//自动刷新

    public static final double PRICE_NULL = -1.0;

    public long id;//sku id

    public String description;//规格名称

    public String skuCode;//商家自定义SKU编码

    public String upcCode;

    public String locatorCode;

    public String spec;

    public double price;//当前商品对于的销售价格

    public int limitStock;//1-限制库存; 0-不限制

    public int autoRefresh;// 0-不自动刷新; 1-自动刷新

    public int stock;//当前的剩余库存

    public int maxStock;

    public Boolean scanned = false;//是否被扫描过

    public String specifications;

    public String unit;

    public double boxPrice;

    public int boxNum;

    public int weight;

    public String weightUint;

    /**
     * 是否为标准SKU
     */
    public boolean standard = true;

    public WmProductLadderBoxPriceVo wmProductLadderBoxPriceVo;

    public boolean isAutoRefresh() {
        return autoRefresh == AUTO_REFRESH;
    }

    /**
     * Maps STOCK_ERROR (-2) to an empty string so an unfilled stock shows a blank field, -1 to the
     * localized no-limit text, and any other value to its digits, e.g. 25 becomes "25".
     */
    public static String readableStockString(int stock) {
        if(stock == STOCK_ERROR){
            return "";
        } else if (stock == STOCK_NO_LIMIT) {
            return TextResources.getString(R.string.string_no_limit);
        } else {
            return String.valueOf(stock);
        }
    }

    public String readableStockStr() {
        return readableStockString(stock);
    }

    public static String readableMaxStockString(int maxStock) {
        if(maxStock == MAX_STOCK_ERROR){
            return "";
        } else if (maxStock == STOCK_NO_LIMIT) {
            return TextResources.getString(R.string.string_no_limit);
        } else {
            return String.valueOf(maxStock);
        }
    }

    public String readableMaxStockStr() {
        return readableMaxStockString(maxStock);
    }

    /**
     * Inverse of readableMaxStockString: empty text gives MAX_STOCK_ERROR (-3), text equal to the
     * no-limit string gives -1, and other text goes to StringUtils2.parseInt with NO_REFRESH (0)
     * as the second argument.
     */
    public static int readableString2MaxStock(String str) {
        if (TextUtils.isEmpty(str)) {
            return MAX_STOCK_ERROR;
        }
        if (TextUtils.equals(TextResources.getString(R.string.string_no_limit), str)) {
            return STOCK_NO_LIMIT;
        }
        return StringUtils2.parseInt(str, NO_REFRESH);
    }

    /**
     * Same conversion for current stock, except empty text maps to STOCK_ERROR (-2), which
     * readableStockString turns back into an empty string.
     */
    public static int readableString2Stock(String str) {
        if (TextUtils.isEmpty(str)) {
            return STOCK_ERROR;
        }
        if (TextUtils.equals(TextResources.getString(R.string.string_no_limit), str)) {
            return STOCK_NO_LIMIT;
        }
        return StringUtils2.parseInt(str, NO_REFRESH);
    }

    /**
     * A dessert SKU from createEmptySkuVo starts with stock -2 and max stock -3, so this returns
     * false until both are filled; a non-dessert empty SKU has both at -1 and returns true.
     */
    public boolean containsStock() {
        return stock != STOCK_ERROR && maxStock != MAX_STOCK_ERROR;
    }

    /**
     * Uses the current store and the stock value, not the limitStock field: no store info gives
     * true, a dessert store counts any stock other than -1 as limited, and other stores give
     * false.
     */
    public boolean isLimitStock() {
        final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return true;
        }
        return poiInfo.isDessert() ? stock != -1 : false;
    }

    //创建一个空的skuVo
    public static WmProductSkuVo createEmptySkuVo() {
        // Dessert stores start limited with stock and max stock unfilled (-2 and -3); other stores
        // start unlimited with both at -1. Price starts at PRICE_NULL, weight at -1, box count at
        // 1 with zero box price, and auto refresh on.
        boolean dessert = PoiLicenseHelper.isDessertPoi();
        final WmProductSkuVo wmProductSkuVo = new WmProductSkuVo();
        wmProductSkuVo.limitStock = dessert ? STOCK_LIMIT : STOCK_NOT_LIMIT;
        wmProductSkuVo.price = PRICE_NULL;
        wmProductSkuVo.stock = dessert ? STOCK_ERROR : STOCK_NULL;
        wmProductSkuVo.weight = STOCK_NULL;
        wmProductSkuVo.boxNum = 1;
        wmProductSkuVo.boxPrice = 0;
        wmProductSkuVo.weightUint = "克(g)";
        wmProductSkuVo.maxStock = dessert ? MAX_STOCK_ERROR : STOCK_NO_LIMIT;
        wmProductSkuVo.autoRefresh = AUTO_REFRESH;
        AppLogger.logDebug(TAG, new Gson().toJson(wmProductSkuVo));
        return wmProductSkuVo;
    }

    /**
     * Returns a shallow field copy, so the clone and the original share wmProductLadderBoxPriceVo;
     * if super.clone throws, the error is logged and null is returned.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        WmProductSkuVo wmProductSkuVo = null;
        try {
            wmProductSkuVo = (WmProductSkuVo) super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.logThrowableWithTag(e);
        }
        return wmProductSkuVo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, because a Parcel carries no
     * field names; a new field has to go in at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.description);
        dest.writeString(this.skuCode);
        dest.writeString(this.upcCode);
        dest.writeString(this.locatorCode);
        dest.writeString(this.spec);
        dest.writeDouble(this.price);
        dest.writeInt(this.limitStock);
        dest.writeInt(this.stock);
        dest.writeInt(this.boxNum);
        dest.writeDouble(this.boxPrice);
        dest.writeInt(this.weight);
        // writeValue keeps a null scanned distinct from false, which a plain int or byte could
        // not.
        dest.writeValue(this.scanned);
        dest.writeString(this.specifications);
        dest.writeString(this.unit);
        dest.writeString(this.weightUint);
        dest.writeInt(this.maxStock);
        dest.writeInt(this.autoRefresh);
        dest.writeParcelable(this.wmProductLadderBoxPriceVo, flags);
        dest.writeByte(this.standard ? (byte) 1 : (byte) 0);
    }

    public WmProductSkuVo() {
    }

    public WmProductSkuVo(Parcel in) {
        this.id = in.readLong();
        this.description = in.readString();
        this.skuCode = in.readString();
        this.upcCode = in.readString();
        this.locatorCode = in.readString();
        this.spec = in.readString();
        this.price = in.readDouble();
        this.limitStock = in.readInt();
        this.stock = in.readInt();
        this.boxNum = in.readInt();
        this.boxPrice = in.readDouble();
        this.weight = in.readInt();
        this.scanned = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.specifications = in.readString();
        this.unit = in.readString();
        this.weightUint = in.readString();
        this.maxStock = in.readInt();
        this.autoRefresh = in.readInt();
        this.wmProductLadderBoxPriceVo = in.readParcelable(WmProductLadderBoxPriceVo.class.getClassLoader());
        this.standard = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WmProductSkuVo> CREATOR = new Parcelable.Creator<WmProductSkuVo>() {
        @Override
        public WmProductSkuVo createFromParcel(Parcel source) {
            return new WmProductSkuVo(source);
        }

        @Override
        public WmProductSkuVo[] newArray(int size) {
            return new WmProductSkuVo[size];
        }
    };

    /**
     * True for weight 0 or -1; createEmptySkuVo sets weight to STOCK_NULL (-1), so every freshly
     * created SKU counts here until a weight is set.
     */
    public boolean isHistoryWeight(){
        return this.weight == 0 || this.weight == -1;
    }
}
