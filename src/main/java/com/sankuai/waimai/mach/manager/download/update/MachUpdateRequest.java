package com.sankuai.waimai.mach.manager.download.update;

/**
 * Body of MachUpdateService.checkUpdate. No caller in the sources fills it, so it carries no fields.
 */
public class MachUpdateRequest {
}
