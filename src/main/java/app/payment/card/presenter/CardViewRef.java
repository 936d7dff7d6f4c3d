/*
 * Empty marker type parameterized by the card presenter interface; it declares no methods.
 */
package app.payment.card.presenter;

public interface CardViewRef<T> {
}
