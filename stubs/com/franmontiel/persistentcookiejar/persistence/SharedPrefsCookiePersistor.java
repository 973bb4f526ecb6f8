// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.persistence): cookies in SharedPreferences.
// One entry per cookie, in Set-Cookie form.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String url = e.getKey().substring(0, e.getKey().indexOf('|'));
            HttpUrl httpUrl = HttpUrl.parse(url);
            Cookie c = httpUrl == null ? null : Cookie.parse(httpUrl, String.valueOf(e.getValue()));
            if (c != null) cookies.add(c);
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        // Kept as Set-Cookie text, whereas the library stores each cookie serialized and
        // hex-encoded.
        for (Cookie c : cookies) editor.putString(SetCookieCache.keyOf(c), c.toString());
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.remove(SetCookieCache.keyOf(c));
        editor.apply();
    }
}
