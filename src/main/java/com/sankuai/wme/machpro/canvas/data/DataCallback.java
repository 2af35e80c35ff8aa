/*
 * Contract for a callback whose process method takes one result object and returns an object.
 */
package com.sankuai.wme.machpro.canvas.data;

public interface DataCallback {
    Object process(Object object);
}
