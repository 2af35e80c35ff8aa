package com.sankuai.wme.machpro;

import android.app.Application;

import com.sankuai.waimai.machpro.adapter.EnvironmentAdapter;

/**
 * Describes this app to the Mach Pro engine; set up by MachProInit with the application.
 */
public class MachProEnvironment implements EnvironmentAdapter {
    private final Application application;

    public MachProEnvironment(Application application) {
        this.application = application;
    }
}
