/*
 * Interface with no methods; the presenter casts it to PayNativeFragment to reach its fields.
 */
package app.pay.nativeui;

public interface PayNativeView {

}
