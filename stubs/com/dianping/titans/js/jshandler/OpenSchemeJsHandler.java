// Stand-in for com.dianping.titans.js.jshandler.OpenSchemeJsHandler: Titans bridge "openScheme" handler (not the original).
package com.dianping.titans.js.jshandler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the scheme URL given in the call's "url" argument with an ACTION_VIEW intent and answers
 * the page; a missing URL or a failed start answers with an error.
 */
public class OpenSchemeJsHandler extends BaseJsHandler {

    @Override
    public void exec() {
        String url = jsBean() != null && jsBean().argsJson != null ? jsBean().argsJson.optString("url") : null;
        Context context = jsHost() != null ? jsHost().getContext() : null;
        if (TextUtils.isEmpty(url) || context == null) {
            jsCallbackError(-1, "url is empty");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (jsHost().getActivity() == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            jsCallback();
        } catch (Exception e) {
            jsCallbackError(-1, e.getMessage());
        }
    }
}
