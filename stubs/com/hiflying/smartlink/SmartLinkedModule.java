// Stand-in for HiFlying smartlink (com.hiflying.smartlink): a device that joined the Wi-Fi (MAC, IP, id).
package com.hiflying.smartlink;

public class SmartLinkedModule {

    private final String mac;
    private final String ip;
    private final String id;

    public SmartLinkedModule(String mac, String ip, String id) {
        this.mac = mac;
        this.ip = ip;
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "SmartLinkedModule{mac=" + mac + ", ip=" + ip + ", id=" + id + "}";
    }
}
