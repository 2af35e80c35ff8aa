/*
 * Holds a player-type switch read by Gson from JSON: an enable flag, a new player type number and
 * a string blacklist, each bound to its key. Absent keys leave false, 0 or null.
 */
package com.sankuai.meituan.mtlive.core.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PlayerTypeConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3940711811963071202L);
    }

    @SerializedName("mtlive_playertype_enable")
    public boolean playerTypeEnable;
    @SerializedName("new_playerType")
    public int newPlayerType;
    @SerializedName("playerType_blackList")
    public List<String> playerTypeBlackList;

}
