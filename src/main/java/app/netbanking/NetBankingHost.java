/*
 * Empty generic interface that the net banking presenter uses as its view type.
 */
package app.netbanking;

public interface NetBankingHost<T> {
}
