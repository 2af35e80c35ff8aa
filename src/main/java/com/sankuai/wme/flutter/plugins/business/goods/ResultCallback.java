/*
 * Callback for delivering a result as a raw Map.
 */
package com.sankuai.wme.flutter.plugins.business.goods;

import java.util.Map;

public interface ResultCallback {
    void onResult(Map result);
}
