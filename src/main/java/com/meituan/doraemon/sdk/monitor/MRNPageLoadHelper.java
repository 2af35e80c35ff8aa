/*
 * Records one first-screen render measurement per page and reports it through MonitorReporter. A
 * caller builds it with newInstance, may call setBiz, markPageLoadStart and addTag, and then calls
 * loadFmpBeanAndSend. That call takes the FsRenderTimeBean from the container's render monitor and
 * hands it to send. send reconciles the start time between this helper and the bean, and reports a
 * fast-render rate and the render duration only when rendering ended after the start. It also
 * reports a status-code sample whenever the bean exists. Tags, biz and the start time must be set
 * before loadFmpBeanAndSend, because send reads them only during that call.
 */
package com.meituan.doraemon.sdk.monitor;

import com.meituan.android.mrn.container.MRNContainerDelegate;
import com.meituan.android.mrn.monitor.MonitorFilter;
import com.meituan.android.mrn.monitor.MonitorReporter;
import com.meituan.android.mrn.utils.FsRenderTimeBean;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.preload.MCPreloadManager;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.ab.MCProcessHorn;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class MRNPageLoadHelper {
    /**
     * Each method first asks PatchProxy.isSupport with its own key; when that accepts, the result
     * of accessDispatch is used and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set from the container in loadFmpBeanAndSend; until then it is null and send returns without
     * reporting.
     */
    private FsRenderTimeBean bean;

    /**
     * Zero means no start was marked, and send then copies the bean's start time into it.
     */
    private long startTimestamp;

    private String miniId;
    private String version;

    /**
     * Combined with miniId by CommonUtils.convertToBundleName to look up the preload status; it
     * stays null unless setBiz was called.
     */
    private String biz;

    private boolean isAlone;

    /**
     * Extra tags merged into both reports; a key added again overwrites its earlier value.
     */
    private HashMap<String, String> tags;

    /**
     * Set before the filter check, so a filtered page still counts as reported and later calls
     * return at once.
     */
    private boolean hasReport;

    static {
        Paladin.record("e43adfbd93ce4ef11e87f2d5653830df");
    }

    public static MRNPageLoadHelper newInstance(boolean isAlonePage) {
        // The boolean reaches PatchProxy as a Byte of 1 or 0.
        Object[] args = {new Byte(isAlonePage ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MRNPageLoadHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "057d45e8e3076edc7d3a81d2f215f000",
                4611686018427387904L)) {
            return (MRNPageLoadHelper) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "057d45e8e3076edc7d3a81d2f215f000");
        }
        return new MRNPageLoadHelper(isAlonePage);
    }

    public MRNPageLoadHelper(boolean isAlonePage) {
        Object[] args = {new Byte(isAlonePage ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MRNPageLoadHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b75d92690360246b81948c50b81b7220",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b75d92690360246b81948c50b81b7220");
            return;
        }
        // Created here so addTag can merge into it before any report is sent.
        tags = new HashMap<>();
        hasReport = false;
        isAlone = isAlonePage;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void loadFmpBeanAndSend(MRNContainerDelegate container, String miniId, String version) {
        Object[] args = {container, miniId, version};
        ChangeQuickRedirect changeQuickRedirect = MRNPageLoadHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e091184dc4da026caea828b701d93ce4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e091184dc4da026caea828b701d93ce4");
            return;
        }
        // Checking each link of container.mInstance.getFsRenderMonitor() avoids a
        // NullPointerException when the page has no render monitor yet; such a call leaves
        // hasReport false, so a later call can still report.
        if (container == null || container.mInstance == null || container.mInstance.getFsRenderMonitor() == null || hasReport) {
            return;
        }
        hasReport = true;
        this.miniId = miniId;
        this.version = version;
        bean = container.mInstance.getFsRenderMonitor().fsRenderTimeBean;
        // MonitorFilter decides by bundle and component name; for a filtered page the bean is
        // stored but nothing is sent.
        if (!MonitorFilter.isFiltered(container.getBundleName(), container.getComponentName())) {
            send();
        }
    }

    public void markPageLoadStart(long startTimestamp) {
        Object[] args = {new Long(startTimestamp)};
        ChangeQuickRedirect changeQuickRedirect = MRNPageLoadHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "88794d6903aca034b6eb33c13d338c91",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "88794d6903aca034b6eb33c13d338c91");
            return;
        }
        // Takes effect only if called before loadFmpBeanAndSend, because send reads it only during
        // that call.
        this.startTimestamp = startTimestamp;
    }

    public void addTag(HashMap<String, String> tag) {
        Object[] args = {tag};
        ChangeQuickRedirect changeQuickRedirect = MRNPageLoadHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "46a421be051fa6ac657e14eef30a0dc4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "46a421be051fa6ac657e14eef30a0dc4");
            return;
        }
        // A null map makes HashMap.putAll throw a NullPointerException.
        tags.putAll(tag);
    }

    private void send() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MRNPageLoadHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "aed236f91158e1b0a25aa3689ede7a2d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "aed236f91158e1b0a25aa3689ede7a2d");
            return;
        }
        if (bean == null) {
            return;
        }

        // Whichever side holds a start time wins: an unset helper takes the bean's startTime,
        // while a marked start overwrites bean.startTime so both reports measure from the same
        // point.
        if (startTimestamp == 0) {
            startTimestamp = bean.startTime;
        } else {
            bean.startTime = startTimestamp;
        }

        // Both checks keep missing or negative durations out of the rate. Example: a start of 1000
        // and an fsRenderTime of 1800 give 800 ms, which is not above 1000, so the sample is 1f;
        // an fsRenderTime of 2500 gives 1500 ms and a sample of 0f.
        if (bean.fsRenderTime > 0 && bean.fsRenderTime > startTimestamp) {
            MonitorReporter.getInstance().addTags(tags)
                    .addTag("MCPageIsAlone", isAlone + "")
                    .addTag("MP_PROCESS_MODE", String.valueOf(MCProcessHorn.getInstance().isMulProcess()))
                    .addTag("MCPreloadType", MCPreloadManager.getPreloadStatus(CommonUtils.convertToBundleName(biz, miniId)) + "")
                    .reportRate(bean, "MCMRNFSRate",
                            bean.fsRenderTime - startTimestamp > 1000 ? 0f : 1f);

            // The long difference is narrowed to int before it is stored for this miniId in
            // MCEnviroment.
            int time = (int) (bean.fsRenderTime - startTimestamp);

            MCEnviroment.setFSTime(miniId, time);
        }

        // Sent whenever the bean exists, even when the rate was skipped, carrying the status code
        // as a tag and the bean's isStatusCodeException flag.
        MonitorReporter.getInstance().addTags(tags)
                .addTag("MCPageIsAlone", isAlone + "")
                .addTag("FSStatusCode", bean.getStatusCode() + "")
                .reportException(bean, "MCMRNFSRenderException", bean.isStatusCodeException);
    }

}
