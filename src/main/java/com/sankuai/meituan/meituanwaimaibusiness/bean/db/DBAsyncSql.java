package com.sankuai.meituan.meituanwaimaibusiness.bean.db;

import com.sankuai.meituan.retail.workbench2.common.OrderQueries;

/**
 * Where/order-by pairs of the older order lists, for DBAsyncQueryHandler.startQueryForObj. The
 * filter codes (sf) and clauses are those of OrderQueries, which keeps the same queries; paged
 * queries carry a limit at the end of orderBy that covers the first page through page pageNum.
 * The search and today's lists count their pages from 0, the order centre's lists from 1.
 */
public final class DBAsyncSql {

    private DBAsyncSql() {
    }

    public static final class Query {
        public String where;
        public String orderBy;

        Query(OrderQueries.OrderQuery query) {
            this.where = query.where;
            this.orderBy = query.orderBy;
        }

        Query(String where, String orderBy) {
            this.where = where;
            this.orderBy = orderBy;
        }
    }

    /** New orders (status 2 or 3), oldest order number first. */
    public static Query getOrderNewQuery() {
        return new Query(OrderQueries.closedOrdersQuery());
    }

    /** Orders waiting for a refund decision (pay_status 5 or a part refund applied for), oldest first. */
    public static Query getNeedRefundQuery() {
        return new Query(String.format("pay_status='%s' or isPartRefundApply='%s'", 5, 1), "order_num asc");
    }

    /** Filter sf on the given day, pages 0..pageNum. */
    public static Query getOrderFilterQuery(int pageNum, int pageSize, String day, int sf) {
        return new Query(OrderQueries.pagedDayQuery(pageNum + 1, pageSize, day, sf));
    }

    /** Filter sf on orders placed at or after cutoffTimeSeconds, pages 0..pageNum. */
    public static Query getOrderFilterQuery(int pageNum, int pageSize, long cutoffTimeSeconds, int sf) {
        return new Query(OrderQueries.pagedTimeQuery(pageNum + 1, pageSize, cutoffTimeSeconds, sf));
    }

    /** Order status and pay status on the given day, pages 1..pageNum; the search's page 0 is page 1. */
    public static Query getOrderFilterQuery(int pageNum, int pageSize, String day, int orderStatus, int payStatus) {
        return new Query(OrderQueries.pagedDayQueryWithPayType(Math.max(pageNum, 1), pageSize, day, orderStatus, payStatus));
    }

    /** Order status and pay status on the given day, all rows (for counting). */
    public static Query getOrderFilterCountQuery(String day, int orderStatus, int payStatus) {
        return new Query(OrderQueries.dayQueryWithPayType(day, orderStatus, payStatus));
    }

    /** Filter sf on orders placed at or after minTimeSeconds, newest first. */
    public static Query getOrderQuery(long minTimeSeconds, int sf) {
        return new Query(OrderQueries.timeQuery(minTimeSeconds, sf));
    }

    /** Filter sf on the given day, all rows (for counting). */
    public static Query getFilterOrderCountQuery(String day, int sf) {
        return new Query(OrderQueries.dayQuery(day, sf));
    }
}
