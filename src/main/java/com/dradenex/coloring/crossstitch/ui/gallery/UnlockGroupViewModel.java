package com.dradenex.coloring.crossstitch.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import common.BindingAdapters;

import app.sync3.GameStateRepository;

public final class UnlockGroupViewModel extends ViewModel {
   public final GameStateRepository repo;
   public final LiveData gameState;

   public UnlockGroupViewModel(GameStateRepository repo) {
      super();
      this.repo = repo;
      // The game state stream is converted once here and shared by all observers for the
      // ViewModel's lifetime.
      this.gameState = BindingAdapters.toLiveData(repo.observeBeans());
   }
}
