/*
 * Wraps a single yes/no verification outcome.
 */
package com.rensadex.intelligence.bean

data class VerifyResult(val verify:Boolean)
