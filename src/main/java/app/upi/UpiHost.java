/*
 * Empty generic interface that the UPI presenter uses as its view type.
 */
package app.upi;

public interface UpiHost<T> {
}
