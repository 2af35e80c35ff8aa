package com.sankuai.eh.component.web;

import android.content.Context;

import com.sankuai.eh.component.service.AppInfo2;
import com.sankuai.eh.component.service.spi.IEHInit;

/**
 * Base startup of the web component, run through the IEHInit service. It keeps the context in
 * AppInfo2 so later steps (network service, router) can read it; subclasses add their own steps
 * in initialize after calling super.
 */
public abstract class WebComponentInitializer implements IEHInit {

    @Override
    public void init(Context context) {
        initialize(context);
    }

    public void initialize(Context context) {
        AppInfo2.init(context);
    }
}
