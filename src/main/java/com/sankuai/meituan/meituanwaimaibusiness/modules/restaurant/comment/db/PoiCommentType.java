/*
 * Describes one tab of the comments screen: its type, title and comment count, plus a list of
 * sub-options, each with its own count. Both the tab and its options implement Parcelable so they
 * can be put into Android Bundles or Intents. Each class writes its fields in a fixed order in
 * writeToParcel, and its Parcel constructor reads them back in that same order. Each CREATOR
 * routes framework unparceling to that constructor.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 评价页面tab数据结构
 */

public class PoiCommentType implements Parcelable {
    //评论类型
    public static final int TYPE_ALL = 0;
    /**
     * TYPE_UN_REPLY shares the value 2 with PoiComment.COMMENT_TYPE_UN_REPLY.
     */
    public static final int TYPE_BAD_UN_REPLY = 3;      //未回复的差评
    public static final int TYPE_UN_REPLY = 2;

    public int type;        //类型
    public String title;    //标题
    public int count;       //评论数目
    public ArrayList<PoiCommentOption> commOption;
    public int hasContent;

    public static class PoiCommentOption implements Parcelable {
        public int type;        //选项类型
        public String title;    //选项标题
        public int count;       //选项评论数
        public int hasContentCount;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order must match the reads in the Parcel constructor. Changing one side
            // alone shifts every later read onto the wrong field.
            dest.writeInt(this.type);
            dest.writeString(this.title);
            dest.writeInt(this.count);
            dest.writeInt(this.hasContentCount);
        }

        public PoiCommentOption() {
        }

        public PoiCommentOption(Parcel in) {
            this.type = in.readInt();
            this.title = in.readString();
            this.count = in.readInt();
            this.hasContentCount = in.readInt();
        }

        public static final Creator<PoiCommentOption> CREATOR = new Creator<PoiCommentOption>() {
            @Override
            public PoiCommentOption createFromParcel(Parcel source) {
                return new PoiCommentOption(source);
            }

            @Override
            public PoiCommentOption[] newArray(int size) {
                return new PoiCommentOption[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeInt(this.count);
        // writeTypedList writes the list length, or -1 for a null list, then each option.
        // createTypedArrayList reads this back, returning null for -1.
        dest.writeTypedList(this.commOption);
        // Written after the list, so the reader must consume every option before reading
        // hasContent.
        dest.writeInt(this.hasContent);
    }

    public PoiCommentType() {
    }

    public PoiCommentType(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.count = in.readInt();
        this.commOption = in.createTypedArrayList(PoiCommentOption.CREATOR);
        this.hasContent = in.readInt();
    }

    public static final Creator<PoiCommentType> CREATOR = new Creator<PoiCommentType>() {
        @Override
        public PoiCommentType createFromParcel(Parcel source) {
            return new PoiCommentType(source);
        }

        @Override
        public PoiCommentType[] newArray(int size) {
            return new PoiCommentType[size];
        }
    };
}
