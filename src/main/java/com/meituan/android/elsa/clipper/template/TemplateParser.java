/*
 * Wraps a template parser object behind the slot-controller interface. Loading a template
 * directory sets an initialized flag, and every other call is skipped or returns an empty value
 * until that load reports 0. Reads return only video and image slots or the template JSON, while
 * writes push slot updates and output settings back, and clear drops the flag before releasing.
 * Every parser call catches Throwable, logs it, and falls back to -1, an empty list, an empty
 * string or no action.
 */
package com.meituan.android.elsa.clipper.template;

import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.clipper.SlotInfo;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.enumation.ElsaClipperMediaType;
import com.meituan.elsa.intf.clipper.ClipSlotController;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.elsa.template.TemplateParserJni;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class TemplateParser implements ClipSlotController {
    public static final String TAG = "ElsaTemplateParser";

    public static final String TEMPLATE_FILE_NAME = "template.txt";

    public final TemplateParserJni parser = new TemplateParserJni();

    /**
     * Set only by findSlotIndex and cleared by clear; getSlots, setSlots, getSlotId and
     * setClipInfo do nothing while it is false.
     */
    public boolean initialized;

    @Override
    public void setConfig(ElsaInitConfig initConfig) {
    }

    @Override
    public int findSlotIndex(String filePath) {
        int result;
        try {
            // The template file is read from inside the given directory, e.g. "/a/tpl" gives
            // "/a/tpl/template.txt", and the directory itself is the second argument; only a
            // result of 0 counts as loaded.
            result = parser.nInit(filePath + File.separator + TEMPLATE_FILE_NAME, filePath);
            initialized = (result == 0);
        } catch (Throwable t) {
            result = -1;
            initialized = false;
            ElsaLogger.logException(TAG, t);
        }

        return result;
    }

    @Override
    public List<SlotInfo> getSlots() {
        if (!initialized) {
            return new ArrayList<>();
        }

        try {
            List<SlotInfo> result = new ArrayList<>();
            List<SlotInfo> slots = parser.nGetSlotInfoList();
            for (SlotInfo slot : slots) {
                // Slots of any other type, such as audio, are left out of the returned list.
                if (slot.getType() == ElsaClipperMediaType.ELSA_CLIPPER_MEDIA_VIDEO ||
                        slot.getType() == ElsaClipperMediaType.ELSA_CLIPPER_MEDIA_IMAGE) {
                    result.add(slot);
                }
            }
            return result;
        } catch (Throwable t) {
            ElsaLogger.logException(TAG, t);
        }

        return new ArrayList<>();
    }

    @Override
    public void setSlots(List<SlotInfo> slotInfoList) {
        if (!initialized) {
            return;
        }

        try {
            parser.nUpdateSlotInfo(slotInfoList);
        } catch (Throwable t) {
            ElsaLogger.logException(TAG, t);
        }
    }

    @Override
    public String getSlotId() {
        if (!initialized) {
            return "";
        }

        try {
            return parser.nGetTemplateJson();
        } catch (Throwable t) {
            ElsaLogger.logException(TAG, t);
        }

        return "";
    }

    @Override
    public void setClipInfo(ElsaClipperItem clipperItem) {
        if (!initialized) {
            return;
        }

        try {
            // Passes the item's label, startTime and sourceId fields, in that order.
            parser.nSetOutputConfig(clipperItem.label, clipperItem.startTime, clipperItem.sourceId);
        } catch (Throwable t) {
            ElsaLogger.logException(TAG, t);
        }
    }

    @Override
    public void clear() {
        if (!initialized) {
            return;
        }

        // Cleared before release so that a failing release still leaves later calls skipped.
        initialized = false;
        try {
            parser.nRelease();
        } catch (Throwable t) {
            ElsaLogger.logException(TAG, t);
        }
    }
}
