/*
 * Base for JSON-RPC 2.0 style requests, each with an id, a method name and a params object that
 * subclasses fill through putInt/putString and read through getInt/getString. New requests take
 * ids from one static counter shared by every Request, while rebuilt requests keep the id found in
 * their data. toJSONString() produces the wire text, and Companion.decodeRequest turns such an
 * object back into a typed subclass.
 */
package com.iflytek.aiui.player.common.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Request
{

    /**
     * Shared by all instances and advanced only by the method-name constructor; Companion can read
     * or reset it.
     */
    private static int lastId = 0;
    public static final Companion Companion = new Companion(null);
    private final int id;
    private final String method;
    private final JSONObject params;

    public Request(String method)
    {
        super();
        Intrinsics.checkParameterIsNotNull(method, "method");
        // The counter keeps growing but the id wraps: lastId 9999 gives id 9999, 10000 gives 0,
        // and 10001 gives 1.
        lastId = 1 + lastId;
        id = lastId % 10000;
        params = new JSONObject();
        this.method = method;
    }

    /**
     * Leaves lastId alone; id, method and params come from the data, and a missing id becomes 0.
     */
    public Request(JSONObject serializeData)
    {
        super();
        Intrinsics.checkParameterIsNotNull(serializeData, "serializeData");
        id = serializeData.optInt("id");
        JSONObject jsonobject = serializeData.optJSONObject("params");
        Intrinsics.checkExpressionValueIsNotNull(jsonobject, "serializeData.optJSONObject(\"params\")");
        params = jsonobject;
        String s = serializeData.optString("method");
        Intrinsics.checkExpressionValueIsNotNull(s, "serializeData.optString(\"method\")");
        method = s;
    }

    protected final int getInt(String key)
    {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // A missing or non-numeric value gives 0 through optInt.
        return params.optInt(key);
    }

    public final JSONObject getParams()
    {
        return params;
    }

    protected final String getString(String key)
    {
        Intrinsics.checkParameterIsNotNull(key, "key");
        String value = params.optString(key);
        if(value == null)
            value = "";
        return value;
    }

    protected final void putInt(String key, int value)
            throws JSONException {
        Intrinsics.checkParameterIsNotNull(key, "key");
        params.put(key, value);
    }

    protected final void putString(String key, String value)
            throws JSONException {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        params.put(key, value);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Params are compared by their serialized text, so two requests are equal only when id,
        // method and that text all match.
        return (obj instanceof Request) && id == ((Request)obj).id && Intrinsics.areEqual(method, ((Request)obj).method) && Intrinsics.areEqual(params.toString(), ((Request)obj).params.toString());
    }

    public final int getId()
    {
        return id;
    }

    public final String getMethod()
    {
        return method;
    }

    @Override
    public int hashCode()
    {
        return Integer.valueOf(id).hashCode() + method.hashCode() + params.hashCode();
    }

    public final String toJSONString()
    {
        try
        {
            // Envelope shape, e.g.
            // {"jsonrpc":"2.0","id":3,"method":"updateKGAuth","params":{"uid":7,"token":"t"}}.
            JSONObject description = new JSONObject();
            description.put("jsonrpc", "2.0");
            description.put("id", id);
            description.put("method", method);
            description.put("params", params);
            String s = description.toString();
            Intrinsics.checkExpressionValueIsNotNull(s, "description.toString()");
            return s;
        } catch (JSONException e)
        {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    public static final class Companion
    {

        /**
         * Picks the subclass from the "method" field: only "updateKGAuth" is recognized, yielding
         * a KGTokenUpdate, and any other method yields null.
         */
        public final Request decodeRequest(JSONObject data)
        {
            Intrinsics.checkParameterIsNotNull(data, "data");
            Object obj = null;
            String s = data.optString("method");
            if(s == null)
                return null;
            if(!s.equals("updateKGAuth"))
            {
                obj = null;
            } else
            {
                String s1 = data.toString();
                Intrinsics.checkExpressionValueIsNotNull(s1, "data.toString()");
                // Goes through the JSON text, so decoding follows the same path as parcel reading.
                obj = KGTokenUpdate.CREATOR.createFromJSON(s1);
            }

            return ((Request) (obj));
        }

        public final int getLastID()
        {
            return Request.lastId;
        }

        /**
         * Replacing the counter changes the next new id, e.g. setLastID(41) makes the next
         * request's id 42.
         */
        public final void setLastID(int lastID)
        {
            Request.lastId = lastID;
        }

        private Companion()
        {
        }

        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }

}
