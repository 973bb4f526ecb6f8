package com.rensadex.module.device.function.magist

/**
 * Declares an empty abstract class with no members or behavior.
 */
abstract class Magist
