package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

/**
 * Contract between the delivery-scope screen and its lists.
 */
public interface LogisticsScopePresenter {

    /**
     * Implemented by the screen; the period and plan lists report clicks through it.
     */
    interface LogisticsScopeCallback {
        /** A plan's show/hide state changed, so the zones on the map are drawn again. */
        void refreshMap();

        /** Opens the editor for the period at position of its group. */
        void editPeriod(int position, PeriodItem item);

        void addNormalPeriod();

        /** count is the number of special periods already present. */
        void addSpecialPeriod(int count);
    }
}
