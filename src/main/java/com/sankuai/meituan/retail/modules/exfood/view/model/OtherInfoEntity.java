/*
 * Serializable model type with no instance data; its single static field is never serialized.
 */
package com.sankuai.meituan.retail.modules.exfood.view.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class OtherInfoEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
}
