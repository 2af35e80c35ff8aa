package com.meituan.epassport.base.widgets.dropdown;

import com.meituan.epassport.widgets.dropdown.DropModelInterface;

/**
 * One country calling code of the mobile number drop-down: the row text ("+86 中国"), the short
 * text shown once chosen ("+86") and the code itself (86).
 */
public class MobileDropModel implements DropModelInterface {

    public String showName;
    public String nickName;
    public int value;

    public MobileDropModel(String showName, String nickName, int value) {
        this.showName = showName;
        this.nickName = nickName;
        this.value = value;
    }

    @Override
    public String getShowName() {
        return showName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getValue() {
        return value;
    }
}
