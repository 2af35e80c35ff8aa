// Stand-in for the old OPPO (ColorOS) push SDK's command message (the SDK is not served by any registry; not the original): only passed back to the SDK.
package com.coloros.mcssdk.mode;

public class g_2 {
}
