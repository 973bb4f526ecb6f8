/*
 * Builds and carries an "updateKGAuth" request holding an integer uid and a string token, kept
 * both in fields and in the inherited params object. Instances cross process boundaries as
 * Parcelables: the full envelope from toJSONString() is written, and reading parses it back, so
 * id, method and params all survive the trip. CREATOR serves as the factory for new requests, for
 * JSON text and for parcels.
 */
package com.iflytek.aiui.player.common.request;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class KGTokenUpdate extends Request implements Parcelable
{
    public static final CREATOR CREATOR = new CREATOR(null);

    private final String token;
    private final int uid;

    /**
     * Builds a fresh request: the base constructor takes the next shared id, then uid and token go
     * into params so toJSONString() carries them.
     */
    public KGTokenUpdate(int uid, String token)
            throws JSONException
    {
        super("updateKGAuth");
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.uid = uid;
        this.token = token;
        putInt("uid", uid);
        putString("token", token);
    }

    /**
     * Rebuilds from an envelope and reads uid and token back out of params, so a missing key gives
     * 0 or an empty string instead of an error.
     */
    public KGTokenUpdate(JSONObject serializeData)
    {
        super(serializeData);
        Intrinsics.checkParameterIsNotNull(serializeData, "serializeData");
        uid = getInt("uid");
        token = getString("token");
    }

    public final String getUpdatedToken()
    {
        return token;
    }

    public final int getUpdatedUID()
    {
        return uid;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Exactly one string is written, and createFromParcel must read exactly that one string
        // back.
        parcel.writeString(toJSONString());
    }

    public static final class CREATOR implements android.os.Parcelable.Creator<KGTokenUpdate> {
        private CREATOR() {
        }

        public final KGTokenUpdate createFor(int uid, String token)
                throws JSONException {
            Intrinsics.checkParameterIsNotNull(token, "token");
            return new KGTokenUpdate(uid, token);
        }

        public final KGTokenUpdate createFromJSON(String serializeData) {
            try {
                Intrinsics.checkParameterIsNotNull(serializeData, "serializeData");
                // A JSONException from malformed text is rethrown unchecked, so callers get it
                // without a throws clause.
                return new KGTokenUpdate(new JSONObject(serializeData));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public KGTokenUpdate createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            String s = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(s, "parcel.readString()");
            return createFromJSON(s);
        }

        @Override
        public KGTokenUpdate[] newArray(int size) {
            return new KGTokenUpdate[size];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
