package app.emoji

/** The download folder of a file extension. */
object AppFileDirectory {
    fun getDirectory(ext: String): String = StoragePaths.getTypeDir(ext)
}
