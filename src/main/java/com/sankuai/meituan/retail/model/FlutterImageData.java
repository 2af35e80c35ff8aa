/*
 * Serializable record for one product picture: its URL and origin URL, a quality flag, how it was
 * taken, whether it was newly added, and a list of problem strings.
 */
package com.sankuai.meituan.retail.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class FlutterImageData implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4043927314032028289L);
    }

    // 图片链接
    public String picUrl;

    // 是否合格图
    public int picQualified;

    // 拍图方式
    public int picPickType;

    public String originUrl;

    // 是否新增图片
    public int isNewAdd;

    public List<String> problems;
}
