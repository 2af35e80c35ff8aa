package com.meituan.android.uitool.biz.uitest.base;

import com.meituan.android.uitool.biz.uitest.base.item.BaseItem;

import java.util.List;

/**
 * Builds the parameter rows for a picked view. Implementations are named in
 * UiTestConfig.providerClassNames and created by reflection, so they need a public no-argument
 * constructor.
 */
public interface ItemProvider {
    List<BaseItem> createItems(UiTestHost host);
}
