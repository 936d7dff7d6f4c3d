/*
 * Holds an error's code and message as strings, both empty until assigned.
 */
package lib.ahleen.model

class ErrorModel {
    var code = ""
    var message = ""
}
