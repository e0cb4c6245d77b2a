/*
 * Keeps the work repository for the preview screen; the constructor also converts the game-state
 * beans to LiveData but does not store the result.
 */
package com.dradenex.coloring.crossstitch.activity;

import androidx.lifecycle.ViewModel;

import binding.BindingAdapters;

import app.sync3.GameStateRepository;
import app.sync3.WorkRepository;

public final class PreviewViewModel extends ViewModel {
    public final WorkRepository knittingRepository;

    public PreviewViewModel(GameStateRepository gameStateRepository, WorkRepository knittingRepository) {
        this.knittingRepository = knittingRepository;
        BindingAdapters.toLiveData(gameStateRepository.observeBeans());
    }

}
