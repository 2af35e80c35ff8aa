// Stand-in for the locate SDK's advertiser type (outside code no registry serves; not the original): starts and stops advertising one beacon packet.
package com.meituan.android.common.locate.transmitter.beacon;

public interface Advertiser {
    boolean isAdvertising();

    void startAdvertising(BeaconPacket packet);

    void stopAdvertising();
}
