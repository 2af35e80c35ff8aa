/*
 * Holds the fields of an error reply; toString prints all five in a fixed order with labels,
 * showing unset fields as "null".
 */
package com.meituan.android.mss.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class Error {
		public static ChangeQuickRedirect changeQuickRedirect;

		static {
			Paladin.record(4147510407361551288L);
		}

		public String code;
		public String message;
		public String resource;
		public String requestId;
		public String hostId;

		@Override
		public String toString() {
			return "code = " + code+
					" message = "+ message +
					" resource = "+ resource +
					" requestId = "+ requestId +
					" HostId = "+ hostId;
		}
	}
