package com.meituan.mmp.main;

/**
 * The same mark as ApiData under its short name, used by some parameter and result classes.
 */
public interface d extends ApiData {
}
