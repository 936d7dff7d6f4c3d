package platform.base.feature.service.api

/**
 * The app's install channel and signed-in user id, for analytics and crash reports. Found through
 * ServiceLocator; the app gets no values when no implementation is registered.
 */
interface AppInfoProvider {
    val channel: String
    val userId: String
}
