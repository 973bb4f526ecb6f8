package com.rensadex.intelligence.ui.mine.bean

/**
 * 活动任务上报与状态更新的应答；调用方只看请求是否成功，不读其中字段
 */
class PromotionsTaskBean
