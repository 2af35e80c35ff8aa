/*
 * Groups a switch setting with its status and content, each paired with an update flag, and
 * toMap() flattens the five public fields into a map keyed by their field names. Mind the switch
 * constants: SWITCH_TYPE_ON is 0 and SWITCH_TYPE_OFF is 1, the reverse of AutoSendConfig's
 * busy-switch values.
 */
package com.sankuai.wme.im.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class SwitchStatusInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3636798683401964242L);
    }

    public static final int STATUS_DEFAULT = 1;

    public static final int SWITCH_TYPE_OFF = 1;

    public static final int SWITCH_TYPE_ON = 0;

    public int switchType;

    public boolean updateStatus;

    public int status;

    public boolean updateContent;

    public String content;

    /**
     * 构成为map
     */
    public Map<String, Object> toMap() {
        // When PatchProxy reports a patch for this method, the patch's result is returned instead
        // of the map built below.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "415366b458b51011b8c16cab43cdf185", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "415366b458b51011b8c16cab43cdf185");
        }
        // A new HashMap on each call, so callers may change it freely; primitives are boxed and a
        // null content is kept as a null value. For example switchType 1, updateStatus true,
        // status 1, updateContent false and content null give {switchType=1, updateStatus=true,
        // status=1, updateContent=false, content=null}, in no fixed order.
        Map<String, Object> map = new HashMap<>();
        map.put("switchType", switchType);
        map.put("updateStatus", updateStatus);
        map.put("status", status);
        map.put("updateContent", updateContent);
        map.put("content", content);
        return map;
    }


    private int getSwitchType() {
        return switchType;
    }

    private void setSwitchType(int switchType) {
        this.switchType = switchType;
    }

    private boolean isUpdateStatus() {
        return updateStatus;
    }

    private void setUpdateStatus(boolean updateStatus) {
        this.updateStatus = updateStatus;
    }

    private int getStatus() {
        return status;
    }

    private void setStatus(int status) {
        this.status = status;
    }

    private boolean isUpdateContent() {
        return updateContent;
    }

    private void setUpdateContent(boolean updateContent) {
        this.updateContent = updateContent;
    }

    private String getContent() {
        return content;
    }

    private void setContent(String content) {
        this.content = content;
    }
}
