/*
 * Levelled logging contract that takes a tag and a String.format-style format with arguments, plus
 * error overloads that carry a Throwable.
 */
package com.sankuai.xm.extend;

public interface ILogger extends IBaseExtend {
    void v(Object tag, String format, Object... args);

    void d(Object tag, String format, Object... args);

    void i(Object tag, String format, Object... args);

    void w(Object tag, String format, Object... args);

    void e(Object tag, String format, Object... args);

    void e(Object tag, Throwable throwable);

    void e(Object tag, Throwable throwable, String format, Object... args);
}
