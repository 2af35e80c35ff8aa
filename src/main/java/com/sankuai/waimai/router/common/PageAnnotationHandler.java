package com.sankuai.waimai.router.common;

import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * The page table (f) as the RouterPage tables fill it: register(path, activity class name).
 */
public class PageAnnotationHandler extends f {

    public void register(String path, String activityClassName) {
        put(path, new com.sankuai.waimai.router.activity.c(activityClassName));
    }

    /**
     * Fills the table from every RouterPage table registered with the ServiceLoader.
     */
    public void load() {
        for (IPageAnnotationInit table : ServiceLoader.load(IPageAnnotationInit.class).getAll()) {
            table.init(this);
        }
    }
}
