/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.rensadex.module.device.function.health

abstract class AiMassage
