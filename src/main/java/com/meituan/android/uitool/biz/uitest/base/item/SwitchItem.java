package com.meituan.android.uitool.biz.uitest.base.item;

import com.meituan.android.uitool.biz.uitest.base.AttrDialogCallback;

/**
 * A titled on/off row. Only rows of type 2 get the dialog's callback from the list.
 */
public class SwitchItem extends TitleItem {
    public int type;
    public boolean checked;
    public AttrDialogCallback attrDialogCallback;

    public SwitchItem(String title, int type, boolean checked) {
        super(title);
        this.type = type;
        this.checked = checked;
    }
}
