package com.meituan.android.mss.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The string an MSS request is signed over: the sub-resources of the URL's query are listed after
 * the path, separated by "&", whether or not they carry a value.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureGeneratorTest {

    @Test
    public void aSubResourceWithoutValueIsSeparatedFromTheNextOne() {
        String toSign = SignatureGenerator.buildStringToSign("GET", "", "", "d",
                "https://mss.example.com/bucket/a.png?acl&versionId=3", null);

        assertEquals("GET\n\n\nd\n/bucket/a.png?acl&versionId=3", toSign);
    }
}
