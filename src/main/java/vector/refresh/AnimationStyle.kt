/*
 * Two animation styles; LayoutConfig.animationStyle defaults to LINEAR.
 */
package vector.refresh

enum class AnimationStyle {
    LINEAR,
    FLOATING
}
