/*
 * Builds sample printer-test receipts as ordered lists of byte chunks, plus a sample Order built
 * from a fixed JSON string. The chunks are GBK-encoded text and printer command bytes mixed
 * together. Two private builders produce the same fixed content on a 32-byte line: header, copy
 * label, pre-order block, remark, one item row, fee lines, total, customer line and a closing
 * banner. The first builder uses only line feeds and space padding. The second adds INIT,
 * alignment and size commands, tab-separated columns, fee lines that print only for non-zero
 * amounts, and a final CUT. createTestOrder parses getTestOrderJson's text, merges in the template
 * setting saved in preferences and converts the result to an Order.
 */
package com.sankuai.meituan.retail.printer.task.command;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.printer.preview.utils.PrintPreviewJsonUtils;
import com.sankuai.meituan.retail.printer.template.util.PrintTemplateManager;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.print.template.command.PrinterControlCommands;
import com.sankuai.wme.print.template.command.PrinterFormatCommands;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NumberFormatUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Print commands to build a print device test receipt.
 */
public final class TestPrintCommands {
    /**
     * Public static hook field; nothing in this class reads or assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-715404937068723699L);
    }

    /**
     * Builds the plain receipt: each printed line is GBK text followed by a LINE_FEED command, and
     * columns line up only through counted space padding on a 32-byte line. The context argument
     * is not read. orderCount starts at zero and is printed one-based as the copy number. Returns
     * the chunks in print order, or null if anything throws.
     */
    private static ArrayList<byte[]> buildTestReceiptBytes(final Context context, int orderCount) {
        ArrayList<byte[]> list = new ArrayList<>();
        try {
            // Any exception from this lookup, as from any later step, jumps to the catch at the
            // end, and the partly filled list is discarded.
            String poiName = RestaurantManager.getCurrentPoiInfo().poiName;
            // DOUBLE_WIDTH_OFF is the first chunk and is sent again before the final feeds, so the
            // same command brackets the whole body.
            list.add(PrinterControlCommands.DOUBLE_WIDTH_OFF);
            list.add("***** #1 美团外卖打印测试 *****".getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            list.add(PrinterControlCommands.LINE_FEED);
            // Copy label with a one-based number: orderCount 0 prints (第1联) and orderCount 1
            // prints (第2联).
            list.add((poiName + "(第" + (orderCount + 1) + "联)").getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            // pre-order section
            if ("1".equals("1")) {
                list.add("--------------------------------".getBytes("gbk"));
                list.add(PrinterControlCommands.LINE_FEED);
                list.add("***********  预订单   **********".getBytes("gbk"));
                list.add(PrinterControlCommands.LINE_FEED);
                String deliveryTime = "16:00";
                list.add(("期望送达时间: [" + deliveryTime + "]").getBytes("gbk"));
                list.add(PrinterControlCommands.LINE_FEED);
            }
            list.add("--------------------------------".getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            list.add("下单时间:01-01 12:00".getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            String remark = "别太辣";
            // The remark line is printed only for non-empty text; with this fixed remark it always
            // prints.
            if (!TextUtils.isEmpty(remark)) {
                list.add(("备注:" + remark).getBytes("gbk"));
                list.add(PrinterControlCommands.LINE_FEED);
            }

            list.add("--------------------------------".getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            // The column header row comes from PoiLabelHelper.formatLabel; the quantity and
            // subtotal headings in its pattern are separated by literal spaces.
            String products = PoiLabelHelper.formatLabel("%1$s                数量    小计", 4);
            list.add(products.getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            list.add("--------------------------------".getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            String productName = "红烧肉";
            String quantityStr = "x1";
            // The subtotal is price times quantity, parsed from the fixed strings 12 and 1, so
            // NumberFormatUtils receives 12.0.
            String finalFee = NumberFormatUtils.formatNumber(
                    Double.valueOf(Double.parseDouble("12") * Double.parseDouble("1")));
            String subQty = quantityStr;
            String subTotal = finalFee;
            // Cell widths for quantity and subtotal. Together with the 16-byte name column they
            // add up to 32, the width of the dashed separators.
            int MAX_QTY_BYTES = 6;
            int MAX_TOTAL_BYTES = 8;

            // The quantity always gets exactly MAX_QTY_BYTES leading spaces instead of being
            // padded to a width. x1 becomes six spaces plus x1, which is 8 characters; a longer
            // quantity such as x10 would push the subtotal one column right.
            if (!TextUtils.isEmpty(quantityStr)) {
                for (int index = 0; index < MAX_QTY_BYTES; index++) {
                    subQty = " " + subQty;
                }
            }
            // Right-aligns the subtotal in MAX_TOTAL_BYTES characters. A two-character value such
            // as 12 gets 8 - 2 = 6 spaces, and a value of 8 or more characters gets none. Length
            // is counted in chars, which equals bytes only for ASCII digits.
            if (!TextUtils.isEmpty(finalFee)) {
                int space = MAX_TOTAL_BYTES - finalFee.length();
                if (space > 0) {
                    for (int index = 0; index < space; index++) {
                        subTotal = " " + subTotal;
                    }
                }
            }
            String itemLabel = productName;
            byte[] nameBytes = itemLabel.getBytes("gbk");
            // Width is measured in GBK bytes because each Chinese character takes two bytes; the
            // three-character sample name is 6 bytes and stays inline. A name over 16 bytes prints
            // on its own line, and the next line holds 16 spaces followed by the quantity and
            // subtotal.
            if (nameBytes.length > 16) {
                // product name on its own line.
                list.add(itemLabel.getBytes("gbk"));
                list.add(PrinterControlCommands.LINE_FEED);
                list.add(("                " + subQty + subTotal).getBytes("gbk"));
                list.add(PrinterControlCommands.LINE_FEED);
            } else {
                // Pads the name to exactly 16 bytes: 16 - 6 = 10 spaces for the sample name. Name
                // plus padding plus the 8-character quantity and 8-character subtotal fill 32
                // bytes.
                int space = 16 - nameBytes.length;
                StringBuilder sb = new StringBuilder();
                if (space > 0) {
                    for (int i = 0; i < space; i++) {
                        sb.append(" ");
                    }
                }
                list.add((itemLabel + sb.toString()).getBytes("gbk"));
                // The name and the numbers are added as two chunks with no LINE_FEED between them,
                // so they print on one line.
                list.add((subQty + subTotal).getBytes("gbk"));
                list.add(PrinterControlCommands.LINE_FEED);
            }
            list.add("--------------------------------".getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);

            // Each fee value is right-aligned by padding to 26 minus its GBK byte count. 配送费 is 6
            // bytes, the value 5 gets 25 spaces and takes 1 byte, for 32 in total. The padding
            // ignores the label's own width, so a label that is not 6 bytes shifts the value.
            int lineWidth = 26;
            String fee = "5";
            String label_txt = "配送费";
            String val = fee;
            int left = lineWidth - val.getBytes("gbk").length;
            StringBuilder sb = new StringBuilder();
            if (left > 0) {
                for (int i = 0; i < left; i++) {
                    sb.append(" ");
                }
            }
            list.add((label_txt + sb + val).getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            String fee2 = "1";
            // The second label comes from PoiLabelHelper.formatLabel, but its padding is still 26
            // minus the value width: 25 spaces for 1, whatever the label's length.
            String label_txt2 = PoiLabelHelper.formatLabel("%1$s费", 3);

            String val2 = fee2;
            int left2 = lineWidth - val2.getBytes("gbk").length;
            StringBuilder sb2 = new StringBuilder();
            if (left2 > 0) {
                for (int i = 0; i < left2; i++) {
                    sb2.append(" ");
                }
            }
            list.add((label_txt2 + sb2 + val2).getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            String labelStr = "[超时赔付]";
            // The compensation tag line prints only when the tag text is non-empty; with this
            // fixed tag it always prints.
            if (!TextUtils.isEmpty(labelStr)) {
                list.add((labelStr + " -详见订单").getBytes("gbk"));
                list.add(PrinterFormatCommands.LINE_FEED);
            }
            list.add("可口可乐: x1".getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            list.add("--------------------------------".getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);

            // Total line: 合计 is 4 GBK bytes, 18 gets 26 - 2 = 24 spaces, and 元 adds 2 bytes, so
            // the line is 4 + 24 + 2 + 2 = 32 bytes. The value width uses the platform default
            // charset instead of GBK, which gives the same count for ASCII digits.
            String fee3 = "18";
            String label_txt3 = "合计";
            int keyWidth3 = 26;
            String val3 = fee3;
            int left3 = keyWidth3 - val3.getBytes().length;
            StringBuilder sb3 = new StringBuilder();
            if (left3 > 0) {
                for (int i = 0; i < left3; i++) {
                    sb3.append(" ");
                }
            }
            list.add((label_txt3 + sb3 + val3 + "元").getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            list.add("--------------------------------".getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            // The customer block is fixed sample text: an already-masked name joined to a phone
            // number, followed by an address line.
            String name = "张* ";
            String phoneNumber = "18300000000";
            String name_phone = name + phoneNumber;
            list.add(name_phone.getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            String address = "地址信息";
            list.add(address.getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            list.add(PrinterControlCommands.LINE_FEED);
            // The closing banner repeats the header. DOUBLE_WIDTH_OFF and five LINE_FEEDs in all
            // then leave blank lines after the last text.
            list.add("***** 1 美团外卖打印测试 *****".getBytes("gbk"));
            list.add(PrinterControlCommands.LINE_FEED);
            list.add(PrinterControlCommands.DOUBLE_WIDTH_OFF);
            list.add(PrinterControlCommands.LINE_FEED);
            for (int index = 0; index < 4; index++) {
                list.add(PrinterControlCommands.LINE_FEED);
            }
            return list;
        } catch (Exception e) {
            // Exceptions such as UnsupportedEncodingException from getBytes are passed to
            // AppLogger.failFastException. If that call returns, execution falls through to return
            // null, so callers must handle null.
            AppLogger.failFastException(e);
        }
        return null;
    }

    /**
     * Builds the formatted receipt with the same content and 32-byte layout as
     * buildTestReceiptBytes. It adds INIT, centring and size commands, joins quantity and subtotal
     * with tabs, prints each fee line only when its amount parses to non-zero, and ends with CUT.
     * The context argument is not read. Returns null if anything throws.
     */
    private static ArrayList<byte[]> buildTestReceiptBytesAlt(final Context context, int orderCount) {
        ArrayList<byte[]> list = new ArrayList<>();
        try {
            String nameAndPhone = "张三";
            String poiName = RestaurantManager.getCurrentPoiInfo().poiName;
            // INIT is sent before any text, and again before the customer block and the closing
            // banner. Each time, fresh alignment or size commands follow it.
            list.add(PrinterFormatCommands.INIT);
            list.add(PrinterFormatCommands.ALIGN_CENTER);
            list.add(PrinterFormatCommands.DOUBLE_SIZE);
            list.add(("＃" + "1" + "  " + "美团测试").getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
            list.add(PrinterFormatCommands.LINE_FEED);
            list.add(PrinterFormatCommands.NORMAL_SIZE);
            list.add((poiName + "(第" + (orderCount + 1) + "联)").getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
            // pre-order section
            if ("1".equals("1")) {
                // DOUBLE_HEIGHT comes before the pre-order separator and NORMAL_SIZE is the
                // block's last chunk, so these two commands bracket the block's lines.
                list.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                list.add("--------------------------------".getBytes("gbk"));
                list.add(PrinterControlCommands.LINE_FEED);
                list.add("* * * * * *  预订单  * * * * * *".getBytes("gbk"));
                list.add(PrinterControlCommands.LINE_FEED);
                String orderTime = "18:00";
                list.add(("期望送达时间: [" + orderTime + "]").getBytes("gbk"));
                list.add(PrinterControlCommands.LINE_FEED);
                list.add(PrinterFormatCommands.NORMAL_SIZE);
            }

            list.add("--------------------------------".getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
            // ALIGN_LEFT is only set after the first separator, so the header, copy label and
            // pre-order block come after the ALIGN_CENTER sent at the start.
            list.add(PrinterFormatCommands.ALIGN_LEFT);
            list.add("下单时间:01-01 12:00".getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
            String remark = "别太辣";
            if (!TextUtils.isEmpty(remark)) {
                // DOUBLE_HEIGHT is set only inside the non-empty check, while the NORMAL_SIZE
                // after the block is sent in either case.
                list.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                list.add(("备注:" + remark).getBytes("gbk"));
                list.add(PrinterFormatCommands.LINE_FEED);
            }
            list.add(PrinterFormatCommands.NORMAL_SIZE);
            list.add("--------------------------------".getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
            // This header row separates its columns with tab characters, so its layout depends on
            // the printer's tab stops, unlike the space-padded row of the plain variant.
            String products = PoiLabelHelper.formatLabel("%1$s\t\t   数量\t    小计\t", 4);
            list.add(products.getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
            list.add("--------------------------------".getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
            String productName = "红烧肉";
            String quantityStr = "x1";
            list.add(PrinterFormatCommands.DOUBLE_HEIGHT);
            // Here the subtotal is formatted directly from 12.0 instead of being computed from
            // price times quantity.
            String finalFee = NumberFormatUtils.formatNumber(Double.valueOf(12.0));
            String itemLabel = productName;
            String subQty = quantityStr;
            String subTotal = finalFee;
            // The quantity gets five leading spaces, one fewer than in the plain variant, so x1
            // becomes 7 characters. A tab then separates it from the subtotal, which is
            // right-aligned in 8 characters as before.
            int MAX_QTY_BYTES = 5;
            int MAX_TOTAL_BYTES = 8;
            if (!TextUtils.isEmpty(subQty)) {
                for (int index = 0; index < MAX_QTY_BYTES; index++) {
                    subQty = " " + subQty;
                }
            }
            if (!TextUtils.isEmpty(subTotal)) {
                int space = MAX_TOTAL_BYTES - subTotal.length();
                if (space > 0) {
                    for (int index = 0; index < space; index++) {
                        subTotal = " " + subTotal;
                    }
                }
            }

            byte[] nameBytes = itemLabel.getBytes("gbk");
            // In the long-name branch the number line starts with two tabs instead of 16 spaces.
            // In the short-name branch the name is padded to 16 bytes and a tab joins quantity and
            // subtotal.
            if (nameBytes.length > 16) {
                // product name on its own line
                list.add(itemLabel.getBytes("gbk"));
                list.add(PrinterFormatCommands.LINE_FEED);
                list.add(("\t\t" + subQty + "\t" + subTotal).getBytes("gbk"));
                list.add(PrinterFormatCommands.LINE_FEED);
            } else {
                int space = 16 - nameBytes.length;
                StringBuilder sb = new StringBuilder();
                if (space > 0) {
                    for (int i = 0; i < space; i++) {
                        sb.append(" ");
                    }
                }
                list.add((itemLabel + sb.toString()).getBytes("gbk"));
                list.add((subQty + "\t" + subTotal).getBytes("gbk"));
                list.add(PrinterFormatCommands.LINE_FEED);
            }
            list.add(PrinterFormatCommands.NORMAL_SIZE);
            list.add("--------------------------------".getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);


            int lineWidth = 26;
            String fee = "5";
            boolean hasPackFee = true;
            boolean hasSvcFee = true;
            // Each fee line is shown only when its value parses to a non-zero float. 5 and 1 both
            // parse and differ from 0, so both lines print; a value of 0 would hide its line. If
            // either value fails to parse, both flags are set back to true and both lines print.
            try {
                float packFeeFloat = Float.parseFloat(fee);
                float svcFeeFloat = Float.parseFloat("1");
                if (NumberUtils.floatEquals(packFeeFloat, 0f)) {
                    hasPackFee = false;
                }
                if (NumberUtils.floatEquals(svcFeeFloat, 0f)) {
                    hasSvcFee = false;
                }
            } catch (NumberFormatException e) {
                AppLogger.failFastException(e);
                hasPackFee = true;
                hasSvcFee = true;
            }
            if (hasPackFee) {
                String label_txt = "配送费";
                String val = fee;
                // Same right-alignment as the plain variant: 26 minus the value's GBK byte count,
                // so 25 spaces before 5.
                int left = lineWidth - val.getBytes("gbk").length;
                StringBuilder sb = new StringBuilder();
                if (left > 0) {
                    for (int i = 0; i < left; i++) {
                        sb.append(" ");
                    }
                }
                list.add((label_txt + sb + val).getBytes("gbk"));
                list.add(PrinterFormatCommands.LINE_FEED);
            }
            if (hasSvcFee) {
                String fee2 = "1";
                String label_txt2 = PoiLabelHelper.formatLabel("%1$s费", 3);
                String val2 = fee2;
                int left2 = lineWidth - val2.getBytes("gbk").length;
                StringBuilder sb2 = new StringBuilder();
                if (left2 > 0) {
                    for (int i = 0; i < left2; i++) {
                        sb2.append(" ");
                    }
                }
                list.add((label_txt2 + sb2 + val2).getBytes("gbk"));
                list.add(PrinterFormatCommands.LINE_FEED);
            }

            String labelStr = "[超时赔付]";
            if (!TextUtils.isEmpty(labelStr)) {
                list.add((labelStr + " -详见订单").getBytes("gbk"));
                list.add(PrinterFormatCommands.LINE_FEED);
            }

            list.add("可口可乐:x1".getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);

            list.add("--------------------------------".getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
            // The total line prints under DOUBLE_HEIGHT. Its padding counts bytes in the default
            // charset: 26 - 2 = 24 spaces before 18.
            list.add(PrinterFormatCommands.DOUBLE_HEIGHT);

            String fee3 = "18";
            String label_txt3 = "合计";
            int keyWidth3 = 26;
            String val3 = fee3;
            int left3 = keyWidth3 - val3.getBytes().length;
            StringBuilder sb3 = new StringBuilder();
            if (left3 > 0) {
                for (int i = 0; i < left3; i++) {
                    sb3.append(" ");
                }
            }
            list.add((label_txt3 + sb3 + val3 + "元").getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);

            // INIT comes before the customer block. DOUBLE_SIZE is then set for the name, phone
            // and address lines, and NORMAL_SIZE comes before the closing separator.
            list.add(PrinterFormatCommands.INIT);
            list.add("--------------------------------".getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
            list.add(PrinterFormatCommands.DOUBLE_SIZE);

            String name = nameAndPhone;
            String phone_show;
            // Masks the name to its first character followed by an asterisk and a space.
            // substring(0, 1) needs at least one character, which the non-empty check guarantees.
            // An empty name is kept as is, so the line then starts directly with the phone number.
            if (!TextUtils.isEmpty(nameAndPhone)) {
                phone_show = nameAndPhone.substring(0, 1) + "* ";
            } else {
                phone_show = name;
            }
            String builder = phone_show + "18300000000";
            list.add(builder.getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
            String address = "地址信息";
            list.add(address.getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
            list.add(PrinterFormatCommands.NORMAL_SIZE);
            list.add("--------------------------------".getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
            list.add(PrinterFormatCommands.LINE_FEED);
            // The closing banner repeats the centred double-size header after INIT. INIT follows
            // it again, then five LINE_FEEDs, then CUT as the last chunk, so the cut comes after
            // the blank lines.
            list.add(PrinterFormatCommands.INIT);
            list.add(PrinterFormatCommands.ALIGN_CENTER);
            list.add(PrinterFormatCommands.DOUBLE_SIZE);
            list.add(("＃" + "1" + "  " + "美团测试").getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
            list.add(PrinterFormatCommands.NORMAL_SIZE);
            list.add(PrinterFormatCommands.INIT);
            list.add(PrinterFormatCommands.LINE_FEED);
            for (int index = 0; index < 4; index++) {
                list.add(PrinterFormatCommands.LINE_FEED);
            }
            list.add(PrinterFormatCommands.CUT);

            return list;
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
        return null;
    }

    /**
     * Builds a sample order from the test JSON, with the saved template setting applied.
     */
    public static Order createTestOrder() {
        // Stays null if parsing or merging throws a JSONException; the exception is logged and
        // null is returned.
        Order order = null;
        try {
            // The fixed text is parsed on every call, so each call builds a new JSONObject and a
            // new Order.
            JSONObject data = new JSONObject(getTestOrderJson());

            // Merges in the template setting stored under PrintTemplateManager's super key before
            // conversion. When nothing is stored, the lookup's default of null is passed to
            // putTemplateSetting.
            PrintPreviewJsonUtils.putTemplateSetting(data,
                    SpManager.clearObservers()
                            .getString(PrintTemplateManager.getTemplateSettingSuperKey(), (String) null));
            // Only JSONException is caught; any other exception from these calls reaches the
            // caller.
            order = Order.createFromJSON(data);
        } catch (JSONException e) {
            AppLogger.failFastException(e);
        }

        return order;
    }

    /**
     * 测试订单json
     */
    private static String getTestOrderJson() {
        // Fixed sample order text. details holds four items, one with a long combined name;
        // discounts holds a -100 entry equal to the gap between total_before 617 and total_after
        // 517; and is_pre_order is 0. Order.createFromJSON reads these keys after
        // putTemplateSetting has added the template setting.
        return "{\n" +
                "   \"agreeBtn\": 0,\n" +
                "   \"rejectBtn\": 0,\n" +
                "   \"apply_refund_type\": 0,\n" +
                "   \"pay_status\": 0,\n" +
                "   \"payExpireTime\": 0,\n" +
                "   \"orderDescription\": \"\",\n" +
                "   \"pay_status_desc\": \"商家同意退款\",\n" +
                "   \"applyRefundTime\": 1451525508,\n" +
                "   \"apply_reason\": \"买多了 买多了 买多了 买多了 买多了 买多了 买多了 买多了 买多了 买多了买多了 买多了买多了 买多了\",\n" +
                "   \"rejectRefundTime\":\"12-17 18:02\",\n" +
                "   \"reject_reason\": \"菜做了 菜做了 菜做了 菜做了 菜做了 菜做了菜做了 菜做了 菜做了 菜做了 菜做了 菜做了 菜做了 菜做了 菜做了 菜做了菜做了 菜做了 菜做了 菜做了 菜做了 菜做了 菜做了 菜做了 菜做了 菜做了菜做\",\n" +
                "   \"appealRefundTime\": 1451525608,\n" +
                "   \"appealReason\": \"我就要退 我就要退 我就要退 我就要退 我就要退 我就要退我就要退 我就要退 我就要退 我就要退 我就要退 我就要退 我就要退 我就要退 我就要退 我就要退我就要退 我就要退\",\n" +
                "   \"refundFinishTime\":\"12-17 18:04\",\n" +
                "   \"logistics\": {\n" +
                "       \"id\": 6,\n" +
                "       \"type\": 1,\n" +
                "       \"icon\": \"\",\n" +
                "       \"name\": \"自建\",\n" +
                "       \"status\": 100,\n" +
                "       \"statusDesc\": \"1订单配送取消\",\n" +
                "       \"sendTime\": 1446084815,\n" +
                "       \"confirmTime\": 1446086928,\n" +
                "       \"fetchTime\": -1,\n" +
                "       \"completedTime\": -1,\n" +
                "       \"cancelTime\": 1446095940,\n" +
                "       \"timeOut\": 600,\n" +
                "       \"code\": \"1002\",\n" +
                "       \"valid\": 1,\n" +
                "       \"dispatchOrderId\" : 7001,\n" +
                "       \"dispatcher\": {\n" +
                "           \"name\": \"配送员\",\n" +
                "           \"mobile\": \"13333333333\",\n" +
                "           \"icon\": \"\",\n" +
                "           \"role\": \"配送员\"\n" +
                "       },\n" +
                "       \"dispatchMaster\": {\n" +
                "           \"name\": \"站长\",\n" +
                "           \"mobile\": \"13333333333\",\n" +
                "           \"icon\": \"\",\n" +
                "           \"role\": \"站长\"\n" +
                "       },\n" +
                "       \"dispatchAssistant\": {\n" +
                "           \"name\": \"站长助理\",\n" +
                "           \"mobile\": \"13333333333\",\n" +
                "           \"icon\": \"\",\n" +
                "           \"role\": \"站长助理\"\n" +
                "       }\n" +
                "   },\n" +
                "   \"id\": 6122060,\n" +
                "   \"wm_poi_id\": 6422,\n" +
                "   \"wm_poi_order_dayseq\": 1,\n" +
                "   \"wm_order_id_view\": 64221935564018,\n" +
                "   \"num\": 1,\n" +
                "   \"poi_name\": \"xx餐厅\",\n" +
                "   \"order_source\": 3,\n" +
                "   \"order_source_desc\": \"web下单\",\n" +
                "   \"shipping_fee\": 0,\n" +
                "   \"recipient_name\": \"孙先生\",\n" +
                "   \"recipient_phone\": \"15600000000\",\n" +
                "   \"recipient_address\": \"示例路一号示例大厦四楼\",\n" +
                "   \"total_after\": 517,\n" +
                "   \"total_before\": 617,\n" +
                "   \"boxpriceTotal\": 0,\n" +
                "   \"remark\": \"少放辣，多加饭！\",\n" +
                "   \"status\": 4,\n" +
                "   \"status_desc\": \"等待商家确认\",\n" +
                "   \"order_time\": 1439428147,\n" +
                "   \"order_time_fmt\": \"2015-08-13 09:09:07\",\n" +
                "   \"details\": [\n" +
                "               {\n" +
                "               \"id\": 465119,\n" +
                "               \"food_name\": \"宫保鸡丁\",\n" +
                "               \"food_price\": 7,\n" +
                "               \"unit\": \"份\",\n" +
                "               \"count\": 1,\n" +
                "               \"box_num\": 0,\n" +
                "               \"box_price\": 0,\n" +
                "               \"cartId\": 0,\n" +
                "               \"cartName\": \"1号口袋\",\n" +
                "               \"upcCode\": \"\",\n" +
                "               \"skuCode\": \"\",\n" +
                "               \"locatorCode\": \"\",\n" +
                "               \"discountPoint\": \"1.0折\",\n" +
                "               \"discountRemark\": \"[1.0折，原价70]\"\n" +
                "               },\n" +
                "               {\n" +
                "               \"id\": 465120,\n" +
                "               \"food_name\": \"青椒肉丝\",\n" +
                "               \"food_price\": 4,\n" +
                "               \"unit\": \"份\",\n" +
                "               \"count\": 1,\n" +
                "               \"box_num\": 0,\n" +
                "               \"box_price\": 0,\n" +
                "               \"cartId\": 0,\n" +
                "               \"cartName\": \"1号口袋\",\n" +
                "               \"upcCode\": \"\",\n" +
                "               \"skuCode\": \"\",\n" +
                "               \"locatorCode\": \"\",\n" +
                "               \"discountPoint\": \"\",\n" +
                "               \"discountRemark\": \"\"\n" +
                "               },\n" +
                "               {\n" +
                "               \"id\": 465121,\n" +
                "               \"food_name\": \"黄瓜炒香肠\",\n" +
                "               \"food_price\": 2,\n" +
                "               \"unit\": \"份\",\n" +
                "               \"count\": 3,\n" +
                "               \"box_num\": 0,\n" +
                "               \"box_price\": 0,\n" +
                "               \"cartId\": 1,\n" +
                "               \"cartName\": \"2号口袋\",\n" +
                "               \"upcCode\": \"\",\n" +
                "               \"skuCode\": \"\",\n" +
                "               \"locatorCode\": \"\",\n" +
                "               \"discountPoint\": \"1.9折\",\n" +
                "               \"discountRemark\": \"[1.9折，原价10.5]\"\n" +
                "               },\n" +
                "               {\n" +
                "               \"id\": 465116,\n" +
                "               \"food_name\": \"清炒冬瓜+炖牛肉+1份鸡蛋汤+1份米饭+1瓶可乐\",\n" +
                "               \"food_price\": 6,\n" +
                "               \"unit\": \"份\",\n" +
                "               \"count\": 100,\n" +
                "               \"box_num\": 0,\n" +
                "               \"box_price\": 0,\n" +
                "               \"cartId\": 2,\n" +
                "               \"cartName\": \"3号口袋\",\n" +
                "               \"upcCode\": \"\",\n" +
                "               \"skuCode\": \"\",\n" +
                "               \"locatorCode\": \"\",\n" +
                "               \"discountPoint\": \"9.0折\",\n" +
                "               \"discountRemark\": \"[9.0折，原价6.6]\"\n" +
                "               }\n" +
                "               ],\n" +
                "   \"discounts\": [\n" +
                "               {\n" +
                "               \"info\": \"北冰洋1瓶\",\n" +
                "               \"type\": \"免费赠\",\n" +
                "               \"category\": 1,\n" +
                "               \"hiddenType\": 1\n" +
                "               },\n" +
                "               {\n" +
                "               \"info\": \"-100\",\n" +
                "               \"type\": \"满1000减100\",\n" +
                "               \"category\": 1,\n" +
                "               \"hiddenType\": 1\n" +
                "               }\n" +
                "   ],\n" +
                "   \"tips\": [\n" +
                "            \"该订单为餐到付款订单，送餐后请收取用户的现金\"\n" +
                "            ],\n" +
                "   \"tipsVos\": [\n" +
                "               {\n" +
                "               \"category\": 13,\n" +
                "               \"type\": \"货到付款\",\n" +
                "               \"info\": \"该订单为餐到付款订单，送餐后请收取用户的现金\"\n" +
                "               },\n" +
                "               {\n" +
                "               \"category\": 14,\n" +
                "               \"type\": \"大众点评\",\n" +
                "               \"info\": \"此订单为大众点评订单\"\n" +
                "               },\n" +
                "               {\n" +
                "               \"category\": 3,\n" +
                "               \"type\": \"大额订单\",\n" +
                "               \"info\": \"此订单为大额订单\"\n" +
                "               }\n" +
                "               ],\n" +
                "   \"userTips\": [\n" +
                "               {\n" +
                "               \"category\": 15,\n" +
                "               \"type\": \"门店新客\",\n" +
                "               \"info\": \"该用户第一次在店里吃\"\n" +
                "               },\n" +
                "               {\n" +
                "               \"category\": 16,\n" +
                "               \"type\": \"收藏店铺\",\n" +
                "               \"info\": \"该用户收藏了店铺\"\n" +
                "               }\n" +
                "               ],\n" +
                "   \"canBeCancelled\": 1,\n" +
                "   \"cancel_reason\": \"\",\n" +
                "   \"is_pre_order\": 0,\n" +
                "   \"delivery_btime\": 0,\n" +
                "   \"delivery_btime_fmt\": \"\",\n" +
                "   \"pay_utime\": 0,\n" +
                "   \"pay_utime_fmt\": \"1970-01-01 08:00:00\",\n" +
                "   \"online_paid_info\": \"\",\n" +
                "   \"pre_order_remind\": 0,\n" +
                "   \"pre_order_tip\": \"预订单：期望送达时间\",\n" +
                "   \"overtime_paid_info\": \"\",\n" +
                "   \"invoice_title\": \"北京示例测试连锁餐饮连锁公司\",\n" +
                "   \"wm_order_pay_type\": 1,\n" +
                "   \"actual_pay_type\": 1,\n" +
                "   \"dispatch_code\": \"\",\n" +
                "   \"longitude\": 114269156,\n" +
                "   \"latitude\": 30452914,\n" +
                "   \"inArea\": 1,\n" +
                "   \"orderDistance\": 396.67661498084533,\n" +
                "   \"addressLongitude\": 114269156,\n" +
                "   \"addressLatitude\": 30452914,\n" +
                "   \"riderPayment\" : \"19.9\",\n" +
                "   \"recipientPhoneShow\" : \"testPrivacy\"\n" +
                "}";
    }
}
