package com.sankuai.meituan.retail.card2.footer;

/**
 * A food of an order offered in the out-of-stock dialog; sent to the page as JSON, with the same
 * field names as the order's food.
 */
public class OutOfStockProduct {
    public String food_name;
    public Long id;
    public String food_pic_url;

    public OutOfStockProduct(String foodName, Long id, String foodPicUrl) {
        this.food_name = foodName;
        this.id = id;
        this.food_pic_url = foodPicUrl;
    }
}
