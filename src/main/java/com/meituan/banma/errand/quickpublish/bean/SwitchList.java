/*
 * Response payload of the push/switchList call in MessageCenterModel, mapping the JSON key
 * switches to a list of SwitchVO entries.
 */
package com.meituan.banma.errand.quickpublish.bean;

import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SwitchList extends BaseBean {
    static {
        com.meituan.android.paladin.b.a("1d381ef35273beb0fd1baa94094a4ede");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<SwitchVO> switches;
}
