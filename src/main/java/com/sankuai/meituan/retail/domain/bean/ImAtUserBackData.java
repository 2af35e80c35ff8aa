/*
 * Serializable holder of a user's xm id, nickname, role type, biz id and profile photo, with
 * public fields and no behaviour of its own.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * im 接口 (@用户时回传xmid、nickname、usertype)
 */
public class ImAtUserBackData implements Serializable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(-4355447091046609040L);
	}
	
	
	public long xmId;
	public String nickName;
	public int roleType;
	public String bizId;
	public String profilePhoto;
}
