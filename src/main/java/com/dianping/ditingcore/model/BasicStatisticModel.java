/*
 * Abstract base for statistics models: each supplies an ID, a signature used to detect change, and
 * an Adapter whose writeViewEvent and writeClickEvent package view and click data, taking the
 * model as an argument rather than holding it.
 */
package com.dianping.ditingcore.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 底层SDK中model的抽象类<br/>
 */
public abstract class BasicStatisticModel {
    /**
     * Static, so a single value is shared by this class and every subclass.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取唯一ID<br/>
     *
     * @return 唯一ID<br/>
     */
    abstract public String getId();

    /**
     * 获取用于判断是否变化的签名<br/>
     *
     * @return 签名<br/>
     */
    abstract public String getSignature();

    /**
     * 获取底层SDK中Model所对应的Adapter<br/>
     *
     * @return 底层SDK中Model所对应的Adapter<br/>
     */
    abstract public Adapter getAdapter();

    /**
     * 底层SDK，用于封装各种数据<br/>
     */
    public static abstract class Adapter {
        /**
         * Static field of the nested Adapter, separate from the outer class's field of the same
         * name.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 封装View数据<br/>
         *
         * @param model 数据Model<br/>
         */
        public abstract void writeViewEvent(BasicStatisticModel model);

        /**
         * 封装Click数据<br/>
         *
         * @param model 数据Model<br/>
         */
        public abstract void writeClickEvent(BasicStatisticModel model);
    }
}
