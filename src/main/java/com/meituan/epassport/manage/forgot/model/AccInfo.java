/*
 * Serializable holder for a list of Account entries. Each entry carries a ticket, login, name,
 * part key and type, last login time, extra data and a list of source strings. @Keep stops code
 * shrinking from removing or renaming these classes and their members, so the public field names
 * stay as written. getList and setList read and replace bizAcctTicketTOS directly.
 */
package com.meituan.epassport.manage.forgot.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.AccountExData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class AccInfo implements Serializable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	public List<Account> bizAcctTicketTOS;
	
	static {
		 Paladin.record(7347029194128630213L);
	}
	
	/**
	 * Stores the given list reference as is, and null is accepted. When PatchProxy handles the
	 * call, the assignment is skipped and the field stays null.
	 */
	public AccInfo(List<Account> bizAcctTicketTOS) {
		Object[] args = {bizAcctTicketTOS};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(args, this, redirect, false, "0e8da0d799c0f7bccfabcab32c06ad23", 6917529027641081856L)) {
			PatchProxy.accessDispatch(args, this, redirect, false, "0e8da0d799c0f7bccfabcab32c06ad23");
		} else {
			this.bizAcctTicketTOS = bizAcctTicketTOS;
		}
	}
	
	public List<Account> getList() {
		return this.bizAcctTicketTOS;
	}
	
	public void setList(List<Account> bizAcctTicketTOS) {
		this.bizAcctTicketTOS = bizAcctTicketTOS;
	}
	
	@Keep
	public static class Account implements Serializable {
		
		public static ChangeQuickRedirect changeQuickRedirect;
		public String lastLoginTime;
		public String login;
		public String name;
		public String part_key;
		public int part_type;
		public String ticket;
		public List<AccountExData> exData;
		
		public List<String> bgSources;
		
		/**
		 * Leaves bgSources, name and lastLoginTime null and starts exData as an empty list. Unlike
		 * the five-argument form, it has no PatchProxy check.
		 */
		public Account(String ticket, String login, String part_key, int part_type) {
			this.exData = new ArrayList();
			this.ticket = ticket;
			this.login = login;
			this.part_key = part_key;
			this.part_type = part_type;
		}
		
		/**
		 * If PatchProxy handles the call, the early return skips every assignment, so exData is
		 * left null as well.
		 */
		public Account(String ticket, String login, String part_key, int part_type, List<String> bgSources) {
			Object[] args = {ticket, login, part_key, new Integer(part_type), bgSources};
			ChangeQuickRedirect redirect = changeQuickRedirect;
			if (PatchProxy.isSupport(args, this, redirect, false, "ceaebadd31a15dfc0d579e3124335aaf", 6917529027641081856L)) {
				PatchProxy.accessDispatch(args, this, redirect, false, "ceaebadd31a15dfc0d579e3124335aaf");
				return;
			}
			this.exData = new ArrayList();
			this.ticket = ticket;
			this.login = login;
			this.part_key = part_key;
			this.part_type = part_type;
			this.bgSources = bgSources;
		}
	}
}
