/*
 * Report that carries the base fields plus a watchStartNode flag, which stays false until
 * setWatchStartNode or a parcel sets it. The flag is carried only through parceling, written as
 * one byte after the base fields. It is absent from toString and the JSON object.
 */
package com.sankuai.wme.chainmonitor.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ChainStartReportInfo extends AbsReportInfo {
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(-4778144710788966331L);
	}
	/**
	 * Starts false; the field-taking constructors do not change it.
	 */
	public boolean watchStartNode = false;

	public ChainStartReportInfo(String business, String chainKey, String nodeName, String log) {
		super(business, chainKey, nodeName, log);
	}

	public ChainStartReportInfo(String business, String chainKey, String nodeName, String log, String taskId) {
		super(business, chainKey, nodeName, log, taskId);
	}

	public void setWatchStartNode(boolean watch) {
		watchStartNode = watch;
	}

	public boolean getWatchStartNode() {
		return watchStartNode;
	}

	public ChainStartReportInfo(Parcel parcel) {
		super(parcel);
		// Read after the base fields, at the same position where writeToParcel puts it; any
		// non-zero byte means true.
		this.watchStartNode = parcel.readByte() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// 1 for true and 0 for false, appended after super has written the base fields.
		dest.writeByte((byte) (this.watchStartNode ? 1 : 0));
	}

	/**
	 * Declared here so that unparceling yields this class and consumes the trailing flag byte,
	 * which the base creator would not read.
	 */
	public static final Parcelable.Creator<ChainStartReportInfo> CREATOR = new Parcelable.Creator<ChainStartReportInfo>() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public ChainStartReportInfo createFromParcel(Parcel parcel) {
			Object[] objArr = { parcel };
			ChangeQuickRedirect redirect = changeQuickRedirect;
			if (PatchProxy.isSupport(objArr, this, redirect, false, "f7c3c2dd1f8f440856effa2eb7939aa2", 4611686018427387904L)) {
				return (ChainStartReportInfo) PatchProxy.accessDispatch(objArr, this, redirect, false, "f7c3c2dd1f8f440856effa2eb7939aa2");
			} else {
				return new ChainStartReportInfo(parcel);
			}
		}

		@Override
		public ChainStartReportInfo[] newArray(int size) {
			// Returns an array of the requested size whose slots are all null.
			return newReportArray(size);
		}

		private ChainStartReportInfo createReport(Parcel parcel) {
			Object[] objArr = { parcel };
			ChangeQuickRedirect redirect = changeQuickRedirect;
			if (PatchProxy.isSupport(objArr, this, redirect, false, "f7c3c2dd1f8f440856effa2eb7939aa2", 4611686018427387904L)) {
				return (ChainStartReportInfo) PatchProxy.accessDispatch(objArr, this, redirect, false, "f7c3c2dd1f8f440856effa2eb7939aa2");
			} else {
				return new ChainStartReportInfo(parcel);
			}
		}

		private ChainStartReportInfo[] newReportArray(int size) {
			return new ChainStartReportInfo[size];
		}

	};
}
