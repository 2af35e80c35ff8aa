/*
 * Adds no members of its own: it narrows DynamicAttrComponent2 to the same DynamicAttrBean bound
 * T, so subclasses get their behaviour from that parent.
 */
package com.sankuai.meituan.retail.framework.component.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public abstract class DynamicAttrComponent<T extends DynamicAttrBean> extends DynamicAttrComponent2<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
