package com.dradenex.coloring.crossstitch.activity;

import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.Continuation;

import queries.InviteLinkQuery;

import common.BindingAdapters;

import room.CoroutinesRoom;
import room.RoomSQLiteQuery;

import app.sync3.GameStateRepository;
import repository.InviteLinkRepository;

import db.InviteLinkDao;

public final class InviteViewModel extends ViewModel {
   public final InviteLinkRepository inviteLinkRepository;
   public final LiveData gameState;

   public InviteViewModel(GameStateRepository gameStateRepository, InviteLinkRepository inviteLinkRepository) {
      super();
      this.inviteLinkRepository = inviteLinkRepository;
      this.gameState = BindingAdapters.toLiveData(gameStateRepository.observeBeans());
   }

   /**
    * Looks up the invitelink row whose uid matches; the result is delivered through the
    * continuation, not returned directly.
    */
   public final Object findInviteLink(String uid, Continuation continuation) {
      InviteLinkDao dao = inviteLinkRepository.inviteLinkDao;
      RoomSQLiteQuery query = RoomSQLiteQuery.c(1, "SELECT * FROM invitelink WHERE uid = ?");
      // The uid is bound to the placeholder rather than joined into the SQL, so quotes in it
      // cannot change the statement.
      query.bindString(1, uid);
      CancellationSignal signal = new CancellationSignal();
      InviteLinkQuery callable = new InviteLinkQuery(3, dao, query);
      return CoroutinesRoom.c(dao.db, signal, callable, continuation);
   }
}
