/*
 * Declares DbConstants as an empty class with no members.
 */
package com.rensadex.intelligence.jectpack.room

class DbConstants
