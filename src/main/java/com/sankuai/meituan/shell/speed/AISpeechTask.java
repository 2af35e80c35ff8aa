/*
 * Startup task that initialises the voice assistant through VoiceAssistantManager.init, but only
 * when VoiceAssistantManager.isEnabled reports true. The constructor passes its name, flag and
 * number on to LaunchTask. The overrides declare AppInfoTask as the one dependency, ask to run on
 * the main thread and return false from needWait. Like the other members, each method first lets a
 * PatchProxy-installed replacement take over.
 */
package com.sankuai.meituan.shell.speed;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.task.StarterTaskInfo;
import com.sankuai.meituan.meituanwaimaibusiness.voice_assistant.VoiceAssistantManager;

import java.util.ArrayList;
import java.util.List;

public class AISpeechTask extends LaunchTask {
    public static ChangeQuickRedirect redirector;

    static {
        Paladin.record("ea214eff157767f6e4494946e8c460fa");
    }

    public AISpeechTask(String str, boolean z, int i) {
        super(str, z, i);
        Object[] objArr = {str, new Byte(z ? (byte) 1 : 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        // When a patch is dispatched here, the constructor still completes normally, since super
        // has already run and nothing follows.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a68bdf7405cdc932988ce1cf7da9ec9f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a68bdf7405cdc932988ce1cf7da9ec9f");
        }
    }

    @Override
    public final List<Class<? extends StarterTaskInfo>> dependsOn() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0a304347c08a4f6f0eb1474b3ed37346", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0a304347c08a4f6f0eb1474b3ed37346");
        }
        // A fresh list is built on every call, so a caller may modify it without affecting later
        // calls.
        ArrayList arrayList = new ArrayList();
        arrayList.add(AppInfoTask.class);
        return arrayList;
    }

    @Override
    public final void execute() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f983370e559a9d4bdee81f310c0bc797", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f983370e559a9d4bdee81f310c0bc797");
            return;
        }
        // The base execute runs first, and the enabled check then gates init, so a disabled
        // assistant is never initialised here.
        super.execute();
        if (VoiceAssistantManager.isEnabled()) {
            VoiceAssistantManager.init();
        }
    }

    @Override
    public final boolean runOnMainThread() {
        return true;
    }

    @Override
    public final boolean needWait() {
        return false;
    }

    @Override
    public final String getTaskName() {
        return "AISpeechTask";
    }
}
