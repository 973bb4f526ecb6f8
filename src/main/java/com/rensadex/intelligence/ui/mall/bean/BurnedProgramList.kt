/*
 * Wraps a list of BurnedProgramBean; @JSONCreator has fastjson build it through this constructor.
 */
package com.rensadex.intelligence.ui.mall.bean

import com.alibaba.fastjson.annotation.JSONCreator

class BurnedProgramList @JSONCreator constructor(val data: ArrayList<BurnedProgramBean>)
