/*
 * Gives a list of InstructionBeanItem its own concrete ArrayList subtype.
 */
package com.rensadex.intelligence.ui.mine.bean

class InstructionBean : ArrayList<InstructionBeanItem>()
