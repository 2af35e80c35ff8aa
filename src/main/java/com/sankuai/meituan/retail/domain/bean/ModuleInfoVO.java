/*
 * Serializable flag object whose only data is show, a boolean that stays false until it is set.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class ModuleInfoVO implements Serializable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(-4436462532352352254L);
	}
	
	
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible across compatible class
	 * changes.
	 */
	public static final long serialVersionUID = 6059241803643630407L;

	public boolean show;

}
