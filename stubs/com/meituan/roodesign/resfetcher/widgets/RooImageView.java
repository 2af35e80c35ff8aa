// Stand-in for RooDesign resfetcher's RooImageView: an ImageView that can take its image by drawable resource name (not the original).
package com.meituan.roodesign.resfetcher.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.roodesign.resfetcher.runtime.ResFetcher;

public class RooImageView extends ImageView {

    public RooImageView(Context context) {
        super(context);
    }

    public RooImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RooImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageResourceByResName(String drawableName) {
        ResFetcher.setImage(this, drawableName);
    }
}
