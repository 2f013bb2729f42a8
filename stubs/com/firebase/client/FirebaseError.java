// Stand-in for the Firebase client's error: why a database read failed (see Firebase.java).
package com.firebase.client;

public class FirebaseError {
    private final String message;

    public FirebaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
