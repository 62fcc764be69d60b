/*
 * Tests image display. SingleImgActivity shows a png from the path in its "url" extra and closes
 * on back. A gif is loaded as a Glide GifDrawable. ImageLoader.load replaces the view's
 * placeholder with the picture and writes the disk cache journal. The pictures are small temporary
 * files written with ImageIO, and images load asynchronously, so each check waits on the looper.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.rallezo.dreamaker.activity.SingleImgActivity;
import com.rallezo.dreamaker.constant.StoragePaths;
import com.rallezo.dreamaker.imageloader.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class ImageTest extends AppTestSupport {

    @Test
    public void showsAPictureAndGoesBack() throws Exception {
        SingleImgActivity activity = singleImg(picture("png"));
        ImageView photoView = activity.findViewById(R.id.photoView);
        // The drawable is set only after the load finishes, so the test waits for it.
        waitFor(() -> photoView.getDrawable() != null);
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGifLoadsAsAnAnimation() throws Exception {
        SingleImgActivity activity = singleImg(picture("gif"));
        ImageView photoView = activity.findViewById(R.id.photoView);
        // The gif must arrive as a GifDrawable, not as a still drawable.
        waitFor(() -> photoView.getDrawable() instanceof GifDrawable);
    }

    @Test
    public void imageLoaderShowsThePictureAndFillsTheDiskCache() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Fixed 40 by 40 layout params give the loader a size to decode to without a layout pass.
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        ImageLoader.load(picture("png"), view);
        // Whatever drawable load has set at once counts as the placeholder, and the test waits for
        // it to be replaced.
        Drawable placeholder = view.getDrawable();
        // The disk cache lives under StoragePaths.DREAM_DIR + "img/", and its journal file appears
        // once the cache has been written.
        File journal = new File(StoragePaths.DREAM_DIR + "img/journal");
        waitFor(() -> view.getDrawable() != placeholder && journal.exists());
    }

    private static SingleImgActivity singleImg(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleImgActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(SingleImgActivity.class, intent).setup().get();
    }

    /** A small picture file of the given format; returns its path. */
    private static String picture(String format) throws Exception {
        // An 8 by 8 RGB image, all black since no pixel is set, which is enough to give a valid
        // file in either format.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        File file = File.createTempFile("picture", "." + format);
        // The temporary file is removed when the JVM exits.
        file.deleteOnExit();
        ImageIO.write(image, format, file);
        return file.getPath();
    }
}
