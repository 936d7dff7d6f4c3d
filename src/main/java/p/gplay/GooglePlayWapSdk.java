/*
 * Empty ProviderRegistry subclass that adds no members of its own.
 */
package p.gplay;

import app.payment.ProviderRegistry;

public final class GooglePlayWapSdk extends ProviderRegistry {

}
