package app.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds payment providers by key.
 */
public abstract class ProviderRegistry {
    /**
     * Keys are provider keys; a HashMap keeps no order and holds one provider per key, so a later
     * put replaces the earlier one.
     */
    public Map<String, PaymentProvider> providers = new HashMap<>();

}
