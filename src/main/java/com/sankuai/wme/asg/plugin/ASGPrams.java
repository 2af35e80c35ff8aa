/*
 * Guide-play request fields, filled by the API layer or by Gson from JavaScript arguments through
 * matching field names; asgId is marked required and the others may be null.
 */
package com.sankuai.wme.asg.plugin;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
@Keep
public class ASGPrams {
    @MsiParamChecker(required = true)
    public String asgId;
    public Integer max_play_count;
    public Double time_interval;
    public String actionType;
    public String suffixKey;
    public Integer beSuccessful;

    static {
        Paladin.record(7667734215103086866L);
    }
}
