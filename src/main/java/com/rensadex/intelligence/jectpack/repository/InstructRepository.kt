/*
 * Loads instruction data from the IoT service, either the full set or a search by name. Each
 * result comes back as a RensadexResult through safeApiCall with executeResponse.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.intelligence.ui.mine.bean.InstructionBean
import com.rensadex.intelligence.ui.mine.bean.InstructionSearchBean
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.RensadexResult

/**
 * 指令 数据仓库
 */
class InstructRepository(val service: RensadexIoTService) :
    BaseRepository() {
    /**
     * The payload type is nullable, so callers must handle a null InstructionBean.
     */
    suspend fun getInstructions(): RensadexResult<InstructionBean?> {
        return safeApiCall(
            call = { executeResponse(service.getInstructions()) },
            errorMessage = "验证码不正确"
        )
    }

    suspend fun getInstructionsByName(name: String): RensadexResult<InstructionSearchBean?> {
        // The name is passed unchanged as the key argument to getInstructionsByKeys.
        return safeApiCall(
            call = { executeResponse(service.getInstructionsByKeys(name)) },
            errorMessage = "验证码不正确"
        )
    }

}
