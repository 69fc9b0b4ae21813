/*
 * Drives DownloadModActivity from the download button to the saved file. The first test follows
 * the whole path: the button, the positive button of the dialog it opens, a create-document picker
 * with request code 1111, and a result that copies the shader.zip asset and posts a toast and a
 * notification. The second test makes the ad loads during start fail through o_2.failLoads and
 * checks the error toast, then checks that the next tap shows progress for three seconds before
 * the dialog. The third test feeds in a document whose stream throws and expects an error toast,
 * hidden progress and one delete call to the document's provider.
 */
package com.solrovex.pack;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;

import ads.AdLayoutIds;

import com.shader.mod.mcpe.pack.R;

import h1.o_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadModActivityTest {
    /**
     * Its authority documents.test is the one Documents is registered under in the third test, so
     * a delete for this URI reaches that provider.
     */
    private static final Uri DOCUMENT = Uri.parse("content://documents.test/document/shader.zip");

    /** Plays the document provider that the picker's document belongs to. */
    public static class Documents extends ContentProvider {
        final List<String> calls = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            calls.add(method + " " + extras.getParcelable(DocumentsContract.EXTRA_URI));
            return null;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started, which Robolectric needs in order
            // to create it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** BannerAdLoader is one object for all tests of this class: each starts with no ad held. */
    @Before
    public void noAdHeld() throws ReflectiveOperationException {
        AdState.reset();
    }

    @Test
    public void rewardLeadsToPickerAndCopiesTheMod() throws IOException {
        DownloadModActivity activity = Robolectric.buildActivity(DownloadModActivity.class).setup().get();
        activity.findViewById(AdLayoutIds.downloadButton).performClick();
        // The latest dialog is the one opened by the download click, and its positive button leads
        // on to the picker.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click queued on the main looper before the picker is looked for.
        shadowOf(getMainLooper()).idle();

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // 1111 is the request code the result handler looks for; the third test passes the same
        // value directly.
        assertEquals(1111, picker.requestCode);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals("application/zip", picker.intent.getType());
        assertEquals("shader.zip", picker.intent.getStringExtra(Intent.EXTRA_TITLE));

        ByteArrayOutputStream document = new ByteArrayOutputStream();
        // Writes to DOCUMENT go into this in-memory stream, so its bytes can be compared with the
        // asset.
        shadowOf(activity.getContentResolver()).registerOutputStream(DOCUMENT, document);
        // Returns the result the way the picker would, with the chosen document URI as the data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(DOCUMENT));

        try (InputStream asset = activity.getAssets().open("shader.zip")) {
            // The saved file has to match the asset byte for byte, not just in length.
            assertArrayEquals(asset.readAllBytes(), document.toByteArray());
        }
        assertEquals(activity.getString(R.string.saved_in_downloads), ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // The notification is looked up by id 1001 and has to sit on the channel with id
        // notifications.
        assertEquals("notifications", shadowOf(notifications).getNotification(1001).getChannelId());
    }

    @Test
    public void failedAdShowsErrorThenNextTapWaitsForReload() {
        // Loads fail only while the activity starts, so the first ad load fails and any later load
        // succeeds.
        o_2.failLoads = true;
        DownloadModActivity activity = Robolectric.buildActivity(DownloadModActivity.class).setup().get();
        o_2.failLoads = false;
        activity.findViewById(AdLayoutIds.downloadButton).performClick();
        // The failed load shows the internet error on the tap, and no dialog opens.
        assertEquals(activity.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The reload is on its way: the next tap shows progress for 3 s, then the dialog
        activity.findViewById(AdLayoutIds.downloadButton).performClick();
        // Progress shows at once and is hidden again after the 3-second wait, when the dialog
        // opens.
        assertEquals(View.VISIBLE, activity.findViewById(AdLayoutIds.progressContainer).getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.findViewById(AdLayoutIds.progressContainer).getVisibility());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void failedCopyShowsErrorAndDeletesDocument() {
        // Registering under documents.test lets the delete for DOCUMENT reach this instance, which
        // records it.
        Documents documents = Robolectric.buildContentProvider(Documents.class).create("documents.test").get();
        DownloadModActivity activity = Robolectric.buildActivity(DownloadModActivity.class).setup().get();
        // Every write throws, so the copy fails after the document already exists.
        shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(DOCUMENT, () -> new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left");
            }
        });

        // Calls the result handler directly with request code 1111, skipping the ad and the
        // dialog.
        activity.onActivityResult(1111, Activity.RESULT_OK, new Intent().setData(DOCUMENT));

        assertEquals(activity.getString(R.string.download_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(AdLayoutIds.progressContainer).getVisibility());
        // Exactly one call: the failed document is deleted once, by its URI.
        assertEquals(List.of(DocumentsContract.METHOD_DELETE_DOCUMENT + " " + DOCUMENT), documents.calls);
    }
}
