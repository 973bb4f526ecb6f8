// Stand-in for the app's HTTP back end, part of BackendServer: the routes of programs (lists, downloads, purchases, mall).
package standin.server

internal fun BackendServer.programRoutes() {
}
