/*
 * Listens to a Firebase value and, on each change, collects its children as strings and deletes
 * the mgm/<uid>/invited node. If any strings were found, it publishes them through the view
 * model's errorMessage and saves them on an IO coroutine. Cancellation is ignored.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import com.dradenex.coloring.crossstitch.MainViewModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvitedUidsListener(
    private val viewModel: MainViewModel,
    private val uid: String
) : ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError) {
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val invitedList = ArrayList<String>()
        for (child in dataSnapshot.children) {
            invitedList.add(child.value as String)
        }

        val ref = viewModel.databaseReference
        // The node is removed on every change, including when it held no children.
        ref.child("mgm").child(uid).child("invited").removeValue()

        // An empty snapshot publishes and saves nothing.
        if (invitedList.isNotEmpty()) {
            viewModel.errorMessage.value = invitedList
            viewModel.viewModelScope.launch(Dispatchers.IO) { saveProgress(viewModel, invitedList) }
        }
    }
}
