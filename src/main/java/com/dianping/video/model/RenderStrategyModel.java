package com.dianping.video.model;

import com.dianping.video.videofilter.gpuimage.Rotation;

/**
 * How frames are placed on the output canvas: margins, canvas and frame size, frame rotation and
 * scale type. Filled by RenderStrategyFactory and handed through TranscodeVideoModel.
 */
public class RenderStrategyModel {

    public enum ScaleType {
    }

    public String renderType;
    public int leftMargin;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;
    public boolean frameNeedRotate;
    public boolean frameIsRotated;
    public ScaleType scaleType;
    public int canvasWidth;
    public int canvasHeight;
    public int frameWidth;
    public int frameHeight;
    public Rotation frameRotation = Rotation.NORMAL;

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setRiginMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setFrameNeedRotate(boolean frameNeedRotate) {
        this.frameNeedRotate = frameNeedRotate;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setCanvasWidth(int canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public void setCanvasHeight(int canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    public void setFrameIsRotated(boolean frameIsRotated) {
        this.frameIsRotated = frameIsRotated;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public void setFrameRotation(Rotation frameRotation) {
        this.frameRotation = frameRotation;
    }
}
