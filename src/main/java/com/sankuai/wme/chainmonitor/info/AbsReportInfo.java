/*
 * Base record for one chain-monitor report: business, chain key, task id, node name, log text and
 * a creation timestamp. It can cross processes as a Parcelable and can be turned into a JSON
 * object. Subclasses append their own fields after the base fields in the parcel and declare their
 * own CREATOR.
 */
package com.sankuai.wme.chainmonitor.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.chainmonitor.helper.ChainMonitorHelper;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class AbsReportInfo implements Parcelable {
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(134818416442355166L);
	}
	public String business;
	public String chainKey;
	public String taskId;
	public String nodeName;
	public String log;
	/**
	 * Wall-clock milliseconds taken when a field-taking constructor runs; the no-arg constructor
	 * leaves it at 0.
	 */
	public long cTime;

	public AbsReportInfo() {
	}

	public AbsReportInfo(String business, String chainKey, String nodeName, String log) {
		// Without a taskId argument, a fixed default string becomes the task id.
		this(business, chainKey, nodeName, log, "3cd24fb0d6963f7d");
	}

	public AbsReportInfo(String business, String chainKey, String nodeName, String log, String taskId) {
		this.business = business;
		this.chainKey = chainKey;
		this.nodeName = nodeName;
		this.log = log;
		this.taskId = taskId;
		cTime = System.currentTimeMillis();
	}

	@Override
	public String toString() {
		return " business:" + business + " chainKey:" + chainKey + " log:" + log + " taskId:" + taskId;
	}

	public JSONObject toReportJsonObject() {
		ChangeQuickRedirect changeQuickRedirect = AbsReportInfo.changeQuickRedirect;
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d51fe87a2ba0849a78173c72983b91a4", 4611686018427387904L)) {
			return (JSONObject)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d51fe87a2ba0849a78173c72983b91a4");
		} else {
			JSONObject object = new JSONObject();

			try {
				// Only time, nodeName and log go into the JSON. The time uses the device's default
				// time zone with millisecond precision, and a null nodeName or log leaves that key
				// out.
				object.put("time", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")).format(this.cTime));
				object.put("nodeName", this.nodeName);
				object.put("log", log);
			} catch (JSONException e) {
				// A failed put is logged through the helper's logger, which needs
				// ChainMonitorHelper.init to have run. The partly filled object is still returned.
				ChainMonitorHelper.getLogger().logException(e);
			}

			return object;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the Parcel constructor exactly: business, chainKey, nodeName,
		// taskId, log, cTime. Subclass fields come after these.
		dest.writeString(this.business);
		dest.writeString(this.chainKey);
		dest.writeString(this.nodeName);
		dest.writeString(this.taskId);
		dest.writeString(this.log);
		dest.writeLong(this.cTime);
	}

	/**
	 * Android finds this field by name to rebuild instances. It builds a plain AbsReportInfo, so
	 * it would not read any subclass data written after the base fields.
	 */
	public static final Parcelable.Creator<AbsReportInfo> CREATOR = new Parcelable.Creator<AbsReportInfo>() {
		public static ChangeQuickRedirect changeQuickRedirect;

		public AbsReportInfo createFromParcel(Parcel parcel) {
			Object[] objArr = { parcel };
			ChangeQuickRedirect redirect = changeQuickRedirect;
			if (PatchProxy.isSupport(objArr, this, redirect, false, "abc289c50d201677b51f3bf50b86d95e", 4611686018427387904L)) {
				return (AbsReportInfo)PatchProxy.accessDispatch(objArr, this, redirect, false, "abc289c50d201677b51f3bf50b86d95e");
			} else {
				return new AbsReportInfo(parcel);
			}
		}

		@Override
		public AbsReportInfo[] newArray(int size) {
			// Returns an array of the requested size with every slot null.
			return newReportArray(size);
		}

		private AbsReportInfo createReport(Parcel parcel) {
			Object[] objArr = { parcel };
			ChangeQuickRedirect redirect = changeQuickRedirect;
			if (PatchProxy.isSupport(objArr, this, redirect, false, "abc289c50d201677b51f3bf50b86d95e", 4611686018427387904L)) {
				return (AbsReportInfo) PatchProxy.accessDispatch(objArr, this, redirect, false, "abc289c50d201677b51f3bf50b86d95e");
			} else {
				return new AbsReportInfo(parcel);
			}
		}

		private AbsReportInfo[] newReportArray(int size) {
			return new AbsReportInfo[size];
		}

	};


	public AbsReportInfo(Parcel parcel) {
		this.business = parcel.readString();
		this.chainKey = parcel.readString();
		this.nodeName = parcel.readString();
		this.taskId =  parcel.readString();
		this.log = parcel.readString();
		this.cTime = parcel.readLong();
	}
}
