/*
 * Intent handler that can also be asked to refresh its data.
 */
package com.sankuai.wme.orderapi;

public interface RefreshableIntentHandler extends IntentHandler {

    void refreshData();
}
