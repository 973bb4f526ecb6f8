/*
 * Holds the state and listener list shared by concrete players, which implement the actual
 * playback controls. Subclasses report progress through stateChange and onError. stateChange
 * stores the new state. When the player is active, it then calls onReady on READY, onRelease on
 * IDLE, and onStateChange on every change. A listener added after the state has left IDLE gets
 * onReady at once.
 */
package com.iflytek.aiui.player.common.player

import android.content.Context
import com.iflytek.aiui.player.common.data.Config
import com.iflytek.aiui.player.common.data.MetaItem
import com.iflytek.aiui.player.common.logger.Logger
import com.iflytek.aiui.player.common.request.Request
import com.iflytek.aiui.player.common.rpc.RPC
import com.iflytek.aiui.player.common.storage.Storage

/**
 * @description : 播放器的基类，内部维护listener队列，子类负责实现具体的播放器播放流程
 */
abstract class MetaAbstractPlayer(
    private val appContext: Context,
    private val config: Config,
    private val rpc: RPC,
    private val storage: Storage,
    private val logger: Logger
) {

    private var initialized = false

    private val listeners: MutableList<MetaListener> = mutableListOf()

    private var state: MetaState = MetaState.IDLE

    private var active = true

    protected fun getContext(): Context {
        return appContext
    }

    var mActive: Boolean
        get() = active
        set(value) {
            active = value
        }


    protected fun onError(errorCode: Int, description: String = "") {
        // The ERROR state is recorded even when inactive, and because it is not IDLE, a listener
        // added later still receives onReady.
        stateChange(MetaState.ERROR)
        // While inactive, the state is still tracked but no listener callbacks are delivered.
        if (!active) {
            return
        }
        listeners.forEach {
            it.onError(errorCode, description)
        }
    }

    fun addListener(listener: MetaListener) {
        listeners.add(listener)
        //如果实例化完成，捕获当前状态，避免调用过早
        if (state != MetaState.IDLE) {
            listener.onReady()
        }
    }

    protected fun getLogger(): Logger {
        return logger
    }

    protected fun getState(): MetaState {
        return state
    }

    /**
     * 是否可回收控件特定的数据源
     */
    abstract fun canDispose(item: MetaItem): Boolean

    /**
     * 播放器资源初始化
     */
    open fun initialize() {
        // Repeated calls do nothing until release clears the flag.
        if (initialized) {
            return
        }
        initialized = true
    }

    /**
     * 资源回收
     */
    open fun release() {
        initialized = false
    }

    abstract fun play(item: MetaItem)

    abstract fun pause()

    abstract fun resume()

    abstract fun seekTo(position: Long)

    abstract fun getVolume(): Float?

    abstract fun setVolume(volume: Float)

    abstract fun getDuration(): Long

    abstract fun getCurrentPos(): Long

    open fun <T> onRequest(request: Request, success: (T) -> Unit, error: (Int, String) -> Unit): Boolean {
        // By default the request is not handled, so it returns false and calls neither success nor
        // error.
        return false
    }

    open fun stateChange(state: MetaState) {
        // The state is stored before the active check so getState stays current while inactive.
        this.state = state
        if (!active) {
            return
        }

        when(this.state) {
            MetaState.READY -> {
                listeners.forEach {
                    it.onReady()
                }
            }

            MetaState.IDLE -> {
                listeners.forEach {
                    it.onRelease()
                }
            }

            else -> {}
        }
        // This runs after the READY and IDLE callbacks, so listeners get onReady or onRelease
        // before onStateChange.
        listeners.forEach {
            it.onStateChange(this.state)
        }
    }

}
