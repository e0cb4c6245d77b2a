/*
 * Backs the invite screen by exposing game-state beans as LiveData and by reading a user's row
 * from the invitelink table in two ways. findInviteLink takes any uid and passes a bound
 * one-parameter query, a new cancellation signal and the caller's continuation to CoroutinesRoom.c
 * against the DAO's database. getInviteData takes the signed-in Firebase user's uid, runs the same
 * query directly and posts the result. Both paths get their DAO from inviteLinkRepository.source,
 * so they share one database.
 */
package com.dradenex.coloring.crossstitch.activity;

import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.Continuation;

import queries.InviteLinkQuery;

import binding.BindingAdapters;

import room.CoroutinesRoom;
import room.RoomSQLiteQuery;

import app.sync3.GameStateRepository;
import app.sync3.WorkSource;
import app.db.WorkPictureDao;
import androidx.lifecycle.MutableLiveData;
import com.dradenex.coloring.crossstitch.model.InviteLink;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;


public final class InviteViewModel extends ViewModel {
   public final WorkSource inviteLinkRepository;
   /** The signed-in player's stored invite link, once getInviteData has read it (null when none). */
   public final MutableLiveData<InviteLink> inviteListLiveData = new MutableLiveData<>();
   /**
    * Built once in the constructor from observeBeans(); the screen observes this field.
    */
   public final LiveData gameState;

   public InviteViewModel(GameStateRepository gameStateRepository, WorkSource inviteLinkRepository) {
      super();
      this.inviteLinkRepository = inviteLinkRepository;
      this.gameState = BindingAdapters.toLiveData(gameStateRepository.observeBeans());
   }

   public final Object findInviteLink(String uid, Continuation continuation) {
      WorkPictureDao dao = inviteLinkRepository.source;
      RoomSQLiteQuery query = RoomSQLiteQuery.c(1, "SELECT * FROM invitelink WHERE uid = ?");
      // Index 1 is the single ? placeholder and must be bound before the query runs, e.g. a uid of
      // "abc" makes the query match rows whose uid equals "abc".
      query.bindString(1, uid);
      CancellationSignal signal = new CancellationSignal();
      InviteLinkQuery callable = new InviteLinkQuery(3, dao, query);
      return CoroutinesRoom.c(dao.database, signal, callable, continuation);
   }

   /** Reads the signed-in player's stored invite link into inviteListLiveData; off the main thread. */
   public final void getInviteData() {
      FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
      // With no signed-in user there is no uid to match, so the LiveData keeps whatever value it
      // had, which is null if nothing was ever posted.
      if (user == null) {
         return;
      }
      RoomSQLiteQuery query = RoomSQLiteQuery.c(1, "SELECT * FROM invitelink WHERE uid = ?");
      query.bindString(1, user.getUid());
      // postValue rather than setValue, because this runs on a background thread where setValue
      // would throw; observers get the latest posted value on the main thread.
      inviteListLiveData.postValue(new InviteLinkQuery(3, inviteLinkRepository.source, query).call());
   }
}
