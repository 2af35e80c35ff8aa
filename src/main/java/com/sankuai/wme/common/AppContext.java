package com.sankuai.wme.common;

/**
 * AppEnv under the name most callers use: the application, its context and the environment and
 * debug flags; everything is in AppEnv.
 */
public class AppContext extends AppEnv {
}
