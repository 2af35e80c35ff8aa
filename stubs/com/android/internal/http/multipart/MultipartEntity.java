// Stand-in for Android's hidden multipart request entity (not in the public SDK, not the original): only the type, for callers that test for it.
package com.android.internal.http.multipart;

import org.apache.http.entity.AbstractHttpEntity;

public abstract class MultipartEntity extends AbstractHttpEntity {
}
