/*
 * Marker interface with no members.
 */
package com.rensadex.module.device.function.order.consume

interface OrderConsumer
