// Stand-in for the app's HTTP back end, part of BackendServer: the routes of after-sales (repair, progress, opinions, evaluate, part prices, warranty).
package standin.server

internal fun BackendServer.salesRoutes() {
}
