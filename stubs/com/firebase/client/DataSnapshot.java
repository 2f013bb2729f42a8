// Stand-in for the Firebase client's snapshot of one database node (see Firebase.java).
package com.firebase.client;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        return type.cast(value);
    }
}
