package com.meituan.doraemon.sdk.launcher;

/**
 * Result of the Doraemon info request a business launch makes; it carries no fields yet.
 */
public class MCResponseModel {
}
