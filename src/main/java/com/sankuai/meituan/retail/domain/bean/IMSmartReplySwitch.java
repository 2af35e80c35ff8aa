/*
 * Holds three boolean switches and passes them between Android components as a Parcelable, with
 * CREATOR rebuilding instances through the Parcel constructor.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMSmartReplySwitch implements Parcelable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(6351373626299246776L);
	}
	
	
	public IMSmartReplySwitch() {
	}
	
	public boolean smartSwitch;
	
	public boolean chatSwitch;
	
	public boolean autoSmartSwitch;
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each flag becomes one byte, 1 for true and 0 for false, in the order smartSwitch,
		// chatSwitch, autoSmartSwitch.
		dest.writeByte((byte) (this.smartSwitch ? 1 : 0));
		dest.writeByte((byte) (this.chatSwitch ? 1 : 0));
		dest.writeByte((byte) (this.autoSmartSwitch ? 1 : 0));
	}
	
	public IMSmartReplySwitch(Parcel in) {
		// Reads the bytes in the same order they were written, and any non-zero byte counts as
		// true. Reordering these lines without changing writeToParcel would swap the switches.
		this.smartSwitch = in.readByte() != 0;
		this.chatSwitch = in.readByte() != 0;
		this.autoSmartSwitch = in.readByte() != 0;
	}
	
	public static final Parcelable.Creator<IMSmartReplySwitch> CREATOR =
			new Parcelable.Creator<IMSmartReplySwitch>() {
				@Override
				public IMSmartReplySwitch createFromParcel(Parcel source) {
					return new IMSmartReplySwitch(source);
				}
				
				@Override
				public IMSmartReplySwitch[] newArray(int size) {
					return new IMSmartReplySwitch[size];
				}
			};
}
