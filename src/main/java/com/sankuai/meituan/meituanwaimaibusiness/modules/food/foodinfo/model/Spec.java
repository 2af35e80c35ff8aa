package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model;

/**
 * One size/spec row of a food item as edited in EditFoodInfoActivity. All values are kept as the
 * text typed; limit_stock is "1" when the stock is limited and "0" when it is not.
 */
public class Spec {
    private String spec;
    private String price;
    private String stock;
    private String limit_stock;

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getLimit_stock() {
        return limit_stock;
    }

    public void setLimit_stock(String limit_stock) {
        this.limit_stock = limit_stock;
    }
}
