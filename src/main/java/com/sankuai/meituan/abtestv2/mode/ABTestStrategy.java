/*
 * A deprecated JSON-mapped data holder for one strategy, with its tags, id, name, description and
 * experiment id; it carries no behavior.
 */
package com.sankuai.meituan.abtestv2.mode;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.turbo.annotations.JsonType;
import com.meituan.robust.ChangeQuickRedirect;

@Deprecated
@JsonType
public final class ABTestStrategy {
    static {
        Paladin.record(8798474829591768350L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String[] tags;
    public String id;
    public String name;
    public String description;
    public String expId;

}
