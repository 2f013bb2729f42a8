// Stand-in for the Firebase client's error: a database read failed (see Firebase.java).
package com.firebase.client;

public class FirebaseError {
}
