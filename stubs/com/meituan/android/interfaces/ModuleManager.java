// Stand-in for com.meituan.android.interfaces.ModuleManager of the MTNB bridge library: finds the command for a page call among its modules (not the original).
package com.meituan.android.interfaces;

import java.util.List;

public interface ModuleManager {
    List<JsModule.Info> getModuleInfo();

    JsCommand getCommand(JsMessage jsMessage);

    void addModule(JsModule module);
}
