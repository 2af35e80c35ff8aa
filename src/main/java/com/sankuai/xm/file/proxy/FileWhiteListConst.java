/*
 * Holds fixed sets of host names, one per environment, each a HashSet built from an array so
 * membership checks are quick.
 */
package com.sankuai.xm.file.proxy;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.util.CollectionUtils;

import java.util.HashSet;
import java.util.Set;

public class FileWhiteListConst {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4822410325210520182L);
    }

    /**
     * The release and staging sets list the same eleven hosts.
     */
    public static final Set<String> RELEASE_URLS = new HashSet<>(CollectionUtils.asList(new String[]{"file.chat.example", "file.corp.example", "file.vip.chat.example",
            "pan.chat.example", "file2.corp.example", "api.chat.example", "web.corp.example", "file-st.chat.example", "mbox.xm.st.corp.example", "api.st.chat.example", "api.xm.st.corp.example"}));
    public static final Set<String> STAGING_URLS = new HashSet<>(CollectionUtils.asList(new String[]{"file.chat.example", "file.corp.example", "file.vip.chat.example",
            "pan.chat.example", "file2.corp.example", "api.chat.example", "web.corp.example", "file-st.chat.example", "mbox.xm.st.corp.example", "api.st.chat.example", "api.xm.st.corp.example"}));
    /**
     * The test and dev sets each hold a single host.
     */
    public static final Set<String> TEST_URLS = new HashSet<>(CollectionUtils.asList(new String[]{"api.xm.test.corp.example"}));
    public static final Set<String> DEV_URLS = new HashSet<>(CollectionUtils.asList(new String[]{"api.xm.dev.corp.example"}));
}
