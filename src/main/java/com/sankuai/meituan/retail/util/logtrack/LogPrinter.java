/*
 * Contract for log sinks: print receives a level, a tag and a message.
 */
package com.sankuai.meituan.retail.util.logtrack;

public interface LogPrinter {
    void print(int i, String str, String str2);
}
