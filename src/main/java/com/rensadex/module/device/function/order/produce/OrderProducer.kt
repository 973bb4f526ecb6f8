/*
 * Declares the empty supertype shared by both producer interfaces.
 */
package com.rensadex.module.device.function.order.produce

interface OrderProducer
