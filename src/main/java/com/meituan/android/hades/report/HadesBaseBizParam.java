/*
 * Abstract serializable base for report parameters: each subclass reports whether it is invalid or
 * empty, gives its version string, and checks multi-process SQL writes.
 */
package com.meituan.android.hades.report;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public abstract class HadesBaseBizParam implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 检查参数是否无效
     *
     * @return bool
     */
    public abstract boolean isInValid();

    /**
     * 检查参数是否为空
     *
     * @return bool
     */
    public abstract boolean isEmpty();

    /**
     * 返回当前版本
     *
     * @return string
     */
    public abstract String getVersion();

    /**
     * 校验多进程写入sql
     */
    public abstract void validationMultiProcessSql();
}
