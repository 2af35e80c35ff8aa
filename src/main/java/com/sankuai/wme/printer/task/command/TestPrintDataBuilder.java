/*
 * Builds sample print jobs and a sample order for testing a receipt printer. The two builders each
 * return a list of byte arrays in send order. Printer command constants alternate with GBK-encoded
 * text lines for a fixed mock order. Only the shop name and the copy number come from live input.
 * Columns are aligned by padding with spaces so that padded rows add up to 32 bytes.
 * createTestOrder parses a hard-coded JSON order into an Order, first merging a stored template
 * setting for retail shops; each method first offers its call to the changeQuickRedirect hook, and
 * each returns null if its work fails.
 */
package com.sankuai.wme.printer.task.command;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.print.template.command.PrinterControlCommands;
import com.sankuai.wme.print.template.command.PrinterFormatCommands;
import com.sankuai.wme.printer.PrintConfig;
import com.sankuai.wme.printer.retail.util.PrintDataUtils;
import com.sankuai.wme.printer.template.util.TemplateUtil;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.NumberFormatUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so callers use it without an instance.
 */
public final class TestPrintDataBuilder {
    /**
     * Every method here reads this hook. When it is set and PatchProxy reports support for the
     * call, the method returns the dispatched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6336972297002085832L);
    }

    /**
     * Returns the chunks for one test slip in the plain layout. paragraphNum is the zero-based
     * copy index. The chunks must be sent in list order, because each command chunk acts on the
     * text chunks around it by position. Returns null instead of throwing when any step fails.
     */
    public static ArrayList<byte[]> buildTestPrintData(Context context, int paragraphNum) {
        // paragraphNum is boxed so that it can travel in the Object[] passed to PatchProxy.
        Object[] args = {context, new Integer(paragraphNum)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the redirect claims this call, its result is returned as is and none of the
        // building below runs.
        if (PatchProxy.isSupport(args, null, redirect, true, "8748e9d891f29324becf47f6ad62aecb", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(args, null, redirect, true, "8748e9d891f29324becf47f6ad62aecb");
        }
        ArrayList<byte[]> tmpSendData = new ArrayList<>();
        try {
            // The shop name is the only live data on the slip. If getPoiInfo() returns null, this
            // field read throws, and the catch at the end turns that into a null result.
            String strTestValue = PoiManager.getInstance().getPoiInfo().poiName;
            tmpSendData.add(PrinterControlCommands.INIT);
            // Text is encoded as GBK, where each Chinese character takes two bytes and each ASCII
            // character one. All the width math below counts these bytes, not characters.
            tmpSendData.add("***** #1 星河外送打印测试 *****".getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            // paragraphNum 0 prints the shop name followed by (第1联), and paragraphNum 2 prints it
            // followed by (第3联).
            tmpSendData.add((strTestValue + "(第" + (paragraphNum + 1) + "联)").getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            // The condition compares two equal literals and always holds, so the pre-order banner
            // and expected time are printed on every slip.
            if ("1".equals("1")) {
                tmpSendData.add("--------------------------------".getBytes("gbk"));
                tmpSendData.add(PrinterControlCommands.LINE_FEED);
                // The banner is 11 asterisks, 2 spaces, 6 bytes of text, 3 spaces and 10
                // asterisks. That makes 32 bytes, the row width the padded lines below aim for.
                tmpSendData.add("***********  预订单   **********".getBytes("gbk"));
                tmpSendData.add(PrinterControlCommands.LINE_FEED);
                tmpSendData.add(("期望送达时间: [" + "16:00" + "]").getBytes("gbk"));
                tmpSendData.add(PrinterControlCommands.LINE_FEED);
            }
            tmpSendData.add("--------------------------------".getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            tmpSendData.add("下单时间:01-01 12:00".getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            // The check runs on a non-empty literal, so the remark line always prints.
            if (!TextUtils.isEmpty("别太辣")) {
                tmpSendData.add(("备注:别太辣").getBytes("gbk"));
                tmpSendData.add(PrinterControlCommands.LINE_FEED);
            }
            tmpSendData.add("--------------------------------".getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            // formatLabel fills the %1$s slot of the header. The fixed text after it holds the
            // quantity and subtotal headings.
            tmpSendData.add(PoiLabelHelper.formatLabel("%1$s                数量    小计", 4).getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            tmpSendData.add("--------------------------------".getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            // An item row has three cells: the name padded to 16 bytes, the quantity right-aligned
            // in 8, and the subtotal right-aligned in 8.
            String strCount = "x" + 1;
            // The subtotal is unit price times count, 12 × 1 = 12.0, turned into text by
            // NumberFormatUtil.
            String strTotal = NumberFormatUtil.formatNumber(Double.valueOf(Double.parseDouble("12") * Double.parseDouble("1")));
            String strCount2 = strCount;
            // Right-align the quantity and subtotal columns
            if (!TextUtils.isEmpty(strCount)) {
                // Six spaces before the two-character "x1" give an 8-character quantity cell. The
                // pad is fixed at six and is not computed from the text length.
                for (int i = 0; i < 6; i++) {
                    strCount2 = " " + strCount2;
                }
            }
            if (!TextUtils.isEmpty(strTotal)) {
                // This pads on the left to 8 characters. For example, if formatNumber yields "12",
                // totalPad is 6 and the cell becomes six spaces followed by 12. A value of 8 or
                // more characters gets no padding.
                int totalPad = 8 - strTotal.length();
                if (totalPad > 0) {
                    for (int i = 0; i < totalPad; i++) {
                        strTotal = " " + strTotal;
                    }
                }
            }
            // A name wider than its 16-byte column goes on its own line
            byte[] nameBytes = "红烧肉".getBytes("gbk");
            // "红烧肉" is 3 characters, which is 6 GBK bytes, so this branch is skipped and the else
            // path pads the name.
            if (nameBytes.length > 16) {
                tmpSendData.add("红烧肉".getBytes("gbk"));
                tmpSendData.add(PrinterControlCommands.LINE_FEED);
                // In the wrapped layout the second line starts with 16 spaces, which keeps
                // quantity and subtotal under their headings.
                tmpSendData.add(("                " + strCount2 + strTotal).getBytes("gbk"));
                tmpSendData.add(PrinterControlCommands.LINE_FEED);
            } else {
                // For the 6-byte name, namePad is 10, which gives a 16-byte name cell. Adding the
                // two 8-wide number cells makes a 32-byte row.
                int namePad = 16 - nameBytes.length;
                StringBuilder nameBuffer = new StringBuilder();
                if (namePad > 0) {
                    for (int i = 0; i < namePad; i++) {
                        nameBuffer.append(" ");
                    }
                }
                tmpSendData.add(("红烧肉" + nameBuffer).getBytes("gbk"));
                // The name cell and the number cells are separate chunks on one line. The single
                // feed after them ends that line.
                tmpSendData.add((strCount2 + strTotal).getBytes("gbk"));
                tmpSendData.add(PrinterControlCommands.LINE_FEED);
            }
            tmpSendData.add("--------------------------------".getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            // Fee rows right-align the amount with 26 minus its byte length in spaces. For "5" the
            // pad is 25, so with the 6-byte label 配送费 the row is 6 + 25 + 1 = 32 bytes.
            int deliveryPad = 26 - "5".getBytes("gbk").length;
            StringBuilder spaceBuffer = new StringBuilder();
            if (deliveryPad > 0) {
                for (int i = 0; i < deliveryPad; i++) {
                    spaceBuffer.append(" ");
                }
            }
            tmpSendData.add(("配送费" + spaceBuffer + "5").getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            int packagePad = 26 - "1".getBytes("gbk").length;
            StringBuilder spaceBuffer2 = new StringBuilder();
            if (packagePad > 0) {
                for (int i = 0; i < packagePad; i++) {
                    spaceBuffer2.append(" ");
                }
            }
            // This row uses the same pad of 25 as the delivery row. The amount lines up with the
            // delivery amount only if the label from formatLabel is also 6 bytes.
            tmpSendData.add((PoiLabelHelper.formatLabel("%1$s费", 3) + spaceBuffer2 + "1").getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            // The check runs on a literal again, so the on-time compensation note always prints.
            if (!TextUtils.isEmpty("[超时赔付]")) {
                tmpSendData.add(("[超时赔付] -详见订单").getBytes("gbk"));
                tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            }
            tmpSendData.add(("可口可乐: x" + 1).getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            tmpSendData.add("--------------------------------".getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            // For "18" the pad is 24. The label 合计 (4 bytes), 24 spaces and 18元 (4 bytes) make 32
            // bytes.
            int sumPad = 26 - "18".getBytes().length;
            StringBuilder buffer = new StringBuilder();
            if (sumPad > 0) {
                for (int i = 0; i < sumPad; i++) {
                    buffer.append(" ");
                }
            }
            tmpSendData.add(("合计" + buffer + "18元").getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            tmpSendData.add("--------------------------------".getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            tmpSendData.add(("张* 18312345678").getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            tmpSendData.add(("地址信息").getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            // The footer line repeats the header text so that the end of the slip is marked.
            tmpSendData.add("***** 1 星河外送打印测试 *****".getBytes("gbk"));
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            // INIT is sent again after the footer, before the trailing feeds.
            tmpSendData.add(PrinterControlCommands.INIT);
            tmpSendData.add(PrinterControlCommands.LINE_FEED);
            // This adds one extra feed per unit of PrintConfig.maxCopyCount, read at build time. A
            // value of zero or less adds none.
            for (int i = 0; i < PrintConfig.maxCopyCount; i++) {
                tmpSendData.add(PrinterControlCommands.LINE_FEED);
            }
            return tmpSendData;
        } catch (Exception e) {
            // Any exception, such as an unsupported charset name in getBytes or the missing shop
            // info above, is printed here. The caller then gets null and must check for it before
            // sending.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a richer version of the same slip from PrinterFormatCommands. It has a centered,
     * enlarged header and footer, DOUBLE_HEIGHT and NORMAL_SIZE switches around the pre-order,
     * remark, item and total blocks, and fee rows printed only for non-zero fees. It ends with a
     * CUT command and follows the same redirect check and null-on-failure rule as
     * buildTestPrintData.
     */
    private static ArrayList<byte[]> buildTestPrintDataAlt(Context context, int paragraphNum) {
        Object[] args = {context, new Integer(paragraphNum)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7a696a0eb41a774c8cc020d48a2b8b62", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(args, null, redirect, true, "7a696a0eb41a774c8cc020d48a2b8b62");
        }
        ArrayList<byte[]> tmpSendData = new ArrayList<>();
        try {
            // This placeholder recipient name is replaced by its masked form before it is printed.
            String strUserName = "张三";
            String strTestValue = PoiManager.getInstance().getPoiInfo().poiName;
            // INIT comes first, then ALIGN_CENTER and DOUBLE_SIZE for the header line. NORMAL_SIZE
            // follows the header's feeds and comes before the shop name line.
            tmpSendData.add(PrinterFormatCommands.INIT);
            tmpSendData.add(PrinterFormatCommands.ALIGN_CENTER);
            tmpSendData.add(PrinterFormatCommands.DOUBLE_SIZE);
            tmpSendData.add(("＃" + "1" + "  星河测试").getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            tmpSendData.add(PrinterFormatCommands.NORMAL_SIZE);
            tmpSendData.add((strTestValue + "(第" + (paragraphNum + 1) + "联)").getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            // The condition is always true, so this block always runs. It opens with DOUBLE_HEIGHT
            // and ends with NORMAL_SIZE before the next separator.
            if ("1".equals("1")) {
                tmpSendData.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                tmpSendData.add("--------------------------------".getBytes("gbk"));
                tmpSendData.add(PrinterControlCommands.LINE_FEED);
                // This banner is also 32 bytes: 11 + 2 + 6 + 2 + 11.
                tmpSendData.add("* * * * * *  预订单  * * * * * *".getBytes("gbk"));
                tmpSendData.add(PrinterControlCommands.LINE_FEED);
                tmpSendData.add(("期望送达时间: [" + "18:00" + "]").getBytes("gbk"));
                tmpSendData.add(PrinterControlCommands.LINE_FEED);
                tmpSendData.add(PrinterFormatCommands.NORMAL_SIZE);
            }
            tmpSendData.add("--------------------------------".getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            // ALIGN_LEFT is sent only after the pre-order block. Until then, the last alignment
            // command sent is the ALIGN_CENTER from the header.
            tmpSendData.add(PrinterFormatCommands.ALIGN_LEFT);
            tmpSendData.add("下单时间:01-01 12:00".getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            if (!TextUtils.isEmpty("别太辣")) {
                tmpSendData.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                tmpSendData.add(("备注:" + "别太辣").getBytes("gbk"));
                tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            }
            // NORMAL_SIZE is sent whether or not the remark printed, so the separator always
            // follows it.
            tmpSendData.add(PrinterFormatCommands.NORMAL_SIZE);
            tmpSendData.add("--------------------------------".getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            // This header uses tab characters instead of space padding, so the heading positions
            // depend on the printer's tab stops.
            tmpSendData.add(PoiLabelHelper.formatLabel("%1$s\t\t   数量\t    小计\t", 4).getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            tmpSendData.add("--------------------------------".getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            // DOUBLE_HEIGHT is set before the item row and is followed by NORMAL_SIZE after either
            // branch below.
            tmpSendData.add(PrinterFormatCommands.DOUBLE_HEIGHT);
            String strCount = "x" + 1;
            // The subtotal is given directly as 12.0 instead of being computed from price and
            // count.
            String strTotal = NumberFormatUtil.formatNumber(Double.valueOf(12.0d));
            String strCount2 = strCount;
            // Right-align the quantity and subtotal columns
            if (!TextUtils.isEmpty(strCount)) {
                // Only five spaces are used here, because a tab follows the quantity. "x1" becomes
                // 7 characters.
                for (int i = 0; i < 5; i++) {
                    strCount2 = " " + strCount2;
                }
            }
            if (!TextUtils.isEmpty(strTotal)) {
                // This is the same left-padding to 8 characters as in the plain layout.
                int totalPad = 8 - strTotal.length();
                if (totalPad > 0) {
                    for (int i = 0; i < totalPad; i++) {
                        strTotal = " " + strTotal;
                    }
                }
            }
            // A name wider than its 16-byte column goes on its own line
            byte[] nameBytes = "红烧肉".getBytes("gbk");
            if (nameBytes.length > 16) {
                tmpSendData.add("红烧肉".getBytes("gbk"));
                tmpSendData.add(PrinterFormatCommands.LINE_FEED);
                // The wrapped layout uses two tabs instead of the 16-space indent, then the
                // quantity, a tab and the subtotal.
                tmpSendData.add(("\t\t" + strCount2 + "\t" + strTotal).getBytes("gbk"));
                tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            } else {
                // This path is taken for the 6-byte name. Ten spaces make a 16-byte cell, followed
                // by the quantity, a tab and the subtotal.
                int namePad = 16 - nameBytes.length;
                StringBuilder nameBuffer = new StringBuilder();
                if (namePad > 0) {
                    for (int i = 0; i < namePad; i++) {
                        nameBuffer.append(" ");
                    }
                }
                tmpSendData.add(("红烧肉" + nameBuffer.toString()).getBytes("gbk"));
                tmpSendData.add((strCount2 + "\t" + strTotal).getBytes("gbk"));
                tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            }
            tmpSendData.add(PrinterFormatCommands.NORMAL_SIZE);
            tmpSendData.add("--------------------------------".getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            // Both fees start at 0 and both flags start true. Only a parsed value of exactly 0
            // hides a row.
            float deliveryFee = 0.0f;
            float packageFee = 0.0f;
            boolean hasDeliveryFee = true;
            boolean hasPackageFee = true;
            try {
                // Both literals parse, to 5.0 and 1.0, so both rows print. If parsing threw, the
                // flags would stay true and both rows would still print. The rows show the literal
                // text, and the floats only decide whether a row appears.
                deliveryFee = Float.valueOf("5").floatValue();
                packageFee = Float.valueOf("1").floatValue();
                if (deliveryFee == 0.0f) {
                    hasDeliveryFee = false;
                }
                if (packageFee == 0.0f) {
                    hasPackageFee = false;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (hasDeliveryFee) {
                // This is the same 25-space pad as the plain layout: a 6-byte label, 25 spaces and
                // a 1-byte amount, 32 bytes in all.
                int deliveryPad = 26 - "5".getBytes("gbk").length;
                StringBuilder spaceBuffer = new StringBuilder();
                if (deliveryPad > 0) {
                    for (int i = 0; i < deliveryPad; i++) {
                        spaceBuffer.append(" ");
                    }
                }
                tmpSendData.add(("配送费" + spaceBuffer + "5").getBytes("gbk"));
                tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            }
            if (hasPackageFee) {
                int packagePad = 26 - "1".getBytes("gbk").length;
                StringBuilder spaceBuffer2 = new StringBuilder();
                if (packagePad > 0) {
                    for (int i = 0; i < packagePad; i++) {
                        spaceBuffer2.append(" ");
                    }
                }
                // This row prints only when hasPackageFee is true. Its label comes from
                // formatLabel, as in the plain layout.
                tmpSendData.add((PoiLabelHelper.formatLabel("%1$s费", 3) + spaceBuffer2 + "1").getBytes("gbk"));
                tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            }
            if (!TextUtils.isEmpty("[超时赔付]")) {
                tmpSendData.add(("[超时赔付] -详见订单").getBytes("gbk"));
                tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            }
            tmpSendData.add(("可口可乐:x" + 1).getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            tmpSendData.add("--------------------------------".getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            // The total is sent after DOUBLE_HEIGHT. The INIT right after the total line comes
            // before the next separator, and DOUBLE_SIZE is then set for the contact block.
            tmpSendData.add(PrinterFormatCommands.DOUBLE_HEIGHT);
            // The pad for "18" is 24, which gives 4 + 24 + 4 = 32 bytes, as in the plain layout.
            int sumPad = 26 - "18".getBytes().length;
            StringBuilder buffer = new StringBuilder();
            if (sumPad > 0) {
                for (int i = 0; i < sumPad; i++) {
                    buffer.append(" ");
                }
            }
            tmpSendData.add(("合计" + buffer + "18元").getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            tmpSendData.add(PrinterFormatCommands.INIT);
            tmpSendData.add("--------------------------------".getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            tmpSendData.add(PrinterFormatCommands.DOUBLE_SIZE);
            // Mask the recipient name down to its first character
            if (!TextUtils.isEmpty("张三")) {
                // substring(0, 1) needs at least one character, which the isEmpty check
                // guarantees. The masked form is the first character plus "* ", and the phone
                // number is appended directly after it.
                strUserName = "张三".substring(0, 1) + "* ";
            }
            tmpSendData.add((strUserName + "18312345678").getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            tmpSendData.add("地址信息".getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            tmpSendData.add(PrinterFormatCommands.NORMAL_SIZE);
            tmpSendData.add("--------------------------------".getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            // The footer repeats the header: INIT, ALIGN_CENTER and DOUBLE_SIZE around the same
            // text, then NORMAL_SIZE and INIT again.
            tmpSendData.add(PrinterFormatCommands.INIT);
            tmpSendData.add(PrinterFormatCommands.ALIGN_CENTER);
            tmpSendData.add(PrinterFormatCommands.DOUBLE_SIZE);
            tmpSendData.add(("＃" + "1" + "  星河测试").getBytes("gbk"));
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            tmpSendData.add(PrinterFormatCommands.NORMAL_SIZE);
            tmpSendData.add(PrinterFormatCommands.INIT);
            tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            // As in the plain layout, one extra feed is added per unit of
            // PrintConfig.maxCopyCount.
            for (int i = 0; i < PrintConfig.maxCopyCount; i++) {
                tmpSendData.add(PrinterFormatCommands.LINE_FEED);
            }
            // CUT is the last chunk, after all the feeds. Of the two builders, only this one
            // appends it.
            tmpSendData.add(PrinterFormatCommands.CUT);
            return tmpSendData;
        } catch (Exception e) {
            // As above, a failure at any step is printed and the caller gets null instead of a
            // partial list.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the sample order as an Order, or null if the JSON cannot be parsed. For retail
     * shops, the stored template setting is merged into the JSON before conversion, so the
     * resulting order carries it.
     */
    public static Order createTestOrder() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b1a5024d836a6d4ee57acc9648b7fd75", 4611686018427387904L)) {
            return (Order) PatchProxy.accessDispatch(args, null, redirect, true, "b1a5024d836a6d4ee57acc9648b7fd75");
        }
        try {
            JSONObject jsonObject = new JSONObject(getTestOrderJson());
            // Only retail shops get the template setting. The stored string is read with a null
            // default, so when nothing is stored, null is passed on.
            if (PoiLicenseHelper.isRetailPoi()) {
                PrintDataUtils.putTemplateSetting(jsonObject, SpManager.getInstance().getString(TemplateUtil.getTemplateSettingSuperKey(), (String) null));
            }
            // Order.createFromJSON receives the JSON object after any merge above.
            return Order.createFromJSON(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Supplies the fixed JSON text that createTestOrder parses. It reads no state apart from the
     * redirect check.
     */
    private static String getTestOrderJson() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "50483da9d82020c1cb2e7fbee63bf53b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "50483da9d82020c1cb2e7fbee63bf53b");
        }
        // The amounts agree with each other. The item lines add up to 7×1 + 4×1 + 2×3 + 6×100 =
        // 617, which matches total_before, and the "-100" discount brings this to total_after 517.
        // Several reason fields hold long repeated text, and one item name is long, so a printout
        // of this order includes lines longer than the row width.
        return "{\n" +
                "   \"agreeBtn\": 0,\n" +
                "   \"orderType\": 10,\n" +
                "   \"rejectBtn\": 0,\n" +
                "   \"apply_refund_type\": 0,\n" +
                "   \"pay_status\": 0,\n" +
                "   \"payExpireTime\": 0,\n" +
                "   \"orderDescription\": \"\",\n" +
                "   \"pay_status_desc\": \"商家同意退款\",\n" +
                "   \"applyRefundTime\": 1451525508,\n" +
                "   \"apply_reason\": \"买多了 买多了 买多了 买多了 买多了 买多了 买多了 买多了 买多了 买多了买多了 买多了买多了 买多了\",\n" +
                "   \"rejectRefundTime\":\"12-17 18:02\",\n" +
                "   \"reject_reason\": \"菜做了 菜做了 菜做了 菜做了 菜做了 菜做了菜做了 菜做了 菜做了 菜做了 菜做了 菜做了 菜做了 菜做了 菜做了菜做了 菜做了 菜做了 菜做了 菜做了 菜做了 菜做了 菜做了 菜做了菜做\",\n" +
                "   \"appealRefundTime\": 1451525608,\n" +
                "   \"appealReason\": \"我就要退 我就要退 我就要退 我就要退 我就要退 我就要退我就要退 我就要退 我就要退 我就要退 我就要退 我就要退 我就要退 我就要退 我就要退 我就要退 我就要退我就要退 我就要退\",\n" +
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
                "   \"recipient_phone\": \"13333333333\",\n" +
                "   \"recipient_address\": \"测试地址测试地址测试地址测试地址\",\n" +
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
                "               \"originalFoodPrice\": 7,\n" +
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
                "               \"originalFoodPrice\": 4,\n" +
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
                "               \"originalFoodPrice\": 2,\n" +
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
                "               \"originalFoodPrice\": 6,\n" +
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
                "   \"invoice_title\": \"星河测试连锁餐饮连锁公司\",\n" +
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
