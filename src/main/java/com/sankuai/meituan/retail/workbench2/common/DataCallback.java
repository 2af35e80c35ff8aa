/*
 * Generic single-method sink that receives one value of type D.
 */
package com.sankuai.meituan.retail.workbench2.common;

public interface DataCallback<D> {

    void accept(D data);
}
