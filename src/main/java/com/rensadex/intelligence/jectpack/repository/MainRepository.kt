package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.lib_net.api.BaseRepository

/**
 * 数据仓库
 */
class MainRepository(val service: RensadexIoTService) :
    BaseRepository() {

}
