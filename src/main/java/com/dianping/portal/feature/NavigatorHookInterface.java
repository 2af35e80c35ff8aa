/*
 * Declares one hook that is handed an Intent and returns nothing.
 */
package com.dianping.portal.feature;

import android.content.Intent;

public interface NavigatorHookInterface {
    void disposeIntent(Intent intent);
}
