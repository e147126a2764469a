/*
 * Holds the signed-in user as a static instance with an id and a token; nothing here assigns
 * instance, so getInstance returns null.
 */
package com.junyue.basic.bean;

/**
 * The signed-in user. Signing in is a service this build does not have, so nobody is signed in
 * and getInstance() gives null.
 */
public class User {
    private static User instance;

    private int userId;
    private String token;

    public static User getInstance() {
        return instance;
    }

    public int getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
