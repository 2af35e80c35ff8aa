package com.sankuai.android.hertz;

import android.content.Context;

/**
 * What the Hertz monitor starts with: the app's context and identity and whether net traffic is
 * counted.
 */
public class HertzConfig {
    public Context context;
    public String appName;
    public String appVersion;
    public String channel;
    public boolean netTrafficEnabled;
}
