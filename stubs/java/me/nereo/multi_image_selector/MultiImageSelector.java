// Stand-in for the multi-image-selector library (me.nereo.multi_image_selector), which no registry serves.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** Opens MultiImageSelectorActivity; the ticked paths come back under EXTRA_RESULT. */
public class MultiImageSelector {

    /** ArrayList<String> of the ticked image paths in the result Intent. */
    public static final String EXTRA_RESULT = "select_result";

    private int count = 9;
    private ArrayList<String> origin;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /** The camera is a device: the picker builds no camera entry, so this changes nothing. */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    /** Several images may be ticked; the picker always works this way. */
    public MultiImageSelector multi() {
        return this;
    }

    /** Paths ticked when the picker opens. */
    public MultiImageSelector origin(ArrayList<String> images) {
        this.origin = images;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, origin);
        activity.startActivityForResult(intent, requestCode);
    }
}
