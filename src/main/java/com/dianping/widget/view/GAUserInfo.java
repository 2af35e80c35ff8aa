// Stand-in for com.dianping.widget.view.GAUserInfo (Dianping GA/Judas statistics user info), not the original: only the type, as used by com.soldedor.ad.resource.model.ModuleInfo2.
package com.dianping.widget.view;

public class GAUserInfo {

    /**
     * Position of the element; null or Integer.MAX_VALUE when unset.
     */
    public Integer index;
    public String lx_channel;

    /**
     * Copies the fields of src (nothing when src is null).
     */
    public void deepClone(GAUserInfo src) {
        if (src == null) {
            return;
        }
        this.index = src.index;
        this.lx_channel = src.lx_channel;
    }

    /**
     * Writes the set fields into map under their field names; custom entries, when given, are
     * added too.
     */
    public void updateGAUserInfo(java.util.Map<String, String> map, java.util.Map<String, String> custom) {
        if (map == null) {
            return;
        }
        if (index != null) {
            map.put("index", String.valueOf(index));
        }
        if (lx_channel != null) {
            map.put("lx_channel", lx_channel);
        }
        if (custom != null) {
            map.putAll(custom);
        }
    }

    /**
     * Hash of the field values, used in statistic signatures.
     */
    public int getHash() {
        return java.util.Arrays.hashCode(new Object[]{index, lx_channel});
    }
}
