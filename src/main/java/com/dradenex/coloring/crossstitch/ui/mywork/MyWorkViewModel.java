package com.dradenex.coloring.crossstitch.ui.mywork;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import binding.BindingAdapters;

import app.sync3.WorkRepository;

public final class MyWorkViewModel extends ViewModel {
   public final LiveData finishedWorks;
   public final WorkRepository repository;
   public final LiveData works;

   public MyWorkViewModel(WorkRepository repository) {
      super();
      this.repository = repository;
      // Each repository stream is wrapped once here.
      this.works = BindingAdapters.toLiveData(repository.allWorks);
      this.finishedWorks = BindingAdapters.toLiveData(repository.finishedWorks);
      // The unfinished works stream is converted but not stored, so nothing here exposes it.
      BindingAdapters.toLiveData(repository.unfinishedWorks);
   }
}
