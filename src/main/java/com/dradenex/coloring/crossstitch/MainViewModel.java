/*
 * ViewModel for the main screen. It keeps the repositories it is given plus a root Firebase
 * Realtime Database reference, exposes game state as LiveData, and holds LiveData slots for the
 * selected picture, the invite status and an error message, all starting at null.
 * observeInvitedUsers attaches a lasting listener to a user's invited list. registerUser, which
 * postEvent calls, writes the user's profile and then reads their invitee entry, handing the
 * result on to ActionHandler.
 */
package com.dradenex.coloring.crossstitch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ktx.DatabaseKt;
import com.google.firebase.ktx.Firebase;

import binding.BindingAdapters;


import app.callbacks.InvitedUidsListener;
import app.callbacks.SuccessListenerWrapper;

import app.session.ActionHandler;

import db.PictureDao;
import db.PictureQueryCallable;

import persistence.QueryFlows;
import persistence.SqlQuery;

import user.UserLiveEvent;

import app.sync3.BillingManager;
import app.sync3.GameStateRepository;
import app.sync3.WorkRepository;
import app.sync3.WorkTimestampWriter;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class MainViewModel extends ViewModel {
    public final BillingManager billRepository;
    public final DatabaseReference databaseReference;
    public final MutableLiveData errorMessage;
    public final LiveData gameState;
    public final GameStateRepository gameStateRepository;
    public final MutableLiveData inviteStatus;
    public final WorkRepository knittingRepository;
    public final WorkTimestampWriter pictureRepository;
    public final MutableLiveData selectedPicture;

    public MainViewModel(WorkTimestampWriter workTimestampWriter, GameStateRepository gameStateRepository, WorkRepository knittingRepository, BillingManager billingManager) {
        this.pictureRepository = workTimestampWriter;
        this.gameStateRepository = gameStateRepository;
        this.knittingRepository = knittingRepository;
        this.billRepository = billingManager;
        // The root reference; every path below is built from it with child calls.
        DatabaseReference reference = DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();
        this.databaseReference = reference;
        PictureDao dao = (PictureDao) workTimestampWriter.database;
        // A query with no bound arguments that lists all pictures by descending orderNo; the flow
        // is told to re-run it when the picture table changes.
        SqlQuery query = SqlQuery.obtain(0, "SELECT * FROM picture ORDER BY orderNo desc");
        String[] tables = {"picture"};
        PictureQueryCallable callable = new PictureQueryCallable(dao, query, 1);
        // the resulting live data is not kept
        BindingAdapters.toLiveData(QueryFlows.createFlow(dao.database, tables, callable));
        new MutableLiveData().setValue(Boolean.FALSE);
        // The repository's flow turned into LiveData, so observers get updates only while they are
        // active.
        this.gameState = BindingAdapters.toLiveData(gameStateRepository.observeBeans());
        MutableLiveData selectedPictureData = new MutableLiveData();
        // setValue has to run on the main thread, so this ViewModel must be constructed there.
        selectedPictureData.setValue(null);
        this.selectedPicture = selectedPictureData;
        MutableLiveData inviteStatusData = new MutableLiveData();
        inviteStatusData.setValue(null);
        this.inviteStatus = inviteStatusData;
        MutableLiveData errorMessageData = new MutableLiveData();
        errorMessageData.setValue(null);
        this.errorMessage = errorMessageData;
    }

    public final void observeInvitedUsers(String currentUid) {
        // Covers at most the last 60 children under mgm/<uid>/invited. The listener fires again on
        // every change and is not removed in this class.
        Query limitToLast = this.databaseReference.child("mgm").child(currentUid).child("invited").limitToLast(60);

        limitToLast.addValueEventListener(new InvitedUidsListener(this, currentUid));
    }

    public final void registerUser(UserLiveEvent event) {
        DatabaseReference databaseReference = this.databaseReference;
        // updateChildren merges only these three fields, leaving any others under users/<uid>
        // intact; the write is not awaited.
        databaseReference.child("users").child(event.uid).updateChildren(MapsKt.mapOf(new Pair("username", event.username), new Pair("avatar", event.avatar), new Pair("uid", event.uid)));

        // A one-time read of mgm/invitee/<uid>. Only success gets a listener, which passes the
        // snapshot to an ActionHandler built with the event and this ViewModel.
        Task task = databaseReference.child("mgm").child("invitee").child(event.uid).get();
        ActionHandler actionHandler = new ActionHandler(14, event, this);
        task.addOnSuccessListener(new SuccessListenerWrapper(0, actionHandler));
    }

    /**
     * A user has signed in: registers them; registerUser's invitee check then grants the login reward
     * to a first sign-in only (NewInviteeTask) and pulls their states and works.
     */
    public final void postEvent(UserLiveEvent event) {
        registerUser(event);
    }
}
