// Stand-in for DownloadX (zlc.season.downloadx.core): one download, fetched with OkHttp.
// start() writes the url to savePath/saveName (an empty name takes the url's last path segment) on
// Dispatchers.IO within the task's scope; state(interval) gives the states, at most one per interval
// while downloading.
package zlc.season.downloadx.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.downloadx.Progress
import zlc.season.downloadx.State
import java.io.File
import java.io.IOException

/**
 * Offers only start and state, while a DownloadX task also has stop, remove and progress.
 */
class DownloadTask(
    private val scope: CoroutineScope,
    private val url: String,
    private val saveName: String,
    private val savePath: String,
) {
    private val stateFlow = MutableStateFlow<State>(State.None())
    private var job: Job? = null

    private fun file(): File = File(savePath, saveName.ifEmpty { url.substringBefore('?').substringAfterLast('/') })

    fun state(interval: Long = 200): Flow<State> = stateFlow.transform {
        emit(it)
        if (it is State.Downloading) delay(interval)
    }

    private fun set(state: State, progress: Progress) {
        stateFlow.value = state.apply { this.progress = progress }
    }

    fun start() {
        if (job?.isActive == true || stateFlow.value is State.Succeed) return
        job = scope.launch(Dispatchers.IO) {
            var progress = Progress()
            try {
                // The file comes in one plain request with no Range header, so there is no
                // resuming or split download as in DownloadX.
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                    val body = response.body ?: throw IOException("no body for $url")
                    val total = body.contentLength()
                    val target = file()
                    target.parentFile?.mkdirs()
                    val tmp = File(target.path + ".download")
                    var done = 0L
                    set(State.Downloading(), progress)
                    body.byteStream().use { input ->
                        tmp.outputStream().use { out ->
                            val buf = ByteArray(8192)
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                done += n
                                progress = Progress(done, total)
                                set(State.Downloading(), progress)
                            }
                        }
                    }
                    if (!tmp.renameTo(target)) throw IOException("cannot write $target")
                    set(State.Succeed(), Progress(done, if (total > 0) total else done))
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                set(State.Failed(), progress)
            }
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}
