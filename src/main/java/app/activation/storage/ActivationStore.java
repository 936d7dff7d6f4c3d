package app.activation.storage;

import android.text.TextUtils;

import com.pellerix.feature.activation.publish.entity.DidEntity;

import f.m.feature.api.DeviceIdProvider;

/**
 * Keeps what activation learns across runs, in the activation preferences.
 */
public class ActivationStore implements DeviceIdProvider {
    private static final String KEY_DID = "did";
    private static final ActivationStore INSTANCE = new ActivationStore();

    public static ActivationStore getInstance() {
        return INSTANCE;
    }

    /** The stored device id, or null before the first successful request. */
    public String getDid() {
        String did = SharedPrefs.readString(KEY_DID, null);
        return TextUtils.isEmpty(did) ? null : did;
    }

    /** Stores the device id of a response; an entity without one changes nothing. */
    public void saveEntity(DidEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.getDid())) {
            SharedPrefs.writeString(KEY_DID, entity.getDid());
        }
    }

    @Override
    public String getDeviceId() {
        return getDid();
    }
}
