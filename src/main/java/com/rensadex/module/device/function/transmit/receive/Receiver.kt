/*
 * Declares an empty marker interface; implementers supply no members.
 */
package com.rensadex.module.device.function.transmit.receive

interface Receiver
