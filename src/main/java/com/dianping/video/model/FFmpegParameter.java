package com.dianping.video.model;

/**
 * Options for FFmpegManager.addWatermark: watermark position, x264 preset ("velocity"), CRF and
 * frame rate. Non-positive numbers and an empty preset leave ffmpeg's defaults chosen there.
 */
public class FFmpegParameter {
    private int locationX;
    private int locationY;
    private String velocity;
    private int crf;
    private int frameRate;

    public int getLocationX() {
        return locationX;
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public int getLocationY() {
        return locationY;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public String getVelocity() {
        return velocity;
    }

    public void setVelocity(String velocity) {
        this.velocity = velocity;
    }

    public int getCrf() {
        return crf;
    }

    public void setCrf(int crf) {
        this.crf = crf;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }
}
