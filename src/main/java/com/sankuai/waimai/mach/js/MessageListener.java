/*
 * Callback contract with one method that receives a message string.
 */
package com.sankuai.waimai.mach.js;

public interface MessageListener {
    void onMessage(String message);
}
