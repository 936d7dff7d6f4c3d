/*
 * Two access modes, selectable per store through PreferencesSettings.visitMode.
 */
package preferences.core

enum class VisitMode {
    DEFAULT,
    RAW
}
