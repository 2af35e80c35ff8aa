/*
 * A mutable record for one process: its name, three Class references for its UI, receiver and
 * service components, and a state. Both constructors start state at ProcessState.PENDING, and
 * callers advance it later through setState. All other fields can be replaced through their
 * setters at any time.
 */
package com.sankuai.meituan.multiprocess.process;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ProcessInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String processName;

    private Class processUI;

    private Class processReceiver;

    private Class processService;

    /**
     * Never null after normal construction. setState accepts null, and toString then prints
     * "null".
     */
    private ProcessState state;

    static {
        com.meituan.android.paladin.b.a("24ee103053eb8cec2b263e7ac0bc00ad");
    }

    public ProcessInfo() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "70f35b2b2b48e06e19dc4b6a465e0f68", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "70f35b2b2b48e06e19dc4b6a465e0f68");
            return;
        }
        // The no-argument form leaves the name and all three classes null, to be filled through
        // the setters.
        this.state = ProcessState.PENDING;
    }

    public ProcessInfo(String processName, Class processUI, Class processReceiver, Class processService) {
        if (PatchProxy.isSupport(new Object[]{processName, processUI, processReceiver, processService}, this, changeQuickRedirect, false, "bb5cd662ba3569cc717ddf8ef4348a62", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{processName, processUI, processReceiver, processService}, this, changeQuickRedirect, false, "bb5cd662ba3569cc717ddf8ef4348a62");
            return;
        }
        // The state is set before the other fields. A patched constructor skips all of these
        // assignments.
        this.state = ProcessState.PENDING;
        this.processName = processName;
        this.processUI = processUI;
        this.processReceiver = processReceiver;
        this.processService = processService;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public Class getProcessUI() {
        return processUI;
    }

    public void setProcessUI(Class processUI) {
        this.processUI = processUI;
    }

    public Class getProcessReceiver() {
        return processReceiver;
    }

    public void setProcessReceiver(Class processReceiver) {
        this.processReceiver = processReceiver;
    }

    public ProcessState getState() {
        return state;
    }

    public void setState(ProcessState state) {
        this.state = state;
    }

    public Class getProcessService() {
        return processService;
    }

    public void setProcessService(Class processService) {
        this.processService = processService;
    }

    @Override
    public String toString() {
        // When patched, the patch's return value is used as the whole string.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "705d2a15c14405343c1fe2e42f7e3412", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "705d2a15c14405343c1fe2e42f7e3412");
        }
        // Only the name and state are printed. A process named ":ipc" prints as
        // MCProcessInfo{processName=':ipc', state=…}, with the state's string form in place of the
        // ellipsis.
        return "MCProcessInfo{" +
                "processName='" + processName + '\'' +
                ", state=" + state +
                '}';
    }
}
