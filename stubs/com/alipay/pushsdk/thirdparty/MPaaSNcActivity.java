// Stand-in for mPaaS push (com.alipay.pushsdk.thirdparty): the landing page of a vendor-channel push.
// Reads the message JSON (id, title, content, url, params) from "vivo_push_msg_key" and hands it on as a
// click ("mpaas.push.action.MESSAGE_CLICKED", extra "mp_push_msg") to this app.
package com.alipay.pushsdk.thirdparty;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alipay.pushsdk.data.MPPushMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class MPaaSNcActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra("vivo_push_msg_key");
        try {
            JSONObject o = new JSONObject(json == null ? "{}" : json);
            MPPushMsg msg = new MPPushMsg(o.optString("id"), o.optString("title"), o.optString("content"),
                    o.optString("url"), o.has("params") ? o.get("params").toString() : null);
            Intent click = new Intent("mpaas.push.action.MESSAGE_CLICKED").setPackage(getPackageName());
            click.putExtra("mp_push_msg", msg);
            startActivity(click);
        } catch (JSONException | ActivityNotFoundException e) {
            Log.w("MPaaSNcActivity", "push message not handled: " + json, e);
        }
        finish();
    }
}
