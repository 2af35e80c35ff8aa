/*
 * Holds a photo button's name and int display type; TYPE_ENABLE names the value 0, the lit-badge
 * type, which is also what showType holds when never set.
 */
package com.sankuai.wme.orderapi.bean.retail;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class RealPicButton implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = 6124258172565088216L;

    static {
        Paladin.record(-9193794753451359136L);
    }

    /**
     * ——点亮角标
     */
    public static final int TYPE_ENABLE = 0;

    /**
     * 按钮名称
     */
    public String name;

    /**
     * 按钮展现类型
     */
    public int showType;

}
