// Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database SDK),
// which is not available here: the same callbacks, raised by the in-memory FirebaseDatabase.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
