/*
 * An item a selector can match and mark, exposing a changeable selected flag and a title.
 */
package com.sankuai.meituan.retail.util.checker;

public interface Candidate {
    void setSelected(boolean isSelected);

    boolean isSelected();

    String getTitle();
}
