/*
 * Declares a state-callback listener that also receives search keywords.
 */
package com.sankuai.meituan.retail.view.fragment;

public interface SearchFragment {

    interface SearchFragmentListener extends ProductSelectContract.SelectStateCallback {
        void search(String keyword);
    }


}
