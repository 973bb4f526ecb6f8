/*
 * Context helpers for toasts, typed activity starts, browser and APK installer intents, the app's
 * version name and nullable system services.
 */
package com.rensadex.lib_base.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.FileProvider
import com.rensadex.lib_base.base.BaseApplication
import java.io.File

fun toast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

/**
 * T is reified to name the activity class; a flags value of 0 adds nothing, and extras are added
 * only when not null.
 */
inline fun <reified T : Activity> Context.startActivity(extras: Bundle? = null, addFlags: Int = 0) {
    val intent = Intent(this, T::class.java).addFlags(addFlags)
    extras?.let { intent.putExtras(it) }
    startActivity(intent)
}

/** Opens url in the system browser. */
fun Context.openBrowser(url: String) {
    // startActivity throws ActivityNotFoundException when no app handles the url, and it is not
    // caught here.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Opens the system installer on apkFile, through this package's FileProvider from API 24. */
fun Context.installApk(apkFile: File) {
    // NEW_TASK lets this start from a non-activity context.
    val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        FileProvider.getUriForFile(this, "$packageName.fileprovider", apkFile)
    } else Uri.fromFile(apkFile)
    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    startActivity(intent)
}

/**
 * Defaults to BaseApplication.CONTEXT; flags 0 asks for no extra package info.
 */
fun getVersionName(context: Context = BaseApplication.CONTEXT): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName

/**
 * as? yields null rather than throwing when the service is absent or of another type.
 */
val Context.locationManager: LocationManager?
    get() = getSystemService(Context.LOCATION_SERVICE) as? LocationManager

fun Context.getLayoutInflater(): LayoutInflater? =
    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
