package com.sankuai.waimai.mach.model.data;

/**
 * A data model the renderer reports to the host through DataReporter.handleModel and
 * handleNamedModel.
 */
public class DataModel {
}
