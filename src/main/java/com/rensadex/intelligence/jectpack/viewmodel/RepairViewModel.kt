/*
 * Holds the state of a repair request form as LiveData: the text fields, a fixed list of
 * selectable problems and a flag for whether submitting is allowed. Choosing a problem through
 * setProblem updates the selection flags, copies the chosen title into repairProblem and reruns
 * checkApplyContent, which derives repairButtonSelected from the fields.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.rensadex.intelligence.jectpack.repository.RepairRepository
import com.rensadex.intelligence.ui.mine.bean.RepairProgress
import com.rensadex.intelligence.ui.mine.bean.SalesProblem
import com.rensadex.lib_base.base.BaseViewModel

class RepairViewModel(val repository: RepairRepository) : BaseViewModel() {

    private val _repairProcessList = MutableLiveData<List<RepairProgress>>()
    val repairProcessList: LiveData<List<RepairProgress>> get() = _repairProcessList
    private val _problems = MutableLiveData<List<SalesProblem>>()
    val problems: LiveData<List<SalesProblem>> get() = _problems
    val repairDevice = MutableLiveData("")
    val repairProblem = MutableLiveData("")
    val repairDes = MutableLiveData("")
    val repairUserName = MutableLiveData("")
    val repairPhone = MutableLiveData("")
    val repairButtonSelected = MutableLiveData(false)

    /**
     * Seeds the problem list once at construction, so problems.value is non-null before setProblem
     * reads it.
     */
    init {
        val problemList = ArrayList<SalesProblem>()
        problemList.add(SalesProblem("无法开机", 1))
        problemList.add(SalesProblem("开机后无法使用", 2))
        problemList.add(SalesProblem("有异响", 3))
        problemList.add(SalesProblem("其他", 4))
        _problems.value = problemList
    }

    fun getRepairProgress() {
        val processList = ArrayList<RepairProgress>()
        _repairProcessList.value = processList
    }

    /**
     * Position must be a valid index into the list; only that entry ends up selected, e.g.
     * position 2 of four selects the third item and clears the other three.
     */
    fun setProblem(position: Int) {
        val problemList = problems.value!!
        for ((index, item) in problemList.withIndex()) {
            if (index == position) {
                item.isSelected = true
            } else {
                item.isSelected = false
            }
        }
        // Setting the same list instance again still notifies observers, so the new selection is
        // redrawn.
        _problems.value = problemList
        repairProblem.value = problemList[position].title
        checkApplyContent()
    }

    /**
     * True only when device, problem, description and phone are all non-empty; the user name is
     * not part of the check. Each field starts as an empty string, so the !! holds unless a null
     * is set.
     */
    fun checkApplyContent() {
        repairButtonSelected.value =
            (repairDevice.value!!.isNotEmpty() && repairProblem.value!!.isNotEmpty() && repairDes.value!!.isNotEmpty() && repairPhone.value!!.isNotEmpty())
    }

}
