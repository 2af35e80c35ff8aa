/*
 * Wraps one boolean, kaNoSpu, with a getter and setter, and carries it between Android components
 * as a Parcelable.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class KASpuStatusBean implements Parcelable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(-3194976527912604128L);
	}
	
	
	public KASpuStatusBean() {
	}
	
	public boolean kaNoSpu;
	
	public boolean isKaNoSpu() {
		return kaNoSpu;
	}
	
	public void setKaNoSpu(boolean kaNoSpu) {
		this.kaNoSpu = kaNoSpu;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The flag is written as a single byte, 1 for true and 0 for false.
		dest.writeByte(this.kaNoSpu ? (byte) 1 : (byte) 0);
	}
	
	public KASpuStatusBean(Parcel in) {
		// Reads that one byte back, and any non-zero value gives true. Any new field must be
		// written and read in the same order in both places.
		this.kaNoSpu = in.readByte() != 0;
	}
	
	public static final Parcelable.Creator<KASpuStatusBean> CREATOR =
			new Parcelable.Creator<KASpuStatusBean>() {
				@Override
				public KASpuStatusBean createFromParcel(Parcel source) {
					return new KASpuStatusBean(source);
				}
				
				@Override
				public KASpuStatusBean[] newArray(int size) {
					return new KASpuStatusBean[size];
				}
			};
}
