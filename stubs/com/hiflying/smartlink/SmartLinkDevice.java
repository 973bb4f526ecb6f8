// Stand-in for HiFlying smartlink (com.hiflying.smartlink): the seam for device stand-ins (not in the real library).
// A device waiting for Wi-Fi configuration, registered with MulticastSmartLinker.addDevice().
package com.hiflying.smartlink;

public interface SmartLinkDevice {
    /** Takes the network; returns the device as it joined it, or null if it did not. */
    SmartLinkedModule onConfigure(String ssid, String password);
}
