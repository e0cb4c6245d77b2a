/*
 * Holds the palette editor's state across configuration changes: a LiveData list of PaletteEntry
 * items, the selected color, and a copy of the selected entry. Removing an entry publishes a new
 * list and then launches SaveRecentLambda on the IO dispatcher in the ViewModel's scope.
 * uniqueName derives a name not yet used in the list by appending a numbered suffix.
 */
package com.dradenex.coloring.editor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.SaveRecentLambda;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import app.ui2.PaletteEntry;

import androidx.lifecycle.ViewModelKt;

import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;

public final class ColoringViewModel extends ViewModel {
    public String query;
    /** The id of the work being edited; kept here so it survives the activity being recreated. */
    public String wid;
    public final MutableLiveData items;

    public final MutableLiveData selectedColor;

    public final MutableLiveData selectedItem;

    public int selectedIndex;
    public ColoringViewModel() {
        super();
        items = new MutableLiveData();
        items.setValue(new ArrayList<>());
        selectedColor = new MutableLiveData();
        selectedColor.setValue(0xffff0000);
        selectedItem = new MutableLiveData();
        selectedItem.setValue(null);
        // -1 means no entry has been selected through select.
        selectedIndex = -1;
    }

    public final void removeItem(int index) {
        ArrayList list = new ArrayList();
        List<PaletteEntry> t = (List<PaletteEntry>) items.getValue();
        if(t != null) list.addAll(t);
        // An out-of-range index changes nothing and launches no save. Because of setValue, this
        // must run on the main thread.
        if(list.size() > index && index >= 0) {
            list.remove(index);
            items.setValue(list);
            launchJob();
        }
    }

    public final void select(int index) {
        Object o = items.getValue();
        if(((List)o).size() > index && index >= 0) {
            o = items.getValue();
            PaletteEntry entry = ((List<PaletteEntry>)o).get(index);
            selectedIndex = index;
            // The colors array is copied so edits to the selected item do not reach the entry
            // stored in the list.
            selectedItem.setValue(new PaletteEntry(entry.name, Arrays.copyOf(entry.colors, entry.colors.length)));
        }
    }

    public final String uniqueName(String input) {
        int max = 1;
        Object o = items.getValue();
        for(PaletteEntry entry : (List<PaletteEntry>)o) {
            String name = entry.name;
            if(name.equals(input)) {
                max = Math.max(max, 2);
                continue;
            }
            if(!StringsKt.startsWith(name, input.concat(" #"), false)) continue;
            try {
                name = name.substring((input + " #").length());
                max = Math.max(max, Integer.valueOf(name) + 1);
            } catch(Exception e) {}
        }
        // With entries Rose and Rose #3, input Rose gives max 4 and returns Rose #4. A lone Rose
        // gives Rose #2, and suffixes that are not numbers are skipped.
        if(max >= 2) return input + " #" + max;
        return input;
    }

    public final void launchJob() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveRecentLambda(this, null));
    }
}
