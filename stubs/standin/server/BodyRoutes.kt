// Stand-in for the app's HTTP back end, part of BackendServer: the routes of body detection and device settings (AIM body data, health, instructions, help).
package standin.server

internal fun BackendServer.bodyRoutes() {
}
