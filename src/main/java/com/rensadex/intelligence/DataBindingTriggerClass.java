/*
 * Declares an empty public class that holds no state or behaviour.
 */
package com.rensadex.intelligence;

public class DataBindingTriggerClass {}
