/*
 * Describes the response of the print-template check: BaseResponse carries a PrintCheck as its
 * data, and the other nested classes are plain field holders for merchant, picking and customer
 * sections, the first two sharing Upc. None has behaviour, and @Keep tells the build's code
 * shrinker to retain each holder with its fields.
 */
package com.sankuai.wme.printer.template.util;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class PrintTemplateCheckBean extends BaseResponse<PrintTemplateCheckBean.PrintCheck> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5279365666314827643L);
    }

    @Keep
    public static class PrintCheck {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * templateSetting is typed String, not TemplateSetting, and nothing in this class links
         * the two.
         */
        public String templateSetting;
        public String templateUrl;
        /**
         * Each Url field has a matching Md5 string: one pair for the template and four numbered
         * pairs for previews.
         */
        public String templateMd5;
        public String preview1Url;
        public String preview1Md5;
        public String preview2Url;
        public String preview2Md5;
        public String preview3Url;
        public String preview3Md5;
        public String preview4Url;
        public String preview4Md5;
        public int printCode;
        public int newTemplateId;
    }


    /**
     * Groups three per-section settings; Merchant and Picking list the same remark font size, Upc,
     * sku, shelfCode and orderIdBarcode fields.
     */
    @Keep
    public static class TemplateSetting {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Merchant merchant;
        public Picking picking;
        public Customer customer;
    }

    @Keep
    public static class Merchant {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String customerRemarkFontSize;
        public Upc upc;
        public int sku;
        public int shelfCode;
        public int orderIdBarcode;
        public MerchantTotalItems merchantTotalItems;

        @Keep
        public static class MerchantTotalItems {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String fontSize;
            public int show;
        }
    }

    @Keep
    public static class Picking {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String customerRemarkFontSize;
        public Upc upc;
        public int sku;
        public int shelfCode;
        public int orderIdBarcode;
        /**
         * Merchant nests its total-items setting as an object with fontSize and show, while
         * Picking keeps only this flat font-size string.
         */
        public String merchantTotalItemsFontSize;
    }

    @Keep
    public static class Customer {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String customerRemarkFontSize;
        public CustomerSelfDefineMsg customerSelfDefineMsg;

        @Keep
        public static class CustomerSelfDefineMsg {
            public static ChangeQuickRedirect changeQuickRedirect;
            public int show;
            public String fontSize;
            public String content;
        }
    }

    @Keep
    public static class Upc {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int show;
        public int barcode;
    }

}
