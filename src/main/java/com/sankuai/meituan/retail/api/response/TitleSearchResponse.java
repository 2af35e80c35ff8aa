/*
 * Holds one title-search result, a product list and a title list, each with a count from the
 * server. hasProducts and hasTitles need both a nonzero count and a non-empty list;
 * getOceanShowType builds a display code from them. getOceanList looks only at whether the lists
 * are empty and builds a short JSON-like summary of the first few product ids and titles.
 */
package com.sankuai.meituan.retail.api.response;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;

import java.io.Serializable;
import java.util.List;

public class TitleSearchResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8545615428840190403L);
    }

    public int totalCount;//list结果总数  用于展示是否有相关结果

    public int titleCount;//title结果总数  用于展示是否有下相关标题

    public List<SpProductDetail> list;//商品列表

    public List<String> titles;//商品title列表

    /**
     * A nonzero count with an empty or null list gives false, and so does a filled list with a
     * count of zero.
     */
    public boolean hasTitles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e403c30bea8c49d0135dfd0de3628d77", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e403c30bea8c49d0135dfd0de3628d77");
        }
        return titleCount != 0 && !CollectionUtils2.isEmpty(titles);
    }

    public boolean hasProducts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ff63333d963cf2763315762c10b7df9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ff63333d963cf2763315762c10b7df9");
        }
        return totalCount != 0 && !CollectionUtils2.isEmpty(list);
    }

    public int getProductCount() {
        return this.totalCount;
    }

    public List<SpProductDetail> getProductList() {
        return this.list;
    }

    public List<String> getTitles() {
        return this.titles;
    }

    public int getTitleCount() {
        return this.titleCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setList(List<SpProductDetail> list) {
        this.list = list;
    }

    public void setTitleCount(int titleCount) {
        this.titleCount = titleCount;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    /**
     * @return -1: unknown 0: contain products and titles 1: no titles 2: no products
     */
    public int getOceanShowType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecb47dc35b321cc480fdbc7308c4d2bc", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecb47dc35b321cc480fdbc7308c4d2bc");
        }
        // The no-titles check comes before the no-products check, so a result with neither
        // products nor titles returns 1.
        boolean hasProducts = hasProducts();
        boolean hasTitles = hasTitles();
        if (hasProducts && hasTitles) {
            return 0;
        }
        if (!hasTitles) {
            return 1;
        }
        if (!hasProducts) {
            return 2;
        }
        return -1;
    }

    public String getOceanList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7b6fdb16c571201b076ea31d15bfb48", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7b6fdb16c571201b076ea31d15bfb48");
        }
        // Checks only that the lists are non-empty and ignores totalCount and titleCount.
        boolean l1 = !CollectionUtils2.isEmpty(list);
        boolean l2 = !CollectionUtils2.isEmpty(titles);
        StringBuilder builder = new StringBuilder();
        String productList;
        String nameList;
        // Fewer products are kept when titles exist: 2 with titles, else 3. Likewise titles are
        // capped at 3 when products exist, else 5.
        int productLimit = l2 ? 2 : 3;
        if (l1) {
            builder.setLength(0);
            for (int i = 0; i < list.size(); i++) {
                if (i >= productLimit) {
                    break;
                }
                // Product ids are joined by '#'; the last '#' is removed below, so ids 11 and 12
                // give 11#12.
                builder.append(list.get(i).spId);
                builder.append('#');
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
                productList = builder.toString();
            } else {
                productList = "null";
            }
        } else {
            productList = "null";
        }
        int nameLimit = l1 ? 3 : 5;
        if (l2) {
            builder.setLength(0);
            for (int i = 0; i < titles.size(); i++) {
                if (i >= nameLimit) {
                    break;
                }
                // Each title is wrapped in brackets and followed by a comma; the last comma is
                // removed below, so titles a and b give [a],[b].
                builder.append('[').append(titles.get(i)).append("],");
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
                nameList = builder.toString();
            } else {
                nameList = "null";
            }
        } else {
            nameList = "null";
        }
        // Values are inserted without quotes, e.g.
        // {"product_list":11#12,"name_list":{[a],[b],[c]}}; with both lists empty the result is
        // {"product_list":null,"name_list":{null}}.
        String json = "{\"product_list\":" + productList + ",\"name_list\":{" + nameList + "}}";
        return json;
    }
}
