/*
 * Declares an empty class with no fields, methods or state.
 */
package eth.binder

class Marker
