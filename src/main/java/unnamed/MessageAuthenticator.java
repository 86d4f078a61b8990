/*
 * Computes a MAC over data and checks a given MAC against data, with the check able to throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface MessageAuthenticator {
    byte[] computeMac(byte[] data);

    void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException;
}
