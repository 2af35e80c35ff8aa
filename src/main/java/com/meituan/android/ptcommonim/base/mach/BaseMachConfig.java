package com.meituan.android.ptcommonim.base.mach;

/**
 * Settings of the Mach renderer of a PT IM card; card kinds extend it with their own.
 */
public class BaseMachConfig {
}
