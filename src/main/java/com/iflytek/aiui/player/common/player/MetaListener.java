/*
 * Interface for callbacks reporting a player's errors, readiness, state changes and release.
 */
package com.iflytek.aiui.player.common.player;

public interface MetaListener {

    void onError(int code, String message);

    void onReady();

    void onStateChange(MetaState mState);

    void onRelease();
}
