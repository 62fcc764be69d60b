/*
 * Walks SendActivity, opened with id 7, through the whole upload flow. Submitting without pictures
 * is refused. The add cell asks for storage permission with request code 7 and then opens the
 * multi-image picker. Picked files fill the grid, and a tapped picture opens PhotoActivity. The
 * viewer's result replaces the list, and submit uploads each file. The pictures are real temporary
 * files of known byte size, so each upload's recorded size can be checked.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallezo.dreamaker.activity.PhotoActivity;
import com.rallezo.dreamaker.activity.SendActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class SendTest extends AppTestSupport {
    /**
     * Gives each test a fresh directory, removed afterwards, for the picture files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void picksPicturesThroughPermissionAndPickerThenUploadsThem() throws Exception {
        SendActivity activity = Robolectric.buildActivity(SendActivity.class, new Intent().putExtra("id", "7")).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.iv_more).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // The grid starts with a single cell, the add cell.
        RecyclerView grid = list(activity, R.id.recyclerView, 1);
        row(grid, 0).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(7, shadow.getLastRequestedPermission().requestCode);
        // The grant is passed straight into onRequestPermissionsResult with the same code 7; only
        // after that does the picker start.
        activity.onRequestPermissionsResult(7, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());

        ArrayList<String> paths = new ArrayList<>(Arrays.asList(picture("a.png", 3), picture("b.jpg", 5)));
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, paths));
        // Two pictures plus the add cell give three cells; tapping cell 1 opens the viewer at
        // index 1 with the whole list.
        assertEquals(3, grid.getAdapter().getItemCount());
        row(grid, 1).performClick();
        Intent photo = shadow.getNextStartedActivity();
        assertEquals(Arrays.asList(PhotoActivity.class.getName(), paths, 1),
                Arrays.asList(photo.getComponent().getClassName(), photo.getStringArrayListExtra("list"), photo.getIntExtra("id", -1)));

        // Nine pictures hide the add cell; deleting one in the viewer shows every cell again.
        ArrayList<String> nine = new ArrayList<>(Collections.nCopies(9, paths.get(0)));
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, nine));
        assertEquals(View.GONE, row(grid, 9).findViewById(R.id.img).getVisibility());
        // The viewer's list of eight replaces the nine rather than adding to them, so the add cell
        // at position 8 is visible again after cells 0 to 7.
        shadow.receiveResult(photo, Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", new ArrayList<>(nine.subList(0, 8))));
        for (int position = 0; position < 9; position++) {
            assertEquals(View.VISIBLE, row(grid, position).findViewById(R.id.img).getVisibility());
        }
        // Puts the two temporary files back as the list, so the upload below sends a.png and
        // b.jpg.
        shadow.receiveResult(photo, Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", paths));

        activity.findViewById(R.id.iv_more).performClick();
        waitFor(activity::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Each upload is recorded with the form id, the file name and the byte count, 3 and 5 as
        // written by picture.
        assertEquals("[{id=7, img=a.png, size=3}, {id=7, img=b.jpg, size=5}]", server.uploads.toString());
    }

    /**
     * Creates a file of the given number of zero bytes in the temporary folder and returns its
     * absolute path, in the form the picker reports.
     */
    private String picture(String name, int size) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), new byte[size]);
        return file.getAbsolutePath();
    }
}
