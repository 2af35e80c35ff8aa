/*
 * Turns an Order into printer byte arrays for a receipt that is 32 bytes wide, in either a
 * normal-font layout or a large-font layout that mixes size and alignment commands in with the
 * text. Each layout method builds one ArrayList<byte[]> and passes it through a chain of static
 * append helpers. These helpers add GBK-encoded text lines and line-feed commands in print order,
 * and both layouts share them, choosing their line feeds by font type. Right-aligned columns come
 * from padLeft, sized by GBK byte lengths against LINE_WIDTH. mergeLines then joins every piece
 * into one byte array held in a one-element list, and any exception that reaches a layout method
 * makes it return null. Several helpers first offer their arguments to PatchProxy through the
 * shared changeQuickRedirect field and return early when PatchProxy takes the call.
 */
package com.sankuai.meituan.retail.printer.task.command;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Favorable;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.print.template.command.PrinterControlCommands;
import com.sankuai.wme.print.template.command.PrinterFormatCommands;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NumberFormatUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 订单小票排版器。
 *
 * <p>将 Order 排版为打印指令字节列表，支持普通字体与大字体两种格式，
 * 结果合并为单个字节数组。</p>
 */
public final class OrderTicketFormatter {

    /**
     * Font-type selectors passed to the helpers. appendLineFeed picks PrinterControlCommands for
     * FONT_NORMAL and PrinterFormatCommands for FONT_LARGE, and any other value makes the
     * type-dependent helpers append nothing.
     */
    public static final int FONT_NORMAL = 0;
    public static final int FONT_LARGE = 1;

    /**
     * 每行可容纳的最大字节数（gbk 编码下中文每字符 2 字节）。
     */
    public static final int LINE_WIDTH = 32;

    /**
     * Static field read by every PatchProxy-guarded method. Each of them copies it to a local and
     * passes it to PatchProxy.isSupport together with its own arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4717884179232801239L);
    }

    /**
     * 构建普通字体打印指令。
     *
     * @param context   Android Context
     * @param order     订单
     * @param copyCount 联次序号（从 0 开始）
     * @return 打印指令字节列表，失败或为空时返回 null
     */
    public static ArrayList<byte[]> buildReceipt(
            final Context context,
            final Order order,
            final int copyCount) {
        // The only public entry point. It always builds the normal-font layout with useReserved
        // and isSeller both false, so it gets the store header and copy label rather than the
        // picking-slip variant, and the plain total line.
        return buildReceiptDetailed(context, order, copyCount, false, false);
    }

    /**
     * Large-font counterpart of buildReceipt. It also passes false for both useReserved and
     * isSeller.
     */
    private static ArrayList<byte[]> buildLargeFontReceipt(
            final Context context,
            final Order order,
            final int copyCount) {
        return buildLargeFontReceiptDetailed(context, order, copyCount, false, false);
    }

    /**
     * Concatenates the pieces in list order into one array. For pieces of 3, 0 and 5 bytes it
     * makes an 8-byte array with the 5-byte piece starting at offset 3. It returns null when the
     * list is null or every piece is empty, so callers see null both for a failed build and for an
     * empty one.
     */
    private static ArrayList<byte[]> mergeLines(final ArrayList<byte[]> total) {
        if (total != null) {
            int length = 0;
            // First pass sums the piece lengths so the result array is allocated exactly once.
            for (int i = 0, len = total.size(); i < len; i++) {
                length += total.get(i).length;
            }
            // A zero total skips allocation and falls through to the null return.
            if (length != 0) {
                final byte[] bytes = new byte[length];
                int start = 0;
                for (int i = 0, len = total.size(); i < len; i++) {
                    System.arraycopy(total.get(i), 0, bytes, start, total.get(i).length);
                    start += total.get(i).length;
                }
                final ArrayList<byte[]> merged = new ArrayList<>();
                merged.add(bytes);
                return merged;
            }
        }
        return null;
    }

    /**
     * Both layouts use this to end a line. The command set must match the font mode, since the
     * large layout sends PrinterFormatCommands formatting codes around its text.
     */
    private static void appendLineFeed(final ArrayList<byte[]> total, final int type) {
        if (type == FONT_NORMAL) {
            total.add(PrinterControlCommands.LINE_FEED);
        } else if (type == FONT_LARGE) {
            total.add(PrinterFormatCommands.LINE_FEED);
        }
    }

    /**
     * The separator is 32 ASCII dashes, which fills exactly LINE_WIDTH bytes. An encoding failure
     * is only logged, so that line is then missing from the output.
     */
    private static void appendDashedLine(final ArrayList<byte[]> total) {
        try {
            total.add("--------------------------------".getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Prints the order-number header, which appears at both the top and the bottom of each
     * receipt. pageNum is the 1-based copy number. The picking-slip wording applies only when
     * useReserved and isSeller are both true, and a type other than the two font constants adds
     * nothing.
     */
    private static void appendOrderNumberLine(final Order order, final ArrayList<byte[]> total,
                                              final int pageNum, final int type,
                                              final boolean useReserved, final boolean isSeller) {
        try {
            // Picking-slip header, which carries the copy number. The normal-font form is framed
            // with asterisks, and the large form is shorter because each character is printed
            // wider.
            if (useReserved && isSeller) {
                if (type == FONT_NORMAL) {
                    total.add(("******** #" + order.order_num
                            + " 拣货单（第" + pageNum + "联）"
                            + " *********").getBytes("gbk"));
                } else if (type == FONT_LARGE) {
                    total.add(("＃" + order.order_num + "  拣货单（第" + pageNum + "联）").getBytes("gbk"));
                }
            } else {
                // Every other case gets the store header, which has no copy number.
                if (type == FONT_NORMAL) {
                    total.add(("********* " + order.order_num + " 示例到家"
                            + "*********").getBytes("gbk"));
                } else if (type == FONT_LARGE) {
                    total.add(("＃" + order.order_num + "  示例到家").getBytes("gbk"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Second header line. The picking slip gets a fixed reserved label and ignores both poiName
     * and copyCount; otherwise the store name is followed by the 1-based copy number, so a
     * copyCount of 2 prints "(第2联)".
     */
    private static void appendCopyLabelLine(final String poiName, final int copyCount,
                                            final ArrayList<byte[]> total,
                                            final boolean useReserved, final boolean isSeller) {
        try {
            if (useReserved && isSeller) {
                total.add("(商家预留)".getBytes("gbk"));
            } else {
                total.add((poiName + "(第" + copyCount + "联)").getBytes("gbk"));
            }
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Prints the preformatted delivery_btime_fmt in brackets for orders with a delivery time. It
     * is called only from the hasDeliveryTime branch of the layout methods.
     */
    private static void appendScheduledArrivalTime(final Order order, final ArrayList<byte[]> total) {
        final Object[] args = {order, total};
        ChangeQuickRedirect changeQuickRedirect = OrderTicketFormatter.changeQuickRedirect;
        // When PatchProxy reports support for these arguments, the call goes to accessDispatch and
        // the body below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4197eee38fc58e8310d805741c67b261",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4197eee38fc58e8310d805741c67b261");
            return;
        }
        try {
            total.add(("预订单送达时间[" + order.delivery_btime_fmt + "]").getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Presale counterpart of appendScheduledArrivalTime. It takes its time from
     * estimateArrivalTime through OrderUtils.formatDeliveryTime rather than from a preformatted
     * field.
     */
    private static void appendPresaleArrivalTime(final Order order, final ArrayList<byte[]> total) {
        final Object[] args = {order, total};
        ChangeQuickRedirect changeQuickRedirect = OrderTicketFormatter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3c08029a8354d633b624eb3a70bc1339",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3c08029a8354d633b624eb3a70bc1339");
            return;
        }
        try {
            // The text is built inside the try, so an encoding failure is logged and leaves no
            // line behind.
            total.add(("预售单送达时间[" + OrderUtils.formatDeliveryTime(order.estimateArrivalTime) + "]")
                    .getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Warning note for delivery-time orders. The fields are in seconds and are multiplied by 1000L
     * to give the millisecond values TimeUtil2 takes. The L suffix keeps the product in long,
     * because a seconds timestamp times 1000 exceeds the int range.
     */
    private static void appendBtimeDeliveryNote(final Order order, final ArrayList<byte[]> total) {
        try {
            // When the expected day differs from the server's current day, the note gives only the
            // expected date. On the same day it prints both the order date and the expected date.
            if (!TimeUtil2.isSameDayAsServer(order.delivery_btime * 1000L)) {
                total.add(("备注:该订单期望送达时间为["
                        + TimeUtil2.formatDate(order.delivery_btime * 1000L)
                        + "],请于要求日期配送!").getBytes("gbk"));
            } else {
                total.add(("备注:该订单的下单日期为["
                        + TimeUtil2.formatDate(order.customer_order_time * 1000L)
                        + "],用户期望送达日期为["
                        + TimeUtil2.formatDate(order.delivery_btime * 1000L)
                        + "],请注意不要重复配送!").getBytes("gbk"));
            }
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Same two-way note as appendBtimeDeliveryNote, but driven by estimateArrivalTime for presale
     * orders. Both layouts call it only after TimeUtil2.isDateChanged has returned true.
     */
    private static void appendEstimateDeliveryNote(final Order order, final ArrayList<byte[]> total) {
        final Object[] args = {order, total};
        ChangeQuickRedirect changeQuickRedirect = OrderTicketFormatter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4e6873ab914540a99e34a730522e467d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4e6873ab914540a99e34a730522e467d");
            return;
        }
        try {
            // The wording of the two branches matches appendBtimeDeliveryNote exactly; only the
            // timestamp source differs.
            if (!TimeUtil2.isSameDayAsServer(order.estimateArrivalTime * 1000L)) {
                total.add(("备注:该订单期望送达时间为["
                        + TimeUtil2.formatDate(order.estimateArrivalTime * 1000L)
                        + "],请于要求日期配送!").getBytes("gbk"));
            } else {
                total.add(("备注:该订单的下单日期为["
                        + TimeUtil2.formatDate(order.customer_order_time * 1000L)
                        + "],用户期望送达日期为["
                        + TimeUtil2.formatDate(order.estimateArrivalTime * 1000L)
                        + "],请注意不要重复配送!").getBytes("gbk"));
            }
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Uses the preformatted order-time string. A null value would print as the text "null".
     */
    private static void appendOrderTime(final Order order, final ArrayList<byte[]> total) {
        try {
            total.add(("下单时间:" + order.customer_order_time_fmt).getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * The layout methods call this only when invoice_title is non-empty.
     */
    private static void appendInvoiceTitle(final Order order, final ArrayList<byte[]> total) {
        try {
            total.add(("发票:" + order.invoice_title).getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * The layout methods call this only when customer_message is non-empty.
     */
    private static void appendCustomerMessage(final Order order, final ArrayList<byte[]> total) {
        try {
            total.add(("备注:" + order.customer_message).getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Unlike the other single-line helpers, this one appends its own line feed, always the
     * normal-font command even in the large layout. Callers therefore add none after it.
     */
    private static void appendHistoryOrderTips(final Order order, final ArrayList<byte[]> total) {
        final Object[] args = {order, total};
        ChangeQuickRedirect changeQuickRedirect = OrderTicketFormatter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d5f3d436ecb89232d9c21fbf66dae30f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d5f3d436ecb89232d9c21fbf66dae30f");
            return;
        }
        try {
            // When OrderActionUtils.hasHistoryOrderTips is false nothing is added, neither text
            // nor a line feed.
            if (!OrderActionUtils.hasHistoryOrderTips(order)) {
                return;
            }
            total.add(order.commonExtendAttr.historyOrderTips.getBytes("gbk"));
            appendLineFeed(total, FONT_NORMAL);
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Prints the item table. Items are grouped under a header per cartName, each group is closed
     * by a dashed line, and every item row is laid out to 32 GBK bytes. Only
     * UnsupportedEncodingException is caught here, so a NumberFormatException from a non-numeric
     * price or count goes up to the layout method, which then returns null for the whole receipt.
     */
    private static void appendFoodItems(final ArrayList<Food> foodList, final ArrayList<byte[]> data,
                                        final int type, final boolean useReserved, final boolean isSeller) {
        try {
            // 按 cartName 分组
            final Map<String, ArrayList<Food>> cartGroupMap = new LinkedHashMap<>();
            // LinkedHashMap keeps the groups in the order their first item appears. Items with the
            // same cartName are gathered under that first position even when they are not adjacent
            // in foodList.
            for (int i = 0; i < foodList.size(); i++) {
                final Food food = foodList.get(i);
                if (!cartGroupMap.containsKey(food.cartName)) {
                    final ArrayList<Food> list = new ArrayList<>();
                    list.add(food);
                    cartGroupMap.put(food.cartName, list);
                } else {
                    cartGroupMap.get(food.cartName).add(food);
                }
            }

            // In the large layout, each group header is switched back to normal size because the
            // item rows below turn on double height.
            for (Map.Entry<String, ArrayList<Food>> entry : cartGroupMap.entrySet()) {
                final String cartNameTitle = entry.getKey();
                if (type == FONT_LARGE) {
                    data.add(PrinterFormatCommands.NORMAL_SIZE);
                }
                byte[] cartNameBytes = cartNameTitle.getBytes("gbk");
                final String headerRight = "数量    小计";
                // The right side of the header is 12 GBK bytes: two 2-byte characters, four
                // spaces, and two more 2-byte characters. That leaves 20 bytes for the cart name.
                final int spaceCount = LINE_WIDTH - headerRight.getBytes("gbk").length;
                // A cart name longer than 20 bytes, such as 11 Chinese characters taking 22 bytes,
                // is replaced by the label from PoiLabelHelper.formatLabel.
                if (cartNameBytes.length > spaceCount) {
                    cartNameBytes = PoiLabelHelper.formatLabel("%1$s", 0).getBytes("gbk");
                }
                // Pads the column titles on the left so the line reaches 32 bytes. A 4-byte cart
                // name gets 16 spaces, which gives 4 + 16 + 12 = 32.
                data.add((new String(cartNameBytes, "gbk") + padLeft(headerRight,
                        spaceCount - cartNameBytes.length)).getBytes("gbk"));
                appendDashedLine(data);
                appendLineFeed(data, type);

                final ArrayList<Food> foods = entry.getValue();
                // Each item row is set to double height in the large layout. It goes back to
                // normal size only after the whole group is printed.
                for (int cI = 0; cI < foods.size(); cI++) {
                    if (type == FONT_LARGE) {
                        data.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                    }
                    final Food food = foods.get(cI);
                    final String discountRemark = food.discountRemark;
                    // The subtotal is price times count, both parsed as doubles. A price of "3.5"
                    // with count "2" gives 7.0 before formatNumber turns it into text.
                    String priceStr = NumberFormatUtils.formatNumber(
                            Double.valueOf(Double.parseDouble(food.food_price) * Double.parseDouble(food.food_count)));
                    String countStr = "x" + food.food_count;
                    if (!TextUtils.isEmpty(priceStr)) {
                        // Right-aligns the subtotal in an 8-byte field, so a 4-byte result gets 4
                        // leading spaces. A result longer than 8 bytes is left as it is, because
                        // padLeft ignores a negative width.
                        priceStr = padLeft(priceStr, 8 - priceStr.getBytes("gbk").length);
                    }
                    // With a discount remark, the name goes on its own line. The second line then
                    // holds the remark on the left and the count and subtotal pushed to the right
                    // edge.
                    if (!TextUtils.isEmpty(discountRemark)) {
                        data.add(food.food_name.getBytes("gbk"));
                        appendLineFeed(data, type);
                        final String cStr = padLeft(countStr, LINE_WIDTH
                                - (discountRemark.getBytes("gbk").length
                                + countStr.getBytes("gbk").length
                                + priceStr.getBytes("gbk").length));
                        data.add((discountRemark + cStr + priceStr).getBytes("gbk"));
                    } else {
                        final byte[] leftBytes = food.food_name.getBytes("gbk");
                        // If the name does not fit beside the count and subtotal, it gets a line
                        // of its own. With "x2" and an 8-byte subtotal, the limit is 32 - 10 = 22
                        // bytes of name.
                        if (leftBytes.length > LINE_WIDTH - (countStr + priceStr).getBytes("gbk").length) {
                            data.add(leftBytes);
                            appendLineFeed(data, type);
                            data.add((padLeft(countStr, LINE_WIDTH
                                    - (countStr.getBytes("gbk").length
                                    + priceStr.getBytes("gbk").length))
                                    + priceStr).getBytes("gbk"));
                        } else {
                            // When the name fits, everything shares one line. For a 4-byte name,
                            // "x2" is given 32 - (4 + 2 + 8) = 18 leading spaces, and the line
                            // totals 32 bytes.
                            final String mStr = padLeft(countStr, LINE_WIDTH
                                    - (food.food_name.getBytes("gbk").length
                                    + countStr.getBytes("gbk").length
                                    + priceStr.getBytes("gbk").length));
                            data.add((food.food_name + mStr + priceStr).getBytes("gbk"));
                        }
                    }
                    appendLineFeed(data, type);
                    // 拣货单（useReserved && isSeller）追加 UPC / SKU / 料位码
                    if (useReserved && isSeller) {
                        // These codes are printed only on the picking slip, and each empty code is
                        // skipped together with its line feed.
                        if (!TextUtils.isEmpty(food.upcCode)) {
                            data.add(("  UPC码  " + food.upcCode).getBytes("gbk"));
                            appendLineFeed(data, type);
                        }
                        if (!TextUtils.isEmpty(food.skuCode)) {
                            data.add(("  SKU码  " + food.skuCode).getBytes("gbk"));
                            appendLineFeed(data, type);
                        }
                        if (!TextUtils.isEmpty(food.locatorCode)) {
                            data.add(("  料位码  " + food.locatorCode).getBytes("gbk"));
                            appendLineFeed(data, type);
                        }
                    }
                }
                // Drops back to normal size so the closing dashed line prints at normal width.
                if (type == FONT_LARGE) {
                    data.add(PrinterFormatCommands.NORMAL_SIZE);
                }
                appendDashedLine(data);
                appendLineFeed(data, type);
            }
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Shipping-fee row. The 6-byte label plus a 26-byte right-aligned field makes 32 bytes, so
     * "5.00" gets 22 leading spaces. A null fee string makes getBytes throw, which is not caught
     * here, and the build then returns null.
     */
    private static void appendShippingFee(final Order order, final ArrayList<byte[]> data) {
        try {
            final String priceString = order.price_shipping_fee;
            final String leftString = "配送费";
            final int maxWidthShippingFee = 26;
            data.add((leftString
                    + padLeft(priceString, maxWidthShippingFee - priceString.getBytes("gbk").length))
                    .getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Box-fee row whose label comes from PoiLabelHelper. The padding width counts two bytes for
     * each character of that label. For a 3-character label and the price "2.00", the price gets
     * 32 - 6 - 4 = 22 leading spaces.
     */
    private static void appendBoxFee(final Order order, final ArrayList<byte[]> data) {
        try {
            final String leftString = PoiLabelHelper.formatLabel("%1$s费", 3);
            final String maxWidthBoxFee = PoiLabelHelper.formatLabel("%1$s费", 3);
            final String priceString = order.price_box_price_total;
            data.add((leftString + padLeft(priceString,
                    LINE_WIDTH - maxWidthBoxFee.length() * 2 - priceString.getBytes("gbk").length))
                    .getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Fixed notice. The layout methods add it only when overtime_paid_info is non-empty, and they
     * ignore that field's text.
     */
    private static void appendOvertimeNotice(final ArrayList<byte[]> data) {
        try {
            data.add("[超时赔付] -详见订单".getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * For each discount it prints the type on one line and the info right-aligned to the full 32
     * bytes on the next, so "-3.00" gets 27 leading spaces. Either part is skipped along with its
     * line feed when it is empty.
     */
    private static void appendFavorables(final ArrayList<Favorable> favorableList,
                                         final ArrayList<byte[]> data, final int type) {
        final Object[] args = {favorableList, data, new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect = OrderTicketFormatter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2368bcb3e125042c2e54104d731a67f3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2368bcb3e125042c2e54104d731a67f3");
            return;
        }
        try {
            for (final Favorable favorable : favorableList) {
                if (!TextUtils.isEmpty(favorable.type)) {
                    data.add(favorable.type.getBytes("gbk"));
                    appendLineFeed(data, type);
                }
                if (!TextUtils.isEmpty(favorable.info)) {
                    final String priceString = favorable.info;
                    data.add((padLeft(priceString, LINE_WIDTH - priceString.getBytes("gbk").length))
                            .getBytes("gbk"));
                    appendLineFeed(data, type);
                }
            }
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Total line: a 4-byte label on the left, a 2-byte unit on the right, and the amount padded
     * between them. "25.00" gets 32 - (5 + 4 + 2) = 21 leading spaces.
     */
    private static void appendTotalAmount(final Order order, final ArrayList<byte[]> data) {
        try {
            final String leftString = "合计";
            String priceString = order.total_after;
            // For prepaid orders, a paid marker goes in front of the amount, and the padding then
            // shrinks by the marker's bytes.
            if (OrderChecker.isPrePay(order)) {
                priceString = "(已付款) " + priceString;
            }
            final String rightString = "元";
            final int frontSpace = LINE_WIDTH
                    - (priceString.getBytes("gbk").length
                    + leftString.getBytes("gbk").length
                    + rightString.getBytes("gbk").length);
            data.add((leftString + padLeft(priceString, frontSpace) + rightString).getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Total line used when useReserved is set. It sums food_count across all items and shows the
     * count next to the amount. Integer.parseInt accepts only whole numbers, so a count such as
     * "1.5" throws a NumberFormatException that escapes this helper and makes the build return
     * null.
     */
    private static void appendTotalWithItemCount(final ArrayList<Food> foodList, final Order order,
                                                 final ArrayList<byte[]> data) {
        try {
            int totalNum = 0;
            // Items with an empty count add nothing to the sum.
            for (Food food : foodList) {
                if (!TextUtils.isEmpty(food.food_count)) {
                    totalNum += Integer.parseInt(food.food_count);
                }
            }

            final String rightString = "总件数 " + totalNum;
            String leftString = order.total_after;
            if (OrderChecker.isPrePay(order)) {
                leftString = "(已付款) " + leftString;
            }

            // With a non-zero count, the amount goes on the left and the count is right-aligned.
            // When the sum is 0, the line falls back to the same layout as appendTotalAmount and
            // leaves out the count.
            if (totalNum != 0) {
                leftString = "合计: " + leftString + "元";
                data.add((leftString
                        + padLeft(rightString,
                        LINE_WIDTH - (leftString.getBytes("gbk").length
                                + rightString.getBytes("gbk").length)))
                        .getBytes("gbk"));
            } else {
                // This branch puts the unit after the amount, with the amount right-aligned
                // between the label and the unit.
                final String priceString = leftString;
                leftString = "合计: ";
                final String rightInnerString = "元";
                final int maxWidthUpstairsCost = LINE_WIDTH
                        - (priceString.getBytes("gbk").length
                        + leftString.getBytes("gbk").length
                        + rightInnerString.getBytes("gbk").length);
                data.add((leftString + padLeft(priceString, maxWidthUpstairsCost) + rightInnerString)
                        .getBytes("gbk"));
            }
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Customer block: a name and phone line, a line feed, then the address. The line feed goes
     * between the two lines only; the caller ends the address line.
     */
    private static void appendCustomerInfo(final Order order, final ArrayList<byte[]> data, final int type) {
        try {
            String customer_name = null;
            // Medical stores that have a hideSexRecipientName print that value as given. Every
            // other store prints the first character of customer_name followed by "* ", so a
            // two-character name becomes its first character plus "* ".
            if (RestaurantManager.getRetailPoiInfo().isMedicalPoi()
                    && !TextUtils.isEmpty(order.hideSexRecipientName)) {
                customer_name = order.hideSexRecipientName;
            } else {
                customer_name = order.customer_name;
                if (!TextUtils.isEmpty(customer_name)) {
                    // Single-character names are kept whole before the mask suffix is added.
                    if (customer_name.length() > 1) {
                        customer_name = customer_name.substring(0, 1);
                    }
                    customer_name += "* ";
                }
            }
            data.add((customer_name + order.customer_phone).getBytes("gbk"));
            appendLineFeed(data, type);
            String customer_address;
            // When a no-contact delivery position is present, it is added to the address in
            // full-width brackets.
            if (order.noFaceDeliveryInfo != null && !TextUtils.isEmpty(order.noFaceDeliveryInfo.deliveryPosition)) {
                customer_address = order.customer_address + "【" + order.noFaceDeliveryInfo.deliveryPosition + "】";
            } else {
                customer_address = order.customer_address;
            }
            data.add(customer_address.getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Row for the rider payment: the 10-byte label on the left and the amount right-aligned to 32
     * bytes. A 5-byte amount gets 17 spaces.
     */
    private static void appendRiderPayment(final String riderPayment, final ArrayList<byte[]> data) {
        try {
            final String riderTips = "骑手应付款";
            data.add((riderTips + padLeft(riderPayment,
                    LINE_WIDTH - (riderTips.getBytes("gbk").length
                            + riderPayment.getBytes("gbk").length)))
                    .getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Prints the dispatch code followed by a fixed instruction taken from PoiLabelHelper. The
     * layout methods call it only for orders that are not prepaid.
     */
    private static void appendDispatchCode(final Order order, final ArrayList<byte[]> data) {
        try {
            data.add((order.dispatch_code + PoiLabelHelper.formatLabel(
                    "    (若用户收%1$s时使用在线支付,请当面核对用户手机端取货码,一致则付款成功)", 2)).getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Footer banner whose wording depends on OrderChecker.isPrePay. Both branches append their own
     * line feed.
     */
    private static void appendOnlinePaymentBanner(final Order order, final ArrayList<byte[]> data, final int type) {
        try {
            if (OrderChecker.isPrePay(order)) {
                data.add("  *****   在线支付订单   *****  ".getBytes("gbk"));
                appendLineFeed(data, type);
            } else {
                data.add(PoiLabelHelper.formatLabel("  *****   %1$s到付款订单   *****  ", 2).getBytes("gbk"));
                appendLineFeed(data, type);
            }
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Puts space copies of " " in front of the string. padLeft("12", 3) gives "   12". A width of
     * zero or less returns the input unchanged, so text that overflows its column is never cut.
     */
    private static String padLeft(final String priceString, int space) {
        String result = priceString;
        if (space > 0) {
            for (int i = 0; i < space; i++) {
                result = " " + result;
            }
        }
        return result;
    }

    /**
     * Normal-font layout. The sections print in a fixed order: header, optional arrival time,
     * order time and notes, items, fees and discounts, total, customer details, payment banner,
     * and the header again as a footer. Any exception makes it return null instead of a partial
     * receipt.
     */
    private static ArrayList<byte[]> buildReceiptDetailed(final Context context,
                                                          final Order order,
                                                          final int copyCount,
                                                          final boolean useReserved,
                                                          final boolean isSeller) {
        // Every helper call in this method passes FONT_NORMAL, so their line feeds come from
        // PrinterControlCommands.
        final int fontType = FONT_NORMAL;
        final ArrayList<byte[]> data = new ArrayList<>();
        try {
            data.add(PrinterControlCommands.DOUBLE_WIDTH_OFF);
            // copyCount starts at 0 and the printed copy number starts at 1, so copyCount 0 prints
            // as copy 1.
            int currCopy = copyCount + 1;
            appendOrderNumberLine(order, data, currCopy, fontType, useReserved, isSeller);
            appendLineFeed(data, fontType);
            appendLineFeed(data, fontType);
            appendCopyLabelLine(UserCenter2.getPoiName(), currCopy, data, useReserved, isSeller);
            appendLineFeed(data, fontType);
            // Presale orders are checked first, so an order that is presale and also has a
            // delivery time shows only the presale time.
            if (OrderUtils.isPreSaleOrder(order)) {
                appendDashedLine(data);
                appendLineFeed(data, fontType);
                appendPresaleArrivalTime(order, data);
                appendLineFeed(data, fontType);
                // The date note and its separator appear only when TimeUtil2.isDateChanged returns
                // true for the arrival time and the formatted order time.
                if (TimeUtil2.isDateChanged(order.estimateArrivalTime * 1000L,
                        order.customer_order_time_fmt)) {
                    data.add("--------------------------------".getBytes("gbk"));
                    appendLineFeed(data, fontType);
                    appendEstimateDeliveryNote(order, data);
                    appendLineFeed(data, fontType);
                }
            } else if (OrderUtils.hasDeliveryTime(order)) {
                appendDashedLine(data);
                appendLineFeed(data, fontType);
                appendScheduledArrivalTime(order, data);
                appendLineFeed(data, fontType);
                if (TimeUtil2.isDateChanged(
                        order.delivery_btime * 1000L, order.customer_order_time_fmt)) {
                    data.add("--------------------------------".getBytes("gbk"));
                    appendLineFeed(data, fontType);
                    appendBtimeDeliveryNote(order, data);
                    appendLineFeed(data, fontType);
                }
            }
            // This separator is always printed, whether or not an arrival-time section came before
            // it.
            appendDashedLine(data);
            appendLineFeed(data, fontType);
            appendOrderTime(order, data);
            appendLineFeed(data, fontType);
            if (!TextUtils.isEmpty(order.invoice_title)) {
                appendInvoiceTitle(order, data);
                appendLineFeed(data, fontType);
            }
            if (!TextUtils.isEmpty(order.customer_message)) {
                appendCustomerMessage(order, data);
                appendLineFeed(data, fontType);
            }
            appendHistoryOrderTips(order, data);
            appendDashedLine(data);
            appendLineFeed(data, fontType);
            // With a null or empty food list, the item table is left out entirely.
            if (order.foodList != null && order.foodList.size() > 0) {
                appendFoodItems(order.foodList, data, fontType, useReserved, isSeller);
            }
            // Both flags start as true. If either fee string fails to parse, neither assignment
            // below runs, so both fee rows print. A null fee string makes Float.valueOf throw
            // NullPointerException, which this inner catch does not handle, and the whole build
            // then returns null.
            boolean hasShippingFee = true, hasBoxFee = true;
            try {
                final float shippingFee = Float.valueOf(order.price_shipping_fee);
                final float boxPriceTotal = Float.valueOf(order.price_box_price_total);
                // A fee that NumberUtils.floatEquals treats as zero gets no line at all.
                hasShippingFee = !NumberUtils.floatEquals(shippingFee, 0);
                hasBoxFee = !NumberUtils.floatEquals(boxPriceTotal, 0);
            } catch (NumberFormatException nfe) {
                AppLogger.logThrowable(nfe);
            }
            if (hasShippingFee) {
                appendShippingFee(order, data);
                data.add(PrinterControlCommands.LINE_FEED);
            }
            if (hasBoxFee) {
                appendBoxFee(order, data);
                data.add(PrinterControlCommands.LINE_FEED);
            }
            boolean hasOvertimeFee = false;
            boolean hasFavorable = false;
            if (!TextUtils.isEmpty(order.overtime_paid_info)) {
                hasOvertimeFee = true;
                appendOvertimeNotice(data);
                data.add(PrinterFormatCommands.LINE_FEED);
            }
            if (order.favorableList != null && order.favorableList.size() > 0) {
                hasFavorable = true;
                appendFavorables(order.favorableList, data, fontType);
            }
            // A dashed line closes the fee area only when at least one fee, notice or discount was
            // printed.
            if (hasBoxFee || hasShippingFee || hasOvertimeFee || hasFavorable) {
                appendDashedLine(data);
                appendLineFeed(data, fontType);
            }
            // The item-count total is used only when useReserved is set and the order has items.
            // Otherwise the plain total line prints.
            if (useReserved && order.foodList != null && order.foodList.size() > 0) {
                appendTotalWithItemCount(order.foodList, order, data);
                data.add(PrinterControlCommands.LINE_FEED);
            } else {
                appendTotalAmount(order, data);
                data.add(PrinterControlCommands.LINE_FEED);
            }
            if (!TextUtils.isEmpty(order.riderPayment)) {
                appendRiderPayment(order.riderPayment, data);
                data.add(PrinterControlCommands.LINE_FEED);
            }
            appendDashedLine(data);
            data.add(PrinterControlCommands.LINE_FEED);
            appendCustomerInfo(order, data, fontType);
            data.add(PrinterControlCommands.LINE_FEED);
            // The dispatch code is left out for prepaid orders and for orders with an empty code.
            if (!TextUtils.isEmpty(order.dispatch_code) && !OrderChecker.isPrePay(order)) {
                appendDispatchCode(order, data);
                data.add(PrinterControlCommands.LINE_FEED);
            }
            // Turns double width off again before the footer so the banner and closing header
            // print at normal width.
            data.add(PrinterControlCommands.DOUBLE_WIDTH_OFF);
            appendDashedLine(data);
            data.add(PrinterControlCommands.LINE_FEED);
            appendOnlinePaymentBanner(order, data, fontType);
            data.add(PrinterControlCommands.LINE_FEED);
            appendOrderNumberLine(order, data, currCopy, fontType, useReserved, isSeller);
            data.add(PrinterControlCommands.LINE_FEED);
            data.add(PrinterControlCommands.DOUBLE_WIDTH_OFF);
            data.add(PrinterControlCommands.LINE_FEED);
            // Four extra line feeds follow the last line of text.
            for (int i = 0; i < 4; i++) {
                data.add(PrinterControlCommands.LINE_FEED);
            }
        } catch (Exception e) {
            // Any exception from the steps above, including parse errors inside the helpers, is
            // logged. The method then returns null, so no partial receipt is sent.
            AppLogger.logThrowable(e);
            return null;
        }
        // Joins the pieces into one array, or returns null if they add up to zero bytes.
        return mergeLines(data);
    }

    /**
     * Large-font layout. It has the same sections and conditions as buildReceiptDetailed, with
     * alignment, size and reset commands added around them and a CUT command at the end.
     */
    private static ArrayList<byte[]> buildLargeFontReceiptDetailed(final Context context,
                                                                   final Order order,
                                                                   final int copyCount,
                                                                   final boolean useReserved,
                                                                   final boolean isSeller) {
        final Object[] args = {context, order, new Integer(copyCount), new Byte(useReserved ? (byte) 1 : (byte) 0),
                new Byte(isSeller ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = OrderTicketFormatter.changeQuickRedirect;
        // When PatchProxy supports this call, the receipt comes from accessDispatch instead of the
        // layout below.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8d701a5a038b2d93d6de6b2e2195cf03",
                4611686018427387904L)) {
            return (ArrayList<byte[]>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "8d701a5a038b2d93d6de6b2e2195cf03");
        }
        // Every helper call here passes FONT_LARGE, so line feeds come from PrinterFormatCommands
        // and the item table adds its own size switches.
        final int fontType = FONT_LARGE;
        final ArrayList<byte[]> data = new ArrayList<>();
        try {
            // Starts from INIT, then centres the text and prints the order-number header at double
            // size.
            data.add(PrinterFormatCommands.INIT);
            data.add(PrinterFormatCommands.ALIGN_CENTER);
            data.add(PrinterFormatCommands.DOUBLE_SIZE);
            int currCopy = copyCount + 1;
            appendOrderNumberLine(order, data, currCopy, fontType, useReserved, isSeller);
            appendLineFeed(data, fontType);
            appendLineFeed(data, fontType);
            data.add(PrinterFormatCommands.NORMAL_SIZE);
            appendCopyLabelLine(UserCenter2.getPoiName(), currCopy, data, useReserved, isSeller);
            data.add(PrinterFormatCommands.LINE_FEED);
            // The arrival-time sections switch to left alignment. Only the time lines are double
            // height, and each is followed by NORMAL_SIZE so the separators print at normal size.
            if (OrderUtils.isPreSaleOrder(order)) {
                data.add(PrinterFormatCommands.ALIGN_LEFT);
                appendDashedLine(data);
                appendLineFeed(data, fontType);
                data.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                appendPresaleArrivalTime(order, data);
                appendLineFeed(data, fontType);
                data.add(PrinterFormatCommands.NORMAL_SIZE);
                if (TimeUtil2.isDateChanged(order.estimateArrivalTime * 1000L,
                        order.customer_order_time_fmt)) {
                    appendDashedLine(data);
                    appendLineFeed(data, fontType);
                    data.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                    appendEstimateDeliveryNote(order, data);
                    data.add(PrinterFormatCommands.NORMAL_SIZE);
                    appendLineFeed(data, fontType);
                }
            } else if (OrderUtils.hasDeliveryTime(order)) {
                data.add(PrinterFormatCommands.ALIGN_LEFT);
                appendDashedLine(data);
                appendLineFeed(data, fontType);
                data.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                appendScheduledArrivalTime(order, data);
                appendLineFeed(data, fontType);
                data.add(PrinterFormatCommands.NORMAL_SIZE);
                if (TimeUtil2.isDateChanged(
                        order.delivery_btime * 1000L, order.customer_order_time_fmt)) {
                    appendDashedLine(data);
                    appendLineFeed(data, fontType);
                    data.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                    appendBtimeDeliveryNote(order, data);
                    data.add(PrinterFormatCommands.NORMAL_SIZE);
                    appendLineFeed(data, fontType);
                }
            }
            // Normal size is restored here whichever arrival-time branch ran, or when neither ran.
            data.add(PrinterFormatCommands.NORMAL_SIZE);
            appendDashedLine(data);
            appendLineFeed(data, fontType);
            data.add(PrinterFormatCommands.ALIGN_LEFT);
            appendOrderTime(order, data);
            appendLineFeed(data, fontType);
            if (!TextUtils.isEmpty(order.invoice_title)) {
                data.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                appendInvoiceTitle(order, data);
                appendLineFeed(data, fontType);
            }
            if (!TextUtils.isEmpty(order.customer_message)) {
                data.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                appendCustomerMessage(order, data);
                appendLineFeed(data, fontType);
            }
            appendHistoryOrderTips(order, data);
            data.add(PrinterFormatCommands.NORMAL_SIZE);
            appendDashedLine(data);
            appendLineFeed(data, fontType);
            if (order.foodList != null && order.foodList.size() > 0) {
                appendFoodItems(order.foodList, data, fontType, useReserved, isSeller);
            }
            // Fee, discount and total rows print at double height. The separator before the total
            // briefly goes back to normal size, and DOUBLE_HEIGHT is set again after it.
            data.add(PrinterFormatCommands.DOUBLE_HEIGHT);
            boolean hasShippingFee = true, hasBoxFee = true;
            try {
                final float shippingFee = Float.valueOf(order.price_shipping_fee);
                final float boxPriceTotal = Float.valueOf(order.price_box_price_total);
                hasShippingFee = !NumberUtils.floatEquals(shippingFee, 0);
                hasBoxFee = !NumberUtils.floatEquals(boxPriceTotal, 0);
            } catch (NumberFormatException nfe) {
                AppLogger.logThrowable(nfe);
            }
            if (hasShippingFee) {
                appendShippingFee(order, data);
                appendLineFeed(data, fontType);
            }
            if (hasBoxFee) {
                appendBoxFee(order, data);
                appendLineFeed(data, fontType);
            }
            boolean hasOvertimeFee = false;
            boolean hasFavorable = false;
            if (!TextUtils.isEmpty(order.overtime_paid_info)) {
                hasOvertimeFee = true;
                appendOvertimeNotice(data);
                appendLineFeed(data, fontType);
            }
            if (order.favorableList != null && order.favorableList.size() > 0) {
                hasFavorable = true;
                appendFavorables(order.favorableList, data, fontType);
            }
            if (hasBoxFee || hasShippingFee || hasOvertimeFee || hasFavorable) {
                data.add(PrinterFormatCommands.NORMAL_SIZE);
                appendDashedLine(data);
                appendLineFeed(data, fontType);
            }
            // Double height is set again because the optional separator above may have switched to
            // normal size.
            data.add(PrinterFormatCommands.DOUBLE_HEIGHT);
            if (useReserved && order.foodList != null && order.foodList.size() > 0) {
                appendTotalWithItemCount(order.foodList, order, data);
                appendLineFeed(data, fontType);
            } else {
                appendTotalAmount(order, data);
                appendLineFeed(data, fontType);
            }
            if (!TextUtils.isEmpty(order.riderPayment)) {
                appendRiderPayment(order.riderPayment, data);
                appendLineFeed(data, fontType);
            }
            // INIT clears all earlier size and alignment settings before the divider, and the
            // customer block is then printed at double size.
            data.add(PrinterFormatCommands.INIT);
            final byte[] divider = "--------------------------------".getBytes("gbk");
            data.add(divider);
            appendLineFeed(data, fontType);
            data.add(PrinterFormatCommands.DOUBLE_SIZE);
            appendCustomerInfo(order, data, fontType);
            appendLineFeed(data, fontType);
            if (!TextUtils.isEmpty(order.dispatch_code) && !OrderChecker.isPrePay(order)) {
                appendDispatchCode(order, data);
                appendLineFeed(data, fontType);
            }
            data.add(PrinterFormatCommands.NORMAL_SIZE);
            appendDashedLine(data);
            appendLineFeed(data, fontType);
            data.add(PrinterFormatCommands.ALIGN_CENTER);
            appendOnlinePaymentBanner(order, data, fontType);
            appendLineFeed(data, fontType);
            // The closing header is printed like the opening one, with INIT, centring and double
            // size. Another INIT after it resets the printer for whatever is printed next.
            data.add(PrinterFormatCommands.INIT);
            data.add(PrinterFormatCommands.ALIGN_CENTER);
            data.add(PrinterFormatCommands.DOUBLE_SIZE);
            appendOrderNumberLine(order, data, currCopy, fontType, useReserved, isSeller);
            appendLineFeed(data, fontType);
            data.add(PrinterFormatCommands.NORMAL_SIZE);
            data.add(PrinterFormatCommands.INIT);
            appendLineFeed(data, fontType);
            for (int i = 0; i < 4; i++) {
                data.add(PrinterFormatCommands.LINE_FEED);
            }
            // CUT ends the large-font layout after the trailing line feeds.
            data.add(PrinterFormatCommands.CUT);
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            return null;
        }
        // Returns the single merged array. As in the normal layout, an exception above returns
        // null before this point is reached.
        return mergeLines(data);
    }
}
