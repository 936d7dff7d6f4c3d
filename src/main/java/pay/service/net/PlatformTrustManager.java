/*
 * Wraps the first X509TrustManager produced by the default TrustManagerFactory and forwards every
 * check and issuer query to it unchanged.
 */
package pay.service.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Validates certificate chains against the platform's default trust store.
 */
public final class PlatformTrustManager implements X509TrustManager {

    private final X509TrustManager platformManager;

    public PlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            // Construction fails when the factory yields no X509 manager; in HttpRequest.execute
            // that ends up reported through fail().
            if (found == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            platformManager = found;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certificateArr, String type) throws CertificateException {
        platformManager.checkClientTrusted(certificateArr, type);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certificateArr, String type) throws CertificateException {
        // Throws CertificateException when the chain does not validate, which aborts the TLS
        // handshake.
        platformManager.checkServerTrusted(certificateArr, type);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformManager.getAcceptedIssuers();
    }
}
