/*
 * Holds a named palette of color codes that can also carry a sprite-sheet bitmap. Each constructor
 * indexes the new entry in the shared static paletteByColor map. loadDrawable turns one color
 * index into either a tinted round button or a circular crop from the sheet.
 */
package app.ui2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.dradenex.coloring.crossstitch.R;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.HashMap;

import binding.BindingAdapters;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public class PaletteEntry implements Serializable {

    public String name;
    public final int[] colors;
    public boolean custom;
    public Bitmap bitmap;
    public String assetPath;
    /**
     * This map is shared by every entry. A later entry that holds the same code, or one of its
     * offset variants, replaces the earlier entry's mapping, and registered entries stay
     * referenced here.
     */
    public static final HashMap<Integer, PaletteEntry> paletteByColor = new HashMap<>();

    public PaletteEntry(String str, int[] iArr) {
        this.name = str;
        this.colors = iArr;
        // Register this palette under each color code and its +1, +0x10000 and +0x10001 variants
        for (int i = 0; i < iArr.length; i++) {
            paletteByColor.put(Integer.valueOf(iArr[i]), this);
            paletteByColor.put(Integer.valueOf(iArr[i] + 1), this);
            paletteByColor.put(Integer.valueOf(iArr[i] + 65536), this);
            paletteByColor.put(Integer.valueOf(iArr[i] + 65537), this);
        }
    }

    /**
     * Each element must be an Integer. A null element fails on unboxing, and any other type throws
     * ClassCastException.
     */
    public PaletteEntry(String str, AbstractList abstractList) {
        int[] ints = new int[abstractList.size()];
        for (int i = 0; i < abstractList.size(); i++) {
            ints[i] = ((Integer) abstractList.get(i)).intValue();
        }
        this.name = str;
        this.colors = ints;
        for (int i = 0; i < this.colors.length; i++) {
            paletteByColor.put(Integer.valueOf(this.colors[i]), this);
            paletteByColor.put(Integer.valueOf(this.colors[i] + 1), this);
            paletteByColor.put(Integer.valueOf(this.colors[i] + 65536), this);
            paletteByColor.put(Integer.valueOf(this.colors[i] + 65537), this);
        }
    }

    /**
     * i selects colors[i] on the tint path and the sheet cell on the bitmap path. i2 is the output
     * side length in pixels on the bitmap path.
     */
    public Drawable loadDrawable(Resources resources, int i, int i2) {
        if (this.bitmap == null && this.assetPath != null) {
            this.bitmap = BindingAdapters.loadAssetBitmap(this.assetPath);
        }
        if (this.bitmap == null) {
            // mutate() gives this drawable its own state, so setColor does not recolor other
            // picker_button drawables. The OR with -16777216 forces the alpha byte to fully
            // opaque.
            GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(resources, R.drawable.picker_button, null).mutate();
            drawable.setBounds(0, 0, 80, 80);
            drawable.setColor(this.colors[i] | -16777216);
            return drawable;
        } else {
            if (this.bitmap == null && this.assetPath != null) {
                this.bitmap = BindingAdapters.loadAssetBitmap(this.assetPath);
            }
            // Cut one 44px cell out of the 3x3 sheet (80px grid, 18px inset) and scale it to the requested size
            Bitmap createBitmap = Bitmap.createBitmap(this.bitmap, ((i % 3) * 80) + 18, (((i / 3) % 3) * 80) + 18, 44, 44);
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, i2, i2, true);
            // Circular: a radius of half the shorter side makes the clip a full circle.
            RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(resources, createScaledBitmap);
            rounded.setCircular(true);
            // The circle is drawn into a fresh ARGB_8888 bitmap, so the corners stay transparent
            // and the returned BitmapDrawable needs no clipping of its own.
            Bitmap createBitmap2 = Bitmap.createBitmap(createScaledBitmap.getWidth(), createScaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap2);
            rounded.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            rounded.draw(canvas);
            return new BitmapDrawable(resources, createBitmap2);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaletteEntry paletteEntry = (PaletteEntry) obj;
        if (this.custom != paletteEntry.custom || !Arrays.equals(this.colors, paletteEntry.colors)) {
            return false;
        }
        // name must be non-null here; custom and colors have already matched at this point.
        return this.name.equals(paletteEntry.name);
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares: name, colors and custom.
        return com.applovin.impl.mediation.v_2.h(this.name, 31 * Arrays.hashCode(this.colors), 31) + (this.custom ? 1 : 0);
    }
}
