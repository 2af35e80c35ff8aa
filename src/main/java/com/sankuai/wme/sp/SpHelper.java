package com.sankuai.wme.sp;

/**
 * The app's preferences store (SpManager) under the name many callers use; every method is in
 * SpManager.
 */
public class SpHelper extends SpManager {
}
