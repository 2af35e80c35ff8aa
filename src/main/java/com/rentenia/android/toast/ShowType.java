/*
 * Selects KLToast's display route; each constant stores an int code in showType.
 */
package com.rentenia.android.toast;

public enum  ShowType {

    SHOW_USE_TOAST(-1), SHOW_USE_SNACKBAR(-2);

    int showType;

    ShowType(int showType) {
        this.showType = showType;
    }
}
