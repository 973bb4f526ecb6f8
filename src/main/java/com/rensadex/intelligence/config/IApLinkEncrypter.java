/*
 * Two-way string encryption contract whose methods may throw any exception.
 */
package com.rensadex.intelligence.config;

public interface IApLinkEncrypter {
    String encrypt(String unencrypted) throws Exception;
    String decrypt(String encrypted) throws Exception;
}
