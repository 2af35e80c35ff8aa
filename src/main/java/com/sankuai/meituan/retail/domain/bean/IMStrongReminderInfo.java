/*
 * Bundles a group name, time text, message text, session id, channel, an extra Bundle and a group
 * extension, and moves them between components as a Parcelable. The Parcel carries no field names,
 * so writeToParcel and the Parcel constructor must keep exactly the same field order and types.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.session.SessionId;

public class IMStrongReminderInfo implements Parcelable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(4401303292022867868L);
	}
	
	
	public IMStrongReminderInfo() {
	}
	
	public String groupName;
	
	public String time;
	
	public String msgContent;
	
	public SessionId sessionId;
	


	
	public short channel;

	
	/**
	 * Starts as an empty Bundle, so extras can be put on a newly built instance without a null
	 * check. A Parcel-built instance instead holds whatever readBundle returns.
	 */
	public Bundle bundle = new Bundle();
	
	public IMSession.GroupExtend groupExtend;
	
	public static final String BUNDLE_GROUP_EXTEND_SERIALIZABLE =
			"bundle_group_extend_serializable";
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.groupName);
		dest.writeString(this.time);
		dest.writeString(this.msgContent);
		dest.writeParcelable(this.sessionId, flags);
		// The short channel is written as an int and narrowed back with a cast on read. Because
		// the value began as a short, the round trip loses nothing.
		dest.writeInt(this.channel);
		dest.writeBundle(this.bundle);
		dest.writeSerializable(this.groupExtend);
	}
	
	public IMStrongReminderInfo(Parcel in) {
		this.groupName = in.readString();
		this.time = in.readString();
		this.msgContent = in.readString();
		// The SessionId class loader is passed so that the Parcel can find that type's creator
		// when rebuilding it.
		this.sessionId = in.readParcelable(SessionId.class.getClassLoader());
		this.channel = (short) in.readInt();
		this.bundle = in.readBundle(getClass().getClassLoader());
		this.groupExtend = (IMSession.GroupExtend) in.readSerializable();
		
	}
	
	public static final Parcelable.Creator<IMStrongReminderInfo> CREATOR =
			new Parcelable.Creator<IMStrongReminderInfo>() {
				@Override
				public IMStrongReminderInfo createFromParcel(Parcel source) {
					return new IMStrongReminderInfo(source);
				}
				
				@Override
				public IMStrongReminderInfo[] newArray(int size) {
					return new IMStrongReminderInfo[size];
				}
			};
}
