/*
 * Keeps the game-state repository and exposes its observed beans as the balance LiveData, which is
 * converted once when the ViewModel is created.
 */
package com.dradenex.coloring.crossstitch.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import binding.BindingAdapters;

import app.sync3.GameStateRepository;

public final class UnlockGroupViewModel extends ViewModel {
   public final GameStateRepository repository;
   public final LiveData balance;

   public UnlockGroupViewModel(GameStateRepository repo) {
      super();
      this.repository = repo;
      this.balance = BindingAdapters.toLiveData(repo.observeBeans());
   }
}
