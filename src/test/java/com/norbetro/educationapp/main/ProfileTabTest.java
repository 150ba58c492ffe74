/*
 * Covers two profile-tab flows end to end. For the avatar, the action sheet's second entry starts
 * an ACTION_GET_CONTENT pick. The test answers it with a 400x300 PNG written to the cache dir,
 * which makes the app start UCropActivity for a result. The test builds that activity, clicks its
 * confirming control and hands the result back. The upload must then toast success and leave an
 * avatarurl pointing at a new 200x200 image. The speciality case walks the picker's three list
 * levels and checks the id and name it finishes with.
 */
package com.norbetro.educationapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;
import com.norbetro.educationapp.Backend;
import com.norbetro.educationapp.Base.BaseFragmentActivity;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.Select.SelectSpecilityActivity;
import com.yalantis.ucrop.UCropActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile tab's own jobs: changing the avatar, and the speciality picker of the profile editor. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {
    @Test
    public void aPickedPhotoIsCroppedSquareAndUploadedAsTheAvatar() throws Exception {
        // Camera and storage permissions are granted before login, so the photo path is not held
        // up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = MainSteps.main("13800000001", "password01");
        main.findViewById(R.id.rb_user).performClick();
        main.findViewById(R.id.iv_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action_sheet_two).performClick();

        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(main.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The source is 400x300, deliberately not square, so the 200x200 checks at the end can
            // only pass if the image was cropped and scaled on its way to the backend.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // The crop screen's controls are reached by position: the content root, its first child,
        // then that child's third child, which holds the buttons. Index 1 is the one clicked. Any
        // change to the crop library's layout shifts these indices.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        buttons.getChildAt(1).performClick();
        // The cropper's own result code and result intent are delivered to the main screen as the
        // answer to the crop request, which is what sets off the upload.
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The upload needs more time than the other steps here before the toast and the users row
        // can be read.
        Screens.run(1500);

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String avatar = Backend.ensure().find("users", "userid", "101").get("avatarurl").getAsString();
        // The account's avatarurl must no longer be files/avatar.png, so a new path was stored.
        assertNotEquals("files/avatar.png", avatar);
        // The stored path is relative, so it is appended to the backend's base URL and fetched
        // over HTTP to decode the uploaded image.
        try (InputStream in = new URL(Backend.ensure().url() + avatar).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(200, uploaded.getWidth());
            assertEquals(200, uploaded.getHeight());
        }
    }

    @Test
    public void theSpecialityPickerWalksSubjectCategoryAndSpeciality() {
        Activity main = MainSteps.main("13800000001", "password01");
        main.findViewById(R.id.rb_user).performClick();
        main.findViewById(R.id.tv_edit_profile).performClick();
        Activity info = Screens.next();
        info.findViewById(R.id.user_info_tv_change_specility).performClick();
        BaseFragmentActivity picker = (BaseFragmentActivity) Screens.next();
        // The rows to tap at each level: subject, then category, then speciality. Each level waits
        // for its list to load. The RecyclerView is looked up in whichever fragment is visible at
        // that moment, because each level replaces the previous fragment.
        for (int row : new int[] {1, 0, 0}) {
            Screens.run(800);
            MainSteps.tap(picker.getVisibleFragment().getView().findViewById(R.id.select_specility_rv), row);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Rows 1, 0, 0 must end on speciality id 2, named Mathematics, and the picker must finish
        // with RESULT_OK.
        assertEquals(2, shadowOf(picker).getResultIntent().getIntExtra(SelectSpecilityActivity.SPECILITY_ID, 0));
        assertEquals("Mathematics", shadowOf(picker).getResultIntent().getStringExtra(SelectSpecilityActivity.SPECILITY_NAME));
    }
}
