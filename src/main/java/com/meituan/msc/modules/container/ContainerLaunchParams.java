package com.meituan.msc.modules.container;

import android.content.Intent;

import com.meituan.msc.common.utils.IntentUtils;

/**
 * The parameters a container (page activity) is launched with: those of its intent.
 */
public class ContainerLaunchParams {
    public final Intent intent;
    /** The app version asked for ("envVersion": "preview", "test", else release). */
    public final String launchType;

    public ContainerLaunchParams(Intent intent) {
        this.intent = intent;
        this.launchType = IntentUtils.getString(intent, "envVersion");
    }
}
