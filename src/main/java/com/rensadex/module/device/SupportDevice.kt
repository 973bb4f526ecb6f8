/*
 * Builds a fixed catalogue of supported device models once and sorts it into display groups for
 * chairs, small devices and beds. The support list creates one instance of each model, and the
 * init block files each instance under a group by its deviceTag. The group maps start with empty
 * lists and hold devices only after the object's initialization has run. A device whose tag is not
 * a key in any map stays only in the flat list.
 */
package com.rensadex.module.device

import com.rensadex.module.device.base.BaseDevice
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.bean.DeviceGroup
import com.rensadex.module.device.bed.ms.MS500
import com.rensadex.module.device.net.RT7709
import com.rensadex.module.device.net.RT7709S
import com.rensadex.module.device.net.T8
import com.rensadex.module.device.net.YN8070
import com.rensadex.module.device.small.k10.K10Baymax
import com.rensadex.module.device.small.k10.K10HiLink
import com.rensadex.module.device.small.k20.K20Baymax
import com.rensadex.module.device.small.t20.T20
import com.rensadex.module.device.technology.long_.A60
import com.rensadex.module.device.technology.long_.A60HiLink
import com.rensadex.module.device.technology.long_.RT6810S_PRO
import com.rensadex.module.device.technology.long_.RT6890
import com.rensadex.module.device.technology.long_.RT8630
import com.rensadex.module.device.technology.long_.RT8900
import com.rensadex.module.device.technology.long_.RTS60
import com.rensadex.module.device.technology.long_.YN8010
import com.rensadex.module.device.technology.long_.YN8050_21
import com.rensadex.module.device.technology.long_.YN8800
import com.rensadex.module.device.technology.normal.RT5860
import com.rensadex.module.device.technology.normal.RT6039S
import com.rensadex.module.device.technology.normal.RT6880
import com.rensadex.module.device.technology.normal.RT8600S
import com.rensadex.module.device.technology.standard.A36Smart
import com.rensadex.module.device.technology.standard.A38
import com.rensadex.module.device.technology.standard.A39
import com.rensadex.module.device.technology.standard.A39Pro
import com.rensadex.module.device.technology.standard.A50Max
import com.rensadex.module.device.technology.standard.A50Plus
import com.rensadex.module.device.technology.standard.A50PlusL
import com.rensadex.module.device.technology.standard.A50_2_0
import com.rensadex.module.device.technology.standard.A51
import com.rensadex.module.device.technology.standard.A52
import com.rensadex.module.device.technology.standard.A52Max
import com.rensadex.module.device.technology.standard.A52Pro
import com.rensadex.module.device.technology.standard.A58Max
import com.rensadex.module.device.technology.standard.A58Plus
import com.rensadex.module.device.technology.standard.A60Max
import com.rensadex.module.device.technology.standard.A60Pro
import com.rensadex.module.device.technology.standard.A60S
import com.rensadex.module.device.technology.standard.A68
import com.rensadex.module.device.technology.standard.A68Max
import com.rensadex.module.device.technology.standard.A68Pro
import com.rensadex.module.device.technology.standard.A70Max
import com.rensadex.module.device.technology.standard.A70Plus
import com.rensadex.module.device.technology.standard.A70Plus2_0
import com.rensadex.module.device.technology.standard.RT7708SPlus
import com.rensadex.module.device.technology.standard.RT7709Pro
import com.rensadex.module.device.technology.standard.RT8800Max
import com.rensadex.module.device.technology.standard.RT8900AI
import com.rensadex.module.device.technology.standard.S56Max
import com.rensadex.module.device.technology.standard.S56Plus
import com.rensadex.module.device.technology.standard.S56Pro
import com.rensadex.module.device.technology.standard.S80

object SupportDevice {
	/**
	 * Declaration order also fixes the order inside each group's deviceList, because init appends
	 * in this order. Each entry is one shared instance, so any state a device holds is seen
	 * through every map that contains it.
	 */
	val support: List<BaseDevice> = arrayListOf(
		A70Plus2_0(),
		A70Plus(),
		A70Max(),
		A68(),
		A68Pro(),
		A68Max(),
		A60(),
		A60Pro(),
		A60Max(),
		A60HiLink(),
		A60S(), //A60系
		A58Plus(),
		A58Max(),
		A52(),
		A52Pro(),
		A52Max(),
		A51(), // A51系
		A50Plus(),
		A50PlusL(),
		A50Max(),
		A50_2_0(),
		A39(),
		A39Pro(),
		A38(),
		A36Smart(), // A系
		S80(), RTS60(),
		S56Pro(),
		S56Plus(),
		S56Max(), // S系
		YN8010(),
		YN8800(),
		YN8050_21(),
		YN8070(), // YN系列
		RT8900(),
		RT8900AI(),
		RT8800Max(),
		RT8630(),
		RT8600S(), // 8系列
		RT7709(),
		RT7709Pro(),
		RT7709S(),
		RT7708SPlus(), // 7系列
		RT6810S_PRO(),
		RT6880(),
		RT6890(), // 6系列
		RT6039S(),
		RT5860(), // 5系列
		T8(),   // T系列
		K20Baymax(),
		K10HiLink(),
		K10Baymax(), // 小物件
		T20(),
		MS500() // MS床具系列
	)

	/**
	 * Keyed by DeviceTag, each with a display name; the mutable lists start empty and init fills
	 * them. CHAIR_9 is not a key, so a device tagged with it would land in no chair group.
	 */
	val supportChair = mapOf(
		DeviceTag.CHAIR_A to DeviceGroup("A系", mutableListOf<BaseDevice>()),
		DeviceTag.CHAIR_S to DeviceGroup("S系", mutableListOf<BaseDevice>()),
		DeviceTag.CHAIR_8 to DeviceGroup("8系", mutableListOf<BaseDevice>()),
		DeviceTag.CHAIR_7 to DeviceGroup("7系", mutableListOf<BaseDevice>()),
		DeviceTag.CHAIR_6 to DeviceGroup("6系", mutableListOf<BaseDevice>()),
		DeviceTag.CHAIR_5 to DeviceGroup("5系", mutableListOf<BaseDevice>()),
		DeviceTag.CHAIR_YN to DeviceGroup("YN系", mutableListOf<BaseDevice>()),
		DeviceTag.CHAIR_T to DeviceGroup("T系", mutableListOf<BaseDevice>())
	)

	/**
	 * Only SMALL_NECK and SMALL_WAIST are keys here; a device tagged NEW_SMALL_NECK is left out of
	 * this map.
	 */
	val supportSmall = mapOf(
		DeviceTag.SMALL_NECK to DeviceGroup("颈部", mutableListOf<BaseDevice>()),
		DeviceTag.SMALL_WAIST to DeviceGroup("腰部", mutableListOf<BaseDevice>())
	)

	val supportBed = mapOf(
		DeviceTag.BED_MS to DeviceGroup("MS系", mutableListOf<BaseDevice>())
	)

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the three maps; placed above them, it would find the maps still null.
     */
    init {
		support.forEach {
			// Each tag is looked up in all three maps, and a miss yields null, which the safe
			// calls skip. With the keys shown, no tag appears in two maps, so each device is filed
			// in at most one group.
			supportChair[it.deviceTag]?.deviceList?.add(it)
			supportSmall[it.deviceTag]?.deviceList?.add(it)
            supportBed[it.deviceTag]?.deviceList?.add(it)
		}
	}
}
