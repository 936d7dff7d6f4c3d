/*
 * Lazily created singleton holding a paired set of parameter transforms that share one name: a
 * ChannelEntry that encrypts and then Base64-encodes, and a ChannelInfo that Base64-decodes and
 * then decrypts.
 */
package app.install.manager;

import app.attribution.referrer.ChannelInfoProvider;
import app.channel.api.ChannelEntry;
import app.channel.api.ChannelInfo;
import app.channel.codec.Base64Codec;
import app.channel.codec.StringCipher;

public class SourceProvider implements ChannelInfoProvider {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile SourceProvider instance;

    private ChannelEntry encoder;
    private ChannelInfo decoder;

    public SourceProvider() {
        encoder = new ChannelEntry() {
            @Override
            public String getParam(String original) {
                // The decoder below applies the same two steps in the reverse order.
                return Base64Codec.encode(StringCipher.encrypt(original));
            }

            @Override
            public String getName() {
                return "ATV";
            }
        };

        decoder = new ChannelInfo() {
            @Override
            public String getParam(String encoded) {
                return StringCipher.decrypt(Base64Codec.decode(encoded));
            }

            @Override
            public String getName() {
                return "ATV";
            }
        };
    }

    /**
     * The constructor is public, so separate instances can be made, but once set this always
     * returns the same shared one.
     */
    public static SourceProvider getInstance() {
        if (instance == null) {
            synchronized (SourceProvider.class) {
                if (instance == null) {
                    instance = new SourceProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public ChannelEntry getChannelEntry() {
        return encoder;
    }

    @Override
    public ChannelInfo getChannelInfo() {
        return decoder;
    }
}
