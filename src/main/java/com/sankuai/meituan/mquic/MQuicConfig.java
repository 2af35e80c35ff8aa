/*
 * Holds the tunable values handed to the QUIC layer, grouped into three inner holders for
 * transport parameters, congestion control and client-side behaviour. The constructor creates one
 * of each holder, and the getters return those same instances, so callers fill in values in place
 * through setters or the public fields before passing the whole object on, as
 * MQuicManager.setQuicConfig does. Numeric fields that are never set keep Java's zero default and
 * booleans stay false, except the ClientCustomConfig fields that have explicit initializers. The
 * static flags and counter at the top belong to the process, not to any one config instance.
 */
package com.sankuai.meituan.mquic;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MQuicConfig {
    /**
     * Static redirect slot read by the instrumented setters and passed to PatchProxy; it starts
     * null and is shared by every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each holder is created once by the constructor and never replaced by this class, though the
     * public fields allow outside code to reassign them.
     */
    public TransportConfig transportConfig;
    public CongestionConfig congestionConfig;
    public ClientCustomConfig clientCustomConfig;

    /**
     * Static, so one value applies across the whole process and is not part of what a single
     * MQuicConfig carries; both flags start false.
     */
    public static boolean quicImplV2Enable = false;
    public static boolean quicClientV2Enable = false;

    /**
     * Also static, starting at 0 and false, and shared by every instance in the same way as the
     * flags above.
     */
    public static int loopNum = 0;
    public static boolean switchSocketCb = false;

    static {
        Paladin.record(-5949648637184856656L);
    }

    /**
     * The holders are inner classes, so they are created here against this instance; outside code
     * would need the config.new TransportConfig() form to make one of its own, and the getters
     * avoid that.
     */
    public MQuicConfig() {
        transportConfig = new TransportConfig();
        congestionConfig = new CongestionConfig();
        clientCustomConfig = new ClientCustomConfig();
    }

    /**
     * Returns the live holder, not a copy, so a setter called on the result changes this config
     * directly.
     */
    public TransportConfig getTransportConfig() {
        return transportConfig;
    }

    public CongestionConfig getCongestionConfig() {
        return congestionConfig;
    }

    public ClientCustomConfig getClientCustomConfig() {
        return clientCustomConfig;
    }

    /**
     * Transport parameters stored as raw longs and booleans with no range checks; any value,
     * including 0 or a negative, is stored exactly as given.
     */
    public class TransportConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Left at 0 until setMax_idle_timeout_ or a direct field write supplies a value.
         */
        public long max_idle_timeout_;
        public long max_ack_delay_;
        public long initial_max_data_;
        public long initial_max_stream_data_bidi_local_;
        public long initial_max_stream_data_bidi_remote_;
        public long initial_max_stream_data_uni_;
        public long initial_max_streams_bidi_;
        public long initial_max_streams_uni_;
        public long active_connection_id_limit_;
        public long max_retransmit_duration_;
        public boolean enable_0_rtt_;
        public boolean disable_active_migration_;

        /**
         * The boolean setters assign directly, while every long setter below first offers the call
         * to PatchProxy.
         */
        public void setDisable_active_migration_(boolean disable_active_migration_) {
            this.disable_active_migration_ = disable_active_migration_;
        }

        public void setEnable_0_rtt_(boolean enable_0_rtt_) {
            this.enable_0_rtt_ = enable_0_rtt_;
        }

        public void setInitial_max_data_(long initial_max_data_) {
            // Boxes the argument into the array PatchProxy expects; when isSupport returns true,
            // the call goes to accessDispatch and returns early, so the field assignment below is
            // skipped.
            Object[] objArr = {new Long(initial_max_data_)};
            ChangeQuickRedirect changeQuickRedirect = TransportConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "25239f24fed989f5eeb7a7fc0581edb5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "25239f24fed989f5eeb7a7fc0581edb5");
                return;
            }
            // Reached only when no redirect applies; the same guard-then-assign pattern repeats in
            // every long setter of this holder and of CongestionConfig, each with its own method
            // key.
            this.initial_max_data_ = initial_max_data_;
        }

        public void setInitial_max_stream_data_bidi_local_(long initial_max_stream_data_bidi_local_) {
            Object[] objArr = {new Long(initial_max_stream_data_bidi_local_)};
            ChangeQuickRedirect changeQuickRedirect = TransportConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "422bd38d92ba0793804523ee79e545ef", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "422bd38d92ba0793804523ee79e545ef");
                return;
            }
            // Plain store with no check against the remote or unidirectional limits; the three
            // stream-data values are independent fields.
            this.initial_max_stream_data_bidi_local_ = initial_max_stream_data_bidi_local_;
        }

        public void setInitial_max_stream_data_bidi_remote_(long initial_max_stream_data_bidi_remote_) {
            Object[] objArr = {new Long(initial_max_stream_data_bidi_remote_)};
            ChangeQuickRedirect changeQuickRedirect = TransportConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c9b3615193c6eb175a535ae28d40ac27", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c9b3615193c6eb175a535ae28d40ac27");
                return;
            }
            this.initial_max_stream_data_bidi_remote_ = initial_max_stream_data_bidi_remote_;
        }

        public void setInitial_max_stream_data_uni_(long initial_max_stream_data_uni_) {
            Object[] objArr = {new Long(initial_max_stream_data_uni_)};
            ChangeQuickRedirect changeQuickRedirect = TransportConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc7c0067b0c73b3c15e4ca4b1609f52e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc7c0067b0c73b3c15e4ca4b1609f52e");
                return;
            }
            this.initial_max_stream_data_uni_ = initial_max_stream_data_uni_;
        }

        public void setInitial_max_streams_bidi_(long initial_max_streams_bidi_) {
            Object[] objArr = {new Long(initial_max_streams_bidi_)};
            ChangeQuickRedirect changeQuickRedirect = TransportConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "20b5a4f5efebde122483bed46efbf32a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "20b5a4f5efebde122483bed46efbf32a");
                return;
            }
            // The stream-count fields are longs like the data limits, so no narrowing happens here
            // whatever the value.
            this.initial_max_streams_bidi_ = initial_max_streams_bidi_;
        }

        public void setInitial_max_streams_uni_(long initial_max_streams_uni_) {
            Object[] objArr = {new Long(initial_max_streams_uni_)};
            ChangeQuickRedirect changeQuickRedirect = TransportConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "64c416f4823148705b8ae5f5515ded46", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "64c416f4823148705b8ae5f5515ded46");
                return;
            }
            this.initial_max_streams_uni_ = initial_max_streams_uni_;
        }

        public void setMax_ack_delay_(long max_ack_delay_) {
            Object[] objArr = {new Long(max_ack_delay_)};
            ChangeQuickRedirect changeQuickRedirect = TransportConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d53b39f20849217ccd6f63fa2cd31cf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d53b39f20849217ccd6f63fa2cd31cf");
                return;
            }
            this.max_ack_delay_ = max_ack_delay_;
        }

        public void setMax_idle_timeout_(long max_idle_timeout_) {
            Object[] objArr = {new Long(max_idle_timeout_)};
            ChangeQuickRedirect changeQuickRedirect = TransportConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "83fd7565025f29e753a97d37e2799a7c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "83fd7565025f29e753a97d37e2799a7c");
                return;
            }
            this.max_idle_timeout_ = max_idle_timeout_;
        }

        public void setActive_connection_id_limit_(long active_connection_id_limit_) {
            Object[] objArr = {new Long(active_connection_id_limit_)};
            ChangeQuickRedirect changeQuickRedirect = TransportConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "db47d36e0a98ce909bdd661cab274c2d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "db47d36e0a98ce909bdd661cab274c2d");
                return;
            }
            // As in the other long setters, the value is stored unchanged when no redirect
            // applies; 0 or a negative is not rejected.
            this.active_connection_id_limit_ = active_connection_id_limit_;
        }

        public void setMax_retransmit_duration_(long max_retransmit_duration_) {
            Object[] objArr = {new Long(max_retransmit_duration_)};
            ChangeQuickRedirect changeQuickRedirect = TransportConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9453b6f7aaac7ecd1f8c4cda4da976cd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9453b6f7aaac7ecd1f8c4cda4da976cd");
                return;
            }
            this.max_retransmit_duration_ = max_retransmit_duration_;
        }

        /**
         * The only getter on this holder; the other values are read through their public fields.
         */
        public boolean isEnable_0_rtt_() {
            return enable_0_rtt_;
        }
    }

    /**
     * Congestion-control settings; cc_algo_ and the use_* switches are ints rather than booleans,
     * so any int value passes through unchecked.
     */
    public class CongestionConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int cc_algo_;
        public long init_cwnd_;
        public long max_udp_payload_size_;
        public long initial_rtt_;
        public long ack_thresh_;
        public int use_adaptive_reorder_threshold_;
        public int use_min_rtt_expire;
        public int use_app_limit_;
        public int use_dynamic_switch_cc_algo_;

        /**
         * The int setters here assign directly with no PatchProxy guard, unlike the long setters
         * further down.
         */
        public void setUse_dynamic_switch_cc_algo_(int use_dynamic_switch_cc_algo_) {
            this.use_dynamic_switch_cc_algo_ = use_dynamic_switch_cc_algo_;
        }

        public void setUse_adaptive_reorder_threshold_(int use_adaptive_reorder_threshold_) {
            this.use_adaptive_reorder_threshold_ = use_adaptive_reorder_threshold_;
        }

        public void setUse_app_limit_(int use_app_limit_) {
            this.use_app_limit_ = use_app_limit_;
        }

        public void setUse_min_rtt_expire(int use_min_rtt_expire) {
            this.use_min_rtt_expire = use_min_rtt_expire;
        }

        public void setCc_algo_(int cc_algo_) {
            this.cc_algo_ = cc_algo_;
        }

        /**
         * Same guard-then-assign shape as the TransportConfig long setters; it uses
         * CongestionConfig's own static redirect slot, not TransportConfig's.
         */
        public void setInit_cwnd_(long init_cwnd_) {
            Object[] objArr = {new Long(init_cwnd_)};
            ChangeQuickRedirect changeQuickRedirect = CongestionConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6474bef0dc6ddb28e5f7cc1204ef1d1f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6474bef0dc6ddb28e5f7cc1204ef1d1f");
                return;
            }
            this.init_cwnd_ = init_cwnd_;
        }

        public void setMax_udp_payload_size_(long max_udp_payload_size_) {
            Object[] objArr = {new Long(max_udp_payload_size_)};
            ChangeQuickRedirect changeQuickRedirect = CongestionConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7d60a661b9dfdd3d3b3dcfb0fcc0c7c2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7d60a661b9dfdd3d3b3dcfb0fcc0c7c2");
                return;
            }
            this.max_udp_payload_size_ = max_udp_payload_size_;
        }

        public void setInitial_rtt_(long initial_rtt_) {
            Object[] objArr = {new Long(initial_rtt_)};
            ChangeQuickRedirect changeQuickRedirect = CongestionConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "44216afff01347cba29b7ebd6d2728e5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "44216afff01347cba29b7ebd6d2728e5");
                return;
            }
            this.initial_rtt_ = initial_rtt_;
        }

        public void setAck_thresh_(long ack_thresh_) {
            Object[] objArr = {new Long(ack_thresh_)};
            ChangeQuickRedirect changeQuickRedirect = CongestionConfig.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc90182c37f068c715bcf90e24fcc1fc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc90182c37f068c715bcf90e24fcc1fc");
                return;
            }
            // Stored as given, so a threshold of 0 is kept as 0.
            this.ack_thresh_ = ack_thresh_;
        }
    }

    /**
     * Client-side settings; unlike the other holders, several fields carry explicit initializers,
     * and server_abtest_ is the only one that starts at 1 rather than 0.
     */
    public class ClientCustomConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * No initializer, so this is 0 until setMax_write_pkt_cnt_ is called.
         */
        public int max_write_pkt_cnt_;
        public boolean enable_report_connect_errno_;
        public boolean enable_jni_opt_;
        /**
         * The explicit 0 here and on the fields below matches Java's default, so it records the
         * starting value without changing it.
         */
        public int connect_retry_interval_ = 0;
        public int connect_retry_count_ = 0;
        public boolean enable_log_send_errno_;
        public boolean enable_report_connect_trace_;
        public boolean enable_write_log_;
        public int cwnd_init_open_ = 0;
        public int pto_ratio_ = 0;
        public int disable_clear_cid_ = 0;
        public int abtest_index_ = 0;
        /**
         * Starts at 1, so a config that never calls setServer_abtest_ still carries 1, not 0.
         */
        public int server_abtest_ = 1;
        public boolean enable_free_ECC_;
        /**
         * Both intervals have no initializer and start at 0.
         */
        public int psk_interval_;
        public int keep_alive_interval_;
        /**
         * Starts as an empty string instead of null; setSocket_retry_errno_ stores whatever it
         * gets, so after a set the value may be null.
         */
        public String socket_retry_errno_ = "";
        public int socket_retry_count_;

        /**
         * Every setter in this holder assigns directly, with no PatchProxy guard and no validation
         * of range or sign.
         */
        public void setMax_write_pkt_cnt_(int max_write_pkt_cnt) {
            this.max_write_pkt_cnt_ = max_write_pkt_cnt;
        }

        public void setEnable_report_connect_errno_(boolean enable_report_connect_errno) {
            this.enable_report_connect_errno_ = enable_report_connect_errno;
        }

        public void setEnable_jni_opt_(boolean enable_jni_opt) {
            this.enable_jni_opt_ = enable_jni_opt;
        }

        public void setConnect_retry_interval_(int connect_retry_interval) {
            this.connect_retry_interval_ = connect_retry_interval;
        }

        public void setConnect_retry_count_(int connect_retry_count) {
            this.connect_retry_count_ = connect_retry_count;
        }

        public void setEnable_log_send_errno_(boolean enable_log_send_errno) {
            this.enable_log_send_errno_ = enable_log_send_errno;
        }

        public void setEnable_report_connect_trace_(boolean enable_report_connect_trace) {
            this.enable_report_connect_trace_ = enable_report_connect_trace;
        }

        public void setEnable_write_log_(boolean enable_write_log) {
            this.enable_write_log_ = enable_write_log;
        }

        public void setCwnd_init_open_(int cwnd_init_open) {
            this.cwnd_init_open_ = cwnd_init_open;
        }

        public void setPto_ratio_(int pto_ratio) {
            this.pto_ratio_ = pto_ratio;
        }

        public void setDisable_clear_cid_(int disable_clear_cid) {
            this.disable_clear_cid_ = disable_clear_cid;
        }

        public void setAbtest_index_(int abtest_index) {
            this.abtest_index_ = abtest_index;
        }

        /**
         * Overwrites the non-zero default; passing 0 here is the only way through a setter to
         * reach the zero value the other int fields start with.
         */
        public void setServer_abtest_(int server_abtest) {
            this.server_abtest_ = server_abtest;
        }

        public void setEnable_free_ECC_(boolean enable_free_ECC) {
            this.enable_free_ECC_ = enable_free_ECC;
        }

        public void setPsk_interval_(int psk_interval) {
            this.psk_interval_ = psk_interval;
        }

        public void setKeep_alive_interval_(int keep_alive_interval) {
            this.keep_alive_interval_ = keep_alive_interval;
        }

        /**
         * No null check, so a null argument replaces the non-null default.
         */
        public void setSocket_retry_errno_(String socket_retry_errno) {
            this.socket_retry_errno_ = socket_retry_errno;
        }

        /**
         * Stored as given; a negative count is kept unchanged.
         */
        public void setSocket_retry_count_(int socket_retry_count) {
            this.socket_retry_count_ = socket_retry_count;
        }
    }

}
