package com.sankuai.waimai.mach.manager_new.prefs;

/** What an IO task of the disk manager is run with; the tasks in use need nothing from it. */
public final class IOTaskContext {
}
