/*
 * Contract returned by the provider's getLog; each method takes an Object tag plus a format string
 * and varargs, and two e overloads also take a Throwable.
 */
package com.sankuai.xm.extend;

public interface IBaseLog extends IBaseExtend {
    void e(Object tag, String format, Object... args);

    void e(Object tag, Throwable throwable, String format, Object... args);

    void e(Object tag, Throwable throwable);

    void i(Object tag, String format, Object... args);

    void d(Object tag, String format, Object... args);

    void w(Object tag, String format, Object... args);

    void v(Object tag, String format, Object... args);
}
