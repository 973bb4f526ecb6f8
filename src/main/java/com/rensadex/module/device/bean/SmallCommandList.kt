/*
 * A named ArrayList type for SmallCommandBean entries that adds no behavior of its own.
 */
package com.rensadex.module.device.bean

import java.util.ArrayList

class SmallCommandList:ArrayList<SmallCommandBean>()
