// Part of the backend stand-in: the pay SDK's host. Its requests carry their parameters
// AES-encrypted in "request_data" (app.pay.callback.ui.PayUiUtils), which are put back among the
// plain parameters first, and its answers' data is encrypted with the same key. The Google Play
// order and the transaction report work on the orders the wallet's recharge created; only a test's
// own call (BackendServer.payOrder) pays one.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import app.pay.callback.ui.PayUiUtils;

final class PayHandler {

    private PayHandler() {
    }

    static Object route(BackendServer server, String name, Map<String, String> p) {
        decode(p);
        return server.payData(answer(server, name, p));
    }

    private static Object answer(BackendServer server, String name, Map<String, String> p) {
        switch (name) {
            case "api/pay/pay/order": {
                String id = p.containsKey("m_order_id") ? p.get("m_order_id") : "P" + server.nextId();
                Map<String, Object> o = server.orders.computeIfAbsent(id, k -> new LinkedHashMap<>(Map.of("m_order_id", k, "paid", false)));
                p.forEach(o::putIfAbsent);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("status", 1);
                r.put("order_id", id);
                r.put("m_order_id", id);
                r.put("mid", o.get("mid"));
                r.put("uid", o.get("uid"));
                r.put("amount", o.get("pay_amount"));
                return r;
            }
            case "api/pay/callback/sdk_callback": {
                Map<String, Object> o = server.orders.get(p.get("order_id"));
                if (o == null) throw new BackendServer.Failure("7001", "no such order");
                o.put("transaction", p.get("data"));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("paid", o.get("paid"));
                return r;
            }
            case "api/pay/pay/get_pay_type_v2":
                return server.data().get("payTypes");
            case "api/pay/pay/get_bank_card_list":
                return new ArrayList<>(server.cards.getOrDefault(p.getOrDefault("uid", ""), new LinkedHashSet<>()));
            case "api/pay/pay/del_bank_card":
                server.cards.getOrDefault(p.getOrDefault("uid", ""), new LinkedHashSet<>()).remove(p.get("card_id"));
                return new LinkedHashMap<>();
            case "api/pay/pay/get_city":
                return Map.of("country", server.data().get("country").getAsString());
            case "api/appconfig/config/get":
                return server.data().get("remoteConfig");
            case "log":
                // the pay SDK's event log comes AES-encrypted in log_data, as its requests' parameters do
                p.computeIfPresent("log_data", (k, v) -> PayUiUtils.decryptAes(v));
                server.logs.add("pay log " + p);
                return new LinkedHashMap<>();
            default:
                throw new BackendServer.Failure("404", "no such endpoint: " + name);
        }
    }

    private static void decode(Map<String, String> p) {
        String data = p.get("request_data");
        String json = data == null ? null : PayUiUtils.decryptAes(data);
        if (json == null) {
            return;
        }
        JsonObject o = new JsonParser().parse(json).getAsJsonObject();
        o.entrySet().forEach(e -> p.putIfAbsent(e.getKey(), e.getValue().isJsonPrimitive()
                ? e.getValue().getAsString() : e.getValue().toString()));
    }
}
