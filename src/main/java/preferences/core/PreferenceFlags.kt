/*
 * Source-retained annotation whose companion defines four integer levels, 1 through 4.
 */
package preferences.core

@Retention(AnnotationRetention.SOURCE)
annotation class PreferenceFlags {
    companion object {
        const val LEVEL_ONE = 1
        const val LEVEL_TWO = 2
        const val LEVEL_THREE = 3
        const val LEVEL_FOUR = 4
    }
}
