// Stand-in for the MMP debug panel type (its view, com.meituan.mmp.dev.devtools.ui.DebugView, ships only in dev builds; not the original): only what this app calls.
package com.meituan.mmp.lib.devtools;

import android.app.Activity;

public interface DebugPanel {
    void setDescription(String description);

    void setCheckUpdateUrl(String url);

    void setVersionInfo(String versionInfo);

    void show(Activity activity);
}
