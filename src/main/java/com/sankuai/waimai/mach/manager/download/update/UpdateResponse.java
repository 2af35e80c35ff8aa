package com.sankuai.waimai.mach.manager.download.update;

/**
 * Answer of MachUpdateService.checkUpdate. No caller in the sources reads it, so it carries no fields.
 */
public class UpdateResponse {
}
