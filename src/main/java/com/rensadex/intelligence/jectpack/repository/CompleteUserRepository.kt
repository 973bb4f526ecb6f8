package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.lib_net.api.BaseRepository

/**
 * 补充用户信息 数据仓库
 */
class CompleteUserRepository(val service: RensadexIoTService) :
    BaseRepository() {
}
