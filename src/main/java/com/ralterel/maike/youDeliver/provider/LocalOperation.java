/*
 * Declares no methods, so implementing it only adds a type.
 */
package com.ralterel.maike.youDeliver.provider;

public interface LocalOperation {

}
