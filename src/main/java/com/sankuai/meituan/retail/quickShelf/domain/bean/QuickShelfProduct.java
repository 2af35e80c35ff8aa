/*
 * Extends the shared product bean with quick-shelf sale data: sell status, stock, monthly sales,
 * price and the store SPU id. Whether a product already exists in the store and whether it is sold
 * out are derived from poiSpuId and sellStatus, and these extra fields are parceled after the
 * parent's.
 */
package com.sankuai.meituan.retail.quickShelf.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.sankuai.meituan.retail.domain.bean.ProductItemBean;

import java.text.DecimalFormat;

@Keep
public class QuickShelfProduct extends ProductItemBean {

    public int sellStatus;  // 售卖状态
    public int stock;// 库存数量
    public int monthSale; // 月售
    public double price; // 商品价格
    public long poiSpuId;

    public int getSellStatus() {
        return this.sellStatus;
    }

    /**
     * Any poiSpuId of 0 or below, including the default 0, counts as not yet in the store.
     */
    public boolean isExistProduct() {

        return (this.poiSpuId > 0);
    }

    public long getPoiSpuId() {
        return this.poiSpuId;
    }

    public void setPoiSpuId(long spuId) {
        this.poiSpuId = spuId;
    }

    public void setSellStatus(int sellStatus) {
        this.sellStatus = sellStatus;
    }

    public int getStock() {
        return this.stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getMonthSale() {
        return this.monthSale;
    }

    public void setMonthSale(int monthSale) {
        this.monthSale = monthSale;
    }

    public double getPrice() {
        return this.price;
    }

    public String getFormatPrice() {
        // The pattern always prints two decimals and drops a leading zero: 3.1 gives "3.10" and
        // 0.5 gives ".50"; the decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(this.price);
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Any positive sellStatus counts as sold out; 0 and negative values do not.
     */
    public boolean isSoldOut() {
        return sellStatus > 0;
    }


    public QuickShelfProduct() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields are written first and the Parcel constructor calls super(in) first,
        // so both sides must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.sellStatus);
        dest.writeInt(this.stock);
        dest.writeInt(this.monthSale);
        dest.writeDouble(this.price);
        dest.writeLong(this.poiSpuId);
    }

    public QuickShelfProduct(Parcel in) {
        super(in);
        this.sellStatus = in.readInt();
        this.stock = in.readInt();
        this.monthSale = in.readInt();
        this.price = in.readDouble();
        this.poiSpuId = in.readLong();
    }

    public static final Parcelable.Creator<QuickShelfProduct> CREATOR = new Parcelable.Creator<QuickShelfProduct>() {
        @Override
        public QuickShelfProduct createFromParcel(Parcel source) {return new QuickShelfProduct(source);}

        @Override
        public QuickShelfProduct[] newArray(int size) {return new QuickShelfProduct[size];}
    };
}
