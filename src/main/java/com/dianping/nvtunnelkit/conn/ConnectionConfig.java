package com.dianping.nvtunnelkit.conn;

/**
 * Settings of one tunnel connection (the lower, connection-level counterpart of TunnelConfig):
 * the A/B test flag, how the socket is read, and the weights used to score connections
 * (TNBaseConnection.connectionWeight expects four of them). Immutable; change through newBuilder().
 */
public class ConnectionConfig {

    /**
     * How a connection reads its socket. QUIC connections force BLOCKING (MQuicManager.transform).
     */
    public enum ReadMode {
        NON_BLOCKING,
        BLOCKING
    }

    private final String connectionABTestFlag;
    private final ReadMode readMode;
    private final int[] connectionWeight;

    private ConnectionConfig(Builder builder) {
        this.connectionABTestFlag = builder.connectionABTestFlag;
        this.readMode = builder.readMode;
        this.connectionWeight = builder.connectionWeight;
    }

    public String getConnectionABTestFlag() {
        return connectionABTestFlag;
    }

    public ReadMode getReadMode() {
        return readMode;
    }

    public int[] getConnectionWeight() {
        return connectionWeight;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        private String connectionABTestFlag;
        private ReadMode readMode = ReadMode.NON_BLOCKING;
        private int[] connectionWeight;

        public Builder() {
        }

        Builder(ConnectionConfig config) {
            this.connectionABTestFlag = config.connectionABTestFlag;
            this.readMode = config.readMode;
            this.connectionWeight = config.connectionWeight;
        }

        public Builder connectionABTestFlag(String flag) {
            this.connectionABTestFlag = flag;
            return this;
        }

        public Builder readMode(ReadMode readMode) {
            this.readMode = readMode;
            return this;
        }

        public Builder connectionWeight(int[] weight) {
            this.connectionWeight = weight;
            return this;
        }

        public ConnectionConfig build() {
            return new ConnectionConfig(this);
        }
    }
}
