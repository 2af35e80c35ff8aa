package com.sankuai.waimai.router.regex;

import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.core.i;

/**
 * The regex route table as the RouterRegex tables of one build name it; RegexAnnotationHandler is
 * the table. a(...) is RegexAnnotationHandler.register(...).
 */
public interface a {
    void a(String regex, h handler, boolean replace, int priority, i... interceptors);
}
