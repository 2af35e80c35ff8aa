package com.meituan.android.mrn.event.listeners;

import android.app.Activity;

import com.meituan.android.mrn.container.MRNContainer;
import com.meituan.android.mrn.router.MRNUrl;
import com.meituan.android.mrn.utils.SceneUtils;
import com.meituan.android.mrn.utils.event.EventSource;

/** Life-cycle events of an MRN container. */
public interface ContainerListener extends EventSource {

    void onContainerWillCreate(ContainerWillCreateEvent event);

    void onContainerDidAppear(ContainerDidAppearEvent event);

    void onContainerWillDisappear(ContainerWillDisappearEvent event);

    void onContainerWillRelease(ContainerWillReleaseEvent event);

    /** Base of the container events: the container the event is about. */
    class ContainerEvent {
        public final MRNContainer context;

        public ContainerEvent(MRNContainer context) {
            this.context = context;
        }

        public MRNContainer getContext() {
            return context;
        }

        /** The activity that shows the container; null when there is none. */
        public Activity getActivity() {
            return SceneUtils.getActivity(context);
        }
    }

    /** The container is about to be created for this page address. */
    class ContainerWillCreateEvent extends ContainerEvent {
        public final MRNUrl container;

        public ContainerWillCreateEvent(MRNContainer context, MRNUrl container) {
            super(context);
            this.container = container;
        }
    }

    class ContainerDidAppearEvent extends ContainerEvent {
        public ContainerDidAppearEvent(MRNContainer context) {
            super(context);
        }
    }

    class ContainerWillDisappearEvent extends ContainerEvent {
        public ContainerWillDisappearEvent(MRNContainer context) {
            super(context);
        }
    }

    class ContainerWillReleaseEvent extends ContainerEvent {
        public ContainerWillReleaseEvent(MRNContainer context) {
            super(context);
        }
    }
}
