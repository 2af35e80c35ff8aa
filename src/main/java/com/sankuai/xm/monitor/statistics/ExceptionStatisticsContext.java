package com.sankuai.xm.monitor.statistics;

public class ExceptionStatisticsContext {
}
