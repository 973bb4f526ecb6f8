// Stand-in for the app's HTTP back end, part of BackendServer: the routes of main screen (version, system config, promotions, banners).
package standin.server

internal fun BackendServer.mainRoutes() {
}
