/*
 * Base contract for objects that are handed an Intent to handle.
 */
package com.sankuai.wme.orderapi;

import android.content.Intent;

public interface IntentHandler {

    void handleIntent(Intent intent);
}
