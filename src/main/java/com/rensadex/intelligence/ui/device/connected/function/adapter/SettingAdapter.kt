/*
 * Shows a list of settings rows in one of two layouts, chosen by each item's viewType and inflated
 * with data binding. getItemViewType feeds onCreateViewHolder, which picks the layout through
 * getResourceId. onBindViewHolder then casts the holder's binding to the matching generated class,
 * so the viewType-to-layout mapping must agree in both places. Switch and text state follow
 * ChairState LiveData observed against the activity's lifecycle, while user toggles are passed
 * back through each item's onChecked callback.
 */
package com.rensadex.intelligence.ui.device.connected.function.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.RcItemSettingBinding
import com.rensadex.intelligence.databinding.RcItemSettingTwoBinding
import com.rensadex.intelligence.ui.device.connected.function.SettingActivity
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.isVisible
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class SettingAdapter(
    private val data: List<SettingActivity.SettingItem>,
    private val viewLifecycleOwner: AppCompatActivity,
    private val dateJson: List<FunctionConfig>
) : RecyclerView.Adapter<SettingAdapter.ViewHolder>() {

    /**
     * A viewType of 2 selects the two-line layout, and any other value falls back to the default
     * layout.
     */
    override fun getItemViewType(position: Int): Int = data[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemViewBinding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                getResourceId(viewType),
                parent,
                false
        )
        return ViewHolder(itemViewBinding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (data[position].viewType) {
            // The safe casts mean a binding of an unexpected class is left unbound rather than
            // throwing.
            2 -> (holder.binding as? RcItemSettingTwoBinding)?.onBindTypeTwoViewHolder(data[position], position)
            else -> (holder.binding as? RcItemSettingBinding)?.onBindTypeOneViewHolder(data[position], position)
        }
    }

    /**
     * item.type picks the controls: 0 shows only the arrow, 1 only the switch, and 2 the arrow
     * plus content text. Any other value keeps whatever visibility the recycled view already had.
     */
    private fun RcItemSettingBinding.onBindTypeOneViewHolder(item: SettingActivity.SettingItem, position: Int) {
        settingTitle.text = item.title
        settingContent.text = item.content
        when (item.type) {
            0 -> {
                //跳转
                settingSwitch.visibility = View.GONE
                settingMore.visibility = View.VISIBLE
                settingContent.visibility = View.GONE
            }
            1 -> {
                //开关
                settingSwitch.visibility = View.VISIBLE; settingMore.visibility = View.GONE; settingContent.visibility = View.GONE }
            2 -> {
                //跳转 + 文字
                settingSwitch.visibility = View.GONE
                settingMore.visibility = View.VISIBLE
                settingContent.visibility = View.VISIBLE
            }
        }
        settingAll.setOnClickListener { item.action() }
        // Observers below set isChecked from code, which also fires this listener, and the
        // isPressed check keeps those updates from being reported through onChecked as user
        // actions.
        settingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) item.onChecked(isChecked, item.property)
        }
        // These observers use the activity as lifecycle owner, so they are removed when the
        // activity is destroyed, not when the row is recycled.
        ChairState.get().run {
            chairVoice.observe(viewLifecycleOwner) {
                // Every default-layout row's switch follows chairVoice whatever its title: 1 means
                // checked, and any other value means unchecked.
                settingSwitch.isChecked = it == 1
            }
            settingMassageTime.observe(viewLifecycleOwner) {
                // The content text takes the title of the config entry whose value equals the
                // massage time. If several entries match, the last one wins, and if none match,
                // item.content stays.
                dateJson.forEach { data ->
                    if (it == data.value) {
                        settingContent.text = data.title
                    }
                }
            }
        }
        // The divider is hidden only under the last row.
        dividerLine.visibility = if (position == data.size - 1) View.GONE else View.VISIBLE
    }

    /**
     * A type 0 row shows the arrow and is clickable as a whole, while a type 1 row shows the
     * switch and has its row click listener cleared, so a recycled view does not keep an older
     * action.
     */
    private fun RcItemSettingTwoBinding.onBindTypeTwoViewHolder(item: SettingActivity.SettingItem, position: Int) {
        settingTitle.text = item.title
        settingDescription.text = item.description
        settingDetailDesc.changeVisible(item.detailDescription.isNotEmpty())
        settingDetailDesc.text = item.detailDescription
        btnClickStatus.visibility = View.GONE
        settingMore.changeVisible(item.type == 0)
        settingSwitch.changeVisible(item.type == 1)
        if (item.type == 0) {
            clSettingParent.setOnClickListener { item.action() }
        } else {
            clSettingParent.setOnClickListener(null)
        }
        settingDetailDesc.setOnClickListener { item.detailAction() }
        settingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) item.onChecked(isChecked, item.property)
        }

        ChairState.get().apply {
            //设置开关状态改变
            chairPause.observe(viewLifecycleOwner) {
                // A chairPause of 0 enables the switch, and a value of 1 shows a mask over it, but
                // only while the switch itself is visible.
                settingSwitch.isEnabled = it == 0
                vSwitchMask.changeVisible(it == 1 && settingSwitch.isVisible())
            }
            //音乐连接按钮
            if (item.title == RensadexApplication.CONTEXT.getString(R.string.music_ble)) {
                liveDataMusicBleSwitchSta.observe(viewLifecycleOwner) { voiceSwitchData ->
                    if (settingTitle.text.toString() == item.title) {
                        settingSwitch.isChecked = voiceSwitchData == 1
                    }
                }
            }
            //语音识别
            if (item.title == RensadexApplication.CONTEXT.getString(R.string.voice_speech)) {
                // The connected device's flag chooses which ChairState LiveData carries the speech
                // recognition state.
                if (Single.get().connectDevice.isNewVoiceSpeechAnalysis) {
                    mNewVoiceSpeech.observe(viewLifecycleOwner) { mNewVoiceSpeechData ->
                        if (settingTitle.text.toString() == item.title) {
                            settingSwitch.isChecked = mNewVoiceSpeechData == 1
                        }
                    }
                } else {
                    //旧版协议
                    mVoiceSpeech.observe(viewLifecycleOwner) { mVoiceSpeechData ->
                        if (settingTitle.text.toString() == item.title) {
                            settingSwitch.isChecked = mVoiceSpeechData == 1
                        }
                    }
                }
            }
            // 语音控制
            if (item.title == RensadexApplication.CONTEXT.getString(R.string.voice_control)) {
                mVoiceControl.observe(viewLifecycleOwner) { mVoiceControlData ->
                    if (settingTitle.text.toString() == item.title) {
                        settingSwitch.isChecked = mVoiceControlData == 1
                    }
                }
            }
            //童锁
            if (item.title == RensadexApplication.CONTEXT.getString(R.string.child_lock)) {
                mChildLock.observe(viewLifecycleOwner) { mChildLockData ->
                    if (settingTitle.text.toString() == item.title) {
                        settingSwitch.isChecked = mChildLockData == 1
                    }
                }
            }
        }
        dividerLine.visibility = if (position == data.size - 1) {
            // The last row gets a bottom padding of 20 dp, converted to pixels by getDp.
            clSettingParent.setPadding(clSettingParent.paddingLeft, clSettingParent.paddingTop, clSettingParent.paddingRight, 20.getDp().toInt())
            View.GONE
        } else View.VISIBLE
    }

    /**
     * This must use the same mapping as the casts in onBindViewHolder, or the rows would stay
     * unbound.
     */
    private fun getResourceId(viewType: Int) = when (viewType) {
        2 -> R.layout.rc_item_setting_two
        else -> R.layout.rc_item_setting
    }

    /**
     * Holds the binding as the generic type, and onBindViewHolder casts it to the concrete class.
     */
    inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
