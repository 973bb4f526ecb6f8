/*
 * Carries a report's status, message and error text as three non-null strings.
 */
package com.rensadex.lib_net.bean

data class ReportData(val status: String, val message: String, val error: String)
