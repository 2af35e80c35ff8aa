/*
 * Builds OrderQuery values, each pairing a SQL condition with an ORDER BY tail, for reading order
 * rows. Public factories choose a condition builder: statusFilter keyed by a filter code,
 * dayFilter keyed by status and pay type, or a fixed literal. They then add a day or time
 * restriction and a sort, and paged variants append a limit. statusFilter is the shared core;
 * statusFilterForDay, statusFilterSince and arrivalTimeFilter extend its result. Every value is
 * spliced into the SQL text by String.format or concatenation, and no state is kept between calls.
 */
package com.sankuai.meituan.retail.workbench2.common;

import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.wme.utils.AppLogger;

/**
 * 订单查询条件构造器.
 */
public final class OrderQueries {

    public static final String ORDER_NUM_ASC = "order_num asc";
    public static final String REFUND_PROCESS_FILTER = "refundProcessStatus=1";

    /**
     * 封装了<查询条件,排序子句>orderby子句
     */
    public static final class OrderQuery implements BasePresenter3.Request2 {
        /**
         * Holds the condition text without the WHERE keyword. orderBy holds the sort and, for
         * paged queries, a trailing "limit n".
         */
        public String where;
        public String orderBy;
    }

    /**
     * 构造 order_status 为 2 或 3 的订单查询条件.
     *
     * @return 返回查询条件
     */
    public static OrderQuery closedOrdersQuery() {
        OrderQuery orderQuery = new OrderQuery();
        // %s turns the ints into quoted literals, giving "order_status='2' or order_status='3'".
        orderQuery.where = String.format("order_status='%s' or order_status='%s'", 2, 3);
        orderQuery.orderBy = ORDER_NUM_ASC;
        return orderQuery;
    }

    /**
     * 构造退款处理的查询条件.
     *
     * @return 返回退款处理的查询条件
     */
    public static OrderQuery refundProcessQuery() {
        OrderQuery orderQuery = new OrderQuery();
        orderQuery.where = REFUND_PROCESS_FILTER;
        orderQuery.orderBy = ORDER_NUM_ASC;
        return orderQuery;
    }

    /**
     * 获取订单筛选的条件
     *
     * @param sf 筛选条件
     * @return 返回所有订单的筛选条件
     */
    private static String statusFilter(int sf) {
        // Each branch appends to an empty string, so an unrecognised code such as 19 returns "".
        // The recognised codes are 0 to 18 and 112 to 114. Code 0 gives "order_status<>'2' and
        // order_status<>'3'", which is the complement of closedOrdersQuery.
        String fl = "";
        if (sf == 0) {
            fl += String.format("order_status<>'%s' and order_status<>'%s'", 2, 3);
        } else if (sf == 1) {
            fl += String.format("order_status='%s'", 4);
        } else if (sf == 2) {
            // Code 2 expands to order_status='4', logistics_status<'20', pay_status IN ('3','7')
            // or wm_order_pay_type='1', pickType<>'1', and delivery_btime<='0'. Code 6 shares the
            // same pay, pickType and delivery_btime tail.
            fl += String.format(
                    "order_status='%s' and logistics_status<'%s'"
                            + " and (pay_status IN ('%s','%s') or wm_order_pay_type='%s')"
                            + " and pickType<>'%s' and delivery_btime<='%s'",
                    4,
                    20,
                    3,
                    7,
                    1,
                    1,
                    0
            );
        } else if (sf == 3) {
            // Codes 3, 7, 8 and 10 build the same shape and differ only in the logistics_status
            // value: 20, 0, 10 and 40 respectively.
            fl += String.format(
                    "order_status='%s' and logistics_status='%s'"
                            + " and (pay_status IN ('%s','%s') or wm_order_pay_type='%s')",
                    4,
                    20,
                    3,
                    7,
                    1
            );
        } else if (sf == 4) {
            // Code 4 and code 11 produce identical text, as do codes 1 and 5.
            fl += String.format(
                    "order_status='%s' and pay_status='%s'",
                    4,
                    5
            );
        } else if (sf == 5) {
            fl += String.format("order_status='%s'", 4);
        } else if (sf == 6) {
            // The parentheses around the pay group keep its "or" from spanning the whole
            // condition, so the order_status and logistics_status tests always apply.
            fl += String.format(
                    "(order_status='%s' and logistics_status IN ('%s','%s')) and (pay_status IN ('%s','%s') or wm_order_pay_type='%s')"
                            + " and pickType<>'%s' and delivery_btime<='%s'",
                    4,
                    -1, 100,
                    3,
                    7,
                    1,
                    1,
                    0
            );
        } else if (sf == 7) {
            fl += String.format(
                    "order_status='%s' and logistics_status='%s'"
                            + " and (pay_status IN ('%s','%s') or wm_order_pay_type='%s')",
                    4,
                    0,
                    3,
                    7,
                    1
            );
        } else if (sf == 8) {
            fl += String.format(
                    "order_status='%s' and logistics_status='%s'"
                            + " and (pay_status IN ('%s','%s') or wm_order_pay_type='%s')",
                    4,
                    10,
                    3,
                    7,
                    1
            );
        } else if (sf == 9) {
            fl += String.format(
                    "order_status='%s' and logistics_status IN ('%s','%s')"
                            + " and (pay_status IN ('%s','%s') or wm_order_pay_type='%s')",
                    4,
                    20, 20,
                    3, 7, 1
            );
        } else if ( sf == 10 ) {
            fl += String.format(
                    "order_status='%s' and logistics_status='%s'"
                            + " and (pay_status IN ('%s','%s') or wm_order_pay_type='%s')",
                    4,
                    40,
                    3,
                    7,
                    1
            );
        } else if (sf == 11) {
            fl += String.format("order_status='%s' and pay_status='%s'", 4, 5);
        } else if (sf == 12) {
            fl += String.format("order_status IN ('%s','%s')", 8, 9);
        } else if (sf == 13) {
            fl += String.format("order_status='%s'", 8);
        } else if (sf == 14) {
            fl += String.format("order_status='%s'", 9);
        } else if (sf == 15) {
            // Code 15 lists the pay test with the pay-type check first, which is logically the
            // same group used by the other codes, and pins logistics_status to 100.
            fl += String.format("order_status='%s' and logistics_status='%s' and (wm_order_pay_type='%s' or pay_status IN ('%s','%s'))",
                    4,
                    100,
                    1,
                    3,
                    7);
        } else if (sf == 16) {
            // 按 pickType 筛选
            fl += String.format("pickType='%s'", 1);
        } else if (sf == 17) {
            // Code 17 keeps only rows whose delivery_btime is above 0.
            fl += String.format("delivery_btime>'%s'", 0);
        } else if (sf == 18) {
            // Code 18 is a plain literal with an unquoted value. getLogisticsAbnormalQuery uses
            // it.
            fl += "isLogisticsAbnormal=1";
        } else if (sf == 112) {
            // Codes 112 to 114 combine order_status='4' with jointOrder and delivery_btime. Codes
            // 113 and 114 differ only in jointOrder, 0 versus 1.
            fl += String.format(
                    "order_status='%s' and jointOrder='%s' and delivery_btime<='%s'",
                    4,
                    0,
                    0
            );
        } else if (sf == 113) {
            fl += String.format(
                    "order_status='%s' and jointOrder='%s' and delivery_btime>'%s'",
                    4,
                    0,
                    0
            );
        } else if (sf == 114) {
            fl += String.format(
                    "order_status='%s' and jointOrder='%s' and delivery_btime>'%s'",
                    4,
                    1,
                    0
            );
        }
        return fl;
    }

    /**
     * 筛选条件 6 对应的 where 子句
     */
    private static String presetStatusFilter() {
        return statusFilter(6);
    }

    /**
     * 按状态和下单日期构造筛选条件
     *
     * @param day 下单日期
     * @param sf  筛选条件
     * @return 返回 where 子句
     */
    private static String statusFilterForDay(String day, int sf) {
        // For code 13 and day D this gives "order_status='8' and order_day='D'". The day string is
        // quoted but not escaped.
        return statusFilter(sf) + String.format(" and order_day='%s'", day);
    }

    private static String statusFilterSince(long cutoffTimeSeconds, int sf) {
        // The cutoff is appended unquoted. Code 1 with cutoff 1000 gives "order_status='4' and
        // customer_order_time>=1000".
        return statusFilter(sf) + " and customer_order_time>=" + cutoffTimeSeconds;
    }

    /**
     * 状态和预计送达时间
     *
     * @param cutoffTimeSeconds 最早时间
     * @param sf 状态
     */
    private static String arrivalTimeFilter(long cutoffTimeSeconds, int sf, long iLeftPartOfBSwitch, long iRightPartOfBSwitch) {
        // 未指定区间时，取从 cutoffTimeSeconds 起一天内的预计送达时间
        if (sf == 114) {
            // Only code 114 uses the bounds. If neither bound is -1, the rows must match both
            // estimateArrivalTimeLeft and estimateArrivalTimeRight exactly. Every other code
            // ignores the bounds and filters on customer_order_time.
            if (iLeftPartOfBSwitch != -1 && iRightPartOfBSwitch != -1) {
                return statusFilter(sf) + " and estimateArrivalTimeLeft =" + iLeftPartOfBSwitch + " and estimateArrivalTimeRight =" + iRightPartOfBSwitch;
            } else {
                // 60*60*24 is 86400 seconds, computed in int and then added as long. Cutoff 1000
                // gives estimateArrivalTime >=1000 and <87400.
                long validTime = cutoffTimeSeconds + 60 * 60 * 24;
                return statusFilter(sf) + " and estimateArrivalTime >=" + cutoffTimeSeconds + " and estimateArrivalTime <" + validTime;
            }
        } else {
            return statusFilterSince(cutoffTimeSeconds, sf);
        }
    }

    /**
     * 按状态取得相应的SQL查询语句中的where子句
     *
     * @param day 下单日期
     * @param sf  订单状态
     * @param mf  支付方式
     * @return 返回 where 子句
     */
    private static String dayFilter(String day, int sf, int mf) {
        // Uses its own status mapping, not statusFilter's: 1 maps to 4, 2 to 8, 3 to 9, and any
        // other value excludes statuses 2 and 3.
        String fl = "";
        if (sf == 1) {
            fl += String.format("order_status='%s'", 4);
        } else if (sf == 2) {
            fl += String.format("order_status='%s'", 8);
        } else if (sf == 3) {
            fl += String.format("order_status='%s'", 9);
        } else {
            fl += String.format("order_status NOT IN ('%s','%s')", 2, 3);
        }
        // 过滤支付方式
        if (mf == 2) {
            // Only mf 1 and mf 2 add a pay-type clause. Any other mf leaves pay type unfiltered.
            // The day clause is always appended last.
            fl += String.format(" and wm_order_pay_type='%s'", 2);
        } else if (mf == 1) {
            fl += String.format(" and wm_order_pay_type='%s'", 1);
        }
        fl += String.format(" and order_day='%s'", day);
        return fl;
    }

    public static OrderQuery dayQuery(String day, int sf) {
        OrderQuery orderQuery = new OrderQuery();
        orderQuery.where = statusFilterForDay(day, sf);
        // Sorted by order_num descending, with no limit, so the whole day is returned.
        orderQuery.orderBy = "order_num desc";
        return orderQuery;
    }

    public static OrderQuery dayQueryWithPayType(String time, int status, int payType) {
        OrderQuery orderQuery = new OrderQuery();
        orderQuery.where = dayFilter(time, status, payType);
        orderQuery.orderBy = "order_num desc";
        return orderQuery;
    }

    public static OrderQuery pagedDayQuery(int pageNum, int pageSize, String day, int sf) {
        // Pages count from 1, and a zero or negative pageNum throws before any query is built.
        if (pageNum <= 0) {
            throw new IllegalArgumentException("pageNum should start from 1");
        }

        OrderQuery orderQuery = new OrderQuery();
        orderQuery.where = statusFilterForDay(day, sf);
        // The limit is cumulative with no offset: pageNum 3 and pageSize 20 give "limit 60",
        // returning pages 1 to 3 together.
        orderQuery.orderBy = "order_num desc limit " + pageNum * pageSize;
        return orderQuery;
    }

    public static OrderQuery pagedCustomerTimeQuery(int pageNum, int pageSize, String day, int sf, int od) {
        if (pageNum <= 0) {
            throw new IllegalArgumentException("pageNum should start from 1");
        }
        OrderQuery orderQuery = new OrderQuery();
        orderQuery.where = statusFilterForDay(day, sf);
        // od 0 sorts newest first. Any other od leaves no direction, so SQL's default ascending
        // order applies.
        orderQuery.orderBy = "customer_order_time " + (0 == od ? "desc" : "") + " limit " + pageNum * pageSize;
        return orderQuery;
    }

    public static OrderQuery pagedTimeQuery(int pageNum, int pageSize, long cutoffTimeSeconds, int sf) {
        if (pageNum <= 0) {
            throw new IllegalArgumentException("pageNum should start from 1");
        }

        OrderQuery orderQuery = new OrderQuery();
        // Filters by status code and a minimum customer_order_time, then sorts newest first with
        // the cumulative limit.
        orderQuery.where = statusFilterSince(cutoffTimeSeconds, sf);
        orderQuery.orderBy = "customer_order_time desc" + " limit " + pageNum * pageSize;
        return orderQuery;
    }

    public static OrderQueries.OrderQuery jointOrderPoiQuery(int pageNum, int pageSize, long source, int status, long cancelJointOrderLeft, long cancelJointOrderRight, @SortType int sortType) {
        if (pageNum <= 0) {
            throw new IllegalArgumentException("pageNum should start from 1");
        }
        OrderQueries.OrderQuery orderQuery = new OrderQueries.OrderQuery();
        // source acts as the time cutoff. Status 114 switches to the estimated-arrival filter, and
        // other codes filter on customer_order_time.
        orderQuery.where = arrivalTimeFilter(source, status, cancelJointOrderLeft, cancelJointOrderRight);
        if (sortType == 0) {
            // sortType 0 places flashOrder=1 rows before all others, then orders each group newest
            // first. sortType 1 orders oldest first.
            orderQuery.orderBy = "CASE WHEN flashOrder=1 THEN 1 ELSE 2 END,customer_order_time desc limit " + pageNum * pageSize;
        } else if (sortType == 1) {
            orderQuery.orderBy = "customer_order_time limit " + pageNum * pageSize;
        }
        // The generated condition is logged so the exact SQL filter can be checked at runtime.
        AppLogger.logInfo("getOrderFilterQueryForJointOrderPoi", orderQuery.where);
        return orderQuery;
    }

    /**
     * 支持排序的分页查询
     *
     * @param pageNum  页码，从 1 开始
     * @param pageSize 每页条数
     * @param source   最早下单时间
     * @param status   筛选条件
     * @param sortType 排序方式
     * @return 返回查询条件
     */
    private static OrderQuery pagedTimeQuerySorted(int pageNum, int pageSize, long source, int status, @SortType int sortType) {
        if (pageNum <= 0) {
            throw new IllegalArgumentException("pageNum should start from 1");
        }

        OrderQuery orderQuery = new OrderQuery();
        // Same filter as pagedTimeQuery, but the direction comes from sortType: 0 is descending
        // and 1 is ascending.
        orderQuery.where = statusFilterSince(source, status);
        if (sortType == 0) {
            orderQuery.orderBy = "customer_order_time desc" + " limit " + pageNum * pageSize;
        } else if (sortType == 1) {
            orderQuery.orderBy = "customer_order_time" + " limit " + pageNum * pageSize;
        }
        return orderQuery;
    }


    /**
     * Has no limit, so every matching row at or after the cutoff is returned, newest first.
     */
    public static OrderQuery timeQuery(long time, int sf) {
        OrderQuery orderQuery = new OrderQuery();
        orderQuery.where = statusFilterSince(time, sf);
        orderQuery.orderBy = "customer_order_time desc";
        return orderQuery;
    }

    public static OrderQuery pagedDayQueryWithPayType(int pageNum, int pageSize, String time, int status, int payType) {
        if (pageNum <= 0) {
            throw new IllegalArgumentException("pageNum should start from 1");
        }

        OrderQuery orderQuery = new OrderQuery();
        // Uses dayFilter, so status and payType follow that method's mapping rather than
        // statusFilter codes.
        orderQuery.where = dayFilter(time, status, payType);
        orderQuery.orderBy = "order_num desc limit " + pageNum * pageSize;
        return orderQuery;
    }

    private static OrderQuery getLogisticsAbnormalQuery() {
        // The cutoff comes from OrderDbUtils, and code 18 selects rows with isLogisticsAbnormal=1.
        return timeQuery(OrderDbUtils.getLogisticsCutoffSeconds(), 18);
    }

    private static OrderQuery deliveredDayQuery(String date) {
        OrderQuery orderQuery = new OrderQuery();
        // Applies no status filter. It keeps only rows from the given day whose delivery_btime is
        // above 0.
        orderQuery.where = String.format("delivery_btime>'%s' and order_day='%s'", 0, date);
        orderQuery.orderBy = "order_num desc";
        return orderQuery;
    }

}
