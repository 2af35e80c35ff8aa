/*
 * Constants for retail error reporting: the default page error key, the business line code, a
 * digit alphabet with encode to write an int in that base, the page error map, the PageId values,
 * and the path groups that ErrorReportUtil.resolvePageId matches against.
 */
package com.sankuai.meituan.retail.common.errorcode;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 零售错误码相关常量
 */
public final class RetailErrorCodeConstant {

    /**
     * 默认的页面错误标识
     */
    public static final String DEFAULT_PAGE_ERROR = "retail_page_error";

    /**
     * 业务线码
     */
    public interface BusinessCodes {
        /**
         * The RetailErrorInfo constructor passes this value through encode to set its business
         * code.
         */
        int BUSINESS_CODE = 11067;

    }

    /**
     * 编码所用的字符表
     */
    public static final String ALPHABET = "12345689ABCDEGHJKLMNPQRSTUVWXYZ";

    /**
     * 以字符表长度为进制，把数字编码为字符串
     */
    public static String encode(int num) {
        // base and chars both drop the first split piece, so chars holds exactly base symbols and
        // every remainder from 0 to base - 1 indexes a valid element.
        int base = ALPHABET.split("").length - 1;
        String[] chars = Arrays.copyOfRange(ALPHABET.split(""), 1, ALPHABET.split("").length);

        // Zero and negative inputs both give the first symbol, so the sign of a negative number is
        // lost.
        if (num <= 0) {
            return chars[0];
        }

        List<String> result = new ArrayList<>();
        // Digits come out least significant first. With base b, num = 2*b + 3 gives remainder 3
        // and then 2, collected as chars[3], chars[2].
        while (num > 0) {
            int remainder = num % base;
            result.add(chars[remainder]);
            num = num / base;
        }

        // 反转结果，使其按正确的顺序排列
        StringBuilder sb = new StringBuilder();
        // Reading the list backwards puts the most significant digit first, giving chars[2]
        // followed by chars[3] in that example.
        for (int i = result.size() - 1; i >= 0; i--) {
            sb.append(result.get(i));
        }

        return sb.toString();
    }

    /**
     * 页面错误标识映射
     */
    public static final HashMap<String, String> PAGE_ERROR_MAP = new HashMap<String, String>() {{
        put(PageId.ORDER, PageId.ORDER);
        put(PageId.SHOP, PageId.SHOP);
        put(PageId.IM, PageId.IM);
        put(PageId.PRODUCT, PageId.PRODUCT);
        put(PageId.UNKNOWN, PageId.UNKNOWN);
    }};

    /**
     * Source-only retention means lint can check annotated strings against these values, with no
     * effect at runtime.
     */
    @StringDef({
            PageId.ORDER,
            PageId.SHOP,
            PageId.IM,
            PageId.PRODUCT,
            PageId.UNKNOWN,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageId {
        /**
         * 订单列表
         */
        String ORDER = "order_http_error";

        /**
         * 门店页面（门店设置相关）
         */
        String SHOP = "shop_http_error";
        /**
         * 聊天页面
         */
        String IM = "im_http_error";

        /**
         * 商品页面
         */
        String PRODUCT = "product_http_error";

        /**
         * 通用
         */
        String UNKNOWN = "unknown_http_error";
    }

    /**
     * Entries are matched with contains(), so each one can appear anywhere in a request path.
     * Where groups overlap, the check order in resolvePageId decides.
     */
    public interface ApiPaths {
        String[] ORDER_API_PATHS = {"api/retail/order","api/retail/cancelOrder","api/retail/unprocessed", "api/retail/processed",
                "api/retail/yesgoing", "api/retail/dispatch", "api/retail/fooddone", "api/retail/partRefund", "api/retail/logistics",
                "api/retail/reminderOrder", "api/order", "api/retail/printer", "api/retail/system", "api/retail/unionDelivery","api/retail/dispatcher",
                "api/retail/instant","retail/api/relieved","api/retail/task","api/retail/poi"};

        /**
         * A leading slash anchors the match to the start of a segment, but any continuation still
         * matches, e.g. "/shopInfo" contains "/shop".
         */
        String[] SHOP_PATHS = {"/shop", "/theme"};

        String[] IM_API_PATHS = {"api/retail/instant/message", "api/poi/v5/getGenerateToken", "api/retail/order/user/count", "api/retail/order/userOrderCount","api/instant/message"};

        String[] PRODUCT_PATHS = {"/food", "/product","/video"};

    }
}
