package com.sankuai.meituan.print.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One Bluetooth (SPP/RFCOMM) link to a printer. Connecting runs on its own thread; writes run one
 * after another on a single writer thread, in the order they were handed in. Listener callbacks
 * come on the main thread.
 */
public class BluetoothPrintService {
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    /** Serial Port Profile, the service printers offer. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** How long scheduleConnect waits for the link before giving up. */
    private static final long CONNECT_TIMEOUT_MS = 15000L;

    /**
     * A failed connect goes to onConnectFailed (by default onDisconnected); a link that drops goes
     * to onDisconnected and then onRestart (where callers reconnect); a failed write additionally
     * to onWriteFailed.
     */
    public interface ConnectionListener {
        default void onConnectFailed() {
            onDisconnected();
        }

        default void onConnected(BluetoothDevice device) {
        }

        default void onDisconnected() {
        }

        default void onRestart() {
        }

        default void onWriteFailed() {
        }
    }

    public volatile int state = STATE_NONE;
    private final ConnectionListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private BluetoothSocket socket;
    private Thread connectThread;
    private Runnable connectTimeout;
    /** Pause in ms after each command chunk, for printers with a small receive buffer; 0 = none. */
    private volatile long bufferTime;

    public BluetoothPrintService(ConnectionListener listener) {
        this.listener = listener;
    }

    public void setBufferTime(long bufferTime) {
        this.bufferTime = bufferTime;
    }

    public synchronized int getState() {
        return state;
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    /**
     * Drops any current link and connects to device. autoReconnect is the caller's wish to have the
     * link restored after it drops; the caller does that on onRestart.
     */
    public synchronized void connect(final BluetoothDevice device, boolean autoReconnect) {
        closeSocket();
        state = STATE_CONNECTING;
        connectThread = new Thread("BluetoothPrintConnect") {
            @Override
            public void run() {
                BluetoothSocket s = null;
                try {
                    s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    s.connect();
                } catch (Exception e) {
                    closeQuietly(s);
                    onConnectResult(null, device);
                    return;
                }
                onConnectResult(s, device);
            }
        };
        connectThread.start();
    }

    /**
     * connect, and report a failure if the link is not up within CONNECT_TIMEOUT_MS.
     */
    public synchronized void scheduleConnect(BluetoothDevice device, boolean autoReconnect) {
        stopConnectTimer();
        connect(device, autoReconnect);
        connectTimeout = new Runnable() {
            @Override
            public void run() {
                synchronized (BluetoothPrintService.this) {
                    if (state != STATE_CONNECTING) {
                        return;
                    }
                    state = STATE_NONE;
                    closeSocket();
                }
                listener.onConnectFailed();
            }
        };
        mainHandler.postDelayed(connectTimeout, CONNECT_TIMEOUT_MS);
    }

    public synchronized void stopConnectTimer() {
        if (connectTimeout != null) {
            mainHandler.removeCallbacks(connectTimeout);
            connectTimeout = null;
        }
    }

    /** Closes the link without telling the listener. */
    public synchronized void stop() {
        stopConnectTimer();
        closeSocket();
        state = STATE_NONE;
    }

    public void write(List<byte[]> data) {
        writeWithTimeout(data, 0L, 0L);
    }

    /** Writes after delayMs, so consecutive prints keep a gap between them. */
    public void writeDelayed(List<byte[]> data, long delayMs) {
        writeWithTimeout(data, delayMs, 0L);
    }

    /**
     * Writes after delayMs. When timeoutMs is above 0, a write still running after it counts as
     * failed and the link is closed.
     */
    public void writeWithTimeout(final List<byte[]> data, final long delayMs, final long timeoutMs) {
        if (data == null) {
            return;
        }
        writer.execute(new Runnable() {
            @Override
            public void run() {
                if (delayMs > 0) {
                    try {
                        Thread.sleep(delayMs);
                    } catch (InterruptedException ignored) {
                    }
                }
                Runnable watchdog = null;
                if (timeoutMs > 0) {
                    watchdog = new Runnable() {
                        @Override
                        public void run() {
                            onLinkLost(true);
                        }
                    };
                    mainHandler.postDelayed(watchdog, timeoutMs);
                }
                try {
                    OutputStream out;
                    synchronized (BluetoothPrintService.this) {
                        if (state != STATE_CONNECTED || socket == null) {
                            throw new IOException("not connected");
                        }
                        out = socket.getOutputStream();
                    }
                    for (byte[] chunk : data) {
                        out.write(chunk);
                        if (bufferTime > 0) {
                            out.flush();
                            try {
                                Thread.sleep(bufferTime);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                    out.flush();
                } catch (IOException e) {
                    onLinkLost(true);
                } finally {
                    if (watchdog != null) {
                        mainHandler.removeCallbacks(watchdog);
                    }
                }
            }
        });
    }

    private void onConnectResult(final BluetoothSocket s, final BluetoothDevice device) {
        synchronized (this) {
            if (Thread.currentThread() != connectThread) {
                // A newer connect or a stop replaced this attempt.
                closeQuietly(s);
                return;
            }
            stopConnectTimer();
            socket = s;
            state = s != null ? STATE_CONNECTED : STATE_NONE;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (s != null) {
                    listener.onConnected(device);
                } else {
                    listener.onConnectFailed();
                }
            }
        });
    }

    private void onLinkLost(boolean writeFailed) {
        synchronized (this) {
            if (state != STATE_CONNECTED) {
                return;
            }
            closeSocket();
            state = STATE_NONE;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDisconnected();
                listener.onRestart();
            }
        });
        if (writeFailed) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onWriteFailed();
                }
            });
        }
    }

    private synchronized void closeSocket() {
        connectThread = null;
        closeQuietly(socket);
        socket = null;
    }

    private static void closeQuietly(BluetoothSocket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
