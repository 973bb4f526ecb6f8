/*
 * Abstract transport that subclasses drive by calling the notify methods as their link starts,
 * opens, receives text and closes. Each call fans out to every registered ConnectionListener in
 * registration order. The active flag records the last open or close event and is replayed to each
 * listener as it registers.
 */
package com.iflytek.aiui.player.common.rpc.connection;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class DataConnection
{

    private boolean active;
    private final List listeners = new ArrayList();

    public DataConnection()
    {
    }

    protected final void notifyActive()
    {
        active = true;
        ConnectionListener listener;
        // The flag is set before notifying, so listeners already see getActive() as true.
        for(Iterator iterator = listeners.iterator(); iterator.hasNext(); listener.onActive())
            listener = (ConnectionListener)iterator.next();

    }

    protected final void notifyData(String data)
    {
        // Null messages are dropped and never reach listeners.
        if(data != null)
        {
            Iterator iterator = listeners.iterator();
            while(iterator.hasNext())
            {
                ConnectionListener listener = (ConnectionListener)iterator.next();
                listener.onData(data);
            }
        }
    }

    protected final void notifyDeactivate()
    {
        active = false;
        ConnectionListener listener;
        for(Iterator iterator = listeners.iterator(); iterator.hasNext(); listener.onDeactivate())
            listener = (ConnectionListener)iterator.next();

    }

    /**
     * Leaves the active flag unchanged.
     */
    protected final void notifyStart()
    {
        ConnectionListener listener;
        for(Iterator iterator = listeners.iterator(); iterator.hasNext(); listener.onStart())
            listener = (ConnectionListener)iterator.next();

    }

    public final boolean getActive()
    {
        return active;
    }

    public final void registerConnectionListener(ConnectionListener listener)
    {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // A listener added twice is kept twice and gets every event twice; one removal drops only
        // one entry.
        listeners.add(listener);
        // Replays the current state at once, so a late listener gets onActive or onDeactivate
        // without waiting for the next change.
        if(active)
            listener.onActive();
        else
            listener.onDeactivate();
    }

    public final void removeConnectionListener(ConnectionListener listener)
    {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        listeners.remove(listener);
    }

    public abstract boolean send(String s);

    public abstract void start();

    public abstract void stop();
}
