/*
 * Launch task that sets up text-to-speech: execute obtains the TtsEngine singleton and then
 * initializes FuseTtsHelper with the Application, and the constructor only forwards the process
 * name to LaunchTask.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;

import com.meituan.android.aurora.LaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.tts.fuse.FuseTtsHelper;
import com.sankuai.wme.tts.online.TtsEngine;

public final class TtsInitTask extends LaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(590745737331188724L);
    }

    public TtsInitTask(String processName) {
        super(processName);
    }

    @Override
    public void execute(Application application) {
        // The result is discarded; the call exists so the engine is obtained before
        // FuseTtsHelper.init runs.
        TtsEngine.getInstance();
        FuseTtsHelper.init(application);
    }
}
