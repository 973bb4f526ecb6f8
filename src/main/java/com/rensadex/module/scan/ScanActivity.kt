/*
 * Full-screen code scanner that hands the decoded text back to the caller. initData loads the beep
 * sound. initView places the cancel button and turns on every decoder in the ScannerView. The
 * lifecycle overrides pass resume and pause to the view and release the sound pool. When the
 * scanner calls back, the activity waits 2000 ms, gives sound or vibration feedback, returns the
 * text under "res" with result code 2, and closes.
 */
package com.rensadex.module.scan

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rensadex.intelligence.R
import com.rensadex.lib_base.base.activity.HBaseActivity
import com.rensadex.lib_base.util.SoundPoolUtil
import com.rensadex.lib_base.util.StatusBarUtil
import com.shouzhong.scanner.ScannerView

class ScanActivity : HBaseActivity() {

    private var soundPoolUtil: SoundPoolUtil? = null

    override fun getLayoutResId(): Int = R.layout.activity_scan

    override fun initData() {
        soundPoolUtil = SoundPoolUtil.getInstance(this)
        // The beep is loaded here so that remindUser can play it later.
        soundPoolUtil!!.load(R.raw.di)
    }

    override fun initView() {
        findViewById<ImageView>(R.id.img_cancel).let {
            it.setOnClickListener { finish() }
            it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The status bar height is added to the top margin so the cancel button sits below
                // the status bar.
                topMargin = StatusBarUtil.getStatusBarHeight(it.context)
            }
        }

        findViewById<ScannerView>(R.id.scan_view).setViewFinder(TestViewFinder(this))
        findViewById<ScannerView>(R.id.scan_view).setSaveBmp(true)
        findViewById<ScannerView>(R.id.scan_view).setEnableZXing(true)
        findViewById<ScannerView>(R.id.scan_view).setEnableZBar(true)
        findViewById<ScannerView>(R.id.scan_view).setEnableBankCard(true)
        findViewById<ScannerView>(R.id.scan_view).setEnableIdCard(true)
        findViewById<ScannerView>(R.id.scan_view).setEnableLicensePlate(true)
        findViewById<ScannerView>(R.id.scan_view).setCallback {
            // The post goes to the calling thread's looper, so feedback and the result arrive 2 s
            // after the scan.
            Handler(Looper.myLooper()!!).postDelayed({
                val intent = Intent()
                remindUser(this)
                intent.putExtra("res", it.data)
                // Callers must check for result code 2 rather than RESULT_OK.
                setResult(2, intent)
                finish()
            }, 2000)
        }
    }

    private fun remindUser(ctx: Context?) {

        val audio = ctx!!.getSystemService(AUDIO_SERVICE) as AudioManager
        // Only normal ringer mode plays the beep. Silent and vibrate modes vibrate instead.
        when (audio.ringerMode) {
            AudioManager.RINGER_MODE_NORMAL -> {
                soundPoolUtil!!.play(R.raw.di)
            }
            else -> {
                // Below API 26, non-normal ringer modes give no feedback at all.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val vibrator = ctx.getSystemService(VIBRATOR_SERVICE) as Vibrator
                    // This is a one-shot vibration of 100 ms at amplitude 2, on the 1–255 scale.
                    vibrator.vibrate(VibrationEffect.createOneShot(100, 2))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes the activity's resume on to the scanner view.
        findViewById<ScannerView>(R.id.scan_view).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<ScannerView>(R.id.scan_view).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the getInstance and load calls in initData.
        soundPoolUtil!!.release()
    }
}
