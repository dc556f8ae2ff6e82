// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from its
// callers in main.java and the designer script.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Reads the image file; dir may be File.getDirAssets(). */
        public void Initialize(String dir, String fileName) throws IOException {
            try (InputStream in = Common.File.open(dir, fileName)) {
                setObject(BitmapFactory.decodeStream(in));
            }
        }
    }
}
