// Stand-in for DownloadX (zlc.season.downloadx): the state of a download task, each with its progress.
package zlc.season.downloadx

/**
 * Has no Waiting or Stopped states, which DownloadX's State also has.
 */
sealed class State {
    var progress: Progress = Progress()
        internal set

    class None : State()
    class Downloading : State()
    class Failed : State()
    class Succeed : State()

    override fun toString(): String = "${javaClass.simpleName}($progress)"
}

class Progress(val downloadSize: Long = 0, val totalSize: Long = 0) {
    /** Percent done, 0.0 to 100.0 (0 while the size is unknown). */
    fun percent(): Double = if (totalSize <= 0) 0.0 else downloadSize * 100.0 / totalSize

    override fun toString(): String = "$downloadSize/$totalSize"
}
