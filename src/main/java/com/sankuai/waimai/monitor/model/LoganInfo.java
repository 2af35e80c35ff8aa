package com.sankuai.waimai.monitor.model;

/**
 * What the error-code monitor asks a business to add to the Logan (local log) record of an error.
 * Businesses fill it in IRetailErrorCode.fillLoganInfo.
 */
public class LoganInfo {
}
