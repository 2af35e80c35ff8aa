package com.sankuai.waimai.mach.component.interf;

/**
 * Supplies the server time that Mach components use instead of the device clock.
 */
public interface ServerTimeProvider {

    long currentTimeMillis();
}
