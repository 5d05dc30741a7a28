/*
 * Runs eight steps in order: image info, support e-mail, list choice, download question, help
 * picture, paged help, licence checks and file type. Each step prints what the screen or call
 * returns. The steps share one Robolectric application, so preferences written by one step stay
 * for the later ones. The proxy properties set in step 7 are not cleared.
 */
package com.sydetro.handyphoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetro.handyphoto.help.HelpGeneral;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The README's start: does the editor's part, which is not in this project. It sends each screen
 * the Intent that the editor sends, makes the editor's calls and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class HandyPhotoExample
{
    private static <T extends Activity> T start(Class<T> activity, Intent intent)
    {
        return Robolectric.buildActivity(activity, intent.setClass(RuntimeEnvironment.getApplication(), activity)).setup().get();
    }

    private static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void run() throws Exception
    {
        // 1. Image info, on the photo that the editor has open
        String photo = new File(getClass().getResource("/photo.jpg").toURI()).getPath();
        // The Image info dialog reads the photo from the engine, so the photo is opened first.
        HandyPhotoLib.openImage(photo);
        int[] histogram = new int[256];
        for(int i = 0; i < histogram.length; ++i)
            histogram[i] = 128 - Math.abs(128 - i);
        DialogImageInfo info = start(DialogImageInfo.class, new Intent().putExtra("Historgam", histogram));
        Activity tab = info.getLocalActivityManager().getCurrentActivity();
        System.out.println("Image info, Info tab: date " + text(tab, R.id.txtExifDate) + ", aperture " + text(tab, R.id.txtExifAperture)
                + ", shutter speed " + text(tab, R.id.txtExifShutterSpeed) + ", ISO " + text(tab, R.id.txtExifISO)
                + ", histogram " + ((ImageView) tab.findViewById(R.id.imgInLines)).getDrawable().getIntrinsicWidth() + " bars");
        info.getTabHost().setCurrentTab(1);
        System.out.println("Image info, Map tab: " + text(info.getLocalActivityManager().getCurrentActivity(), R.id.mapView));

        // 2. Support e-mail
        SendIntentActivity send = start(SendIntentActivity.class, new Intent());
        // The chooser was started during setup; this takes it from the activity's queue of started
        // Intents.
        Intent chooser = shadowOf(send).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // trim() drops the trailing blank line of the body.
        System.out.println("Support e-mail: " + chooser.getStringExtra(Intent.EXTRA_TITLE) + " to " + mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]
                + ", screen closed: " + send.isFinishing() + "\n" + mail.getStringExtra(Intent.EXTRA_TEXT).trim());

        // 3. List choice: the user picks the second entry
        ArrayList<String> items = new ArrayList<>(Arrays.asList("800x600", "1600x1200", "Original"));
        DialogWithButtonsList list = start(DialogWithButtonsList.class, new Intent().putExtra("resol_items", items).putExtra("Title", "Save as"));
        // The second button sets ClickedItem to 1.
        list.findViewById(R.id.btnResol2).performClick();
        System.out.println("List choice '" + text(list, R.id.txtDialogTitle) + "': clicked " + text(list, R.id.btnResol2)
                + ", ClickedItem " + DialogWithButtonsList.ClickedItem + ", result " + shadowOf(list).getResultCode());

        // 4. Download question: the user answers Yes and ticks "don't ask again"
        DownloadFileDialogYesNo download = start(DownloadFileDialogYesNo.class, new Intent().putExtra("Title", "Textures")
                .putExtra("Text", "Download the textures?").putExtra("Buttons", DownloadFileDialogYesNo.KYesNoButtons));
        System.out.println("Download question '" + text(download, R.id.txtDialogTitle) + "': " + text(download, R.id.txtWarningText));
        // A click toggles the unticked box on, so Yes stores both the answer and "don't ask
        // again".
        download.findViewById(R.id.checkDontAskAgain).performClick();
        download.findViewById(R.id.btnYes).performClick();
        System.out.println("  after Yes: needShowDialog " + DownloadFileDialogYesNo.needShowDialog(download)
                + ", needDownloadFiles " + DownloadFileDialogYesNo.needDownloadFiles(download));

        // 5. Help picture: the user ticks the check box
        DialogHelpPictureWithText help = start(DialogHelpPictureWithText.class, new Intent().putExtra("Title", "Magic crop")
                .putExtra("PictureId", R.drawable.check_box).putExtra("PreferenceId", "HelpMagicCrop"));
        // A click ticks the box and stores false under HelpMagicCrop.
        help.findViewById(R.id.btnCheckBox).performClick();
        System.out.println("Help picture '" + text(help, R.id.txtDialogTitle) + "': check box selected "
                + help.findViewById(R.id.btnCheckBox).isSelected() + ", stored " + DialogSettings.checkBoolSettings(help, "HelpMagicCrop"));

        // 6. Paged help of the Clone menu
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        editor.setContentView(R.layout.help);
        PageView pages = (PageView) editor.findViewById(R.id.helpPages);
        HelpGeneral.createHelp(editor, pages, editor.findViewById(R.id.helpLayout), AnimationUtils.loadAnimation(editor, R.anim.fade_out), 5);
        // Runs the tasks queued on the main looper, so the pages and indicators are in place
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup indicators = (ViewGroup) editor.findViewById(R.id.indicatorsView);
        // Each page's first child is its title; the selected indicator is marked.
        for(int i = 0; i < pages.getChildCount(); ++i)
            System.out.println("Paged help: " + ((TextView) ((ViewGroup) pages.getChildAt(i)).getChildAt(0)).getText()
                    + (indicators.getChildAt(i).isSelected() ? " (selected)" : ""));

        // 7. Licence, the promo query going to the promo server stand-in on this machine
        Settings.Secure.putString(editor.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        PromoServer server = new PromoServer();
        // Java sends plain HTTP requests through these proxy properties, so the promo request
        // reaches the local PromoServer.
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // The parts are joined left to right, so getLastQuery is read after IsPromoCodeCorrect has
        // sent its request.
        System.out.println("Licence: IsReviewVersion " + LicenseControl.IsReviewVersion() + ", CanStartAppOnThisIf " + LicenseControl.CanStartAppOnThisIf(editor)
                + ", IsReviewCodeCorrect " + LicenseControl.IsReviewCodeCorrect("a1b2c3d4", editor) + ", CanStartApp " + LicenseControl.CanStartApp(editor)
                + ", IsPromoCodeCorrect " + LicenseControl.IsPromoCodeCorrect("SPRING24", editor) + " (asked: " + server.getLastQuery() + ")"
                + ", IsReviewCodeEntered " + LicenseControl.IsReviewCodeEntered(editor));
        server.stop();

        // 8. File type of the photo
        byte[] header = new byte[16];
        // The 16-byte header matches the size used in FileExtensionsTest; if the file holds fewer
        // bytes, the rest stay zero.
        try(InputStream in = new FileInputStream(photo))
        {
            in.read(header);
        }
        // isRawFile on "IMG_0001.CR2" checks only the name; no such file exists.
        System.out.println("File type: " + FileExtensions.getExtensionBySignature(header) + ", isJpegFile " + FileExtensions.isJpegFile(photo)
                + ", isRawFile " + FileExtensions.isRawFile(photo) + ", isRawFile(IMG_0001.CR2) " + FileExtensions.isRawFile("IMG_0001.CR2"));
    }
}
