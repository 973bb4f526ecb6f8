/*
 * Groups the program-related network calls: a detail lookup by service id, a model and service id
 * lookup, a paged download list, the burned program list for a device and a burn request. Every
 * method forwards its arguments to one service call, wrapped by executeResponse inside safeApiCall
 * with its own failure message, and no state is kept between calls.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.intelligence.ui.mall.bean.BurnedProgramList
import com.rensadex.intelligence.ui.mall.bean.ProgramDetail
import com.rensadex.intelligence.ui.mall.bean.ShopInfoBean
import com.rensadex.intelligence.ui.mall.bean.StandardDownloadProList
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.RensadexResult

class ProgramDetailRepository(val service: RensadexIoTService) : BaseRepository() {

    suspend fun getProgram(serviceId: Int): RensadexResult<ProgramDetail> {
        return safeApiCall({ executeResponse(service.getProgramDetail(serviceId)) }, "获取程序详情失败")
    }

    /** 按 model 与 service_id 查询程序详情 */
    suspend fun loadUserProgramBeanFromHttp(model: String, serviceId: String): RensadexResult<ShopInfoBean> {
        // Unlike getProgram, the service id is passed as a String together with the model, and the
        // result is a ShopInfoBean.
        return safeApiCall({ executeResponse(service.byServiceid(model, serviceId)) }, "获取程序详情失败2")
    }

    /** 分页获取程序列表（newOrder） */
    suspend fun getOwnedDownloadList(
        page: Int,
        pageSize: Int,
        model: String,
        mac: String
    ): RensadexResult<StandardDownloadProList> {
        // page and pageSize are forwarded unchanged, with no bounds checked here.
        return safeApiCall(
            { executeResponse(service.newOrder(page, pageSize, model, mac)) },
            "获取程序列表失败"
        )
    }

    /** 获取已烧录的商城手法列表 */
    suspend fun burnedProgram(mac: String): RensadexResult<BurnedProgramList> {
        // Only the device mac is needed for this lookup.
        return safeApiCall({ executeResponse(service.burnedProgram(mac)) }, "获取烧录的商城手法失败")
    }

    /** 烧录商城手法 */
    suspend fun programWork(
        mac: String,
        model: String,
        type: Int,
        local_id: Int,
        service_id: Int
    ): RensadexResult<Any?> {
        // The result payload stays typed as Any?, so callers get no typed data back, only the
        // result wrapper.
        return safeApiCall(
            { executeResponse(service.programWork(mac, model, type, local_id, service_id)) },
            "烧录商城手法失败"
        )
    }

}
