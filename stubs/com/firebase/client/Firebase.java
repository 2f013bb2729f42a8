// Stand-in for the Firebase client's database reference: the hosted database servers cannot be
// had here, so this reads the database from a local JSON file, named by the system property
// firebase.db (stubs/quiz-db.json when unset). Only the members that the app calls.
package com.firebase.client;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Firebase {
    private final String[] path;

    public Firebase(String url) {
        path = URI.create(url).getPath().substring(1).split("/");
    }

    /** Delivers the node at this path once, later, on the main thread, as the real client does. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object node;
                try {
                    String file = System.getProperty("firebase.db", "stubs/quiz-db.json");
                    node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new FirebaseError());
                    return;
                }
                for (String key : path) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
                listener.onDataChange(new DataSnapshot(JSONObject.NULL.equals(node) ? null : node));
            }
        });
    }
}
