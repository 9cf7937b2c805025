/*
 * Runs the app's helpers for the game's Unity scripts on a Robolectric activity and checks what
 * reaches Unity by reading the "Unity" log tag, which UnityPlayer.UnitySendMessage writes to.
 * setUp clears the log, so unityMessages holds only what the test itself triggers. The main looper
 * is idled after broadcasts and clicks so queued work has run before the asserts. The tests cover
 * the battery receiver, the alert dialog, file saving with its fallback folder and failure result,
 * and the vivo channel set-up in GameConstants.
 */
package com.DRAVEBEX.Doudz.vivo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.zongyi.channeladapter.ChannelAdapterVivo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The helpers that the game's Unity scripts call, run as those scripts run them, on a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class UnityHelpersTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing drops anything logged while the activity was built, so unityMessages sees only
        // messages from the test body.
        ShadowLog.clear();
    }

    /** What the Unity engine stand-in received, as "object.method(message)". */
    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private void sendBattery(int status) {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 45).putExtra("scale", 100).putExtra("status", status));
        // Idling runs the receiver's onReceive, which Robolectric queues on the main looper,
        // before the test reads the log.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batteryBroadcastSendsTheFractionAndTheChargingState() {
        BatteryReceiver receiver = new BatteryReceiver();
        receiver.SetCallBack("GameManager", "OnBattery", "OnCharging");
        activity.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Status 2 and 5 must give charging 1 and status 3 must give 0; these are BatteryManager's
        // charging, full and discharging codes.
        sendBattery(2);
        sendBattery(5);
        sendBattery(3);
        // Each broadcast yields two messages in order: the fraction first, then the charging flag.
        assertEquals(List.of("GameManager.OnBattery(0.45)", "GameManager.OnCharging(1)",
                "GameManager.OnBattery(0.45)", "GameManager.OnCharging(1)",
                "GameManager.OnBattery(0.45)", "GameManager.OnCharging(0)"), unityMessages());
    }

    @Test
    public void alertDialogShowsItsTextsAndOkCallsBackUnity() {
        // The arguments are title, message and button text, then the Unity object and method that
        // the button calls.
        DialogTips.ShowAlertDialog(activity, "Notice", "Network lost", "OK", "GameManager", "OnAlertOk");

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Notice", shadowOf(dialog).getTitle().toString());
        assertEquals("Network lost", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets any work the click posted run before the log is read; the callback sends an
        // empty message, hence "()".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("GameManager.OnAlertOk()"), unityMessages());
    }

    @Test
    public void saveFileWritesAtThePathOrFallsBackAndReturnsBlankOnFailure() throws Exception {
        byte[] bytes = {1, 2, 3};
        File dir = new File(activity.getFilesDir(), "shots");
        String saved = FileUtilcll.saveFile(activity, dir.getPath(), "a.png", bytes);
        // The folder did not exist before the call, so saveFile must create it and return the full
        // path of the file inside it.
        assertEquals(new File(dir, "a.png").getPath(), saved);
        assertArrayEquals(bytes, Files.readAllBytes(new File(saved).toPath()));

        // A blank path falls back to a cxs folder under external storage, then a folder named by
        // 14 digits, holding the file.
        String fallback = FileUtilcll.saveFile(activity, " ", "b.png", bytes);
        assertTrue(fallback, fallback.matches(Environment.getExternalStorageDirectory() + "/cxs/\\d{14}/b\\.png"));
        assertArrayEquals(bytes, Files.readAllBytes(new File(fallback).toPath()));

        // A path below a plain file can't be made a folder.
        assertEquals("", FileUtilcll.saveFile(activity, saved + "/sub", "c.png", bytes));

        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The two-argument form takes a file name and a Bitmap and must write exactly the bytes
        // that bitmapToBytes gives.
        String image = FileUtilcll.saveFile(activity, "d.jpg", bitmap);
        assertArrayEquals(FileUtilcll.bitmapToBytes(bitmap), Files.readAllBytes(new File(image).toPath()));
    }

    @Test
    public void initVivoSdkHandsTheChannelIdsToTheAdapter() {
        GameConstants constants = GameConstants.getInstance();
        // InitVivoSDK both returns the adapter and stores it in _channelAdapterVivo; the ids
        // asserted below are the literal values GameConstants holds.
        ChannelAdapterVivo adapter = constants.InitVivoSDK();
        assertSame(adapter, constants._channelAdapterVivo);
        assertEquals("YOUR_CP_ID", adapter.cpId);
        assertEquals("YOUR_APP_ID", adapter.appId);
        assertEquals("YOUR_APP_KEY", adapter.appKey);
    }
}
