/*
 * Holds one page of pass or unpass orders as Gson parses it from the list response, together with
 * the total counts of both kinds. Callers decide whether to request another page through
 * hasMorePages. setAllPass stamps the local pass flag onto every order on the page, since that
 * flag never arrives from the server.
 */
package com.sankuai.meituan.retail.order.modules.pass.domain.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.retail.order.modules.pass.PassOrderConstants;

import java.util.List;

/**
 * 查询签单/非签单账单列表的返回结果
 */
public final class PassOrderPage {

    @SerializedName("passOrderCount")
    public int passCount;                     // 签单退货的总数量

    @SerializedName("unPassOrderCount")
    public int unPassCount;                   // 未通过签单退货的总数量

    @SerializedName("pageNum")
    public int pageNum;                       // 页号

    @SerializedName("pageSize")
    public int pageSize;                      // 每页的账单数量

    @SerializedName("passOrders")
    public List<PassOrder> passOrders;        // 通过/不通过 退货的订单

    /**
     * Transient, so Gson leaves it out. The field initializer gives it true on construction.
     */
    public transient boolean canLoadMore = true;

    private int getPassCount() {
        return passCount;
    }

    private void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    private int getUnPassCount() {
        return unPassCount;
    }

    private void setUnPassCount(int unPassCount) {
        this.unPassCount = unPassCount;
    }

    private int getPageNum() {
        return pageNum;
    }

    private void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    private int getPageSize() {
        return pageSize;
    }

    private void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private List<PassOrder> getPassOrders() {
        return passOrders;
    }

    private void setPassOrders(List<PassOrder> passOrders) {
        this.passOrders = passOrders;
    }

    // 判断是否还有更多页面：可加载更多，并且满页
    public final boolean hasMorePages() {
        // Compares the reported pageSize with PAGE_SIZE_LIMIT, not the number of orders actually
        // returned. With canLoadMore true, a pageSize of 100 gives true and a pageSize of 40 gives
        // false.
        return canLoadMore && pageSize >= PassOrderConstants.PAGE_SIZE_LIMIT;
    }

    private void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * A null or empty order list leaves nothing to change, and null entries in the list are
     * skipped instead of failing.
     */
    public final void setAllPass(boolean pass) {
        if (CollectionUtils2.isEmpty(passOrders)) {
            return;
        }
        for (PassOrder order : passOrders) {
            if (order != null) {
                order.setPass(pass);
            }
        }
    }

    static {
        Paladin.record(4964388615529614275L);
    }

}
