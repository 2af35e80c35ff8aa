/*
 * Contract for pre-parsing CSS per page path, tracking each path's progress as STAGE_FIRST,
 * STAGE_SECOND or STAGE_NONE (-1).
 */
package com.meituan.msc.modules.page.render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ICssPreParseManager {
    /**
     * Source-only marker for ints that must be one of the STAGE_ constants; it has no effect at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Stage {
    }

    int STAGE_FIRST = 1;
    int STAGE_SECOND = 2;
    int STAGE_NONE = -1;

    void startPreParse();

    void preParse(String pagePath);

    void preParseAtStage(String pagePath, @Stage int stage);

    void cancelPreParse(String pagePath);

    boolean isReady();

    @Stage
    int getStage(String pagePath);

    boolean isParsing();

    void reset();
}
