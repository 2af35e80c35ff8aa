/*
 * Subclass of BaseTitleBackActivity that adds nothing beyond its own static Robust patch slot.
 */
package com.sankuai.meituan.retail.modules.exfood;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

/**
 * 商品编辑公共基类
 */

public class BaseEditFoodActivity extends BaseTitleBackActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
}
