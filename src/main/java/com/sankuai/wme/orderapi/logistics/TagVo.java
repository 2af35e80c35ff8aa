/*
 * Holds one delivery tag's name and visibility flag, with value-based equals and hashCode so that
 * OrderLogistics compares its tagVo by content.
 */
package com.sankuai.wme.orderapi.logistics;

import java.io.Serializable;
import java.util.Objects;

/**
 * 配送标签
 */

public class TagVo implements Serializable {
    public static final long serialVersionUID = 2942493696653559508L;

    /*标签名称*/
    public String name;
    /*是否展示*/
    public boolean isShow;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof also rejects null, and unlike the getClass checks in the logistics classes it
        // lets a subclass instance with the same name and isShow compare equal.
        if (!(object instanceof TagVo)) {
            return false;
        }
        TagVo tagVo = (TagVo) object;
        return isShow == tagVo.isShow &&
                Objects.equals(name, tagVo.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, isShow);
    }
}
