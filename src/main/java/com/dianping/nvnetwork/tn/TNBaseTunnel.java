/*
 * Abstract tunnel adapter that carries TNRequest and TNResponse over a BinaryTunnel: the
 * constructor builds the binary tunnel, lets the subclass configure it through initBinaryLayer,
 * then registers it with the base adapter via setUpTunnelAndTransmitter.
 */
package com.dianping.nvnetwork.tn;

import android.content.Context;

import com.dianping.nvbinarytunnel.BinaryRPackage;
import com.dianping.nvbinarytunnel.BinarySPackage;
import com.dianping.nvbinarytunnel.BinaryTunnel;
import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.TNResponse;
import com.dianping.nvnetwork.TNTunnelConfig;
import com.dianping.nvtunnelkit.kit.AddressDelegate;
import com.dianping.nvtunnelkit.kit.NvTunnelCoreBaseAdapter;
import com.dianping.nvtunnelkit.kit.TunnelConfig;
import com.dianping.nvtunnelkit.logger.LogTagUtils;

import java.nio.ByteBuffer;

public abstract class TNBaseTunnel<C extends TNBaseConnection> extends NvTunnelCoreBaseAdapter<C, TNRequest, TNResponse, BinarySPackage, BinaryRPackage> {
    private static final String TAG = LogTagUtils.logTag("TNBaseTunnel");

    private BinaryTunnel<C> tunnelKit;
    private TNTunnelConfig tnTunnelConfig;

    public TNBaseTunnel(Context context, TNTunnelConfig tunnelConfig, TunnelConfig tunnelKitConfig, AddressDelegate addressDelegate) {
        super();
        tunnelKit = new BinaryTunnel<>(context, tunnelKitConfig, addressDelegate);
        // Runs inside the constructor before tnTunnelConfig is set and before subclass fields are
        // initialized, so an override that reads either sees null or default values.
        initBinaryLayer(tunnelKit);
        tnTunnelConfig = tunnelConfig;
        // One 1-byte buffer is shared by every holder package; newHolder ignores the request and
        // passes the same buffer to BinarySPackage.from each time.
        final ByteBuffer HOLDER = ByteBuffer.allocate(1);
        setUpTunnelAndTransmitter(tunnelKit, new HolderDelegate<BinarySPackage, TNRequest>() {
            @Override
            public BinarySPackage newHolder(TNRequest request) {
                return BinarySPackage.from(HOLDER);
            }
        });
    }

    public TNTunnelConfig getTNTunnelConfig() {
        return tnTunnelConfig;
    }

    public abstract void initBinaryLayer(BinaryTunnel<C> binaryTunnel);
}
