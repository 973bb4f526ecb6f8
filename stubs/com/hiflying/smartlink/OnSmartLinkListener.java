// Stand-in for HiFlying smartlink (com.hiflying.smartlink): Wi-Fi configuration results.
package com.hiflying.smartlink;

public interface OnSmartLinkListener {
    void onLinked(SmartLinkedModule module);

    void onCompleted();
}
