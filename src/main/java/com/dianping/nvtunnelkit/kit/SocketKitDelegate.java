package com.dianping.nvtunnelkit.kit;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;

import org.json.JSONObject;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.ByteBuffer;

/**
 * The socket under a tunnel connection when it is not a plain TCP socket (the QUIC socket,
 * MQuicManager.quicSocket()): connects to the remote address, writes one message per stream and
 * reads each stream's reply. Events come back through the {@link Callback} set by the connection.
 */
public interface SocketKitDelegate {

    void setCallback(Callback callback);

    void connect(long streamID, SocketAddress address) throws IOException;

    /**
     * @param earlyData data sent with the handshake (0-RTT), or null
     */
    void connect(long streamID, SocketAddress address, ByteBuffer earlyData) throws IOException;

    /**
     * Writes the buffer on a new stream and returns that stream's id.
     */
    int write(ByteBuffer byteBuffer) throws IOException;

    /**
     * Reads what has arrived on the stream into the buffer; returns the number of bytes read.
     */
    int read(ByteBuffer inputBuffer, int streamID) throws IOException;

    boolean isConnected();

    /**
     * The connection has taken what was readable on the stream and waits for more.
     */
    void readyForNextRead(int streamID);

    /**
     * Timing of the stream (for the monitor).
     */
    String getWaterFullInfo(int streamID);

    String getHandshakeInfo();

    JSONObject getHandshakeTrace();

    void close() throws IOException;

    /**
     * Events of the socket, handed to its connection.
     */
    interface Callback {

        void onConnectSuccess();

        /**
         * Connected, with the id the server gave the connection.
         */
        default void onConnectSuccess(String connectionId) {
            onConnectSuccess();
        }

        void onConnectFailed(Throwable throwable);

        /**
         * Data is readable on the stream readableId.
         */
        void onReadable(int readableId);

        /**
         * Whether the server accepted the data sent with the handshake.
         */
        default void onEarlyDataAccepted(boolean accepted) {
        }

        ConnectionConfig config();
    }
}
