package com.meituan.msc.modules.apploader;

/**
 * The engine's launch module, looked up with EngineContext.getModule(LaunchInfo.class). Its
 * callers only pass it on (the typeface factories and LaunchTypeAop do not read it), so it holds
 * nothing here; the per-route launch records are LaunchInfo2.
 */
public class LaunchInfo {
}
