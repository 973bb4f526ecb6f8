// Stand-in for the app's HTTP back end, part of BackendServer: the routes of firmware upgrade (versions, files, history).
package standin.server

internal fun BackendServer.upgradeRoutes() {
}
