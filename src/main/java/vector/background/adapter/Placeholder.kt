/*
 * Declares an empty class with no members or behavior.
 */
package vector.background.adapter

class Placeholder
