/*
 * Holds a left text, a count and a right text for one message row. Each setter returns this, so a
 * row can be built in one chained call.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Im  消息Entity
 */
public class ItemMessageEntity implements Serializable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(-5933270618454500840L);
	}
	
	
	public String leftText;
	
	public int count = 0;
	
	public String rightText;
	
	public ItemMessageEntity() {
		// The right text defaults to 个 and count to 0, so a row given only setLeftText still has
		// both parts.
		this.rightText = "个";
	}
	
	public String getLeftText() {
		return leftText;
	}
	
	public ItemMessageEntity setLeftText(String leftText) {
		this.leftText = leftText;
		return this;
	}
	
	public int getCount() {
		return count;
	}
	
	public ItemMessageEntity setCount(int count) {
		this.count = count;
		return this;
	}
	
	public String getRightText() {
		return rightText;
	}
	
	public ItemMessageEntity setRightText(String rightText) {
		this.rightText = rightText;
		return this;
	}
}
