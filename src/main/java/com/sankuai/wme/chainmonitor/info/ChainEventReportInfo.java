/*
 * Report for a chain node that adds one boolean flag, watchStartNode, to the base fields. The flag
 * defaults to false and travels only in the parcel, as a single byte after the base fields.
 * toString and the JSON object leave it out.
 */
package com.sankuai.wme.chainmonitor.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ChainEventReportInfo extends AbsReportInfo {
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(-126049042866752494L);
	}
	public boolean watchStartNode = false;

	public ChainEventReportInfo(String business, String chainKey, String nodeName, String log) {
		super(business, chainKey, nodeName, log);
	}

	public ChainEventReportInfo(String business, String chainKey, String nodeName, String log, String taskId) {
		super(business, chainKey, nodeName, log, taskId);
	}

	public void setWatchStartNode(boolean watch) {
		watchStartNode = watch;
	}

	public boolean getWatchStartNode() {
		return watchStartNode;
	}

	public ChainEventReportInfo(Parcel parcel) {
		super(parcel);
		// Any non-zero byte reads as true. The byte is read after the base fields because
		// writeToParcel writes it last.
		this.watchStartNode = parcel.readByte() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Written as 1 or 0 after the base fields; the Parcel constructor must read it at the same
		// point.
		dest.writeByte((byte) (this.watchStartNode ? 1 : 0));
	}

	/**
	 * This class has its own CREATOR so that unparceling returns this class with the flag
	 * restored; the base creator would leave the trailing byte unread.
	 */
	public static final Parcelable.Creator<ChainEventReportInfo> CREATOR = new Parcelable.Creator<ChainEventReportInfo>() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public ChainEventReportInfo createFromParcel(Parcel parcel) {
			Object[] objArr = { parcel };
			ChangeQuickRedirect redirect = changeQuickRedirect;
			if (PatchProxy.isSupport(objArr, this, redirect, false, "9e2470c1e4a3d5af45a253fec24e5a84", 4611686018427387904L)) {
				return (ChainEventReportInfo) PatchProxy.accessDispatch(objArr, this, redirect, false, "9e2470c1e4a3d5af45a253fec24e5a84");
			} else {
				return new ChainEventReportInfo(parcel);
			}
		}

		@Override
		public ChainEventReportInfo[] newArray(int size) {
			// Array of the requested size, with all slots null.
			return newReportArray(size);
		}

		private ChainEventReportInfo createReport(Parcel parcel) {
			Object[] objArr = { parcel };
			ChangeQuickRedirect redirect = changeQuickRedirect;
			if (PatchProxy.isSupport(objArr, this, redirect, false, "9e2470c1e4a3d5af45a253fec24e5a84", 4611686018427387904L)) {
				return (ChainEventReportInfo) PatchProxy.accessDispatch(objArr, this, redirect, false, "9e2470c1e4a3d5af45a253fec24e5a84");
			} else {
				return new ChainEventReportInfo(parcel);
			}
		}

		private ChainEventReportInfo[] newReportArray(int size) {
			return new ChainEventReportInfo[size];
		}

	};
}
