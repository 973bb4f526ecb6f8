// Stand-in for the app's HTTP back end, part of BackendServer: the routes of account (user detail, address, orders, licences, reminders, cancel).
package standin.server

internal fun BackendServer.accountRoutes() {
}
