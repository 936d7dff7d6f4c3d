/*
 * Declares an empty model type with no fields or behavior.
 */
package app.network.response;

public class PlaceholderModel {
}
