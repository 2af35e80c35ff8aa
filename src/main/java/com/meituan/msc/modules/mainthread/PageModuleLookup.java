package com.meituan.msc.modules.mainthread;

import com.meituan.msc.modules.manager.ModuleBase;

/**
 * Finds a page's module: the modules of a page are registered below the page manager module under
 * the page id.
 */
public final class PageModuleLookup {

    private PageModuleLookup() {
    }

    /**
     * The module name of the page pageId below pageManagerModule.
     *
     * @throws com.meituan.msc.modules.manager.MSCModuleNotFoundException when there is none
     */
    public static ModuleBase findModule(ModuleBase pageManagerModule, int pageId, String name) {
        return pageManagerModule.getSubModule(String.valueOf(pageId)).getSubModule(name);
    }
}
