/*
 * Contract for handling back presses, with a release step for teardown.
 */
package com.sankuai.eh.component.service.spi;

public interface BackPressHandler {
    boolean onBackPressed();

    void release();
}
