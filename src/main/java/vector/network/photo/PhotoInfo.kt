package vector.network.photo

/**
 * Where a picture was shown before it is opened full size: the on-screen bounds of its thumbnail,
 * which [PhotoView.animateFrom] grows from and [PhotoView.animateTo] shrinks back to.
 */
open class PhotoInfo {
    var left = 0
    var top = 0
    var width = 0
    var height = 0
}
