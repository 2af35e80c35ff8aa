// Stand-in for the locate SDK's beacon packet (outside code no registry serves; not the original): the beacon id (uuid, major, minor) to advertise.
package com.meituan.android.common.locate.transmitter.beacon;

public class BeaconPacket {
    public final String uuid;
    public final int major;
    public final int minor;

    public BeaconPacket(String uuid, int major, int minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }
}
