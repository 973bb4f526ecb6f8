/*
 * Shows a RecyclerView list of addresses from the passed-in list, one rc_item_address row per
 * AddressItem. getItemViewType returns TYPE_1 for every position, so onCreateViewHolder builds an
 * AddressViewHolder and onBindViewHolder fills in its name, phone, address and default badge. The
 * TYPE_2 paths create a bare Type2ViewHolder on the same layout and bind nothing into it.
 */
package com.rensadex.intelligence.ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.mine.bean.AddressItem
import com.rensadex.lib_base.ext.logv

/**
 * The list is held by reference, so a caller that changes it must notify the adapter itself.
 */
class AddressItemAdapter(val data: ArrayList<AddressItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_1=1
        const val TYPE_2=2
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_1->{
                AddressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rc_item_address, parent, false))
            }
            TYPE_2->{
                Type2ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rc_item_address, parent, false))
            }
            else->{
                Type2ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rc_item_address, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_1->{
                // The type check guards the cast, and a holder of any other type is left unbound.
                if (holder is AddressViewHolder){
                    holder.userName?.text = data[position].userName
                    holder.tel?.text = data[position].tel
                    holder.address?.text = data[position].address
                    // Both branches set the visibility because holders are recycled and would
                    // otherwise keep the previous row's badge.
                    if (data[position].isDefault){
                        holder.isDefault?.visibility = View.VISIBLE
                    }else{
                        holder.isDefault?.visibility = View.GONE
                    }
                    // A tap on the edit icon only writes a log line, and the listener is replaced
                    // on every bind.
                    holder.edit?.setOnClickListener {
                        logv("---- 用户要编辑这个地址 --- ", "示例应用")
                    }
                }
            }
            TYPE_2->{}
            else->{}
        }
    }

    override fun getItemCount(): Int  = data.size

    override fun getItemViewType(position: Int): Int {
        return TYPE_1
    }

    class AddressViewHolder constructor(itemView:View): RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is nullable, so a missing id leaves the field null and the safe calls in
         * onBindViewHolder skip it.
         */
        var userName:TextView? = itemView.findViewById(R.id.address_item_user_name)
        var tel:TextView? = itemView.findViewById(R.id.address_item_tel)
        var address:TextView? = itemView.findViewById(R.id.address_item_address)
        var isDefault:TextView? = itemView.findViewById(R.id.address_item_default)
        var edit:ImageView? = itemView.findViewById(R.id.address_item_edit)
    }

    class Type2ViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView) {
    }
}
