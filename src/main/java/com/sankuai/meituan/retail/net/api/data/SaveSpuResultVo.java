/*
 * Serializable reply payload of RetailSaveSpuService; productId is initialized to 0.
 */
package com.sankuai.meituan.retail.net.api.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class SaveSpuResultVo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int productId = 0;
}
