// Stand-in for the platform IM's video-record plugin (not the original): it keeps the longest duration and the page parameters it is given; the recorder page it opens (PTIMRecordFragment) is not in this build, so opening it records nothing.
package com.meituan.android.ptcommonim.video.plugin;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;

public class PTRecordPlugin extends Plugin {

    /** The longest video that may be recorded, in milliseconds. */
    private long maxDuration;
    private PTIMCommonBean commonParamBean;

    public PTRecordPlugin(Context context) {
        super(context);
    }

    public PTRecordPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PTRecordPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public void setCommonParamBean(PTIMCommonBean commonParamBean) {
        this.commonParamBean = commonParamBean;
    }

    public PTIMCommonBean getCommonParamBean() {
        return commonParamBean;
    }
}
