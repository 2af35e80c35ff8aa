/*
 * Contract to show or hide a progress indicator and start or stop it.
 */
package com.sankuai.meituan.retail.modules.exfood.view.model;

public interface ProgressController {
    void setVisible(boolean visible);

    void start();

    void stop();
}
