package com.rensadex.intelligence.ui.login

/**
 * Public top-level constant; other files use it through an import, with no class name in front.
 */
const val PARAM = "param"
