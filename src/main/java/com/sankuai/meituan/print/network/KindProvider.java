/*
 * Abstract source of a request kind from getKind; Kinds names values 1 through 4.
 */
package com.sankuai.meituan.print.network;

public abstract class KindProvider {

    public interface Kinds {
        int FIRST = 1;
        int SECOND = 2;
        int THIRD = 3;
        int FOURTH = 4;
    }

    /**
     * 获取请求的kind
     */
    public abstract int getKind();
}
