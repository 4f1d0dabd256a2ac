/*
 * Contract with a single method that maps a data string to an encrypted string.
 */
package com.ralterel.maike.youDeliver.provider;

public interface SecurityProvider {
    String encrypt(String data);
}
