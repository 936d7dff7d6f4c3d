/*
 * Declares DecorUtils, an empty class with no members or behavior.
 */
package vector.design.ui.decor

class DecorUtils
