/*
 * Shows one page of the palette pager: it reads its page index from the arguments, fills a
 * PaletteAdapter and records the list in a PageInfo. Page 0 shows a custom entry followed by the
 * plain palettes, and every other page shows the gradient palettes.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import y4.PreferenceStore;

public class PaletteFragment extends Fragment {
    public PaletteSource args;
    public PaletteAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        List unmodifiableList;
        View inflate = layoutInflater.inflate(R.layout.my_palette_layout, viewGroup, false);
        // The arguments come from PalettePagerAdapter.createFragment; a fragment created without
        // them fails here on a null Bundle.
        int i = getArguments().getInt("page");
        PreferenceStore.get(getArguments().getString("wid"));
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        this.recyclerView.setHasFixedSize(true);
        this.adapter = new PaletteAdapter(new DiffCallback(0));
        this.recyclerView.setAdapter(this.adapter);
        if (i == 0) {
            ArrayList combined = new ArrayList();
            // This entry is built anew on each view creation, so its code -2 is registered again
            // in paletteByColor under -2, -1, 65534 and 65535, replacing any earlier owner.
            combined.add(new PaletteEntry("Custom your colors.", new int[]{-2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2}));
            PaletteEntry[] plainPalettes = ColorPalettes.plainPalettes;
            ArrayList defaults = new ArrayList(plainPalettes.length);
            for (PaletteEntry paletteEntry : plainPalettes) {
                defaults.add(paletteEntry);
            }
            // The page-0 list stays a mutable ArrayList; only the gradient page is wrapped as
            // unmodifiable.
            combined.addAll(Collections.unmodifiableList(defaults));
            unmodifiableList = combined;
        } else {
            PaletteEntry[] gradientPalettes = ColorPalettes.gradientPalettes;
            ArrayList gradientPaletteList = new ArrayList(gradientPalettes.length);
            for (PaletteEntry paletteEntry2 : gradientPalettes) {
                gradientPaletteList.add(paletteEntry2);
            }
            unmodifiableList = Collections.unmodifiableList(gradientPaletteList);
        }
        this.adapter.submitList(unmodifiableList);
        // Set after submitList, so the adapter holds the same list object it was given.
        this.adapter.palettes = new PageInfo(this, i, unmodifiableList);
        return inflate;
    }
}
