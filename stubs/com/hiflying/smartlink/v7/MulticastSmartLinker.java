// Stand-in for HiFlying smartlink (com.hiflying.smartlink.v7): the Wi-Fi configuration sender.
// start() offers the Wi-Fi to every device registered with addDevice(); each one that joins is reported
// with onLinked, then onCompleted follows, on the main looper, unless stop() came first. If no device
// joins, it stays linking until stop().
package com.hiflying.smartlink.v7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkDevice;
import com.hiflying.smartlink.SmartLinkedModule;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MulticastSmartLinker implements ISmartLinker {

    private static final MulticastSmartLinker INSTANCE = new MulticastSmartLinker();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<SmartLinkDevice> devices = new CopyOnWriteArrayList<>();
    private OnSmartLinkListener listener;
    private volatile boolean linking;
    private int mixType;

    public static MulticastSmartLinker getInstance() {
        return INSTANCE;
    }

    public void addDevice(SmartLinkDevice device) {
        devices.add(device);
    }

    public void removeDevice(SmartLinkDevice device) {
        devices.remove(device);
    }

    public void setMixType(int mixType) {
        this.mixType = mixType;
    }

    @Override
    public void setOnSmartLinkListener(OnSmartLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public void start(Context context, String password, String... ssid) {
        linking = true;
        String network = ssid.length > 0 ? ssid[0] : "";
        main.post(() -> {
            boolean linked = false;
            for (SmartLinkDevice d : devices) {
                if (!linking) return;
                // Each registered device is asked directly and nothing is sent on the network,
                // unlike the library, which sends the credentials in multicast packets.
                SmartLinkedModule module = d.onConfigure(network, password);
                if (module != null && listener != null) {
                    linked = true;
                    listener.onLinked(module);
                }
            }
            if (linked && linking && listener != null) {
                linking = false;
                listener.onCompleted();
            }
        });
    }

    @Override
    public void stop() {
        linking = false;
    }

    @Override
    public boolean isSmartLinking() {
        return linking;
    }
}
