/*
 * Base for DataConnection observers in which every callback does nothing by default, so subclasses
 * override only the events they need.
 */
package com.iflytek.aiui.player.common.rpc.connection;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConnectionListener
{

    public ConnectionListener()
    {
    }

    public void onActive()
    {
    }

    public void onData(String message)
    {
        Intrinsics.checkParameterIsNotNull(message, "message");
    }

    public void onDeactivate()
    {
    }

    public void onStart()
    {
    }
}
