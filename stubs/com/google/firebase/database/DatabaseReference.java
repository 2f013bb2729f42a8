// Stand-in for the Firebase database SDK's reference, which is not served here. QuizActivity only
// declares a field of this type and calls nothing on it.
package com.google.firebase.database;

public class DatabaseReference {
}
