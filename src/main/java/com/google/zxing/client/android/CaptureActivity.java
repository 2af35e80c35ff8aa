// Stand-in for the zxing capture fork's CaptureActivity (com.google.zxing.client.android, not served; not the original): the plain QR scan screen, i.e. ArSupportCaptureActivity opened without an AR id (QR mode).
package com.google.zxing.client.android;

public class CaptureActivity extends ArSupportCaptureActivity {
}
