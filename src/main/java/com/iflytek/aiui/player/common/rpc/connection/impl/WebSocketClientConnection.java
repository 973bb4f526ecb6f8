package com.iflytek.aiui.player.common.rpc.connection.impl;

import com.iflytek.aiui.player.common.rpc.connection.DataConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import timber.log.Timber;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Timer;
import java.util.TimerTask;

public final class WebSocketClientConnection extends DataConnection
{

    private WebSocketClient client;
    /**
     * Builds a client from host and port; kept as a function so createClient can make a new one on
     * each start().
     */
    private Function2 clientInitializer;
    private final String host;
    private final int port;
    private boolean stopped;

    private final void createClient()
    {
        client = (WebSocketClient)clientInitializer.invoke(host, Integer.valueOf(port));
    }

    public WebSocketClientConnection(String host, int port)
    {
        super();
        Intrinsics.checkParameterIsNotNull(host, "host");
        this.host = host;
        this.port = port;
        clientInitializer = new ClientInitializer();
    }


    @Override
    public boolean send(String data)
    {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Returns false when no client exists yet or the library's send throws, e.g. before the
        // socket is open; the exception is swallowed.
        boolean success;
        success = false;

        try
        {
            if(client != null)
            {
                client.send(data);
                success = true;
            } 
        } catch (Exception e) { }
	        return success;
    }

    @Override
    public void start()
    {
        // Cleared before the new client exists, so that client's close events can trigger
        // reconnects.
        stopped = false;
        createClient();
        client.connect();
    }

    @Override
    public void stop()
    {
        // Must be set before close(), because onClose reads it to decide whether to reconnect.
        stopped = true;
        client.close();
    }

    private final class ClientInitializer extends Lambda
            implements Function2
    {

        public final WebSocketClient invoke(String host, int port)
        {
            try
            {
                Intrinsics.checkParameterIsNotNull(host, "host");
                return new WebSocketClient(new URI((new StringBuilder()).append("ws://").append(host).append(":").append(port).toString()))
                {

                    @Override
                    public void onClose(int code, String reason, boolean remote)
                    {
                        notifyDeactivate();
                        // Reconnect after a second unless the connection was stopped on purpose
                        // or this client was replaced by a later start().
                        if(!stopped && client == this)
                        {
                            // A new Timer on each close runs the delayed task on its own thread.
                            Timer localTimer = new Timer();
                            TimerTask localTimerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    reconnect();
                                }
                            };
                            localTimer.schedule(localTimerTask, 1000L);
                        }
                    }

                    @Override
                    public void onError(Exception exception)
                    {
                        // Errors are only logged; deactivation and reconnecting are left to
                        // onClose.
                        Timber.e(exception);
                    }

                    @Override
                    public void onMessage(String message)
                    {
                        notifyData(message);
                    }

                    @Override
                    public void onOpen(ServerHandshake handshakedata)
                    {
                        notifyActive();
                    }

                };
            } catch (URISyntaxException e)
            {
                throw sneakyThrow(e);
            }
        }

        @Override
        public Object invoke(Object host, Object port)
        {
            // Untyped bridge for the Function2 interface; the port arrives boxed and is unboxed
            // through Number.
            return invoke((String) host, ((Number) port).intValue());
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        ClientInitializer()
        {
            // Declares an arity of two to the Kotlin Lambda base.
            super(2);
        }
    }

}
