/*
 * Report whose node name is given as a tag. The tag is passed to the base class as nodeName and is
 * also kept in its own field. As a result it appears as nodeName in the JSON and is written to the
 * parcel twice: once among the base fields and once appended after them.
 */
package com.sankuai.wme.chainmonitor.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ChainCompleteReportInfo extends AbsReportInfo {
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(-1156170654809396078L);
	}
	public String tag;

	public ChainCompleteReportInfo(String business, String chainKey, String tag, String log) {
		super(business, chainKey, tag, log);
		// Kept alongside nodeName; toString prints it after the base fields.
		this.tag = tag;
	}

	public ChainCompleteReportInfo(String business, String chainKey, String tag, String log, String taskId) {
		super(business, chainKey, tag, log, taskId);
		this.tag = tag;
	}

	@Override
	public String toString() {
		return super.toString() + " tag:" + tag;
	}

	public ChainCompleteReportInfo(Parcel parcel) {
		super(parcel);
		// Read last, matching writeToParcel, which appends the tag after the base fields.
		this.tag = parcel.readString();
	}

	/**
	 * This class has its own CREATOR so that unparceling yields this class and reads the trailing
	 * tag; the base creator would stop after the base fields.
	 */
	public static final Parcelable.Creator<ChainCompleteReportInfo> CREATOR = new Parcelable.Creator<ChainCompleteReportInfo>() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public ChainCompleteReportInfo createFromParcel(Parcel parcel) {
			Object[] objArr = { parcel };
			ChangeQuickRedirect redirect = changeQuickRedirect;
			if (PatchProxy.isSupport(objArr, this, redirect, false, "fad8f61c13b589dd7408d34c82d84e3b", 4611686018427387904L)) {
				return (ChainCompleteReportInfo)PatchProxy.accessDispatch(objArr, this, redirect, false, "fad8f61c13b589dd7408d34c82d84e3b");
			} else {
				return new ChainCompleteReportInfo(parcel);
			}
		}

		@Override
		public ChainCompleteReportInfo[] newArray(int size) {
			// Array of the requested size, with all slots null.
			return newReportArray(size);
		}

		private ChainCompleteReportInfo createReport(Parcel parcel) {
			Object[] objArr = { parcel };
			ChangeQuickRedirect redirect = changeQuickRedirect;
			if (PatchProxy.isSupport(objArr, this, redirect, false, "fad8f61c13b589dd7408d34c82d84e3b", 4611686018427387904L)) {
				return (ChainCompleteReportInfo)PatchProxy.accessDispatch(objArr, this, redirect, false, "fad8f61c13b589dd7408d34c82d84e3b");
			} else {
				return new ChainCompleteReportInfo(parcel);
			}
		}

		private ChainCompleteReportInfo[] newReportArray(int size) {
			return new ChainCompleteReportInfo[size];
		}

	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.tag);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
