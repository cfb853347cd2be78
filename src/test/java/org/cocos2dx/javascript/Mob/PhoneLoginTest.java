/*
 * Robolectric tests that drive each phone-login path from an AppActivity start. Each test starts a
 * loopback verify server and clears the PhoneLoginMgr singleton; launch fixes the SIM state and
 * number first. Outcomes are checked through the script calls the bridge logs, toasts, dialogs and
 * the server's last query, and await idles the main looper so replies from worker threads arrive.
 */
package org.cocos2dx.javascript.Mob;

import static android.content.pm.PackageManager.*;
import static android.telephony.TelephonyManager.*;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.*;
import android.widget.*;

import com.mob.secverify.SecVerify;
import com.mob.secverify.datatype.VerifyResult;
import com.pelbs.book1200.R;
import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.javascript.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import phoneverify.PhoneVerifyServer;

/** Each way through the phone login, from AppActivity's start. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    private static final String SIM_PHONE = "13800138000", TYPED_PHONE = "13900139000";
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        ShadowLog.stream = System.out;
        server = PhoneVerifyServer.start();
        // The static singleton outlives each test, so it is cleared to make the next launch build
        // and initialise a new one.
        PhoneLoginMgr._instance = null;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static AppActivity launch(int simState) {
        // Set before setup() so everything run from onCreate sees this SIM;
        // SecVerify.isVerifySupport is true only for SIM_STATE_READY.
        ShadowTelephonyManager telephony = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        telephony.setSimState(simState);
        telephony.setLine1Number(SIM_PHONE);
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The script asks for a phone login; the user answers the permission request. */
    private static void phoneLogin(AppActivity app, int grant) {
        NativeMgr.phoneLogin();
        String[] asked = shadowOf(app).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        app.onRequestPermissionsResult(1, asked, new int[]{grant});
    }

    /** A finger down and up: the button shrinks while pressed, comes back, and clicks. */
    private static void tap(View button) {
        button.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, 0, 0, 0));
        assertEquals(0.95f, button.getScaleX(), 0);
        button.dispatchTouchEvent(obtain(0, 0, ACTION_UP, 0, 0, 0));
        assertEquals(1f, button.getScaleY(), 0);
        // View posts the click to the looper on ACTION_UP, so idling is what runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds, idling the main looper each round.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> script() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static String answer(String phone, boolean valid) {
        // answer("13800138000", true) gives
        // NativeMgr.OnPhoneLogin({"phone":"13800138000","valid":true}), the text NativeMgr builds.
        return "NativeMgr.OnPhoneLogin({\"phone\":\"" + phone + "\",\"valid\":" + valid + "})";
    }

    @Test
    public void startInitialisesPhoneLogin() {
        // init must have kept the launched activity as its context and run pre-verification, whose
        // callback logs.
        assertSame(launch(SIM_STATE_READY), PhoneLoginMgr.getInstance()._context);
        assertFalse(ShadowLog.getLogsForTag("PreVerifyCallback").isEmpty());
        PhoneLoginMgr.getInstance().otherPhoneLogin();
        OtherPhoneDialog sms = (OtherPhoneDialog) ShadowDialog.getLatestDialog();
        // With no number typed SMSSDK reports an error, so the toast shows VerifyCodeHandler is
        // listening.
        sms.verifyButton.performClick();
        // Stops the countdown Timer the click started so its thread does not outlive the test.
        sms.timer.cancel();
        assertEquals("empty phone number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneKeyLoginAnswersTheSimNumber() throws Exception {
        phoneLogin(launch(SIM_STATE_READY), PERMISSION_GRANTED);
        // Robolectric records started activities without launching them, so the auth page opened
        // by verify is built here from that intent.
        Activity page = Robolectric.buildActivity(SecVerify.AuthPage.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View login = page.findViewById(R.id.login_login_btn);
        tap(login);
        // With the agreement unticked the tap only warns: one toast, no login.
        assertEquals(1, ShadowToast.shownToastCount());
        ((CheckBox) page.findViewById(R.id.one_key_login_checkbox)).setChecked(true);
        tap(login);
        await(() -> !script().isEmpty());
        assertEquals(List.of(answer(SIM_PHONE, true)), script());
        assertTrue(page.isFinishing());
    }

    @Test
    public void normalDialogThenSmsCodeLogin() throws Exception {
        phoneLogin(launch(SIM_STATE_ABSENT), PERMISSION_GRANTED);
        Dialog normal = ShadowDialog.getLatestDialog();
        View login = normal.findViewById(R.id.login_login_btn);
        tap(login);
        assertEquals(1, ShadowToast.shownToastCount());
        ((CheckBox) normal.findViewById(R.id.one_key_login_checkbox)).setChecked(true);
        tap(login);
        OtherPhoneDialog sms = (OtherPhoneDialog) ShadowDialog.getLatestDialog();
        TextView time = sms.findViewById(R.id.textTime);
        sms.phoneText.setText(TYPED_PHONE);
        tap(sms.verifyButton);
        // Cuts the countdown from 60 ticks to 3 so its end falls within await's five seconds.
        sms.timerCount = 3;
        await(() -> time.length() > 0);
        assertFalse(sms.verifyButton.isEnabled());
        sms.codeText.setText("wrong");
        tap(sms.sureButton);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(script().isEmpty());
        // SMSSDK logs "SMS to +86 <phone>: <code>", so the code is the line's last word.
        String text = ShadowLog.getLogsForTag("SMSSDK").get(0).msg;
        sms.codeText.setText(text.substring(text.lastIndexOf(' ') + 1));
        tap(sms.sureButton);
        await(() -> !script().isEmpty());
        assertEquals(List.of(answer(TYPED_PHONE, true)), script());
        // When the countdown ends the send button is enabled again and the time text is cleared.
        await(() -> sms.verifyButton.isEnabled());
        assertEquals("", time.getText().toString());
    }

    @Test
    public void savedPhoneRefusedPermissionAndNoCallback() {
        AppActivity app = launch(SIM_STATE_READY);
        // A permission answer with no login in progress must not call the script.
        PhoneLoginMgr.getInstance().requestPermissionCallback(true);
        assertTrue(script().isEmpty());
        phoneLogin(app, PERMISSION_DENIED);
        assertTrue(script().get(0).endsWith("\"valid\":false})"));
        app.getSharedPreferences("SdkSetting", Context.MODE_PRIVATE).edit().putString("phoneNumber", SIM_PHONE).commit();
        // With a number saved under phoneNumber, the next login answers it and shows no dialog.
        phoneLogin(launch(SIM_STATE_READY), PERMISSION_GRANTED);
        assertEquals(answer(SIM_PHONE, true), script().get(1));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void appInfoGoesIntoBothLoginUrls() throws Exception {
        launch(SIM_STATE_READY);
        NativeMgr.setAppInfo("acme", "7");
        assertEquals("acme", NativeMgr.getAppCompany());
        // SecVerify never issued the token "unknown", so the server answers invalid and the script
        // gets an empty phone with valid false.
        new VerifyCallback(PhoneLoginMgr.getInstance()).onComplete(new VerifyResult("unknown", "op", "46000"));
        await(() -> List.of(answer("", false)).equals(script()));
        // The index set above reaches both queries: type 1 carrier URL here, type 2 SMS URL below.
        assertTrue(PhoneVerifyServer.lastQuery.endsWith("&type=1&packageIdx=7"));
        PhoneLoginMgr.getInstance().specialLogin(TYPED_PHONE, "wrong");
        await(() -> PhoneVerifyServer.lastQuery.endsWith("&type=2&packageIdx=7"));
    }

    @Test
    public void feedbackDialogShows() {
        launch(SIM_STATE_READY);
        NativeMgr.showQuestionDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QuestionDialog && dialog.findViewById(android.R.id.content).isShown());
    }
}
