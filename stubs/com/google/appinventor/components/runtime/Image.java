// Stand-in for the blocks tool's component runtime: a picture from the app's assets (an ImageView).
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class Image extends VisibleComponent {
    public Image(ComponentContainer container) {
        super(container, new ImageView(container.getForm()));
    }

    public void Picture(String path) {
        // Only an asset path loads in this stub, while App Inventor also takes file paths and web
        // addresses.
        try (InputStream in = form.getAssets().open(path)) {
            ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.w("Image", "Cannot load asset " + path, e);
        }
    }
}
