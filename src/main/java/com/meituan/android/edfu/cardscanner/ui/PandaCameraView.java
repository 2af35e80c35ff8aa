/*
 * Camera view whose preview surface comes from a single cached SurfacePreviewer, built the first
 * time the base camera view asks for a previewer.
 */
package com.meituan.android.edfu.cardscanner.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.edfu.edfucamera.cameraview.EdfuCameraView;
import com.meituan.android.edfu.edfupreviewer.api.Previewer;
import com.meituan.android.edfu.edfupreviewer.surface.SurfacePreviewer;
import com.meituan.android.paladin.Paladin;

public class PandaCameraView extends EdfuCameraView {
    static {
        Paladin.record(-1640782801766661364L);
    }

    public Previewer previewer;

    public PandaCameraView(Context context) {
        this(context, null);
    }

    public PandaCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PandaCameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Creates the previewer lazily, once. Later calls return the same instance and ignore the
     * context argument, and a previewer assigned to the public field beforehand is returned as is.
     */
    @Override
    public final Previewer createPreviewer(Context context) {
        if (previewer == null) {
            previewer = new SurfacePreviewer(context);
        }
        return previewer;
    }
}
