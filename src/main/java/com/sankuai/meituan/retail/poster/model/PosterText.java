/*
 * Holds one mutable text string, null until something assigns it.
 */
package com.sankuai.meituan.retail.poster.model;

public final class PosterText {


    public PosterText() {
    }

    public String text;

}
