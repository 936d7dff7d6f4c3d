/*
 * Declares an empty public class in this package, with no fields or methods.
 */
package pay.util;

public class PayReportStub {
}
