package pl.cysator.answer.common.api;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CustomTrustManager implements X509TrustManager {

    private final KeyStore trustStore;
    private final TrustManager[] originalTrustManagers;

    public CustomTrustManager(final KeyStore trustStore) throws NoSuchAlgorithmException, KeyStoreException {
        this.trustStore = trustStore;
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
        trustManagerFactory.init(trustStore);
        originalTrustManagers = trustManagerFactory.getTrustManagers();
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String s) throws CertificateException {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            for (TrustManager trustManager : originalTrustManagers) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
            }
        } catch (CertificateException e) {
            try {
                X509Certificate[] orderedChain = reorderCertificateChain(chain);

                if (!Arrays.equals(chain, orderedChain)) {
                    checkServerTrusted(orderedChain, authType);
                } else {
                    boolean success = chain.length > 0 && validateCert(chain[0]);

                    if (!success) {
                        throw e;
                    }
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Checks whether given X.509 certificate is in this key store.
     *
     * @param cert the certificate to be checked for membership in this key store
     * @return true if the certificate is a member of this key store, false otherwise.
     * @throws java.security.KeyStoreException if the keystore has not been initialized.
     */
    private boolean validateCert(X509Certificate cert) throws KeyStoreException {
        String alias = trustStore.getCertificateAlias(cert);
        return alias != null;
    }

    /**
     * Find the root certificate and put it at the end of the array.
     * Root certificate detection algorithm goes through certificates
     * stored in array and tries to find an issuer for each one of them.
     * A certificate whose issuer is not in the array, or which is
     * self-signed, is taken as the root certificate.
     */
    private X509Certificate[] reorderCertificateChain(X509Certificate[] chain) {
        X509Certificate[] orderedChain = new X509Certificate[chain.length];
        List<X509Certificate> certificates = Arrays.asList(chain);
        int position = chain.length - 1;

        // Find root certificate and put it at the last position
        X509Certificate rootCertificate = findRootCert(certificates);
        orderedChain[position] = rootCertificate;

        // Walk down the chain, putting each certificate signed by the previous one below it.
        X509Certificate cert = rootCertificate;
        while (null != (cert = findSignedCert(cert, certificates))
                && position > 0) {
            orderedChain[--position] = cert;
        }

        return orderedChain;
    }

    private X509Certificate findRootCert(List<X509Certificate> certificates) {
        for (X509Certificate cert : certificates) {
            X509Certificate signer = findSigner(cert, certificates);
            if (signer == null || signer.equals(cert)) { // no issuer found or self-signed cert
                return cert;
            }
        }
        return null;
    }

    private X509Certificate findSignedCert(X509Certificate certificate, List<X509Certificate> certificates) {
        for (X509Certificate cert : certificates) {
            Principal issuer = certificate.getSubjectDN();
            if (cert.getIssuerDN().equals(issuer)) {
                if (!cert.equals(certificate)) { // avoid self-signed certificates
                    return cert;
                }
            }
        }

        return null;
    }

    private X509Certificate findSigner(X509Certificate cert, List<X509Certificate> certificates) {
        for (X509Certificate signer : certificates) {
            if (signer.getSubjectDN().equals(cert.getIssuerDN())) {
                return signer;
            }
        }

        return null;
    }
}
