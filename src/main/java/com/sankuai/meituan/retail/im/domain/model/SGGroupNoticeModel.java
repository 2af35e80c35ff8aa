/*
 * Models a group notice: an id, the creator's name, the creation time and a profile photo, plus an
 * ordered list of typed text parts. Both content views are built on demand by a fresh
 * NoticeTextBuilder. getSingleContent returns plain text and getSpannedContent returns the
 * SpannableString from buildLinkedText. Nothing is cached, so each call rebuilds the result from
 * contents.
 */
package com.sankuai.meituan.retail.im.domain.model;

import android.support.annotation.Keep;
import android.text.SpannableString;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class SGGroupNoticeModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long id;

    /**
     * Parts are kept in list order, and the list is passed to NoticeTextBuilder as it is.
     */
    public List<NoticePart> contents;

    public String createName;
    public String createTime;
    public String operateUserProfilePhoto;

    static {
        Paladin.record(6261019977884106805L);
    }

    /**
     * 将所有片段的文本拼接为纯文本
     */
    public String getSingleContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1efe898d5c15224ad9529527a8504497", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1efe898d5c15224ad9529527a8504497");
        }
        return new NoticeTextBuilder().getNoticeText(this);
    }

    public SpannableString getSpannedContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59b47dad8058281d2570e48e0787df90", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59b47dad8058281d2570e48e0787df90");
        }
        return new NoticeTextBuilder().buildLinkedText(this);
    }

    /**
     * One typed piece of a notice, holding its text in value and its kind in type as plain
     * strings.
     */
    public static class NoticePart implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String value;
        public String type;
    }
}
