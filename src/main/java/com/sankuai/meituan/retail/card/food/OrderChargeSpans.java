/*
 * Turns order charge data into styled Android text for display. The two public builders, one for
 * activity items and one for commission items, each walk their list and render each usable item as
 * a "desc: price" line, then add a blank line and a total row whose amount comes from the order's
 * orderChargeBusiness. Descriptions go through buildColoredText and amounts through
 * buildPriceText, which splits an amount at the decimal point so the integer part keeps the main
 * size while the decimals and unit are smaller. buildTitleText styles a single heading. Every
 * method is static and keeps no state between calls.
 */
package com.sankuai.meituan.retail.card.food;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.List;

public final class OrderChargeSpans {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These sizes are in sp and are turned into pixels with DisplayUtil2.spToPx where each span is
     * made; ACTIVITY_TOTAL_SIZE is the main size of a total amount, DESC_TEXT_SIZE of item lines
     * and total labels, YUAN_TEXT_SIZE of decimals and the unit.
     */
    public static final int ACTIVITY_TOTAL_SIZE = 22;
    public static final int DESC_TEXT_SIZE = 16;
    public static final int NONE = 0;
    public static final int TITLE_TEXT_SIZE = 20;
    public static final int YUAN_TEXT_SIZE = 12;

    static {
        Paladin.record(7573695462005921332L);
    }

    @NonNull
    public static SpannableStringBuilder buildActivityFeeText(List<OrderChargeBusiness.OrderActivityItem> list, Context context, Order order) {
        Object[] objArr = {list, context, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport returns true for this method's id, the arguments in objArr are
        // handed to accessDispatch and its result is returned instead of running the body below;
        // the same guard opens every method in this file.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "aeae8f2edb574515cbd32230b7f68f4c", 4611686018427387904L)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "aeae8f2edb574515cbd32230b7f68f4c");
        }
        // A null context, list or order gives null rather than an empty builder, while an empty
        // list still goes on and produces only the blank line and the total row.
        if (context == null || list == null || order == null) {
            return null;
        }
        // The builder is new on each call, so clear() leaves it as it was and no text carries over
        // between calls.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.clear();
        // Each item becomes one "desc: price" line. An item with an empty desc or amount is
        // skipped, and the later items are still shown.
        for (OrderChargeBusiness.OrderActivityItem orderActivityItem : list) {
            // Item lines use the customer_desc_2 color at DESC_TEXT_SIZE for both description and
            // amount, and the amount is not bold.
            SpannableString buildColoredText = buildColoredText(context, orderActivityItem.chargeDesc, AppEnv.getApplication().getResources().getColor(R.color.customer_desc_2), DESC_TEXT_SIZE);
            SpannableStringBuilder buildPriceText = buildPriceText(context, orderActivityItem.chargeAmount, AppEnv.getApplication().getResources().getColor(R.color.customer_desc_2), DESC_TEXT_SIZE, YUAN_TEXT_SIZE, false);
            if (buildColoredText == null || buildPriceText == null) {
                continue;
            }
            spannableStringBuilder.append((CharSequence) buildColoredText);
            // The ": " and "\n" separators are appended as plain text, and because every span here
            // uses flag 33 (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) the neighbouring spans don't stretch
            // over them, so they show in the view's own size and color.
            spannableStringBuilder.append((CharSequence) ": ");
            spannableStringBuilder.append((CharSequence) buildPriceText);
            spannableStringBuilder.append((CharSequence) "\n");
        }
        // This newline leaves a blank line between the last item line and the total row; with no
        // usable items the result starts with it.
        spannableStringBuilder.append((CharSequence) "\n");
        SpannableString buildColoredText2 = buildColoredText(context, context.getResources().getString(R.string.retail_order_fee_total), AppEnv.getApplication().getResources().getColor(R.color.customer_desc_1), DESC_TEXT_SIZE);
        // The total row uses customer_desc_1, the label at DESC_TEXT_SIZE and the amount at
        // ACTIVITY_TOTAL_SIZE in bold italic, joined with no separator; the amount is
        // activityAmount as sent on the order, not a sum of the items, so it stays the same even
        // when items were skipped.
        SpannableStringBuilder buildPriceText2 = buildPriceText(context, order.orderChargeBusiness.activityAmount, AppEnv.getApplication().getResources().getColor(R.color.customer_desc_1), ACTIVITY_TOTAL_SIZE, YUAN_TEXT_SIZE, true);
        // An empty total amount still returns the item lines and the trailing blank line, just
        // without a total row.
        if (buildColoredText2 == null || buildPriceText2 == null) {
            return spannableStringBuilder;
        }
        spannableStringBuilder.append((CharSequence) buildColoredText2);
        spannableStringBuilder.append((CharSequence) buildPriceText2);
        return spannableStringBuilder;
    }

    @NonNull
    public static SpannableStringBuilder buildCommisionFeeText(List<OrderChargeBusiness.OrderCommisionItem> list, Context context, Order order, String str) {
        Object[] objArr = {list, context, order, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5f1c9ca39fb00b752eebd8a075da99b8", 4611686018427387904L)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5f1c9ca39fb00b752eebd8a075da99b8");
        }
        if (context == null || list == null || order == null) {
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.clear();
        // Items are rendered and skipped exactly as in the activity builder, here for commission
        // items.
        for (OrderChargeBusiness.OrderCommisionItem orderCommisionItem : list) {
            SpannableString buildColoredText = buildColoredText(context, orderCommisionItem.chargeDesc, AppEnv.getApplication().getResources().getColor(R.color.customer_desc_2), DESC_TEXT_SIZE);
            SpannableStringBuilder buildPriceText = buildPriceText(context, orderCommisionItem.chargeAmount, AppEnv.getApplication().getResources().getColor(R.color.customer_desc_2), DESC_TEXT_SIZE, YUAN_TEXT_SIZE, false);
            if (buildColoredText == null || buildPriceText == null) {
                continue;
            }
            spannableStringBuilder.append((CharSequence) buildColoredText);
            spannableStringBuilder.append((CharSequence) ": ");
            spannableStringBuilder.append((CharSequence) buildPriceText);
            spannableStringBuilder.append((CharSequence) "\n");
        }
        // A non-empty note str becomes its own line after the items, in the item style, before the
        // blank line and the total.
        if (!TextHighlightUtils.isEmptyOrNullText(str)) {
            spannableStringBuilder.append((CharSequence) buildColoredText(context, str, AppEnv.getApplication().getResources().getColor(R.color.customer_desc_2), DESC_TEXT_SIZE));
            spannableStringBuilder.append((CharSequence) "\n");
        }
        spannableStringBuilder.append((CharSequence) "\n");
        SpannableString buildColoredText2 = buildColoredText(context, context.getResources().getString(R.string.retail_order_fee_total), AppEnv.getApplication().getResources().getColor(R.color.customer_desc_1), DESC_TEXT_SIZE);
        // The commission total comes from commisionAmount and takes the same colors, sizes and
        // bold italic as the activity total.
        SpannableStringBuilder buildPriceText2 = buildPriceText(context, order.orderChargeBusiness.commisionAmount, AppEnv.getApplication().getResources().getColor(R.color.customer_desc_1), ACTIVITY_TOTAL_SIZE, YUAN_TEXT_SIZE, true);
        if (buildColoredText2 == null || buildPriceText2 == null) {
            return spannableStringBuilder;
        }
        spannableStringBuilder.append((CharSequence) buildColoredText2);
        spannableStringBuilder.append((CharSequence) buildPriceText2);
        return spannableStringBuilder;
    }

    /**
     * Returns null for empty text, and both builders treat that as the signal to skip the item.
     */
    private static SpannableString buildColoredText(Context context, String str, int color, int textSize) {
        Object[] objArr = {context, str, new Integer(color), new Integer(textSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "eb0c022c5e202f095412a6fd8b08816c", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "eb0c022c5e202f095412a6fd8b08816c");
        } else if (TextHighlightUtils.isEmptyOrNullText(str)) {
            return null;
        } else {
            SpannableString spannableString = new SpannableString(str);
            // Size and color spans cover the whole string, and flag 33 keeps them from spreading
            // onto text appended next to it.
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil2.spToPx(context, textSize)), 0, spannableString.length(), 33);
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 33);
            return spannableString;
        }
    }

    private static SpannableStringBuilder buildPriceText(Context context, String str, int color, int textSize, int yuanTextSize, boolean bold) {
        int integerTextSize = textSize;
        boolean boldItalic = bold;
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can travel in objArr
        // to the dispatch call.
        Object[] objArr = {context, str, new Integer(color), new Integer(integerTextSize), new Integer(yuanTextSize), new Byte(boldItalic ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c4a7478bd02e820f1747e6d73b11f0de", 4611686018427387904L)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c4a7478bd02e820f1747e6d73b11f0de");
        } else if (TextHighlightUtils.isEmptyOrNullText(str)) {
            return null;
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Integer part keeps the main size; the decimal part and the unit use the smaller size
            String[] split = str.split("\\.");
            // The amount is split as text, not parsed: "12" gives ["12"] and takes this branch,
            // showing "12" then the literal unit "元"; "12." also lands here because String.split
            // drops trailing empty strings, so it shows "12.元"; "12.50" gives ["12", "50"] and
            // takes the else branch.
            if (split == null || split.length <= 1) {
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil2.spToPx(context, integerTextSize)), 0, spannableString.length(), 33);
                spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 33);
                if (boldItalic) {
                    // Style 3 is Typeface.BOLD_ITALIC, applied only when bold is true, which the
                    // two total rows request.
                    spannableString.setSpan(new StyleSpan(3), 0, spannableString.length(), 33);
                }
                spannableStringBuilder.append((CharSequence) spannableString);
                // The unit gets the small size but the same color and bold-italic choice as the
                // digits before it.
                SpannableString spannableString2 = new SpannableString("元");
                spannableString2.setSpan(new AbsoluteSizeSpan(DisplayUtil2.spToPx(context, yuanTextSize)), 0, spannableString2.length(), 33);
                spannableString2.setSpan(new ForegroundColorSpan(color), 0, spannableString2.length(), 33);
                if (boldItalic) {
                    spannableString2.setSpan(new StyleSpan(3), 0, spannableString2.length(), 33);
                }
                spannableStringBuilder.append((CharSequence) spannableString2);
            } else {
                // An empty integer part, as in ".5" which splits to ["", "5"], is left out, so the
                // text starts at the decimal point.
                if (!TextHighlightUtils.isEmptyOrNullText(split[0])) {
                    SpannableString spannableString3 = new SpannableString(split[0]);
                    spannableString3.setSpan(new AbsoluteSizeSpan(DisplayUtil2.spToPx(context, integerTextSize)), 0, spannableString3.length(), 33);
                    spannableString3.setSpan(new ForegroundColorSpan(color), 0, spannableString3.length(), 33);
                    if (boldItalic) {
                        spannableString3.setSpan(new StyleSpan(3), 0, spannableString3.length(), 33);
                    }
                    spannableStringBuilder.append((CharSequence) spannableString3);
                }
                // Only split[0] and split[1] are read, so in "1.2.3" the "3" is dropped; when
                // split[1] is empty, as in "1..2", neither the point nor the unit is shown.
                if (!TextHighlightUtils.isEmptyOrNullText(split[1])) {
                    // The point is plain text with no span, so it takes the view's default size
                    // rather than either part's size.
                    spannableStringBuilder.append((CharSequence) ".");
                    // In this branch the decimals and the unit come together from the
                    // retail_order_price_yuan string resource with split[1] as its format
                    // argument, and the whole result gets the small size.
                    SpannableString spannableString4 = new SpannableString(AppEnv.getApplication().getResources().getString(R.string.retail_order_price_yuan, new Object[]{split[1]}));
                    spannableString4.setSpan(new AbsoluteSizeSpan(DisplayUtil2.spToPx(context, yuanTextSize)), 0, spannableString4.length(), 33);
                    spannableString4.setSpan(new ForegroundColorSpan(color), 0, spannableString4.length(), 33);
                    if (boldItalic) {
                        spannableString4.setSpan(new StyleSpan(3), 0, spannableString4.length(), 33);
                    }
                    spannableStringBuilder.append((CharSequence) spannableString4);
                }
            }
            return spannableStringBuilder;
        }
    }

    /**
     * Returns null for a null context or empty text; otherwise the whole title is 20sp, the value
     * of TITLE_TEXT_SIZE, in the text_black color, with no bold.
     */
    public static SpannableString buildTitleText(Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "92d2a63ba4a8ea931ead526483305670", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "92d2a63ba4a8ea931ead526483305670");
        } else if (context == null || TextHighlightUtils.isEmptyOrNullText(str)) {
            return null;
        } else {
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil2.spToPx(context, 20.0f)), 0, str.length(), 33);
            spannableString.setSpan(new ForegroundColorSpan(AppEnv.getApplication().getResources().getColor(R.color.text_black)), 0, str.length(), 33);
            return spannableString;
        }
    }
}
