/*
 * Holds instruction search results as an ArrayList of InstructionSearchBeanItem; each override
 * below only delegates to ArrayList, so lookups and removals behave exactly as there.
 */
package com.rensadex.intelligence.ui.mine.bean

class InstructionSearchBean : ArrayList<InstructionSearchBeanItem>(){
    override fun contains(element: InstructionSearchBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: InstructionSearchBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: InstructionSearchBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: InstructionSearchBeanItem): Boolean {
        return super.remove(element)
    }

    /**
     * An index outside 0 until size throws IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): InstructionSearchBeanItem {
        return super.removeAt(index)
    }
}
