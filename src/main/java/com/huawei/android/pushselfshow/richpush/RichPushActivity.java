// Stand-in for the Huawei push SDK's RichPushActivity (com.huawei.android.pushselfshow, not served; not the original): only what RichPushHtmlActivity overrides.
package com.huawei.android.pushselfshow.richpush;

import android.app.Activity;

/**
 * Screen that shows a rich push message; subclasses tell whether they show the favorites list.
 */
public class RichPushActivity extends Activity {
    /** Whether this screen shows the list of favorite messages rather than one message. */
    protected boolean isFavoriteList() {
        return false;
    }
}
