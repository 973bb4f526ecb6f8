// Stand-in for the app's HTTP back end, part of BackendServer: the routes of operating chairs and beds (IoT chair commands and state, bed settings).
package standin.server

internal fun BackendServer.operateRoutes() {
}
