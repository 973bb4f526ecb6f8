// Stand-in for the app's HTTP back end, part of BackendServer: the routes of reports and version uploads.
package standin.server

internal fun BackendServer.reportRoutes() {
}
