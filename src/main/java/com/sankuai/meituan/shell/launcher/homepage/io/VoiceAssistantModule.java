/*
 * A startup task whose only work is a call to WakeUpController.initSpeechIfPermitted.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;

import com.meituan.android.aurora.StartupTask;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.voice_assistant.WakeUpController;

import java.util.ArrayList;
import java.util.List;

public final class VoiceAssistantModule extends StartupTask {
    static {
        Paladin.record(-3863436556450823252L);
    }

    public VoiceAssistantModule(String id) {
        super(id);
    }

    @Override
    public final void execute(Application application) {
        WakeUpController.initSpeechIfPermitted();
    }

    /**
     * A new empty list on each call means no other startup task is named as one that must run
     * before this one.
     */
    @Override
    public final List<String> dependencies() {
        return new ArrayList<>();
    }
}
