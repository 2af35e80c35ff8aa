package com.meituan.msi.api.component.camera.cameralmode.event;

import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.component.camera.event.BaseCameraEvent;
import java.util.Map;

/**
 * A photo taken in fast mode; viewId carries the id of the takePhoto call it answers.
 */
@MsiSupport
public class TakePhtotEvent extends BaseCameraEvent {
    public String tempImagePath;
    public String uri;
    public int width;
    public int height;
    public Map exif;

    public TakePhtotEvent(int viewId, String tempImagePath, String uri, int width, int height, Map exif) {
        super(viewId);
        this.tempImagePath = tempImagePath;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.exif = exif;
    }

    @Override
    public String getEventName() {
        return "camera.onTakePhoto";
    }
}
