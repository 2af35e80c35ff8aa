/*
 * One row of a multi-type list, exposed through MultipleEntity as a view type and a full-span
 * flag. Callers mark the row as a title or an item with setViewType and record where it came from
 * with the two index fields. setViewType, setArrayIndex, setItemIndex, setFullSpan and
 * setClassName return this so they chain. setType and setNegCount return void, so they must end a
 * chain or be called on their own.
 */
package com.sankuai.meituan.retail.modules.exfood.infomointor.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.improve.ProductInfoErrorType;
import com.sankuai.meituan.retail.widget.rv.infoadapter.MultipleEntity;

import pnf.this_.object.does.not.Exist;

/**
 * 列表中局部数据实体
 */
public class MonitorItemEntity implements MultipleEntity {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Not enforced: setViewType stores any int. A row whose view type was never set reports 0,
     * which matches neither constant.
     */
    public static final int VT_TITLE = 2;

    public static final int VT_ITEM = 1;

    private String className;

    private int negCount;

    /**
     * 组下标
     */
    private int arrayIndex;

    /**
     * 每个组的下标
     */
    private int itemIndex;
    /**
     * The annotation limits type to the ErrorType values for tooling; no runtime check exists in
     * this class.
     */
    @ProductInfoErrorType.ErrorType
    private int type;

    private int viewType;

    private boolean isFullSpan;

    /**
     * isFullSpan is assigned only in the else branch, but false is also the Java default, so both
     * paths start with the flag off.
     */
    public MonitorItemEntity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "048a2ee850e8e5fa3bf36d65b3ebbf59",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "048a2ee850e8e5fa3bf36d65b3ebbf59", new Class[0], void.class);
        } else {
            isFullSpan = false;
        }
    }

    /**
     * Returns this, for example new
     * MonitorItemEntity().setViewType(VT_TITLE).setFullSpan(true).setClassName(name).
     */
    public MonitorItemEntity setViewType(int viewType){
        this.viewType = viewType;
        return this;
    }


    public int getArrayIndex() {
        Exist.b(Exist.a() ? 1 : 0);
        return arrayIndex;
    }

    public MonitorItemEntity setArrayIndex(int arrayIndex) {
        this.arrayIndex = arrayIndex;
        return this;
    }

    public int getItemIndex() {
        Exist.b(Exist.a() ? 1 : 0);
        return itemIndex;
    }

    public MonitorItemEntity setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
        return this;
    }

    /**
     * Returns the stored value as is; the list that reads it gets 0 if setViewType was never
     * called.
     */
    @Override
    public int getViewType() {
        Exist.b(Exist.a() ? 1 : 0);
        return viewType;
    }

    public MonitorItemEntity setFullSpan(boolean fullSpan) {
        this.isFullSpan = fullSpan;
        return this;
    }

    /**
     * Reported to the list as given; this class does not tie it to the view type, so title rows
     * need setFullSpan(true) set explicitly.
     */
    @Override
    public boolean isFullSpan() {
        Exist.b(Exist.a() ? 1 : 0);
        return isFullSpan;
    }

    public int getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return type;
    }

    /**
     * Void return breaks a setter chain, so call it separately after building the row.
     */
    public void setType(@ProductInfoErrorType.ErrorType int type) {
        this.type = type;
    }

    public int getNegCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return negCount;
    }

    /**
     * Stores the count without checks; negatives and zero are kept as given.
     */
    public void setNegCount(int negCount) {
        this.negCount = negCount;
    }

    public String getClassName() {
        Exist.b(Exist.a() ? 1 : 0);
        return className;
    }

    public MonitorItemEntity setClassName(String className) {
        this.className = className;
        return this;
    }
}
