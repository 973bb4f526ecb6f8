/*
 * Holds one reply's text; OpinionBean keeps these in its nullable reply_list.
 */
package com.rensadex.intelligence.ui.mine.bean

data class OpinionReplyBean(val reply_content:String)
