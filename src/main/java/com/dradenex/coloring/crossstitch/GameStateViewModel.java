/*
 * Keeps a GameStateRepository and a WorkTimestampWriter and exposes LiveData built from flows the
 * repository observes, for UI code bound to this ViewModel's lifetime. The constructor turns the
 * repository's bean flow into gameState. It then wraps the store flows for the keys "clears",
 * "imports" and "last_open_date" in FlowSupplier and converts each to LiveData, keeping only the
 * "imports" result as importState. All LiveData is created once, during construction.
 */
package com.dradenex.coloring.crossstitch;

import binding.BindingAdapters;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import app.sync3.GameStateRepository;
import app.sync3.WorkTimestampWriter;

import app.db.GameStateDao;

import app.billing.flow.FlowSupplier;

import kotlinx.coroutines.flow.Flow;

public final class GameStateViewModel extends ViewModel {

    public final GameStateRepository repository;
    public final WorkTimestampWriter pictureRepository;
    public final LiveData<Integer> gameState;
    public final LiveData<Integer> importState;

    public GameStateViewModel(GameStateRepository repository, WorkTimestampWriter pictureRepository) {
        this.repository = repository;
        this.pictureRepository = pictureRepository;

        this.gameState = BindingAdapters.toLiveData(repository.observeBeans());

        GameStateDao store = repository.store;
        Flow clearsKey = store.observeValue("clears");
        BindingAdapters.toLiveData(new FlowSupplier(clearsKey, 4));

        Flow importsKey = store.observeValue("imports");
        this.importState = BindingAdapters.toLiveData(new FlowSupplier(importsKey, 5));

        Flow openDateKey = store.observeValue("last_open_date");
        BindingAdapters.toLiveData(new FlowSupplier(openDateKey, 7));
    }
}
