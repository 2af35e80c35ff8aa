/*
 * Carries one system message between Android components by flattening its fields into a Parcel and
 * rebuilding them from it. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two sequences
 * must always be edited together. Nested objects and lists are handed to their own Parcelable
 * types through their CREATORs or class loaders.
 */
package com.sankuai.meituan.retail.common.im.platform.h5.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 系统消息实体
 */
@Keep
public class SystemMessageBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String title;
    public String subTitle;
    public String link_name;
    public String link_url;
    public long timestamp;
    public String strContent;
    public String imgUrl;
    /**
     * Flag-like values are kept as ints, so they travel with writeInt and readInt rather than as
     * booleans.
     */
    public int isRead;
    public int code;
    public int type;
    public int contentType;
    public int isFold;
    public String recordId;
    public int reminder;
    public int isTimingRemind;
    public int categoryCode;
    public int starLabel;
    public int timingRemindLabel;
    // 折叠信息
    public FoldInfoVo foldInfo;
    public long disableRecoverTime;
    public String bizOrg;
    public int strongReminderSwitch;
    public int receiveMsgTypeSwitch;
    public long position;
    public int channelType;
    public long comment_id;
    //复合消息内容数组
    public List<PushSubMsgVoList> pushSubMsgVoList;
    // button列表
    public List<ButtonInfoVo> buttonList;
    public PushTailMsgVo pushTailMsgVo;

    static {
        Paladin.record(-8552340809209914853L);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Reads must mirror writeToParcel exactly, because the values carry no tags. Adding or moving
     * a field on only one side makes every later read take the bytes of the wrong field.
     */
    public SystemMessageBean(Parcel parcel) {
        id = parcel.readString();
        title = parcel.readString();
        subTitle = parcel.readString();
        link_name = parcel.readString();
        link_url = parcel.readString();
        timestamp = parcel.readLong();
        strContent = parcel.readString();
        imgUrl = parcel.readString();
        isRead = parcel.readInt();
        code = parcel.readInt();
        type = parcel.readInt();
        contentType = parcel.readInt();
        isFold = parcel.readInt();
        recordId = parcel.readString();
        reminder = parcel.readInt();
        isTimingRemind = parcel.readInt();
        categoryCode = parcel.readInt();
        starLabel = parcel.readInt();
        timingRemindLabel = parcel.readInt();
        // The class loader lets the parcel instantiate the nested type, and a null written by
        // writeParcelable comes back as null here.
        foldInfo = parcel.readParcelable(FoldInfoVo.class.getClassLoader());
        disableRecoverTime = parcel.readLong();
        bizOrg = parcel.readString();
        strongReminderSwitch = parcel.readInt();
        receiveMsgTypeSwitch = parcel.readInt();
        position = parcel.readLong();
        channelType = parcel.readInt();
        comment_id = parcel.readLong();
        // A list written as null by writeTypedList is rebuilt as null rather than as an empty
        // list, so readers of these lists must check for null.
        pushSubMsgVoList = parcel.createTypedArrayList(PushSubMsgVoList.CREATOR);
        buttonList = parcel.createTypedArrayList(ButtonInfoVo.CREATOR);
        pushTailMsgVo = parcel.readParcelable(PushTailMsgVo.class.getClassLoader());
    }

    public static final Creator<SystemMessageBean> CREATOR = new Creator<SystemMessageBean>() {
        // PatchProxy looks this up before the default body runs; nothing in this class assigns it.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SystemMessageBean createFromParcel(Parcel in) {
            Object[] args = {in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // 热修复补丁存在时交由补丁处理
            if (PatchProxy.isSupport(args, this, redirect, false, "71bac74173ec1b8bfabc5691e0d59ce9",
                    4611686018427387904L)) {
                // When a patch claims the method, its result is returned and the constructor below
                // never runs.
                return (SystemMessageBean) PatchProxy.accessDispatch(args, this, redirect, false,
                        "71bac74173ec1b8bfabc5691e0d59ce9");
            }
            return new SystemMessageBean(in);
        }

        @Override
        public SystemMessageBean[] newArray(int size) {
            // Used when arrays of this type are unparcelled; the elements start out null.
            return new SystemMessageBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(link_name);
        dest.writeString(link_url);
        dest.writeLong(timestamp);
        dest.writeString(strContent);
        dest.writeString(imgUrl);
        dest.writeInt(isRead);
        dest.writeInt(code);
        dest.writeInt(type);
        dest.writeInt(contentType);
        dest.writeInt(isFold);
        dest.writeString(recordId);
        dest.writeInt(reminder);
        dest.writeInt(isTimingRemind);
        dest.writeInt(categoryCode);
        dest.writeInt(starLabel);
        dest.writeInt(timingRemindLabel);
        // Passing flags through gives nested objects the same write context as this one.
        dest.writeParcelable(foldInfo, flags);
        dest.writeLong(disableRecoverTime);
        dest.writeString(bizOrg);
        dest.writeInt(strongReminderSwitch);
        dest.writeInt(receiveMsgTypeSwitch);
        dest.writeLong(position);
        dest.writeInt(channelType);
        dest.writeLong(comment_id);
        // Writes a size or a null marker before the elements, each through its own writeToParcel;
        // createTypedArrayList in the constructor depends on that layout.
        dest.writeTypedList(pushSubMsgVoList);
        dest.writeTypedList(buttonList);
        dest.writeParcelable(pushTailMsgVo, flags);
    }
}
