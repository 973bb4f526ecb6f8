// Stand-in for DownloadX (zlc.season.downloadx): download(url, saveName, savePath) makes a DownloadTask.
// On a CoroutineScope, or with the scope as first argument.
package zlc.season.downloadx

import kotlinx.coroutines.CoroutineScope
import zlc.season.downloadx.core.DownloadTask

/**
 * Takes no DownloadConfig, unlike DownloadX's download, which accepts one.
 */
fun CoroutineScope.download(url: String, saveName: String, savePath: String): DownloadTask =
    DownloadTask(this, url, saveName, savePath)

@JvmName("downloadIn")
fun download(scope: CoroutineScope, url: String, saveName: String, savePath: String): DownloadTask =
    scope.download(url, saveName, savePath)
