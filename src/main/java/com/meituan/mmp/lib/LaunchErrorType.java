package com.meituan.mmp.lib;

/**
 * Kind of error a mini program launch ends with, passed to ContainerHost.onLaunchError; no caller
 * names a kind yet.
 */
public enum LaunchErrorType {
}
