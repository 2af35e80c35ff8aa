/*
 * Holds a replacement-principle code set at construction, and five checks that say whether a
 * product field falls outside the whitelist. Each check negates one editability flag of the shared
 * FieldStateHolder singleton. The singleton is read at call time, so a result follows whatever
 * state was set there before the call, not anything stored in this object. Before running its own
 * body, each check asks PatchProxy whether a hot patch is registered for it and, if so, returns
 * the patched result instead.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.util.FieldStateHolder;

import java.io.Serializable;

/**
 * descripiton:上架-强制替换原则
 *
 */
public class RetailReplacePrincipleData implements Serializable {

    /**
     * Static hook passed to every PatchProxy check in this class; the checks run their own bodies
     * only when PatchProxy reports no support for them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored as given: the constructor checks it against none of the REPLACE_WM_INFO_* codes, so
     * values other than 0, -2 or -3 pass through unchanged.
     */
    public int mReplaceEnum;

    public RetailReplacePrincipleData(int replaceEnum) {
        mReplaceEnum = replaceEnum;
    }

    static {
        Paladin.record(5681866834897445866L);
    }

    /**
     * 替换原则：不替换原则（只替换SKU图）
     */
    public static final int REPLACE_WM_INFO_NONE = 0;

    /**
     * 替换原则：替换除商品图片外的信息（retailPrice...)
     */
    public static final int REPLACE_WM_INFO_EXCLUDE_PIC = -2;

    /**
     * 替换原则：替换所有信息，包括商品图片
     */
    public static final int REPLACE_WM_INFO_ALL = -3;

    /**
     * 获取 强制覆盖原则 替换原则
     *
     * @return 强制覆盖原则
     */
    public int getReplaceEnum() {
        return mReplaceEnum;
    }

    /**
     * 商品标题是否不在白名单
     */
    public boolean isTitleNotInWhiteList() {
        // A patch, when supported, replaces the whole check, and its Boolean is unboxed as the
        // result.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1b7b918da183a4645385e63cad0bbbc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1b7b918da183a4645385e63cad0bbbc")).booleanValue();
        }
        // Title maps to the first flag: an editable title reports false, a locked one true.
        return !FieldStateHolder.getInstance().isFirstEditable();
    }

    /**
     * 商品规格是否不在白名单
     */
    public boolean isSpecNotInWhiteList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b290b3672555c29e0f5ef75f59a0cf8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b290b3672555c29e0f5ef75f59a0cf8")).booleanValue();
        }
        // Spec maps to the second flag.
        return !FieldStateHolder.getInstance().isSecondEditable();
    }

    /**
     * 商品重量是否不在白名单
     */
    public boolean isWeightNotInWhiteList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc1c4e6ab1777a2b11cc0e722022485c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc1c4e6ab1777a2b11cc0e722022485c")).booleanValue();
        }
        // Weight maps to the third flag.
        return !FieldStateHolder.getInstance().isThirdEditable();
    }

    /**
     * 商品品牌是否不在白名单
     */
    public boolean isBrandNotInWhiteList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b865f5e7971040d7756543c67a0740c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b865f5e7971040d7756543c67a0740c")).booleanValue();
        }
        // Brand maps to the fifth flag, not a fourth.
        return !FieldStateHolder.getInstance().isFifthEditable();
    }

    /**
     * 商品分类是否不在白名单
     */
    public boolean isCategoryNotInWhiteList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "250c34fbbe9e407eb0a3f1971282430b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "250c34fbbe9e407eb0a3f1971282430b")).booleanValue();
        }
        // Category maps to the sixth flag.
        return !FieldStateHolder.getInstance().isSixthEditable();
    }
}
