package app.feature.api;

/**
 * Where the statistics logs go: server URL and API path.
 */
public interface ApiConfig {
    String getServerUrl();

    String getApiPath();

    /** Seeds the sampling bucket of a device; null when there is none yet. */
    String getSeedKey();

    /** Seeds the sampling bucket when getSeedKey gives none; never null. */
    String getFallbackSeedKey();
}
