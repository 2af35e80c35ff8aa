/*
 * Factory contract that builds an IContainerAdapter bound to a given Context.
 */
package com.sankuai.eh.component.service.spi;

import android.content.Context;

import com.sankuai.titans.protocol.services.IContainerAdapter;

public interface ContainerAdapterFactory {

  IContainerAdapter createContainerAdapter(Context context);
}
