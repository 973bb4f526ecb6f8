/*
 * Moves a service URL onto an optional override server, keeping only the URL's path.
 */
package com.rensadex.intelligence.service

import java.net.URI

/**
 * The one setting for the services' base URLs: the system property "rensadex.server" (for example
 * http://127.0.0.1:8080) puts every service on that server, each keeping its own path. Unset, the
 * built-in URL is used.
 */
internal fun baseUrl(url: String): String {
    val server = System.getProperty("rensadex.server") ?: return url
    // Trailing slashes of the server are trimmed first, and any query string of url is not kept.
    return server.trimEnd('/') + URI(url).path
}
