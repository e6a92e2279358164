/*
 * Robolectric tests for the form that creates or edits an offline certificate. The form takes a
 * name from a wheel, a number, one certificate photo and attachments, each photo coming from the
 * album screen, its preview or a camera result. Each flow starts from the certificate screen
 * through CertifyTest's helpers, steps through dialogs and child screens, and hands each child's
 * result back with receiveResult before going on. After a commit the tests check the server store:
 * the saved certificate, its attachment ids, and stored files that must be 500×500 PNGs. Some
 * tests recreate the form mid-edit, and one checks the order of the form's refusals.
 */
package seldara.models.mypersonalcenter.ui.activity.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static seldara.models.mypersonalcenter.ui.activity.certify.CertifyTest.moreOnFirstOffline;
import static seldara.models.mypersonalcenter.ui.activity.certify.CertifyTest.offline;
import static seldara.models.mypersonalcenter.ui.activity.certify.CertifyTest.openCertify;
import static seldara.models.mypersonalcenter.ui.activity.certify.CertifyTest.tapInDialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Base64;

import javax.imageio.ImageIO;

import standin.StandInServer;
import testsupport.DeviceAlbum;
import testsupport.Screens;
import testsupport.Wait;

/** Upload or edit an offline certificate with photos from the album or the camera. */
@RunWith(RobolectricTestRunner.class)
public class CreateNewCertificationTest {
    /**
     * Set by CertifyTest.signedIn for each test; store lookups check what a commit saved.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = CertifyTest.signedIn();
        // The device album is installed and then given two photos, a blue transcript and a red
        // certificate, for the album screen to list.
        DeviceAlbum.install();
        DeviceAlbum.photo("Camera", "transcript.jpg", Color.BLUE);
        DeviceAlbum.photo("Camera", "certificate.png", Color.RED);
    }

    /** what "新建证书" on the offline page starts */
    private static Intent createIntent(CertifyActivity certify) {
        certify.tabOffline.performClick();
        Screens.passTime(20);
        certify.offlineFragment.getView().findViewById(R.id.tv_create_certification).performClick();
        return Screens.nextStarted(certify);
    }

    /** the form "新建证书" on the offline page opens */
    private static CreateNewCertificationActivity openCreate(CertifyActivity certify) {
        return Screens.follow(createIntent(certify));
    }

    /** the name wheel opened and the name it shows confirmed */
    private static void chooseCertificateName(CreateNewCertificationActivity form) {
        // No wheel position is changed; tvFinish confirms whatever name shows first, which the
        // first test expects to be saved as name id 1.
        form.tvCertificateName.performClick();
        Screens.passTime(20);
        tapInDialog(R.id.tvFinish);
    }

    /** in the album screen the activity opened: checks the photos at the given grid positions and finishes */
    private static void pickFromAlbum(Activity from, int... positions) {
        // The form starts the album, so its intent is taken first and then followed; grid cells
        // are checked in the given order before finish.
        Intent request = Screens.nextStarted(from);
        PhotographyActivity album = Screens.follow(request);
        RecyclerView grid = album.findViewById(R.id.rvWholePhotos);
        Wait.until("the album", () -> grid.getChildCount() > 0);
        for (int p : positions) {
            grid.getChildAt(p).findViewById(R.id.ivCheck).performClick();
            Screens.passTime(20);
        }
        album.findViewById(R.id.btnFinish).performClick();
        Screens.passTime(20);
        returnResult(from, request, album);
    }

    private static void returnResult(Activity to, Intent request, Activity from) {
        // The child must have finished itself; its result code and intent are then delivered to
        // the requester against the original request intent.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Screens.passTime(20);
    }

    /** the certificate photo chosen from the album (newest first), once the form has its copy to upload */
    private static void chooseCertificatePhoto(CreateNewCertificationActivity form, int... positions) {
        form.ivUploadCertificate.performClick();
        Screens.passTime(20);
        tapInDialog(R.id.tv_pick_from_photograph);
        pickFromAlbum(form, positions);
        // The form copies the chosen photo to upload/certificateFile.png in the external cache
        // before it can upload, so the test waits for that file, not just the thumbnail.
        Wait.until("the photo's copy", () -> new File(form.getExternalCacheDir(), "upload/certificateFile.png").exists());
        Screens.passTime(20);
    }

    /** an attachment: the album's second photo, opened and chosen in the preview */
    private static void addAttachmentInPreview(CreateNewCertificationActivity form) {
        RecyclerView cells = form.rvAttachment;
        // The last attachment cell is the add tile, however many attachments there are.
        cells.getChildAt(cells.getChildCount() - 1).findViewById(R.id.iv_upload_certificate).performClick();
        Screens.passTime(20);
        tapInDialog(R.id.tv_pick_from_photograph);
        Intent request = Screens.nextStarted(form);
        PhotographyActivity album = Screens.follow(request);
        assertNotNull(album.findViewById(com.xx.base.R.id.container));
        RecyclerView grid = album.findViewById(R.id.rvWholePhotos);
        Wait.until("the album", () -> grid.getChildCount() > 0);
        // Tapping the photo itself, not its check box, opens the preview screen for that photo.
        grid.getChildAt(1).findViewById(R.id.ivPhoto).performClick();
        PreviewBeforeUploadingActivity preview = Screens.follow(Screens.nextStarted(album));
        preview.findViewById(R.id.iv_preview_select).performClick();
        Screens.passTime(20);
        RecyclerView strip = preview.findViewById(R.id.rv_pictures);
        assertNotNull(strip.getChildAt(0).findViewById(com.xx.base.R.id.image));
        // Selecting in the preview puts the picture in the strip and makes the button read 完成(1);
        // accomplishing must then leave the album finishing as well, as returnResult asserts.
        assertEquals("完成(1)", ((TextView) preview.findViewById(R.id.btn_accomplish)).getText().toString());
        preview.findViewById(R.id.btn_accomplish).performClick();
        Screens.passTime(20);
        returnResult(form, request, album);
    }

    /** the add tile of the attachment grid */
    private static View addTile(CreateNewCertificationActivity form) {
        RecyclerView cells = form.rvAttachment;
        return cells.getChildAt(cells.getChildCount() - 1).findViewById(R.id.iv_upload_certificate);
    }

    /** a photo taken with the camera from an upload icon: a small picture of one colour */
    private static void takePhoto(CreateNewCertificationActivity form, View uploadIcon, int argb) {
        uploadIcon.performClick();
        Screens.passTime(20);
        tapInDialog(R.id.tv_take_photo);
        // The camera's reply is a RESULT_OK intent with a 40×30 bitmap of one colour in its data
        // extra; the pixel at 20,15 later tells which photo a file holds.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(argb);
        shadowOf(form).receiveResult(Screens.nextStarted(form), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Screens.passTime(20);
    }

    /** the picture file an attachment cell shows, as its preview gets it */
    private static File cellPhoto(CreateNewCertificationActivity form, int cell) {
        // Tapping a cell's picture starts its preview with the file path in imgPath; the intent is
        // read but not followed.
        form.rvAttachment.getChildAt(cell).findViewById(R.id.iv_certificate_in_edit).performClick();
        return new File(Screens.nextStarted(form).getStringExtra("imgPath"));
    }

    private static void commit(CreateNewCertificationActivity form) {
        form.btnCommit.performClick();
        Screens.passTime(20);
    }

    /** a stored picture: a PNG the form made from the chosen photo, cropped to 500×500 */
    private void assertStoredPhoto(JsonElement fileId) throws Exception {
        // The stored file's base64 content is decoded and read as an image, which must be
        // image/png at 500 by 500 pixels.
        JsonObject file = server.store().find("storedFiles", "id", fileId.getAsString());
        assertEquals("image/png", file.get("type").getAsString());
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(file.get("base64").getAsString())));
        assertEquals(500, image.getWidth());
        assertEquals(500, image.getHeight());
    }

    @Test
    public void aNewCertificateWithTwoAlbumPhotosIsStoredAndListed() throws Exception {
        CertifyActivity certify = openCertify();
        CreateNewCertificationActivity form = openCreate(certify);
        chooseCertificateName(form);
        form.etCertificateNo.setText("KJ-2024-001");
        // Album position 0 becomes the certificate photo; the attachment is the album's second
        // photo, chosen through the preview.
        chooseCertificatePhoto(form, 0);
        addAttachmentInPreview(form);
        commit(form);
        Wait.until("the save", () -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));

        // Found by its number: name id 1 comes from the wheel's first entry, and exactly one
        // attachment was added.
        JsonObject saved = server.store().find("userCertificates", "certificateCode", "KJ-2024-001");
        assertEquals(1, saved.get("certificateNameId").getAsInt());
        assertEquals(1, saved.getAsJsonArray("attachmentFileIds").size());
        assertStoredPhoto(saved.get("imageFileId"));
        assertStoredPhoto(saved.getAsJsonArray("attachmentFileIds").get(0));
        // The new row must lead the offline list with the server's own creation time and 待审核.
        Wait.until("the new row", () -> offline(certify).startsWith(
                "[证书图片] | 初级会计专业技术资格证书 | " + saved.get("createTimeStr").getAsString() + " | 待审核 |"));
    }

    @Test
    public void editingKeepsTheOldPhotosAndAddsANewOne() throws Exception {
        CertifyActivity certify = openCertify();
        moreOnFirstOffline(certify, R.id.tv_edit);
        CreateNewCertificationActivity form = Screens.follow(Screens.nextStarted(certify));
        // The edit form is filled from the existing certificate; its photo becoming visible marks
        // that loading is done.
        Wait.until("the certificate's photo", () -> form.ivCertificateInEdit.getVisibility() == View.VISIBLE);
        assertEquals("初级会计专业技术资格证书", form.tvCertificateName.getText().toString());
        assertEquals("KJ-2023-0815", form.etCertificateNo.getText().toString());
        addAttachmentInPreview(form);
        commit(form);
        Wait.until("the save", () -> "修改成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));

        JsonArray attachments = server.store().find("userCertificates", "id", "3").getAsJsonArray("attachmentFileIds");
        // The old attachment 4 must stay first, with the new photo appended as a stored PNG.
        assertEquals(2, attachments.size());
        assertEquals(4, attachments.get(0).getAsInt());
        assertStoredPhoto(attachments.get(1));
        // The edited certificate must go back to 待审核 and show its creation time from the store.
        Wait.until("the row awaiting audit", () -> offline(certify).startsWith("[证书图片] | 初级会计专业技术资格证书 | "
                + server.store().find("userCertificates", "id", "3").get("createTimeStr").getAsString() + " | 待审核 |"));
    }

    @Test
    public void anEditRebuiltWithTheScreenKeepsTheOldPhotos() {
        CertifyActivity certify = openCertify();
        moreOnFirstOffline(certify, R.id.tv_edit);
        // Built with its own controller so that recreate can rebuild the activity as a
        // configuration change would.
        ActivityController<CreateNewCertificationActivity> edit =
                Robolectric.buildActivity(CreateNewCertificationActivity.class, Screens.nextStarted(certify)).setup();
        Wait.until("the certificate's photo", () -> edit.get().ivCertificateInEdit.getVisibility() == View.VISIBLE);
        edit.recreate();
        // Two cells after rebuilding: the old attachment and the add tile.
        Wait.until("the certificate again", () -> edit.get().rvAttachment.getChildCount() == 2);
        commit(edit.get());
        Wait.until("the save", () -> "修改成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));

        // Committing without changes must send only the old attachment id 4.
        assertEquals("[4]", server.store().find("userCertificates", "id", "3").getAsJsonArray("attachmentFileIds").toString());
    }

    @Test
    public void aNewCertificateRebuiltWithTheScreenStillSendsItsAttachment() {
        ActivityController<CreateNewCertificationActivity> create =
                Robolectric.buildActivity(CreateNewCertificationActivity.class, createIntent(openCertify())).setup();
        CreateNewCertificationActivity form = create.get();
        chooseCertificateName(form);
        form.etCertificateNo.setText("KJ-2024-002");
        // Both photos come from the camera: the first as the certificate photo, the second through
        // the add tile as an attachment.
        takePhoto(form, form.ivUploadCertificate, 0xff00ffff);
        takePhoto(form, addTile(form), 0xffff00ff);
        // After the rebuild the attachment must still be sent, exactly one id.
        create.recreate();
        commit(create.get());
        Wait.until("the save", () -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, server.store().find("userCertificates", "certificateCode", "KJ-2024-002").getAsJsonArray("attachmentFileIds").size());
    }

    @Test
    public void takenPhotosKeepTheirOwnFilesThroughTheCommit() throws Exception {
        CreateNewCertificationActivity form = openCreate(openCertify());
        chooseCertificateName(form);
        chooseCertificatePhoto(form, 0);
        // The cells end up as camera photo, album photo, camera photo, so cells 0 and 2 are the
        // camera ones.
        takePhoto(form, addTile(form), 0xff00ffff);
        addAttachmentInPreview(form);
        takePhoto(form, addTile(form), 0xffff00ff);
        // The file paths are taken before the commit; afterwards each file must still hold its own
        // colour, so the second camera photo must not overwrite the first one's file.
        File first = cellPhoto(form, 0);
        File second = cellPhoto(form, 2);
        commit(form);
        Wait.until("the save", () -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(0xff00ffff, ImageIO.read(first).getRGB(20, 15));
        assertEquals(0xffff00ff, ImageIO.read(second).getRGB(20, 15));
    }

    @Test
    public void quickTapsOnAnAttachmentBeingRemovedDoNothingMore() {
        CreateNewCertificationActivity form = openCreate(openCertify());
        takePhoto(form, addTile(form), 0xff00ffff);
        takePhoto(form, addTile(form), 0xffff00ff);
        // Two camera photos give three cells with the add tile; row 0 is the first photo.
        View row = form.rvAttachment.getChildAt(0);
        row.findViewById(R.id.iv_delete_certificate).performClick();
        // The second delete and the picture tap hit the same row view after its removal; they must
        // neither remove the other photo nor open a preview.
        row.findViewById(R.id.iv_delete_certificate).performClick();
        row.findViewById(R.id.iv_certificate_in_edit).performClick();
        Screens.passTime(20);

        // Two items must be left, one photo and the add tile, and no activity may have been
        // started.
        assertEquals(2, form.rvAttachment.getAdapter().getItemCount());
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    @Test
    public void theFormRefusesWhatItCannotSave() {
        CertifyActivity certify = openCertify();
        CreateNewCertificationActivity form = openCreate(certify);
        // Cancelling the photo source dialog closes it without setting a photo.
        form.ivUploadCertificate.performClick();
        Screens.passTime(20);
        tapInDialog(com.xx.base.R.id.tv_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Refusals come in this order: photo first, then name, then number; after this refusal the
        // commit button must stay clickable.
        commit(form);
        assertEquals("请上传证书图片!", ShadowToast.getTextOfLatestToast());
        assertTrue(form.btnCommit.isClickable());

        // the certificate photo is one picture: the album refuses a second
        chooseCertificatePhoto(form, 0, 1);
        // Checking a second album photo shows the limit toast, while chooseCertificatePhoto still
        // waits for the first photo's copy.
        assertEquals("最多只能选1张图片!", ShadowToast.getTextOfLatestToast());
        commit(form);
        assertEquals("请选择证书名称!", ShadowToast.getTextOfLatestToast());
        chooseCertificateName(form);
        // A two-character number is refused as invalid, and the add request never reaches the
        // server.
        form.etCertificateNo.setText("AB");
        commit(form);
        assertEquals("证书编号不合法,请重新填写!", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("addOffline.do"));
    }

    @Test
    public void aDeletedCertificatePhotoIsNotSent() {
        CreateNewCertificationActivity form = openCreate(openCertify());
        chooseCertificateName(form);
        takePhoto(form, form.ivUploadCertificate, 0xff00ffff);
        // The delete icon on the certificate photo clears it, so the commit must be refused again.
        form.ivDeleteCertificate.performClick();
        Screens.passTime(20);
        commit(form);

        assertEquals("请上传证书图片!", ShadowToast.getTextOfLatestToast());
        assertTrue(form.btnCommit.isClickable());

        // and deleted in its preview
        takePhoto(form, form.ivUploadCertificate, 0xffff00ff);
        form.ivCertificateInEdit.performClick();
        Intent request = Screens.nextStarted(form);
        PreviewDeleteDialogActivity preview = Screens.follow(request);
        // Deleting in the preview screen returns a result that must clear the photo as well.
        preview.findViewById(R.id.ibtnDialogDelete).performClick();
        returnResult(form, request, preview);
        // The toast is reset because the refusal text is identical to the earlier one; without the
        // reset the assertion would pass on the old toast.
        ShadowToast.reset();
        commit(form);
        assertEquals("请上传证书图片!", ShadowToast.getTextOfLatestToast());
    }
}
