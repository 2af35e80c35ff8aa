package com.sankuai.waimai.alita.platform.init;

/** Base for the host's IGlobalConfig. */
public abstract class BaseGlobalConfig implements IGlobalConfig {
}
