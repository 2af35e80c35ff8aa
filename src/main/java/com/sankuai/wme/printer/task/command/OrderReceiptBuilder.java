/*
 * Builds the printer byte stream for one order receipt, in a standard layout that uses
 * PrinterControlCommands line feeds and a compact layout that also sends PrinterFormatCommands for
 * init, alignment, size and paper cut. Each full builder walks a fixed sequence of small add*
 * helpers, and each helper appends encoded text to one shared ArrayList<byte[]>, so the order of
 * calls is the order of bytes on paper. Column layout is done by subtracting encoded byte lengths
 * from LINE_WIDTH and passing the remainder to padString. The helpers catch
 * UnsupportedEncodingException themselves, so a line that fails to encode is skipped while the
 * rest of the receipt continues. Any other exception reaches the builder's catch and turns the
 * whole result into null. At the end, joinLines merges everything into one array.
 */
package com.sankuai.wme.printer.task.command;

import com.meituan.robust.ChangeQuickRedirect;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderStatusHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.order.PoiUserHelper;
import com.sankuai.wme.orderapi.bean.Favorable;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.print.template.command.PrinterControlCommands;
import com.sankuai.wme.print.template.command.PrinterFormatCommands;
import com.sankuai.wme.printer.PrintConfig;
import com.sankuai.wme.utils.NumberFormatUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 小票构建类
 **/
public final class OrderReceiptBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 标准模式
     */
    public static final int MODE_STANDARD = 0;

    /**
     * 兼容模式：使用格式命令（对齐/字号）
     */
    public static final int MODE_ALTERNATE = 1;

    static {
        Paladin.record(403895637839361570L);
    }

    /**
     * Width budget shared by every right-aligned line; gaps are computed as LINE_WIDTH minus the
     * encoded byte lengths of the parts on that line, so a negative result means the parts already
     * overflow.
     */
    public static final int LINE_WIDTH = 32;

    /**
     * Delegates with isPrintDetailed and isCodeEnabled both false, so the order-number and serial
     * lines take their short form, the per-food code lines are left out, and the total comes from
     * addTotal rather than addFoodSummaryTotal.
     */
    public static ArrayList<byte[]> buildReceipt(Context context, Order order, int index) {
        return buildReceiptFull(context, order, index, false, false);
    }

    /**
     * Compact-layout counterpart of buildReceipt, with the same two flags forced to false.
     */
    private static ArrayList<byte[]> buildCompactReceipt(Context context, Order order, int index) {
        return buildCompactReceiptFull(context, order, index, false, false);
    }

    /**
     * 合并字节码
     */
    private static ArrayList<byte[]> joinLines(ArrayList<byte[]> byteList) {
        // Works in two passes: the first sums the element lengths to size one buffer, the second
        // copies each element in order at a running offset. A null list or a total length of zero
        // gives null rather than an empty list, so callers must handle null on both paths.
        if (byteList != null) {
            int length = byteList.size();
            int count = 0;
            for (int i = 0; i < length; i++) {
                count += byteList.get(i).length;
            }
            if (count == 0) {
                return null;
            }
            byte[] content = new byte[count];
            int offset = 0;
            for (int i = 0; i < length; i++) {
                System.arraycopy(byteList.get(i), 0, content, offset, byteList.get(i).length);
                offset += byteList.get(i).length;
            }
            // The result is always a one-element list holding the whole receipt as one contiguous
            // array.
            ArrayList<byte[]> result = new ArrayList<>();
            result.add(content);
            return result;
        } else {
            return null;
        }
    }

    /**
     * 换行
     */
    private static void addLineBreak(ArrayList<byte[]> byteList, int mode) {
        // A mode that is neither constant appends nothing, so a wrong mode value silently drops
        // line breaks instead of failing.
        if (mode == MODE_STANDARD) {
            byteList.add(PrinterControlCommands.LINE_FEED);
        } else if (mode == MODE_ALTERNATE) {
            byteList.add(PrinterFormatCommands.LINE_FEED);
        }
    }

    /**
     * 添加虚线
     */
    private static void addDashLine(ArrayList<byte[]> byteList) {
        try {
            String dashLine = "--------------------------------";
            byte[] data = dashLine.getBytes("");
            byteList.add(data);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加订单编号
     */
    private static void addOrderNumber(Order order, ArrayList<byte[]> byteList, int index,
            int mode, boolean isPrintDetailed, boolean isCodeEnabled) {
        try {
            // The long form, which includes the printed index, needs both flags to be true; with
            // either flag false the line carries only order_num.
            if (isPrintDetailed && isCodeEnabled) {
                if (mode == MODE_STANDARD) {
                    String orderNumber = "******** #" + order.order_num + "" + index + "";
                    byteList.add(orderNumber.getBytes(""));
                } else if (mode == MODE_ALTERNATE) {
                    String orderNumber = "" + order.order_num + "" + index + "";
                    byteList.add(orderNumber.getBytes(""));
                }
            } else {
                if (mode == MODE_STANDARD) {
                    String orderNumber = "********* " + order.order_num;
                    byteList.add(orderNumber.getBytes(""));
                } else if (mode == MODE_ALTERNATE) {
                    String orderNumber = "" + order.order_num;
                    byteList.add(orderNumber.getBytes(""));
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加序列号
     */
    private static void addSerialLine(String userName, int index, ArrayList<byte[]> byteList,
            boolean isPrintDetailed, boolean isCodeEnabled) {
        try {
            // When both flags are true, a fixed literal takes the place of the POI name and index,
            // so the index appears only on the order-number lines.
            if (isPrintDetailed && isCodeEnabled) {
                byteList.add("".getBytes(""));
            } else {
                String serialLine = userName + "" + index + "";
                byteList.add(serialLine.getBytes(""));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加配送时间
     */
    private static void addDeliveryTime(Order order, ArrayList<byte[]> byteList) {
        try {
            String deliveryTime = "预订单送达时间[" + order.delivery_btime_fmt + "]";
            byteList.add(deliveryTime.getBytes(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加配送备注
     */
    private static void addDeliveryRemark(Order order, ArrayList<byte[]> byteList) {
        try {
            // Timestamps are multiplied by 1000L to get milliseconds; the long literal makes the
            // product long, so large second values cannot wrap as int arithmetic would. When the
            // delivery day is not the server's current day, the remark gives only the expected
            // date. Otherwise it gives both the order date and the expected date.
            if (!TimeUtil2.isSameDayAsServer(order.delivery_btime * 1000L)) {
                String remark = "备注:该订单期望送达时间为["
                        + TimeUtil2.formatDate(order.delivery_btime * 1000L) + "],请于要求日期配送!";
                byteList.add(remark.getBytes(""));
            } else {
                String remark = "备注:该订单的下单日期为["
                        + TimeUtil2.formatDate(order.customer_order_time * 1000L)
                        + "],用户期望送达日期为["
                        + TimeUtil2.formatDate(order.delivery_btime * 1000L) + "],请注意不要重复配送!";
                byteList.add(remark.getBytes(""));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加下单时间
     */
    private static void addOrderTime(Order order, ArrayList<byte[]> byteList) {
        try {
            String orderTime = "" + order.customer_order_time_fmt;
            byteList.add(orderTime.getBytes(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加发票抬头
     */
    private static void addInvoiceTitle(Order order, ArrayList<byte[]> byteList) {
        try {
            String invoice = "" + order.invoice_title;
            byteList.add(invoice.getBytes(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加顾客备注
     */
    private static void addCustomerMessage(Order order, ArrayList<byte[]> byteList) {
        try {
            String message = "" + order.customer_message;
            byteList.add(message.getBytes(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加菜品列表
     */
    private static void addFoodItems(ArrayList<Food> foodList, ArrayList<byte[]> list, int mode,
            boolean isPrintDetailed, boolean isCodeEnabled) {
        try {
            // 按 cartName 分组
            LinkedHashMap<String, ArrayList<Food>> groupedFood = new LinkedHashMap<>();
            // A LinkedHashMap keeps the groups in the order each cartName first appears. For
            // example, foods A(x), B(y), C(x) become x:[A, C] then y:[B], so items from the same
            // cart print together even when the input interleaves them.
            for (int i = 0; i < foodList.size(); i++) {
                Food food = foodList.get(i);
                if (!groupedFood.containsKey(food.cartName)) {
                    // 新增分组
                    ArrayList<Food> list1 = new ArrayList<>();
                    list1.add(food);
                    groupedFood.put(food.cartName, list1);
                } else {
                    // 添加到现有分组
                    groupedFood.get(food.cartName).add(food);
                }
            }

            // 打印菜品
            for (Map.Entry<String, ArrayList<Food>> entry : groupedFood.entrySet()) {
                String cartName = entry.getKey();
                // In compact mode, each group heading is reset to normal size because the previous
                // group's items were printed at double height.
                if (mode == MODE_ALTERNATE) {
                    list.add(PrinterFormatCommands.NORMAL_SIZE);
                }
                // price and count are reused: here they size the heading row, and inside the item
                // loop they are overwritten for each food.
                String price = "";
                String count = "";
                byte[] gbBytes = cartName.getBytes("");
                int cartPadding = LINE_WIDTH - price.getBytes("").length;

                // 分组名称过长时按标签长度计算填充
                if (gbBytes.length > cartPadding) {
                    gbBytes = PoiLabelHelper.formatLabel("", 0).getBytes("");
                }

                // 填充分组名称行
                int space = cartPadding - gbBytes.length;
                cartName += padString("", space);
                list.add(cartName.getBytes(""));

                // 打印分隔线
                addDashLine(list);
                addLineBreak(list, mode);

                // 打印分组内菜品列表
                ArrayList<Food> foodItems = entry.getValue();
                for (int j = 0; j < foodItems.size(); j++) {
                    if (mode == MODE_ALTERNATE) {
                        list.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                    }
                    Food food = foodItems.get(j);
                    String discountRemark = food.discountRemark;
                    // The line total is unit price times quantity, parsed as doubles. For example,
                    // price "12.5" and count "2" give 25.0 before NumberFormatUtils formats it. A
                    // non-numeric value throws NumberFormatException, which is not caught here, so
                    // the full builder returns null.
                    price = NumberFormatUtils.formatNumber(Double.valueOf(
                            Double.parseDouble(food.food_price) * Double.parseDouble(
                                    food.food_count)));
                    count = food.food_count + "";
                    if (!TextUtils.isEmpty(price)) {
                        // Pads the price to an 8-byte column: a 4-byte price gets priceSpace 4. A
                        // price longer than 8 bytes gives a negative value, and padString then
                        // leaves the price unchanged.
                        int priceSpace = 8 - price.getBytes("").length;
                        price = padString(price, priceSpace);
                    }
                    // When a discount remark is present, the name always gets its own line, and
                    // the second line is the remark, padded count and price, sized so that the
                    // three together fill LINE_WIDTH.
                    if (!TextUtils.isEmpty(discountRemark)) {
                        // 有优惠备注时菜品名单独占一行
                        list.add(food.food_name.getBytes(""));
                        addLineBreak(list, mode);
                        int remarkSpace = LINE_WIDTH - (discountRemark.getBytes("").length
                                + count.getBytes("").length + price.getBytes("").length);
                        discountRemark += padString(count, remarkSpace) + price;
                        list.add(discountRemark.getBytes(""));
                    } else {
                        // 检查菜品名称长度
                        byte[] nameBytes = food.food_name.getBytes("");
                        // space1 is the room left for the name beside count and price. A 1-byte
                        // count with an 8-byte price leaves 23, so a 30-byte name is moved to its
                        // own line.
                        int space1 = LINE_WIDTH - (count + price).getBytes("").length;
                        if (nameBytes.length > space1) {
                            // 菜品名称过长，单独占一行
                            list.add(nameBytes);
                            addLineBreak(list, mode);
                            int space2 = LINE_WIDTH - (count.getBytes("").length
                                    + price.getBytes("").length);
                            String callback = padString(count, space2);
                            callback += price;
                            list.add(callback.getBytes(""));
                        } else {
                            // Here the name fits, so name, gap, count and price share one line.
                            // The gap is whatever LINE_WIDTH leaves after all three byte lengths.
                            int space2 = LINE_WIDTH - (food.food_name.getBytes("").length
                                    + count.getBytes("").length
                                    + price.getBytes("").length);
                            // 打印完整菜品信息
                            String callback = padString(count, space2);
                            callback = food.food_name + callback + price;
                            list.add(callback.getBytes(""));
                        }
                    }
                    addLineBreak(list, mode);

                    // Code lines print only when both flags are true, and each code prints only if
                    // it is non-empty, so an item can get zero to three extra lines.
                    if (isPrintDetailed && isCodeEnabled) {
                        String codeInfo;
                        if (!TextUtils.isEmpty(food.upcCode)) {
                            codeInfo = "" + food.upcCode;
                            list.add(codeInfo.getBytes(""));
                            addLineBreak(list, mode);
                        }
                        if (!TextUtils.isEmpty(food.skuCode)) {
                            codeInfo = "" + food.skuCode;
                            list.add(codeInfo.getBytes(""));
                            addLineBreak(list, mode);
                        }
                        if (!TextUtils.isEmpty(food.locatorCode)) {
                            codeInfo = "" + food.locatorCode;
                            list.add(codeInfo.getBytes(""));
                            addLineBreak(list, mode);
                        }
                    }
                }
                // Restores normal size so the closing dash line of each group is never double
                // height.
                if (mode == MODE_ALTERNATE) {
                    list.add(PrinterFormatCommands.NORMAL_SIZE);
                }
                addDashLine(list);
                addLineBreak(list, mode);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加配送费
     */
    private static void addShippingFee(Order order, ArrayList<byte[]> byteList) {
        try {
            String fee = order.price_shipping_fee;
            // The fee is right-aligned within 26 bytes rather than LINE_WIDTH: a 3-byte fee gets a
            // gap of 23.
            int space = 26 - fee.getBytes("").length;
            String feeStr = "" + padString(fee, space);
            byteList.add(feeStr.getBytes(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加包装费
     */
    private static void addBoxFee(Order order, ArrayList<byte[]> byteList) {
        try {
            String boxLabel = PoiLabelHelper.formatLabel("", 3);
            String fee = order.price_box_price_total;
            String label = PoiLabelHelper.formatLabel("", 3);
            byte[] feeBytes = fee.getBytes("");
            // Each label character is counted as two bytes when sizing the gap. A 3-character
            // label and a 4-byte fee leave 32 - 6 - 4 = 22. boxLabel is used only for this
            // calculation, and label is what gets printed.
            int space = LINE_WIDTH - boxLabel.length() * 2 - feeBytes.length;
            String feeStr = "" + padString(fee, space);
            feeStr = label + feeStr;
            byteList.add(feeStr.getBytes(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加超时通知
     */
    private static void addOvertimeNotice(ArrayList<byte[]> byteList) {
        try {
            String notice = "[超时赔付] -详见订单";
            byte[] noticeBytes = notice.getBytes("");
            byteList.add(noticeBytes);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加优惠信息
     */
    private static void addFavorables(ArrayList<Favorable> favorableList, ArrayList<byte[]> byteList,
            int mode) {
        try {
            // For each favorable, an empty type or info line is skipped. Info is padded against
            // the full LINE_WIDTH with nothing else on that line. The list must not be null; both
            // callers check for that first.
            for (Favorable favorable : favorableList) {
                if (!TextUtils.isEmpty(favorable.type)) {
                    String line = favorable.type;
                    byte[] bytes = line.getBytes("");
                    byteList.add(bytes);
                    addLineBreak(byteList, mode);
                }
                if (!TextUtils.isEmpty(favorable.info)) {
                    String info = favorable.info;
                    int space = LINE_WIDTH - info.getBytes("").length;
                    info = padString(info, space);
                    byteList.add(info.getBytes(""));
                    addLineBreak(byteList, mode);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加总计
     */
    private static void addTotal(Order order, ArrayList<byte[]> byteList) {
        try {
            String prefix = "";
            String total = order.total_after;
            // The prefix changes only for online-pay orders. The padding then subtracts the
            // lengths of total, prefix and suffix from LINE_WIDTH before the pieces are joined.
            if (OrderStatusHelper.isOnlinePayOrder(order)) {
                prefix = "";
                total = prefix + total;
            }
            int totalPadding = LINE_WIDTH - (total.getBytes("").length
                    + prefix.getBytes("").length + "".getBytes("").length);
            total = padString(total, totalPadding);
            total = prefix + total + "";
            byteList.add(total.getBytes(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加菜品总计
     */
    private static void addFoodSummaryTotal(ArrayList<Food> foodList, Order order,
            ArrayList<byte[]> byteList) {
        try {
            int totalCount = 0;
            // Adds up the integer quantities and skips empty counts: "2", "3" and "" give 5. A
            // count such as "1.5" makes Integer.parseInt throw, and the full builder then returns
            // null.
            for (Food food : foodList) {
                if (!TextUtils.isEmpty(food.food_count)) {
                    totalCount += Integer.parseInt(food.food_count);
                }
            }
            String count = totalCount + "";
            String total = order.total_after;
            if (OrderStatusHelper.isOnlinePayOrder(order)) {
                String prefix = "";
                total = prefix + total;
            }
            // A non-zero item count is right-aligned after the total text. When every count is
            // empty or zero, only the padded total is printed.
            if (totalCount != 0) {
                String totalText = "" + total + "";
                int space = LINE_WIDTH - (totalText.getBytes("").length
                        + count.getBytes("").length);
                total = totalText + padString(count, space);
                byteList.add(total.getBytes(""));
            } else {
                int totalPadding = LINE_WIDTH - (total.getBytes("").length
                        + "".getBytes("").length
                        + "".getBytes("").length);
                total = padString(total, totalPadding);
                total = "" + total + "";
                byteList.add(total.getBytes(""));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加顾客信息
     */
    private static void addCustomerInfo(Order order, ArrayList<byte[]> byteList, int mode) {
        try {
            String customerName = order.customer_name;
            if (!TextUtils.isEmpty(customerName)) {
                // Masks the customer name to its first character followed by the mask suffix, so
                // "Anna" becomes "A* ". An empty name is left as it is.
                if (customerName.length() > 1) {
                    customerName = customerName.substring(0, 1);
                }
                customerName = customerName + "* ";
            }
            // Phone and address go on separate lines, with the mode-specific break between them.
            // The caller adds the break after the address.
            byteList.add((customerName + order.customer_phone).getBytes(""));
            addLineBreak(byteList, mode);
            byteList.add(order.customer_address.getBytes(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加右对齐文本（骑手支付信息）
     */
    private static void addRightAligned(String text, ArrayList<byte[]> byteList) {
        try {
            String prefix = "";
            // Right-aligns the text so that prefix, gap and text together fill LINE_WIDTH. Text
            // wider than the line is printed without padding.
            int space = LINE_WIDTH - (prefix.getBytes("").length + text.getBytes(
                    "").length);
            String result = prefix + padString(text, space);
            byteList.add(result.getBytes(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加配送码
     */
    private static void addDispatchCode(Order order, ArrayList<byte[]> byteList) {
        try {
            // dispatch_code is followed by a formatted label built from a %1$s template. The
            // callers print this only when a dispatch code exists and the order is not an
            // online-pay order.
            String info = order.dispatch_code + PoiLabelHelper.formatLabel(
                    "    (若用户收%1$s时使用在线支付,请当面核对用户手机端取货码,一致则付款成功)",
                    2);
            byteList.add(info.getBytes(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加支付状态
     */
    private static void addOnlinePayStatus(Order order, ArrayList<byte[]> byteList, int mode) {
        try {
            // Online-pay orders get a fixed banner; all other orders get a label from
            // PoiLabelHelper. Both branches end the line themselves.
            if (OrderStatusHelper.isOnlinePayOrder(order)) {
                String status = "  *****   在线支付订单   *****  ";
                byteList.add(status.getBytes(""));
                addLineBreak(byteList, mode);
            } else {
                String status = PoiLabelHelper.formatLabel("", 2);
                byteList.add(status.getBytes(""));
                addLineBreak(byteList, mode);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 字符串填充
     */
    private static String padString(String str, int padding) {
        // Prepends the fill string once for each unit of padding. Zero or negative padding returns
        // str unchanged, which is why overflowing columns simply run together.
        if (padding > 0) {
            for (int i = 0; i < padding; i++) {
                str = "" + str;
            }
        }
        return str;
    }

    /**
     * 构建完整小票
     */
    public static ArrayList<byte[]> buildReceiptFull(Context context, Order order, int index,
            boolean isPrintDetailed, boolean isCodeEnabled) {
        ArrayList<byte[]> receipt;
        ArrayList<byte[]> byteList = new ArrayList<>();
        try {
            // 关闭2倍宽字体
            byteList.add(PrinterControlCommands.DOUBLE_WIDTH_OFF);
            // Turns the caller's index into the number printed on the receipt, for example 0
            // becomes 1. The same incremented value is used on both the top and bottom
            // order-number lines.
            index += 1;
            addOrderNumber(order, byteList, index, MODE_STANDARD, isPrintDetailed, isCodeEnabled);
            addLineBreak(byteList, MODE_STANDARD);
            addLineBreak(byteList, MODE_STANDARD);
            addSerialLine(PoiUserHelper.getPoiName(), index, byteList, isPrintDetailed, isCodeEnabled);
            addLineBreak(byteList, MODE_STANDARD);
            // The delivery-time block appears only for orders that have a set delivery time. The
            // date remark inside it appears only when TimeUtil2 reports that the delivery date
            // differs from the order date.
            if (OrderUtil.isDeliveryTimeSet(order)) {
                addDashLine(byteList);
                addLineBreak(byteList, MODE_STANDARD);
                addDeliveryTime(order, byteList);
                addLineBreak(byteList, MODE_STANDARD);
                if (TimeUtil2.isDateChanged(order.delivery_btime * 1000L, order.customer_order_time_fmt)) {
                    byteList.add("--------------------------------".getBytes(""));
                    addLineBreak(byteList, MODE_STANDARD);
                    addDeliveryRemark(order, byteList);
                    addLineBreak(byteList, MODE_STANDARD);
                }
            }
            addDashLine(byteList);
            addLineBreak(byteList, MODE_STANDARD);
            addOrderTime(order, byteList);
            addLineBreak(byteList, MODE_STANDARD);
            if (!TextUtils.isEmpty(order.invoice_title)) {
                addInvoiceTitle(order, byteList);
                addLineBreak(byteList, MODE_STANDARD);
            }
            if (!TextUtils.isEmpty(order.customer_message)) {
                addCustomerMessage(order, byteList);
                addLineBreak(byteList, MODE_STANDARD);
            }
            addDashLine(byteList);
            addLineBreak(byteList, MODE_STANDARD);
            // 打印菜品列表
            if (order.foodList != null && order.foodList.size() > 0) {
                addFoodItems(order.foodList, byteList, MODE_STANDARD, isPrintDetailed, isCodeEnabled);
            }
            boolean hasShippingFee = true;
            boolean hasBoxFee = true;

            // Both flags start as true, so a fee that cannot be parsed is still printed. Both
            // values are parsed in one try block, so if the shipping fee fails to parse, the box
            // fee is never checked and both fees print. A null fee string throws
            // NullPointerException instead, which the outer catch turns into a null receipt.
            try {
                float shipFee = Float.valueOf(order.price_shipping_fee);
                float boxFee = Float.valueOf(order.price_box_price_total);
                hasShippingFee = (shipFee != 0);
                hasBoxFee = (boxFee != 0);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // 配送费非0打印
            if (hasShippingFee) {
                addShippingFee(order, byteList);
                byteList.add(PrinterControlCommands.LINE_FEED);
            }

            // 打包费非0打印
            if (hasBoxFee) {
                addBoxFee(order, byteList);
                byteList.add(PrinterControlCommands.LINE_FEED);
            }

            // 超时通知
            boolean isPayedForTimeOut = false;
            if (!TextUtils.isEmpty(order.overtime_paid_info)) {
                addOvertimeNotice(byteList);
                isPayedForTimeOut = true;
                byteList.add(PrinterFormatCommands.LINE_FEED);
            }
            // 优惠信息
            boolean hasFavor = false;
            if (order.favorableList != null && order.favorableList.size() > 0) {
                addFavorables(order.favorableList, byteList, MODE_STANDARD);
                hasFavor = true;
            }
            // The separator after the fee section is added only when at least one of the four
            // optional sections actually printed, which avoids two dash lines in a row.
            if (hasBoxFee || hasShippingFee || isPayedForTimeOut || hasFavor) {
                addDashLine(byteList);
                addLineBreak(byteList, MODE_STANDARD);
            }
            // 总计打印
            if (isPrintDetailed && order.foodList != null && order.foodList.size() > 0) {
                // The itemised total with a quantity count needs isPrintDetailed and a non-empty
                // food list. Otherwise the plain total is used.
                addFoodSummaryTotal(order.foodList, order, byteList);
                byteList.add(PrinterControlCommands.LINE_FEED);
            } else {
                addTotal(order, byteList);
                byteList.add(PrinterControlCommands.LINE_FEED);
            }
            // 打印骑手支付信息
            if (!TextUtils.isEmpty(order.riderPayment)) {
                addRightAligned(order.riderPayment, byteList);
                byteList.add(PrinterControlCommands.LINE_FEED);
            }
            addDashLine(byteList);
            byteList.add(PrinterControlCommands.LINE_FEED);
            addCustomerInfo(order, byteList, MODE_STANDARD);
            byteList.add(PrinterControlCommands.LINE_FEED);
            // 非在线支付订单打印配送码
            if (!TextUtils.isEmpty(order.dispatch_code) && !OrderStatusHelper.isOnlinePayOrder(order)) {
                // Cash-style orders show the dispatch code for checking at handover. Online-pay
                // orders skip it because their status banner comes later.
                addDispatchCode(order, byteList);
                byteList.add(PrinterControlCommands.LINE_FEED);
            }
            byteList.add(PrinterControlCommands.DOUBLE_WIDTH_OFF);
            addDashLine(byteList);
            byteList.add(PrinterControlCommands.LINE_FEED);
            addOnlinePayStatus(order, byteList, MODE_STANDARD);
            byteList.add(PrinterControlCommands.LINE_FEED);
            addOrderNumber(order, byteList, index, MODE_STANDARD, isPrintDetailed, isCodeEnabled);
            byteList.add(PrinterControlCommands.LINE_FEED);
            byteList.add(PrinterControlCommands.DOUBLE_WIDTH_OFF);
            byteList.add(PrinterControlCommands.LINE_FEED);
            // Adds maxCopyCount trailing line feeds after the last order-number line; a value of
            // zero or less adds none.
            for (int i = 0; i < PrintConfig.maxCopyCount; i++) {
                byteList.add(PrinterControlCommands.LINE_FEED);
            }
        } catch (Exception e) {
            // Any runtime failure in the sequence, such as number parsing or a null field,
            // discards the partial stream and returns null, so callers never get a half-built
            // receipt.
            e.printStackTrace();
            return null;
        }

        // joinLines returns null only if the stream is empty. This cannot happen here because the
        // first command is always appended.
        receipt = joinLines(byteList);
        return receipt;
    }

    /**
     * 兼容模式小票构建
     * 使用格式命令控制对齐与字号
     */
    public static ArrayList<byte[]> buildCompactReceiptFull(Context context, Order order, int num,
            boolean isPrintDetailed, boolean isCodeEnabled) {
        ArrayList<byte[]> receipt;
        ArrayList<byte[]> byteList = new ArrayList<>();
        try {
            // 订单号：初始化、居中、双倍大小
            byteList.add(PrinterFormatCommands.INIT);
            // The stream sets size and alignment before the text it affects, and that setting
            // stays in force until another format command follows. This is why NORMAL_SIZE and
            // ALIGN_LEFT are sent again before later sections.
            byteList.add(PrinterFormatCommands.ALIGN_CENTER);
            byteList.add(PrinterFormatCommands.DOUBLE_SIZE);
            // Gives the same 1-based numbering as buildReceiptFull, reused for the closing
            // order-number line.
            num += 1;
            addOrderNumber(order, byteList, num, MODE_ALTERNATE, isPrintDetailed, isCodeEnabled);
            addLineBreak(byteList, MODE_ALTERNATE);
            addLineBreak(byteList, MODE_ALTERNATE);

            // 恢复正常大小
            byteList.add(PrinterFormatCommands.NORMAL_SIZE);
            addSerialLine(PoiUserHelper.getPoiName(), num, byteList, isPrintDetailed, isCodeEnabled);
            byteList.add(PrinterFormatCommands.LINE_FEED);
            if (OrderUtil.isDeliveryTimeSet(order)) {
                byteList.add(PrinterFormatCommands.ALIGN_LEFT);
                addDashLine(byteList);
                addLineBreak(byteList, MODE_ALTERNATE);
                // Only the delivery time and its date remark are double height. Normal size is
                // restored after each, so the dash lines stay at normal width.
                byteList.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                addDeliveryTime(order, byteList);
                addLineBreak(byteList, MODE_ALTERNATE);
                byteList.add(PrinterFormatCommands.NORMAL_SIZE);

                if (TimeUtil2.isDateChanged(order.delivery_btime * 1000L, order.customer_order_time_fmt)) {
                    addDashLine(byteList);
                    addLineBreak(byteList, MODE_ALTERNATE);
                    byteList.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                    addDeliveryRemark(order, byteList);
                    byteList.add(PrinterFormatCommands.NORMAL_SIZE);
                    addLineBreak(byteList, MODE_ALTERNATE);
                }
            }

            // 下单时间
            byteList.add(PrinterFormatCommands.NORMAL_SIZE);
            // The dash line and order time always print at normal size, even when the delivery
            // block did not run and so never reset the size.
            addDashLine(byteList);
            addLineBreak(byteList, MODE_ALTERNATE);
            byteList.add(PrinterFormatCommands.ALIGN_LEFT);
            addOrderTime(order, byteList);
            addLineBreak(byteList, MODE_ALTERNATE);

            // 发票抬头
            if (!TextUtils.isEmpty(order.invoice_title)) {
                byteList.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                addInvoiceTitle(order, byteList);
                addLineBreak(byteList, MODE_ALTERNATE);
            }

            // 顾客备注
            if (!TextUtils.isEmpty(order.customer_message)) {
                byteList.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                addCustomerMessage(order, byteList);
                addLineBreak(byteList, MODE_ALTERNATE);
            }
            byteList.add(PrinterFormatCommands.NORMAL_SIZE);
            addDashLine(byteList);
            addLineBreak(byteList, MODE_ALTERNATE);

            // 菜品列表（字号较大）
            if (order.foodList != null && order.foodList.size() > 0) {
                addFoodItems(order.foodList, byteList, MODE_ALTERNATE, isPrintDetailed, isCodeEnabled);
            }

            // Double height is set before the fee lines. Unlike addFoodItems, no size reset
            // follows each fee, so it stays in force through the favorables.
            byteList.add(PrinterFormatCommands.DOUBLE_HEIGHT);

            boolean hasShippingFee = true;
            boolean hasBoxFee = true;
            // Uses the same parse-once rule as the standard builder: both fee flags stay true if
            // either fee cannot be parsed.
            try {
                float shipFee = Float.valueOf(order.price_shipping_fee);
                float boxFee = Float.valueOf(order.price_box_price_total);
                hasShippingFee = (shipFee != 0);
                hasBoxFee = (boxFee != 0);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (hasShippingFee) {
                addShippingFee(order, byteList);
                addLineBreak(byteList, MODE_ALTERNATE);
            }

            // 包装费
            if (hasBoxFee) {
                addBoxFee(order, byteList);
                addLineBreak(byteList, MODE_ALTERNATE);
            }

            //超时通知
            boolean isPayedForTimeOut = false;
            if (!TextUtils.isEmpty(order.overtime_paid_info)) {
                addOvertimeNotice(byteList);
                isPayedForTimeOut = true;
                addLineBreak(byteList, MODE_ALTERNATE);
            }

            //优惠信息
            boolean hasFavor = false;
            if (order.favorableList != null && order.favorableList.size() > 0) {
                addFavorables(order.favorableList, byteList, MODE_ALTERNATE);
                hasFavor = true;
            }

            if (hasBoxFee || hasShippingFee || isPayedForTimeOut || hasFavor) {
                byteList.add(PrinterFormatCommands.NORMAL_SIZE);
                addDashLine(byteList);
                addLineBreak(byteList, MODE_ALTERNATE);
            }

            // 总计（大字号）
            byteList.add(PrinterFormatCommands.DOUBLE_HEIGHT);
            // Uses the same choice between the itemised and plain total as the standard builder,
            // printed in the double height set just before.
            if (isPrintDetailed && order.foodList != null && order.foodList.size() > 0) {
                addFoodSummaryTotal(order.foodList, order, byteList);
                addLineBreak(byteList, MODE_ALTERNATE);
            } else {
                addTotal(order, byteList);
                addLineBreak(byteList, MODE_ALTERNATE);
            }

            //打印骑手支付信息
            if (!TextUtils.isEmpty(order.riderPayment)) {
                addRightAligned(order.riderPayment, byteList);
                addLineBreak(byteList, MODE_ALTERNATE);
            }

            // 虚线分隔
            byteList.add(PrinterFormatCommands.INIT);
            // Comes right after INIT, which clears size and alignment, so this dash line prints in
            // the printer's default format.
            byteList.add("--------------------------------".getBytes(""));
            addLineBreak(byteList, MODE_ALTERNATE);

            // 顾客信息
            byteList.add(PrinterFormatCommands.DOUBLE_SIZE);
            // The customer's contact details and the dispatch code both print at double size, set
            // just before this call.
            addCustomerInfo(order, byteList, MODE_ALTERNATE);
            addLineBreak(byteList, MODE_ALTERNATE);

            //非在线支付订单打印配送码
            if (!TextUtils.isEmpty(order.dispatch_code) && !OrderStatusHelper.isOnlinePayOrder(order)) {
                addDispatchCode(order, byteList);
                addLineBreak(byteList, MODE_ALTERNATE);
            }

            // 虚线分隔
            byteList.add(PrinterFormatCommands.NORMAL_SIZE);
            addDashLine(byteList);
            addLineBreak(byteList, MODE_ALTERNATE);

            // 在线支付状态
            byteList.add(PrinterFormatCommands.ALIGN_CENTER);

            // Centred by the alignment command sent just before; the helper ends its own line and
            // another break follows.
            addOnlinePayStatus(order, byteList, MODE_ALTERNATE);

            addLineBreak(byteList, MODE_ALTERNATE);

            // 恢复默认并再次打印订单号（双倍大小）
            byteList.add(PrinterFormatCommands.INIT);
            // Resets the printer and sets centred double size again, so the closing order number
            // matches the header even after the size changes in between.
            byteList.add(PrinterFormatCommands.ALIGN_CENTER);
            byteList.add(PrinterFormatCommands.DOUBLE_SIZE);
            addOrderNumber(order, byteList, num, MODE_ALTERNATE, isPrintDetailed, isCodeEnabled);
            addLineBreak(byteList, MODE_ALTERNATE);
            byteList.add(PrinterFormatCommands.NORMAL_SIZE);
            byteList.add(PrinterFormatCommands.INIT);

            // 底部空行
            addLineBreak(byteList, MODE_ALTERNATE);
            // Adds the same number of trailing feeds as the standard layout, after one extra break
            // and before the cut command.
            for (int i = 0; i < PrintConfig.maxCopyCount; i++) {
                byteList.add(PrinterFormatCommands.LINE_FEED);
            }

            // 切纸
            byteList.add(PrinterFormatCommands.CUT);
        } catch (Exception e) {
            // Any exception in this sequence also returns null, just as in buildReceiptFull.
            e.printStackTrace();
            return null;
        }
        receipt = joinLines(byteList);
        return receipt;
    }
}
