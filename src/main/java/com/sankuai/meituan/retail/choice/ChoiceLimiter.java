/*
 * AttrMultipleChoiceVB queries canSelect when an unchecked row is clicked, and uses getMaxCount in
 * its toast.
 */
package com.sankuai.meituan.retail.choice;

public interface ChoiceLimiter {
    int getMaxCount();

    boolean canSelect();
}
