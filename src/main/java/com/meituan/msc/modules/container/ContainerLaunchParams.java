package com.meituan.msc.modules.container;

import android.content.Intent;

/**
 * The parameters a container (page activity) is launched with: those of its intent.
 */
public class ContainerLaunchParams {
    public final Intent intent;

    public ContainerLaunchParams(Intent intent) {
        this.intent = intent;
    }
}
