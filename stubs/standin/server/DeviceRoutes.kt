// Stand-in for the app's HTTP back end, part of BackendServer: the routes of devices (bind, saved devices, device config, IoT/net devices and their commands).
package standin.server

internal fun BackendServer.deviceRoutes() {
}
