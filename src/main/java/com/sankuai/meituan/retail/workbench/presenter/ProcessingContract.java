package com.sankuai.meituan.retail.workbench.presenter;

import com.sankuai.meituan.retail.workbench.view.base.RetailOrderView;

/**
 * Contract of the processing-order page (RetailOrderProcessingFragment and ProcessingPresenter). Written
 * from the page.
 */
public interface ProcessingContract {

    interface View2 extends RetailOrderView {

        /** Shows the business statistics above the list; an empty text hides the header. */
        void setHeaderText(String text);
    }
}
