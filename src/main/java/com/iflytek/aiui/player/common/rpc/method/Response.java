/*
 * Wraps a result of any type with its request id and serializes both as a JSON-RPC 2.0 success
 * reply.
 */
package com.iflytek.aiui.player.common.rpc.method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RPC响应
 */
public final class Response<T> {

    /** 唯一表示 */
    private final int id;

    /** 结果 */
    private final T result;

    public Response(int id, T result) {
        this.id = id;
        this.result = result;
    }

    /**
     * JSON序列化
     */
    public final String toJSONString() {
        try {
            JSONObject description = new JSONObject();
            description.put("jsonrpc", "2.0");
            description.put("id", id);
            // org.json removes a key when put is given null, so a null result leaves no result
            // field in the output.
            description.put("result", result);
            return description.toString();
        } catch (JSONException e) {
            // Rethrows the checked JSONException as is, without declaring it.
            throw sneakyThrow(e);
        }
    }

    /**
     * 不经声明直接抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
