/*
 * Builds a trust manager from the given key store through the platform's default
 * TrustManagerFactory and forwards every certificate check to it.
 */
package ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts what the given key store trusts; a null key store means the platform's trusted
 * certificates.
 */
public class CustomTrustManager implements X509TrustManager {

    private X509TrustManager delegate;

    /**
     * Takes the first X509TrustManager the factory returns. If there is none, construction throws
     * KeyStoreException, so delegate is set on every instance that exists.
     */
    public CustomTrustManager(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                delegate = (X509TrustManager) manager;
                return;
            }
        }
        throw new KeyStoreException("no X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A server chain that the key store does not trust throws CertificateException here, and
        // that ends the TLS handshake.
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
