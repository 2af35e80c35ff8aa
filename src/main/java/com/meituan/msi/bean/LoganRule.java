package com.meituan.msi.bean;

/**
 * Logan logging rule attached to an API or event subscription; nothing in this build reads its contents.
 */
public class LoganRule {
}
