/*
 * Data holder for share-poster settings: whether to use a custom poster and show a QR code, the QR
 * code text and link, images, titles and a list of posters. It has no behavior of its own, so the
 * code that reads these fields decides how they are used.
 */
package com.meituan.msi.addapter.share;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

// 分享海报配置
@MsiSupport
public class SharePosterConfig {
    static {
        Paladin.record(-3086749500738663794L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    // 是否使用自定义海报
    public boolean customPoster;
    // 是否显示二维码
    public boolean showQrCode;
    public boolean directPoster;
    // 二维码描述
    public String qrCodeDesc;
    // 二维码跳转链接
    public String qrCodeJumpUrl;
    public String logoImageUrl;
    public String imageUrl;
    // 是否不显示主标题
    public boolean isHideMainTitie;
    // 海报主标题
    public String mainTitle;
    public String posterTitle;
    // 海报列表
    public List<String> posterList;
}
