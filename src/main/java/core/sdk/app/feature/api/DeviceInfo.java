package core.sdk.app.feature.api;

/**
 * Device identifiers that go with every request.
 */
public interface DeviceInfo {
    String getSid();
    String getDid();
    String getAid();
    String getGaid();
    String getChannel();
    String getSub();
    String getAbSlot();
    String getCountry();
}
