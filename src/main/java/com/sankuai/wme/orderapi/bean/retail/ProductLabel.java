/*
 * Describes a product label with its id, name, description, icon link, color, click behavior and
 * an optional more-button. clickType takes one of three constants: 0 for no response, 1 for a
 * dialog and 2 for opening a url. An unset clickType is 0, the no-response value.
 */
package com.sankuai.wme.orderapi.bean.retail;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class ProductLabel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = 883134698060609678L;

    static {
        Paladin.record(5152677818023668512L);
    }

    /**
     * 默认 - 不响应点击事件
     */
    public static final int CLICK_TYPE_NONE = 0;

    /**
     * 弹窗
     */
    public static final int CLICK_TYPE_DIALOG = 1;

    /**
     * 跳转 url
     */
    public static final int CLICK_TYPE_URL = 2;

    /**
     * 标签id
     */
    public long id;

    /**
     * 商品标签名称，“新品”
     */
    public String name;

    /**
     * 商品标签描述文案
     */
    public String description;

    /**
     * 商品标签图标链接
     */
    public String iconUrl;

    /**
     * 用于前端校色用的
     */
    public String color;

    /**
     * 点击事件类型 0 - 不响应 1 - 弹窗 2 - H5展示
     */
    public int clickType;

    /**
     * 标签跳转
     */
    public String url;

    /**
     * 更多按钮文案
     */
    public String moreButtonText;

    /**
     * 更多按钮跳转链接
     */
    public String moreButtonUrl;
}
