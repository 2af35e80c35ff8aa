/*
 * A single no-argument, no-result action; having one abstract method, it can be written as a
 * lambda.
 */
package com.sankuai.waimai.touchmatrix.dialog;

public interface DialogCallback {
    void execute();
}
