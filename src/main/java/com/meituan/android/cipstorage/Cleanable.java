/*
 * Anything whose stored size can be measured and whose data can be cleaned.
 */
package com.meituan.android.cipstorage;

public interface Cleanable {

    long getSize();
    
    void clean();
}
