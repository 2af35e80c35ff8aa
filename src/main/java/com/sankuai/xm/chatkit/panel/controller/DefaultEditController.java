/*
 * Concrete EditController that adds no behaviour of its own, so all editing behaviour comes from
 * the base class.
 */
package com.sankuai.xm.chatkit.panel.controller;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.chatkit.panel.EditController;

public class DefaultEditController extends EditController {
	public static ChangeQuickRedirect changeQuickRedirect;

    public DefaultEditController(Context context) {
		super(context);
	}

}
