/*
 * Scans the app's Kotlin sources for every view model and repository requested from Koin, then
 * checks that each one resolves from the running Koin context, dependencies included.
 */
package com.rensadex.intelligence.jectpack

import com.rensadex.intelligence.AppTest
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler

class KoinModuleTest : AppTest() {

    /** Every view model and repository a screen asks Koin for (by viewModel/inject/get) resolves from appModule. */
    @Test
    fun everyViewModelAndRepositoryTheScreensAskForResolves() {
        // Group 1 matches property delegation such as "FooViewModel by viewModel". Group 2 matches
        // generic calls such as "get<BarRepository>()". Each match fills only one of the two,
        // hence the ifEmpty below.
        val asked = Regex("""\b([A-Z]\w*(?:ViewModel|Repository))\s+by\s+(?:viewModel|inject|koinViewModel)\b|(?:viewModel|inject|get|getViewModel|koinViewModel)<(\w+(?:ViewModel|Repository))>\(\)""")
        // The path is relative to the working directory, so the test has to run from the app
        // module's root.
        val names = File("src/main/java").walk().filter { it.extension == "kt" }
            .flatMap { f -> asked.findAll(f.readText()).map { it.groupValues[1].ifEmpty { it.groupValues[2] } } }.toSet()
        // Guards against a scan that finds nothing, for example because of a wrong working
        // directory, which would let the loop below pass without checking anything.
        assertTrue(names.size > 15)
        val koin = KoinContextHandler.get()
        for (name in names) {
            // Each name is looked up first in the viewmodel package and then in the repository
            // package. first() throws if the class is in neither.
            val cls = listOf("viewmodel", "repository").mapNotNull {
                runCatching { Class.forName("com.rensadex.intelligence.jectpack.$it.$name") }.getOrNull()
            }.first()
            // get throws if the class or anything it depends on has no definition, which fails the
            // test for that name.
            koin.get<Any>(cls.kotlin)
        }
    }
}
