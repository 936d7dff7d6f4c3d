/*
 * Holds the Meizu brand name as a compile-time constant.
 */
package vector

object DeviceBrands {
    const val meizuBrand = "Meizu" //魅族
}
