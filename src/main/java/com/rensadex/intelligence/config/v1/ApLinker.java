/*
 * One process-wide instance runs a single provisioning attempt at a time on a worker thread, while
 * callbacks and the timeout run on the main looper. Calls must go in this order: init, which
 * creates the UDP sender; then the listener, apSsid, ssid and password setters; then start, and
 * optionally startTimeout. The worker field marks the current run: stop clears and interrupts it,
 * and post drops any callback whose posting thread is no longer the worker, so a stopped or
 * replaced run stays silent. Each exchange is one encrypted UDP request and reply.
 */
package com.rensadex.intelligence.config.v1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.rensadex.intelligence.config.IApLinkEncrypter;
import com.rensadex.intelligence.config.LinkedModule;
import com.rensadex.intelligence.config.LinkingError;
import com.rensadex.intelligence.config.LinkingProgress;
import com.rensadex.intelligence.config.OnLinkListener;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * AP 配网：手机连上设备热点（apSsid）后，经 UDP 把路由器的 SSID/密码交给设备（报文用 AESCrypt 加密），
 * 再让设备重启；手机回到原来的 Wi-Fi 即完成。设备地址取 apHost，未设置时取热点的网关。
 * 回调都在主线程。
 */
public class ApLinker {
    private static final String TAG = "Ap配网";
    /**
     * UDP port on the device that receives every command.
     */
    private static final int AP_PORT = 48899;
    /**
     * Interval for every wait loop and scan retry.
     */
    private static final long POLL_MILLIS = 1000;
    /**
     * findAp reads scan results this many times, POLL_MILLIS apart, so it gives up after roughly
     * ten seconds.
     */
    private static final int SCAN_TRIES = 10;
    /**
     * Only startTimeout arms this limit; start alone never times out.
     */
    private static final long TIMEOUT_MILLIS = 60 * 1000;
    /**
     * The instance keeps only a WifiManager taken from the application context, not the caller's
     * context.
     */
    @SuppressLint("StaticFieldLeak")
    private static ApLinker instance;

    private final WifiManager wifiManager;
    /**
     * All callbacks and timeoutTask run on the main thread, where worker and listener are checked.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Adapts ApLinkServFind's static encrypt and decrypt to the interface that UdpSender.crypt
     * calls.
     */
    private final IApLinkEncrypter encrypter = new IApLinkEncrypter() {
        @Override
        public String encrypt(String unencrypted) {
            return ApLinkServFind.encrypt(unencrypted);
        }

        @Override
        public String decrypt(String encrypted) {
            return ApLinkServFind.decrypt(encrypted);
        }
    };
    /**
     * stop clears worker first, so every later post from the interrupted run is dropped and
     * onTimeOut is the last callback.
     */
    private final Runnable timeoutTask = () -> {
        OnLinkListener l = this.listener;
        stop();
        if (l != null) l.onTimeOut();
    };
    private IApLinkSender sender;
    private OnLinkListener listener;
    private String apSsid;
    private String ssid;
    private String password;
    /** 设备地址，为空时取热点网关 */
    private String apHost;
    /**
     * volatile because start, stop and the main-looper posts write it while the worker thread's
     * posts compare against it.
     */
    private volatile Thread worker;

    /**
     * Lazily creates the singleton under the class lock. Later calls ignore their context
     * argument.
     */
    public static synchronized ApLinker getInstance(Context context) {
        if (instance == null) instance = new ApLinker(context.getApplicationContext());
        return instance;
    }

    private ApLinker(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Tears down any previous run first, which also nulls the listener, so setOnLinkListener must
     * be called after init.
     */
    public void init() {
        destroy();
        sender = new UdpSender();
    }

    public void setOnLinkListener(OnLinkListener listener) {
        this.listener = listener;
    }

    public void setApSsid(String apSsid) {
        this.apSsid = apSsid;
    }

    public void setApHost(String apHost) {
        this.apHost = apHost;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void start() {
        // Ends any earlier run, so at most one worker is current. link uses sender, so init must
        // come first.
        stop();
        Thread thread = new Thread(this::link, "ApLinker");
        worker = thread;
        thread.start();
    }

    /** 从调用起 TIMEOUT_MILLIS 内未完成即停止并回调 onTimeOut */
    public void startTimeout() {
        // Re-arming replaces the pending timeout instead of adding a second one.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, TIMEOUT_MILLIS);
    }

    public void stop() {
        // Clearing worker before the interrupt makes already-queued posts from the old run fail
        // their worker check.
        handler.removeCallbacks(timeoutTask);
        Thread thread = worker;
        worker = null;
        if (thread != null) thread.interrupt();
    }

    public void destroy() {
        // Closes the socket and drops the listener. A later init makes the instance usable again.
        stop();
        if (sender != null) sender.destroy();
        sender = null;
        listener = null;
    }

    /**
     * Runs on the worker thread. Every early return follows an error post, which ends the run.
     */
    private void link() {
        try {
            WifiInfo info = wifiManager.getConnectionInfo();
            boolean hasWifi = wifiManager.isWifiEnabled();
            String original = currentSsid();
            // Non-final post: reports the Wi-Fi state seen before linking without ending the run.
            post(false, () -> listener.onWifiConnectivityChangedBeforeLink(hasWifi, original, info));
            if (!hasWifi) {
                error(LinkingError.NO_VALID_WIFI_CONNECTION);
                return;
            }
            // When the phone is already on the hotspot, scanning and waiting are skipped.
            if (!isOnAp()) {
                progress(LinkingProgress.SCAN_AP);
                // findAp only shows the hotspot is visible. The loop that follows waits, with no
                // limit of its own, until the phone joins it, and only an interrupt from stop or
                // the timeout ends it early.
                if (!findAp()) {
                    error(LinkingError.AP_NOT_FOUND);
                    return;
                }
                // 由用户在系统设置里连上设备热点
                progress(LinkingProgress.CONNECT_AP);
                while (!isOnAp()) Thread.sleep(POLL_MILLIS);
            }
            progress(LinkingProgress.CONFIG_AP);
            // Opens a fresh socket for this run. A SocketException here ends in AP_CONFIG_FAILED
            // through the catch below.
            sender.init();
            ApLinkConfigLinkResponse config =
                    exchange(new ApLinkConfigLinkRequest(ssid, password), ApLinkConfigLinkResponse.class);
            // exchange returns null for no reply, a failed decrypt or unparsable JSON, so all of
            // these map to AP_CONFIG_FAILED.
            if (config == null || !config.isValid() || config.getPayload() == null) {
                error(LinkingError.AP_CONFIG_FAILED);
                return;
            }
            String mac = config.getPayload().getMAC();
            progress(LinkingProgress.RESTART_AP);
            ApLinkRestartRequest restart = new ApLinkRestartRequest();
            // The restart request reuses the config reply's payload as its own.
            restart.setPayload(config.getPayload());
            ApLinkRestartResponse restarted = exchange(restart, ApLinkRestartResponse.class);
            // A reply whose isSupported is false counts as success. Only a missing reply, or a
            // supported but invalid one, fails.
            if (restarted == null || (restarted.isSupported() && !restarted.isValid())) {
                error(LinkingError.AP_RESTART_FAILED);
                return;
            }
            // Closes the socket, then waits with no limit of its own until currentSsid equals ssid
            // exactly. currentSsid strips quotes, so a plain ssid compares as expected.
            sender.destroy();
            // 设备热点关闭后，手机回到原来的路由器
            progress(LinkingProgress.CONNECT_ORIGINAL_AP);
            while (!currentSsid().equals(ssid)) Thread.sleep(POLL_MILLIS);
            progress(LinkingProgress.FIND_DEVICE);
            LinkedModule module = new LinkedModule(mac);
            // The only success path: one final post delivers onLinked then onFinished and cancels
            // the timeout.
            post(true, () -> {
                listener.onLinked(module);
                listener.onFinished();
            });
        } catch (InterruptedException e) {
            Log.i(TAG, "配网已停止");
        } catch (SocketException e) {
            Log.e(TAG, "配网失败", e);
            error(LinkingError.AP_CONFIG_FAILED);
        }
    }

    /**
     * Turns any IOException from send into null: timeouts, a failed address lookup, decrypt or
     * JSON errors. Callers therefore test only for null, while interrupts still propagate.
     */
    private <T> T exchange(ApLinkCommand<?> request, Class<T> clazz) throws InterruptedException {
        try {
            T response = sender.send(request, clazz);
            Log.i(TAG, request + " -> " + response);
            return response;
        } catch (IOException e) {
            Log.e(TAG, "设备无应答: " + request, e);
            return null;
        }
    }

    /**
     * Starts one scan, then re-reads the cached results up to SCAN_TRIES times. It matches by
     * prefix, so the hotspot name may carry a suffix. apSsid must be set before start.
     */
    private boolean findAp() throws InterruptedException {
        wifiManager.startScan();
        for (int i = 0; i < SCAN_TRIES; i++) {
            for (ScanResult result : wifiManager.getScanResults()) {
                if (result.SSID != null && result.SSID.startsWith(apSsid)) return true;
            }
            Thread.sleep(POLL_MILLIS);
        }
        return false;
    }

    private boolean isOnAp() {
        // Prefix match, as in findAp. With apSsid unset this always returns false.
        return apSsid != null && currentSsid().startsWith(apSsid);
    }

    private String currentSsid() {
        WifiInfo info = wifiManager.getConnectionInfo();
        // getSSID wraps names in double quotes, so stripping every quote turns "Home" into Home.
        // No connection or no SSID yields "".
        return info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
    }

    private InetAddress deviceAddress() throws IOException {
        // A set apHost wins. Otherwise the DHCP gateway of the current network is used.
        if (apHost != null) return InetAddress.getByName(apHost);
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        if (dhcp == null || dhcp.gateway == 0) throw new IOException("没有热点网关");
        int g = dhcp.gateway;
        // DhcpInfo stores the address as a little-endian int, so the lowest byte is the first
        // octet; for example, gateway 0x0100000A becomes 10.0.0.1.
        return InetAddress.getByAddress(new byte[]{(byte) g, (byte) (g >> 8), (byte) (g >> 16), (byte) (g >> 24)});
    }

    private void progress(LinkingProgress progress) {
        Log.i(TAG, "进度: " + progress);
        // Progress is non-final, so the run continues after it.
        post(false, () -> listener.onProgress(progress));
    }

    private void error(LinkingError error) {
        Log.e(TAG, "错误: " + error);
        // Errors are final: the run ends and the timeout is cancelled.
        post(true, () -> listener.onError(error));
    }

    /** 只投递当前这次配网的回调；last 表示这次配网到此结束 */
    private void post(boolean last, Runnable callback) {
        // Captured on the posting thread, so the check below can tell which run posted.
        Thread self = Thread.currentThread();
        handler.post(() -> {
            // Runs on the main thread. A stale run or a cleared listener drops the callback
            // silently.
            if (worker != self || listener == null) return;
            if (last) {
                // Ending the run cancels the timeout and clears worker, so any further posts from
                // the same thread are ignored.
                handler.removeCallbacks(timeoutTask);
                worker = null;
            }
            callback.run();
        });
    }

    /**
     * One UDP socket per run, used only from the worker thread. Both init and destroy close any
     * earlier socket.
     */
    private class UdpSender implements IApLinkSender {
        private DatagramSocket socket;

        @Override
        public void init() throws SocketException {
            destroy();
            socket = new DatagramSocket();
            // Each receive waits at most 3 seconds, so an unanswered exchange takes about 9
            // seconds over its three tries.
            socket.setSoTimeout(3000);
        }

        /** UDP 会丢包：无应答时重发，共 3 次 */
        @Override
        public <T> T send(Object req, Class<T> resClazz) throws IOException, InterruptedException {
            // The whole command, including the CID and PL envelope, is serialized to JSON,
            // encrypted, and sent as UTF-8 bytes.
            byte[] data = crypt(true, JSON.toJSONString(req)).getBytes(StandardCharsets.UTF_8);
            InetAddress address = deviceAddress();
            // A reply longer than 2048 bytes is cut off by the datagram receive.
            byte[] buffer = new byte[2048];
            for (int i = 0; i < 3; i++) {
                // Checked before each try, so stop takes effect between attempts.
                // Thread.interrupted also clears the flag.
                if (Thread.interrupted()) throw new InterruptedException();
                socket.send(new DatagramPacket(data, data.length, address, AP_PORT));
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                // Only a receive timeout triggers a resend. Other socket errors propagate as
                // IOException.
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                // The first datagram received is taken as the reply. A decrypt or parse failure
                // fails the exchange at once instead of retrying.
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                try {
                    return JSON.parseObject(crypt(false, text), resClazz);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
            // Reached after three timeouts, and exchange maps it to null.
            throw new SocketTimeoutException("设备无应答");
        }

        /**
         * Turns encrypter failures, whether thrown or returned as null, into IOException, so
         * exchange treats them like a lost reply.
         */
        private String crypt(boolean encrypt, String text) throws IOException {
            String result;
            try {
                result = encrypt ? encrypter.encrypt(text) : encrypter.decrypt(text);
            } catch (Exception e) {
                throw new IOException(e);
            }
            if (result == null) throw new IOException(encrypt ? "加密失败" : "解密失败");
            return result;
        }

        @Override
        public void destroy() {
            // A second call finds socket null and does nothing.
            if (socket != null) socket.close();
            socket = null;
        }
    }
}
