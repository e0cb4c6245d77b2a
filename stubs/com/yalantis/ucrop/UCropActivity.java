// Stand-in for uCrop's UCropActivity (uCrop as this app uses it is not served here).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops without asking: takes the centred square of the input image, scales it down to the
 * requested maximum size, writes it as JPEG to the output Uri and returns RESULT_OK with the output
 * Uri, under the extra keys the app uses ("Cross_Stitch.*"). A failure returns RESULT_ERROR (96)
 * with the exception under "Cross_Stitch.Error".
 */
public class UCropActivity extends Activity {
    private static final String PREFIX = "Cross_Stitch.";
    public static final int RESULT_ERROR = 96;

    /**
     * Finishes at once with a centred square crop, while uCrop's activity shows a crop screen and
     * waits for the user.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri input = request.getParcelableExtra(PREFIX + "InputUri");
        Uri output = request.getParcelableExtra(PREFIX + "OutputUri");
        // Aspect ratio and compression options are not read here, unlike uCrop, which applies
        // them.
        int maxX = request.getIntExtra(PREFIX + "MaxSizeX", 0);
        int maxY = request.getIntExtra(PREFIX + "MaxSizeY", 0);
        try {
            Bitmap source;
            try (InputStream in = open(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("Cannot decode " + input);
            }
            int side = Math.min(source.getWidth(), source.getHeight());
            int size = side;
            if (maxX > 0) {
                size = Math.min(size, maxX);
            }
            if (maxY > 0) {
                size = Math.min(size, maxY);
            }
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
            Bitmap result = size < side ? Bitmap.createScaledBitmap(square, size, size, true) : square;
            try (OutputStream out = "file".equals(output.getScheme())
                    ? new FileOutputStream(new File(output.getPath()))
                    : getContentResolver().openOutputStream(output)) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra(PREFIX + "OutputUri", output)
                    .putExtra(PREFIX + "ImageWidth", size)
                    .putExtra(PREFIX + "ImageHeight", size));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_ERROR, new Intent().putExtra(PREFIX + "Error", e));
        }
        finish();
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        return getContentResolver().openInputStream(uri);
    }
}
