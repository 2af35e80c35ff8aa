package com.sankuai.waimai.router.regex;

/**
 * A RouterRegex table (generated/UriRouter_RouterRegex_*), registered with the router's
 * ServiceLoader under this interface. The tables name the regex table under two names; each
 * overrides the one it uses, and the table is given to both.
 */
public interface IRegexAnnotationInit {

    default void init(RegexAnnotationHandler handler) {
    }

    default void init(a handler) {
    }
}
