package com.sankuai.wme.me.logistics.presenter.edit;

/**
 * Integer codes for the add, edit and detail modes of an edit screen.
 */
public interface EditModeConstants {
    /**添加*/
    int MODE_ADD = 0;
    /**编辑*/
    int MODE_EDIT = 1;
    /**详情*/
    int MODE_DETAIL = 2;
}
