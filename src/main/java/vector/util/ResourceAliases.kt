package vector.util

// The resource helpers under the names their callers use; all are BitmapHelper2.

typealias ResUtils = BitmapHelper2
typealias ResUtil = BitmapHelper2
typealias ResourceUtil = BitmapHelper2
typealias ResourceUtils = BitmapHelper2
