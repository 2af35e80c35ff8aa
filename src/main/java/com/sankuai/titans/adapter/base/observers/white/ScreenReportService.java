package com.sankuai.titans.adapter.base.observers.white;

import com.sankuai.titans.statistics.annotation.Body;
import com.sankuai.titans.statistics.annotation.NAME;

/**
 * Screen check reports, created by TitansStatistics.create: white screens and the other screen
 * events (start, not white) go under separate names, with the exception as the value map.
 */
public interface ScreenReportService {
    @NAME("TitansWhiteScreen")
    void reportWhiteScreen(@Body TitansScreenException exception);

    @NAME("TitansScreen")
    void reportScreen(@Body TitansScreenException exception);
}
