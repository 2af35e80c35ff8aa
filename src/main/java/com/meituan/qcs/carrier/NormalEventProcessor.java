/*
 * Consumes normal-priority events on a worker thread and writes them to the EventStore in batches
 * rather than one at a time. Events collect in buffer. A batch is written when it reaches five
 * events, or when the worker passes null after an idle poll while something is still buffered.
 */
package com.meituan.qcs.carrier;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.qcs.carrier.cache.EventStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * normal level priority event processor
 * stores the events in the local event cache in batches
 */
public class NormalEventProcessor extends QueueWorker<CarrierEvent> {
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(-4570444939275323453L);
	}

	/**
	 * Holds pending events that are not yet written, and is cleared only after insertAll returns
	 * without throwing.
	 */
	public List<CarrierEvent> buffer;

	public EventStore eventCache;

	public static final String TAG = NormalEventProcessor.class.getSimpleName();

	public NormalEventProcessor(@NonNull BoundedQueue<CarrierEvent> queue,
			@NonNull EventStore eventCache) {
		super("QCS-CarrierNormalProcessor", queue);
		Object[] objects = new Object[]{queue, eventCache};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(objects, this, redirect, false, "15b62aeaae3ca38214a8ecc64a3ccdcd",
				6917529027641081856L)) {
			PatchProxy.accessDispatch(objects, this, redirect, false,
					"15b62aeaae3ca38214a8ecc64a3ccdcd");
			return;
		}
		buffer = new ArrayList<>();
		this.eventCache = eventCache;
	}

	@Override
	public final void process(@Nullable CarrierEvent event) {
		Object[] objects = new Object[]{event};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(objects, this, redirect, false, "f70e029c2e7c6ffe930d5ed79035033c",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(objects, this, redirect, false,
					"f70e029c2e7c6ffe930d5ed79035033c");
			return;
		}
		if (event != null) {
			buffer.add(event);
		}
		// Flush when five events are held, or on an idle tick with a partial batch. For example,
		// three events followed by a two-second timeout means the null call writes those three. If
		// insertAll throws, the exception is logged and the buffer is kept, so those events go out
		// with newer ones on the next flush and a batch can then exceed five.
		if ((event == null && buffer.size() > 0) || buffer.size() >= 5) {
			try {
				eventCache.insertAll(buffer);
				buffer.clear();
			} catch (Exception e) {
				CarrierUtils.logInfo(TAG, String.valueOf(e));
			}
		}
	}

	/**
	 * Applies the same buffering and flush rule as process, but logs the exception's localized
	 * message instead of its string form.
	 */
	private void addAndFlush(@Nullable CarrierEvent event) {
		Object[] objects = new Object[]{event};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(objects, this, redirect, false, "f70e029c2e7c6ffe930d5ed79035033c",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(objects, this, redirect, false,
					"f70e029c2e7c6ffe930d5ed79035033c");
			return;
		}
		if (event != null) {
			buffer.add(event);
		}
		if ((event == null && buffer.size() > 0) || buffer.size() >= 5) {
			try {
				eventCache.insertAll(buffer);
				buffer.clear();
			} catch (Exception e) {
				CarrierUtils.logInfo(TAG, e.getLocalizedMessage());
			}
		}
	}
}
