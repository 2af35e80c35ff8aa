/*
 * Single no-argument completion callback, with no result or error passed to it.
 */
package com.sankuai.wme.common;

public interface Callback2 {
    void onComplete();
}
