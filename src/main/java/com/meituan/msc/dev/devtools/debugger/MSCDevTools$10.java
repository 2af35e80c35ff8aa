/*
 * Reloads the host Activity at a new URL: it stores the URL and a reload flag in the host's
 * current Intent and starts the activity with that Intent. It first detaches the tools' Pike
 * client from its message and authentication callbacks and hands the client to the
 * DevNetworkClient singleton. Nothing happens when the host context is not an Activity.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;

public final class MSCDevTools$10 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDevTools tools;
    public final String url;

    public MSCDevTools$10(MSCDevTools tools, String url) {
        this.tools = tools;
        this.url = url;
    }

    @Override
    public final void run() {
        if (MSCDevTools.getHostContext(this.tools) instanceof Activity) {
            Activity host = (Activity) MSCDevTools.getHostContext(this.tools);
            Intent intent = host.getIntent();
            // This is the running activity's own Intent object, so the new data and flag also
            // remain on it.
            intent.setData(Uri.parse(this.url));
            intent.putExtra("reload", true);
            if (MSCDevTools.getPikeClient(this.tools) != null) {
                MSCDevTools.getPikeClient(this.tools).setMessageReceiver(null);
                MSCDevTools.getPikeClient(this.tools).setAuthenticationListener(null);
                DevNetworkClient.getInstance().pikeClient = MSCDevTools.getPikeClient(this.tools);
            }
            host.startActivity(intent);
        }
    }
}
