/*
 * Describes an offered update: latest version, display text, optional banner and force flag.
 */
package app.update.model

class UpdateInfo(
    val lastVerName: String,
    val lastVerCode: Long = 0L,
    var title: String,
    val description: String,
    var bannerUrl: String? = null,
    var isForceUpdate: Boolean

)
