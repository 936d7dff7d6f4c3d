package platform.base.feature.service.api

/**
 * What the app reports about itself: its install channel and the signed-in user id ("" for none).
 */
interface AppInfoProvider {
    val channel: String
    val userId: String
}
