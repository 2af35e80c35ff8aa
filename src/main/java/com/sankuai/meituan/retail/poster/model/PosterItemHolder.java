/*
 * Pairs an int position with an Android View; both public fields are assigned straight from the
 * constructor arguments.
 */
package com.sankuai.meituan.retail.poster.model;

import android.view.View;

public final class PosterItemHolder {

    public int position;

    public View view;

    public PosterItemHolder(int position, View view) {
        this.position = position;
        this.view = view;
    }
}
