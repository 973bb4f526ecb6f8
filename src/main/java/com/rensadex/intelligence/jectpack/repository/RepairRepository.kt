/*
 * Binds RensadexIoTService to BaseRepository, adding no request methods of its own.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.lib_net.api.BaseRepository

class RepairRepository(val service: RensadexIoTService) :
    BaseRepository()
