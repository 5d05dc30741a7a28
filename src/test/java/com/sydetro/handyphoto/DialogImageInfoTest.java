/*
 * Robolectric tests of DialogImageInfo. Each test opens a test photo in HandyPhotoLib and starts
 * the dialog with a histogram extra. It then reads the Info and Map tab activities through the
 * LocalActivityManager. The tests check the EXIF fields, the histogram image size and the map
 * centre text. They also check that touching the surroundings or pressing Back finishes the dialog
 * with fade transitions.
 */
package com.sydetro.handyphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DialogImageInfoTest
{
    // Opens the photo in the engine and starts the dialog as the editor does.
    private DialogImageInfo start(String photo) throws Exception
    {
        // Photos come from the test resources; the engine must hold the photo before the dialog
        // starts.
        HandyPhotoLib.openImage(new File(getClass().getResource("/" + photo).toURI()).getPath());
        // 256 bins, two of them nonzero, so the histogram drawing has data.
        int[] histogram = new int[256];
        histogram[10] = 50;
        histogram[200] = 200;
        // The histogram goes in as an int[] extra under the key written here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogImageInfo.class).putExtra("Historgam", histogram);
        // setup() runs the full create, start and resume cycle, so the tabs and their activities
        // exist.
        return Robolectric.buildActivity(DialogImageInfo.class, intent).setup().get();
    }

    private static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowThePhotosDetailsAndPosition() throws Exception
    {
        DialogImageInfo dialog = start("photo.jpg");
        // The first tab is current after setup, so this is the Info tab's activity.
        Activity info = dialog.getLocalActivityManager().getCurrentActivity();
        assertTrue(info instanceof TabViewExifDetails);
        assertEquals("2.8", text(info, R.id.txtExifAperture));
        assertEquals("0.008", text(info, R.id.txtExifShutterSpeed));
        assertEquals("200", text(info, R.id.txtExifISO));
        BitmapDrawable histogram = (BitmapDrawable) ((ImageView) info.findViewById(R.id.imgInLines)).getDrawable();
        // The drawn histogram is checked only for its size, 256 by 128 pixels.
        assertEquals(256, histogram.getBitmap().getWidth());
        assertEquals(128, histogram.getBitmap().getHeight());

        // Selecting tab 1 starts the Map tab's activity.
        dialog.getTabHost().setCurrentTab(1);
        Activity map = dialog.getLocalActivityManager().getCurrentActivity();
        assertTrue(map instanceof TabViewMap);
        // The map view shows its centre as text, six decimals per coordinate.
        assertEquals("Map centre: 48.858398, 2.294500", text(map, R.id.mapView));
    }

    @Test
    public void photoWithoutExifShowsNoDetailsAndTheMapAtZero() throws Exception
    {
        DialogImageInfo dialog = start("plain.jpg");
        Activity info = dialog.getLocalActivityManager().getCurrentActivity();
        // Without EXIF the fields are empty strings, and the map centre is 0, 0.
        assertEquals("", text(info, R.id.txtExifAperture));
        assertEquals("", text(info, R.id.txtExifISO));
        dialog.getTabHost().setCurrentTab(1);
        assertEquals("Map centre: 0.000000, 0.000000", text(dialog.getLocalActivityManager().getCurrentActivity(), R.id.mapView));
    }

    @Test
    public void surroundAndBackCloseWithTheFade() throws Exception
    {
        DialogImageInfo dialog = start("photo.jpg");
        // A touch on the dialog body does not close it.
        dialog.findViewById(R.id.dlgDialogInfo).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertFalse(dialog.isFinishing());
        // A touch on the transparent surroundings finishes with a fade in and a fade out.
        dialog.findViewById(R.id.dlgTransparentLayout).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(dialog.isFinishing());
        assertEquals(R.anim.fade_in, shadowOf((Activity) dialog).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadowOf((Activity) dialog).getPendingTransitionExitAnimationResourceId());

        dialog = start("photo.jpg");
        // Back closes too; only its exit fade is checked.
        dialog.onBackPressed();
        assertTrue(dialog.isFinishing());
        assertEquals(R.anim.fade_out, shadowOf((Activity) dialog).getPendingTransitionExitAnimationResourceId());
    }
}
