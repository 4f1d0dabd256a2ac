/*
 * Event object that carries one login code string, set by its constructor.
 */
package com.ralterel.maike.youDeliver.event;

public class LoginEvent {
    public String code;

    public LoginEvent(String code) {
        this.code = code;
    }
}
