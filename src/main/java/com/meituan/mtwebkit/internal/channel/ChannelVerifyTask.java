/*
 * Runs once after a delay and reports channel status "0" when the verify id it holds is missing
 * from MessageChannelManager's verified list, meaning Chromium never echoed that id back.
 */
package com.meituan.mtwebkit.internal.channel;

import com.meituan.mtwebkit.internal.reporter.EnvReporter;
import com.meituan.robust.ChangeQuickRedirect;

public final class ChannelVerifyTask implements Runnable {

    public final String verifyId;

    public ChannelVerifyTask(String verifyId) {
        this.verifyId = verifyId;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (!MessageChannelManager.getVerifiedChannels().contains(verifyId)) {
            EnvReporter.reportChannel("MTWebViewChannelStatusReport", "0");
        }
    }
}
