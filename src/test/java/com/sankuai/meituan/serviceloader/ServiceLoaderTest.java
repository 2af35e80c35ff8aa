package com.sankuai.meituan.serviceloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.meituan.retail.settle_in.RetailSettleInSchemeAdapter;
import com.sankuai.wme.common.IApplication;
import com.sankuai.wme.common.ISchemeAdapter;
import com.sankuai.wme.flutter.FlutterApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceLoaderTest {

    @Test
    public void createsTheApplicationPartsFromItsTable() {
        ServiceLoader.init(RuntimeEnvironment.getApplication(), null);

        List<IApplication> parts = ServiceLoader.getServices(IApplication.class, null);

        assertTrue(parts.stream().anyMatch(part -> part instanceof FlutterApplication));
    }

    @Test
    public void aKeyPicksItsOwnImplementation() {
        ServiceLoader.init(RuntimeEnvironment.getApplication(), null);

        List<ISchemeAdapter> adapters = ServiceLoader.getServices(ISchemeAdapter.class, "retail_settle_in_scheme");

        assertEquals(1, adapters.size());
        assertTrue(adapters.get(0) instanceof RetailSettleInSchemeAdapter);
    }
}
