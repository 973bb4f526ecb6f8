/*
 * Builds a JSON-RPC 2.0 error reply from an id, a code and a message, and turns it into a string
 * when asked. No getter returns the code, so it appears only in the JSON output.
 */
package com.iflytek.aiui.player.common.rpc.method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RPC错误
 */
public final class Error {

    /** 唯一标识 */
    private final int id;

    /** 错误码 */
    private final int code;

    /** 错误信息 */
    private final String message;

    public Error(int id, int code, String message) {
        this.id = id;
        this.code = code;
        this.message = message;
    }

    public final int getId() {
        return id;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * JSON序列化
     */
    public final String toJSONString() {
        try {
            // Code and message go into a nested error object, which then sits beside the protocol
            // version and the id in the outer object.
            JSONObject error = new JSONObject();
            error.put("code", code);
            error.put("message", message);
            JSONObject description = new JSONObject();
            description.put("jsonrpc", "2.0");
            description.put("id", id);
            description.put("error", error);
            return description.toString();
        } catch (JSONException e) {
            // JSONException is checked, so sneakyThrow rethrows it unwrapped without a throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * 不经声明直接抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates as is.
        throw (T) thrown;
    }
}
