package com.sankuai.meituan.meituanwaimaibusiness.bean.db;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;

import java.util.Calendar;

/**
 * Queries on the Orders table for the order lists, carried as a DateRange. Callers read either
 * whereClause/orderBy (for where/order-by queries) or selection/selectionArgs (for selection
 * queries), so both are filled with the same condition; start and end are the order time range in
 * seconds. Filter codes and clauses are those of OrderQueries; paged queries end orderBy with
 * "limit pageNum * pageSize" and need pageNum >= 1.
 */
public final class OrderDbHelper {
    public static ChangeQuickRedirect patchRedirect;
    public static ChangeQuickRedirect changeQuickRedirect;

    private OrderDbHelper() {
    }

    public static final class DateRange {
        public String whereClause;
        public String selection;
        public String[] selectionArgs;
        public String orderBy;
        public long start;
        public long end;

        public DateRange() {
        }

        DateRange(OrderQueries.OrderQuery query) {
            this.whereClause = query.where;
            this.selection = query.where;
            this.orderBy = query.orderBy;
        }
    }

    private static long todayStartSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000L;
    }

    /**
     * Orders placed today (from today's start up to now), newest first.
     */
    public static DateRange getDefaultRange() {
        DateRange range = new DateRange();
        range.start = todayStartSeconds();
        range.end = System.currentTimeMillis() / 1000L;
        range.whereClause = "customer_order_time>=" + range.start;
        range.selection = range.whereClause;
        range.orderBy = "customer_order_time desc";
        return range;
    }

    /**
     * Time range of the given filter; every filter covers today's orders.
     */
    public static DateRange getDateRange(Object orderBeanHelper, int filterType) {
        return getDefaultRange();
    }

    /** Filter sf on the given day, pages 1..pageNum. */
    public static DateRange buildQuery(int pageNum, int pageSize, String day, int sf) {
        return new DateRange(OrderQueries.pagedDayQuery(pageNum, pageSize, day, sf));
    }

    /** Order status and pay type on the given day, pages 1..pageNum. */
    public static DateRange buildQueryWithType(int pageNum, int pageSize, String day, int orderStatus, int payType) {
        return new DateRange(OrderQueries.pagedDayQueryWithPayType(pageNum, pageSize, day, orderStatus, payType));
    }

    /** Filter sf on orders placed at or after startTimeSeconds, pages 1..pageNum. */
    public static DateRange queryOrders(int pageNum, int pageSize, long startTimeSeconds, int sf) {
        return new DateRange(OrderQueries.pagedTimeQuery(pageNum, pageSize, startTimeSeconds, sf));
    }

    /** Condition for filter type on orders placed at or after timeSeconds. */
    public static String buildSelection(long timeSeconds, int type) {
        return OrderQueries.timeQuery(timeSeconds, type).where;
    }
}
