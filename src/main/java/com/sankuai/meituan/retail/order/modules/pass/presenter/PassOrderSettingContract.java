/*
 * Pairs a settings view, which receives the part-pass and all-pass switches and supplies a network
 * tag, with a presenter that saves both switches.
 */
package com.sankuai.meituan.retail.order.modules.pass.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface PassOrderSettingContract {

    interface View2 extends ViewHost {
        void onGetConfig(boolean partPass, boolean allPass);

        String getNetWorkTag();
    }

    interface Presenter extends MarkerInterface {

        void saveConfig(boolean partPass, boolean allPass);
    }

}
