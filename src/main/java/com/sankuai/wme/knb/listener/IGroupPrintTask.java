/*
 * Contract for printing a group label from a JSON string, reporting the outcome through a
 * PrintResultListener.
 */
package com.sankuai.wme.knb.listener;

import com.sankuai.wme.knb.handler.WaimaiBizPrintGroupLabelHandler.PrintResultListener;

public interface IGroupPrintTask {
    void printGroupLabel(String json, PrintResultListener listener);
}
