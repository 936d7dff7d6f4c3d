/*
 * Contract for the network setup service: initialize it with a NetworkConfig, then query
 * readiness, the request parameters and the bucket.
 */
package app.network.request;

import com.pellerix.feature.network.publish.config.NetworkConfig;

import java.util.Map;

public interface NetworkService {

    void init(NetworkConfig configuration);

    boolean isInitialized();

    BucketLevel getBucketLevel();

    int getBucket();

    Map<String, String> getParams();

    /**
     * Nineteen levels. S1..S10 stand for buckets 0..9, and L1..L9 stand for each band of ten above
     * that, as NetworkManager maps them.
     */
    enum BucketLevel {
        S1, S2, S3, S4, S5, S6, S7, S8, S9, S10,
        L1, L2, L3, L4, L5, L6, L7, L8, L9
    }
}
