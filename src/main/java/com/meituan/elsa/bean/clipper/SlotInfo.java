/*
 * Describes one template slot: its slot id, the asset that fills it with its path and media type,
 * and a rotation, duration and from/to times held as doubles. The constructor sets every field,
 * and setters can then replace every field except the id, which has no setter. The constructor and
 * the four numeric setters first offer the call to PatchProxy and skip their own body when it is
 * dispatched. toString formats the fields as text.
 */
package com.meituan.elsa.bean.clipper;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.enumation.ElsaClipperMediaType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 模板数据信息
 */
@Keep
public class SlotInfo {
    /**
     * Shared redirect hook checked by the constructor and by setRotate, setDuration, setFrom and
     * setTo. The three reference-type setters never consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 表示模板Slot的Id
    public int id;
    // 替换的资源ID
    public String assetId;
    // 资源路径
    public String assetPath;
    // 视频，图片，音频类型
    public ElsaClipperMediaType type;
    // 时间
    public double duration;
    // 角度
    public double rotate;
    // 开始时间
    public double from;
    // 结束时间
    public double to;

    static {
        Paladin.record(-8946139402150586184L);
    }

    /**
     * Parameter order puts rotate before duration, the reverse of the field declarations, so
     * callers must pass the rotation fifth and the duration sixth. from and to are stored without
     * checking that from is not past to, or that either fits within duration.
     */
    public SlotInfo(int id, String assetId, String assetPath, ElsaClipperMediaType type, double rotate,
                    double duration, double from, double to) {
        Object[] os = {new Integer(id), assetId, assetPath, type, new Double(rotate), new Double(duration),
                new Double(from), new Double(to)};
        ChangeQuickRedirect changeQuickRedirect = SlotInfo.changeQuickRedirect;
        // When the call is dispatched, the early return leaves id at 0, the three references null
        // and all doubles at 0.0.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b3f15a118a0a9cc93c1669c4d2a72b05",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b3f15a118a0a9cc93c1669c4d2a72b05");
            return;
        }
        this.id = id;
        this.assetId = assetId;
        this.assetPath = assetPath;
        this.type = type;
        this.duration = duration;
        this.rotate = rotate;
        this.from = from;
        this.to = to;
    }

    /**
     * Plain assignment with no redirect check. null is accepted and later prints as 'null' in
     * toString.
     */
    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public void setType(ElsaClipperMediaType type) {
        this.type = type;
    }

    public void setRotate(double rotate) {
        Object[] os = {new Double(rotate)};
        ChangeQuickRedirect changeQuickRedirect = SlotInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0d219ccf10b6a5922ff008c7782883ca",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0d219ccf10b6a5922ff008c7782883ca");
            return;
        }
        this.rotate = rotate;
    }

    /**
     * Replaces only duration; from and to keep their previous values.
     */
    public void setDuration(double duration) {
        Object[] os = {new Double(duration)};
        ChangeQuickRedirect changeQuickRedirect = SlotInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "bb1ecc79482cdf5472e881f54f4eaca7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "bb1ecc79482cdf5472e881f54f4eaca7");
            return;
        }
        this.duration = duration;
    }

    public void setFrom(double from) {
        Object[] os = {new Double(from)};
        ChangeQuickRedirect changeQuickRedirect = SlotInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a960d1b62b13cfc30a41fc932cf7231d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a960d1b62b13cfc30a41fc932cf7231d");
            return;
        }
        this.from = from;
    }

    public void setTo(double to) {
        Object[] os = {new Double(to)};
        ChangeQuickRedirect changeQuickRedirect = SlotInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "19ce825126a40c8c94212ce65196a776",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "19ce825126a40c8c94212ce65196a776");
            return;
        }
        this.to = to;
    }

    public int getId() {
        return id;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public ElsaClipperMediaType getType() {
        return type;
    }

    public double getDuration() {
        return duration;
    }

    public double getRotate() {
        return rotate;
    }

    public double getFrom() {
        return from;
    }

    public double getTo() {
        return to;
    }

    /**
     * Includes every field except rotate. The two strings are wrapped in single quotes, so a null
     * assetId prints as 'null'.
     */
    @Override
    public String toString() {
        return "SlotInfo{" +
                "id=" + id +
                ", assetId='" + assetId + '\'' +
                ", assetPath='" + assetPath + '\'' +
                ", type=" + type +
                ", duration=" + duration +
                ", from=" + from +
                ", to=" + to +
                '}';
    }
}
