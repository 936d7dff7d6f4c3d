package vector.network.photo

/** A picture handed to the preview screen with the thumbnail bounds it opens from. */
class PhotoPreview : PhotoInfo()
