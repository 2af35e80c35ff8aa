/*
 * Defines an unchecked exception for the perf list and four nested subclasses, one for each
 * failure stage named by its class. Every class has a message-only constructor and a
 * message-plus-cause constructor, and both pass straight to RuntimeException. Because they are
 * runtime exceptions, they need no throws clauses. A single catch of PerfListException handles
 * every stage, while catching a subclass narrows the handling to one stage.
 */
package com.meituan.msc.mmpviews.perflist;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PerfListException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(534474813899933797L);
    }

    public PerfListException(String message) {
        super(message);
    }

    public PerfListException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * A catch of PerfListException also catches this class and the other nested subclasses.
     */
    public static class InfoWrapperNotReadyException extends PerfListException {
        public static ChangeQuickRedirect changeQuickRedirect;

        public InfoWrapperNotReadyException(String message) {
            super(message);
        }

        public InfoWrapperNotReadyException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static class CreateMainJSEngineException extends PerfListException {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CreateMainJSEngineException(String message) {
            super(message);
            Object[] params = new Object[]{message};
            ChangeQuickRedirect changeQuickRedirect = CreateMainJSEngineException.changeQuickRedirect;
            // super has already set the message, so a patch dispatched here acts on an exception
            // that is already built. Nothing follows in the constructor, so no early return is
            // needed.
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "3bea93458f2cfa4f3ad0ca3a0c17bcb1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "3bea93458f2cfa4f3ad0ca3a0c17bcb1");
            }
        }

        public CreateMainJSEngineException(String message, Throwable cause) {
            super(message, cause);
            Object[] params = new Object[]{message, cause};
            ChangeQuickRedirect changeQuickRedirect = CreateMainJSEngineException.changeQuickRedirect;
            // This follows the same pattern as the single-argument constructor, with the cause
            // also included in the patch parameters.
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "e74cc92dc055de693a12b5509d299133", 6917529027641081856L)) {
                PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "e74cc92dc055de693a12b5509d299133");
            }
        }
    }

    public static class InjectBasePkgException extends PerfListException {
        public static ChangeQuickRedirect changeQuickRedirect;

        public InjectBasePkgException(String message) {
            super(message);
        }

        public InjectBasePkgException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static class InjectBuzPkgOrCreateViewException extends PerfListException {
        public static ChangeQuickRedirect changeQuickRedirect;

        public InjectBuzPkgOrCreateViewException(String message) {
            super(message);
        }

        public InjectBuzPkgOrCreateViewException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
