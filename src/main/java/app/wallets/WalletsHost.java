/*
 * Empty generic interface that the wallets presenter uses as its view type.
 */
package app.wallets;

public interface WalletsHost<T> {
}
