/*
 * Gives the share screen a live view of one work row, plus the two repositories it needs. sharing
 * is a plain flag that callers set and read. observeWork binds the wid into a query on the work
 * table and wraps the result of CoroutinesRoom.a in LiveData.
 */
package com.dradenex.coloring.crossstitch.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import binding.BindingAdapters;

import app.db.WorkDao;
import app.db.WorkQueryTask;

import room.CoroutinesRoom;
import persistence.SqlQuery;

import app.sync3.GameStateRepository;
import app.sync3.WorkRepository;

public final class ShareViewModel extends ViewModel {
    public boolean sharing;
    public final GameStateRepository gameStateRepository;
    public final WorkRepository knittingRepository;

    public ShareViewModel(GameStateRepository gameStateRepository, WorkRepository knittingRepository) {
        this.gameStateRepository = gameStateRepository;
        this.knittingRepository = knittingRepository;
        BindingAdapters.toLiveData(gameStateRepository.observeBeans());
    }


    public final LiveData observeWork(int wid) {
        WorkDao dao = this.knittingRepository.dao;
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM work WHERE wid = ?");
        // The int wid widens to long for bindLong; index 1 matches the only ? in the query.
        query.bindLong(1, wid);
        String[] tables = {"work"};
        WorkQueryTask task = new WorkQueryTask(dao, query, 0);
        return BindingAdapters.toLiveData(CoroutinesRoom.a(dao.database, tables, task));
    }

}
