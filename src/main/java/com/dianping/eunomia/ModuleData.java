/*
 * Holds one submodule's name, service url and request method type, the same fields as
 * ModuleConfigItem minus its data and priority.
 */
package com.dianping.eunomia;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * description : 单个子模块信息数据
 */
public class ModuleData {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * name: 业务方名称
     */
    public String name;
    /**
     * 子模块的服务url地址
     */
    public String url;
    /**
     * type：调接口时所用method
     */
    public int type;


    static {
        Paladin.record(3332411154879327490L);
    }
}
