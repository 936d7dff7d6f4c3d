/*
 * Declares a class with no fields, methods or constructor parameters.
 */
package lib.ahleen.model

class EmptyModel
