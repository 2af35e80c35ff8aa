/*
 * Plain data holder for blank-screen detection settings: three feature switches plus a list of
 * per-stack thresholds. @Keep stops code shrinking from renaming or removing the class and fields,
 * so anything that fills them by name still finds them.
 */
package com.sankuai.wme;

import android.support.annotation.Keep;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Keep
public class BlankScreenBean {
    public boolean enable;
    public boolean enablePure;
    public boolean enableSingle;
    public List<TechStack> techStack = new ArrayList<>();

    public boolean getEnable() {
        return enable;
    }

    public boolean getEnablePure() {
        return enablePure;
    }

    public boolean getEnableSingle() {
        return enableSingle;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * When the list was set to null, a fresh empty list comes back and the field stays null, so
     * items added to that returned list are lost.
     */
    public List<TechStack> getTechStack() {
        if (techStack == null) {
            return new ArrayList<>();
        }
        return techStack;
    }

    public void setTechStack(List<TechStack> techStack) {
        this.techStack = techStack;
    }

    /**
     * All numeric settings are boxed, so each may be null when unset.
     */
    @Keep
    public static class TechStack {
        public Double blankOutline;
        public Integer maxRect;
        public Integer screenshot;
        public Double singlePixel;
        public List<String> type = new ArrayList<>();
        /**
         * A weak reference lets the referenced object be garbage collected; get() can then return
         * null.
         */
        public WeakReference<Object> object;

        public Double getBlankOutline() {
            return blankOutline;
        }

        public void setBlankOutline(Double blankOutline) {
            this.blankOutline = blankOutline;
        }

        public Integer getMaxRect() {
            return maxRect;
        }

        public void setMaxRect(Integer maxRect) {
            this.maxRect = maxRect;
        }

        public Integer getScreenshot() {
            return screenshot;
        }

        public void setScreenshot(Integer screenshot) {
            this.screenshot = screenshot;
        }

        public Double getSinglePixel() {
            return singlePixel;
        }

        public void setSinglePixel(Double singlePixel) {
            this.singlePixel = singlePixel;
        }

        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }
    }

}
