package com.meituan.android.uitool.biz.attr.dialog.provider;

import com.meituan.android.uitool.biz.attr.dialog.mode.PxeBaseAttr;
import com.meituan.android.uitool.helper.mode.ViewNode2;

import java.util.List;

/**
 * Gives the attribute rows of a picked view. Providers are registered by class name
 * (UiToolManager.getProviders) and created by reflection, so they need a public no-argument
 * constructor.
 */
public interface AttrProvider {
    List<PxeBaseAttr> getAttrs(ViewNode2 node);
}
