/*
 * Callback that receives an RPC object and the name of a method requested through it.
 */
package com.iflytek.aiui.player.common.rpc;

public interface RPCListener
{

    public abstract void onRequest(RPC rpc, String method);
}
