// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.cache): the in-memory cookies.
// A cookie replaces one with the same name, domain, path, secure and host-only flags.
package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public static String keyOf(Cookie c) {
        return (c.secure() ? "https" : "http") + "://" + c.domain() + c.path() + "|" + c.name() + (c.hostOnly() ? "|host" : "");
    }

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie c : newCookies) cookies.put(keyOf(c), c);
    }

    public List<Cookie> all() {
        return new ArrayList<>(cookies.values());
    }

    public void remove(Cookie cookie) {
        cookies.remove(keyOf(cookie));
    }

    public void clear() {
        cookies.clear();
    }
}
