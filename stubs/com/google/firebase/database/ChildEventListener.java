// Stand-in for com.google.firebase.database.ChildEventListener (Firebase Realtime Database SDK),
// which is not available here: the same callbacks; onChildMoved never comes, as keys keep their order.
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
