/*
 * Process-wide static caches of payment lists, filled by the list-check callbacks. Net banking
 * lists are kept per client id, while wallets are one list that each call replaces. Each write
 * copies every element through its copy constructor under the lock of the list or map it changes.
 * getCachedNetBanking copies again on the way out, so callers hold objects distinct from the
 * stored ones.
 */
package pay.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brilebex.paysdk.pay.model.Card;
import com.brilebex.paysdk.pay.model.NetBanking;
import com.brilebex.paysdk.pay.model.Wallets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentListCache {
    /**
     * cacheWallets guards this list by synchronizing on the list itself.
     */
    public static final List<Wallets> wallets = new ArrayList<>();
    public static final List<Card> cards = new ArrayList<>();
    public static final Map<String, List<NetBanking>> netBankingCache = new HashMap<>();
    public static final Map<String, List<NetBanking>> popularNetBankingCache = new HashMap<>();

    @Nullable
    public static List<NetBanking> getCachedNetBanking(String clientId) {
        if (TextUtils.isEmpty(clientId)) return null;
        synchronized (netBankingCache) {
            List<NetBanking> listBankings = new ArrayList<>();
            List<NetBanking> all = netBankingCache.get(clientId);
            if (all == null) return null;
            for (NetBanking banking : all) {
                listBankings.add(new NetBanking(banking));
            }
            return listBankings;
        }
    }

    /**
     * An empty client id is ignored, and a repeated id replaces the earlier list. A null list
     * throws when iterated.
     */
    public static void cacheNetBanking(String clientId, List<NetBanking> all) {
        if (TextUtils.isEmpty(clientId)) return;
        synchronized (netBankingCache) {
            List<NetBanking> listBankings = new ArrayList<>();
            for (NetBanking banking : all) {
                listBankings.add(new NetBanking(banking));
            }
            netBankingCache.put(clientId, listBankings);
        }
    }

    public static void cacheWallets(List<Wallets> listCache) {
        synchronized (wallets) {
            // Clearing first ensures wallets from an earlier response do not remain. The loop
            // variable shadows the field, hence the class-qualified add.
            wallets.clear();
            for (Wallets wallets : listCache) {
                PaymentListCache.wallets.add(new Wallets(wallets));
            }
        }
    }

    /**
     * Follows the same rules as cacheNetBanking but writes to the separate popular map.
     */
    public static void cachePopularNetBanking(String clientId, List<NetBanking> popular) {
        if (TextUtils.isEmpty(clientId)) return;
        synchronized (popularNetBankingCache) {
            List<NetBanking> listBankings = new ArrayList<>();
            for (NetBanking banking : popular) {
                listBankings.add(new NetBanking(banking));
            }
            popularNetBankingCache.put(clientId, listBankings);
        }
    }
}
