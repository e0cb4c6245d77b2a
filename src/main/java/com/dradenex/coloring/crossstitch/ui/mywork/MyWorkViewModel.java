package com.dradenex.coloring.crossstitch.ui.mywork;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import binding.BindingAdapters;

import app.sync3.WorkRepository;

public final class MyWorkViewModel extends ViewModel {
   public final LiveData finishedWorks;
   public final WorkRepository repository;
   public final LiveData works;
   /** The My works tab this list belongs to. */
   public int pageIndex;

   public MyWorkViewModel(WorkRepository repository) {
      super();
      this.repository = repository;
      // Each repository stream is wrapped once here.
      this.works = BindingAdapters.toLiveData(repository.allWorks);
      this.finishedWorks = BindingAdapters.toLiveData(repository.finishedWorks);
      // The unfinished works stream is converted but not stored, so nothing here exposes it.
      BindingAdapters.toLiveData(repository.unfinishedWorks);
   }

   public final void setPageIndex(int pageIndex) {
      this.pageIndex = pageIndex;
   }

   /** Makes Room look at the work table again, so the lists re-query if a screen changed it. */
   public final void refresh() {
      repository.dao.database.getInvalidationTracker().refreshVersionsAsync();
   }
}
