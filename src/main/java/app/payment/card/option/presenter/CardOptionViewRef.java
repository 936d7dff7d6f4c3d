/*
 * Empty marker type whose parameter names the presenter interface; it declares no methods.
 */
package app.payment.card.option.presenter;

public interface CardOptionViewRef<T> {
}
