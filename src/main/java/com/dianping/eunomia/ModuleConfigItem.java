/*
 * Plain config entry for one submodule, holding its owner name, service url, extra properties,
 * request method type and priority.
 */
package com.dianping.eunomia;

import com.dianping.eunomia.model.models.ExtraProp;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * description : 【Config文件】单个子模块
 */
public class ModuleConfigItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * name: 模块的业务方名称
     */
    public String name;

    /**
     * 子模块的服务url地址
     */
    public String url;

    /**
     * data：子模块的附加数据
     */
    public ExtraProp[] data;

    /**
     * type：调接口时所用method
     */
    public int type;

    /**
     * 优先级，默认为 Integer.MAX_VALUE
     */
    public int priority = Integer.MAX_VALUE;

    static {
        Paladin.record(-1872560107222449920L);
    }
}
