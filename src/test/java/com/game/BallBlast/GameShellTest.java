/*
 * Robolectric tests for the game shell. They cover launch with the Unity view and privacy button,
 * and background music after the splash and across the lifecycle. They also cover the two back-key
 * exits, the interstitial and reward ads, the countdown overlay, LimitCount, and the probability
 * notice. Ad behavior is checked through log lines under the MiAdManager tag and through
 * callbacks. launch and find are shared with the privacy dialog tests.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameShellTest {
    /**
     * Fails early if the manifest's launch activity isn't GameActivity, then drives it through
     * setup to a resumed, visible state.
     */
    public static ActivityController<GameActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GameActivity.class, intent).setup();
    }

    public static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        // Only visible matches are collected, but the children of a hidden group are still
        // searched.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static MediaPlayer music() throws Exception {
        // Reads the private player field by reflection, since BackgroundMusic has no getter; null
        // means no player has been created or end released it.
        java.lang.reflect.Field player = BackgroundMusic.class.getDeclaredField("player");
        player.setAccessible(true);
        return (MediaPlayer) player.get(BackgroundMusic.getInstance(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void launchShowsUnityViewAndPrivacyEntryThenMusicAfterSplash() throws Exception {
        // Gives every media source a 60-second duration and no preparation delay, so the shadow
        // player can prepare and report that it is playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ActivityController<GameActivity> controller = launch();
        GameActivity activity = controller.get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertTrue(activity.mUnityPlayer.getParent() != null);
        assertTrue(UnityPlayer.currentActivity == activity);
        // Exactly one visible button exists: the floating privacy entry.
        assertEquals(1, find(activity.getWindow().getDecorView(), Button.class, new ArrayList<>()).size());
        assertTrue(ShadowLog.getLogsForTag("MiAdManager").stream().anyMatch(log -> log.msg.startsWith("splash shown")));

        // Music is only expected after the queued work for three seconds, which includes the
        // splash, has run.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(music().isPlaying());
        controller.pause();
        assertFalse(music().isPlaying());
        controller.resume();
        assertTrue(music().isPlaying());
        // Destroying the activity must release the player, leaving the field null.
        controller.pause().stop().destroy();
        assertNull(music());
    }

    @Test
    public void backKeyQuitsTheGameThroughTheAdSdk() {
        GameActivity activity = launch().get();
        // A single back press finishes GameActivity, unlike UnityPlayerActivity in the next test.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyTwiceExitsWithAToastOnTheFirstPress() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first press only shows a toast and leaves the activity running.
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
        // One second passes before the second press, which finishes the activity.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showInterstitialAsksTheAdSdk() {
        launch().get().showInterstitial();
        assertTrue(ShadowLog.getLogsForTag("MiAdManager").stream().anyMatch(log -> log.msg.startsWith("interstitial shown")));
    }

    @Test
    public void rewardAdResultReachesTheGameCallback() {
        List<String> results = new ArrayList<>();
        GameSdk.showRewardAd(launch().get(), new MyAdCallback() {
            @Override
            public void onFailed() {
                results.add("failed");
            }

            @Override
            public void onSuccess() {
                results.add("success");
            }
        });
        // The result arrives synchronously: the list is checked right after the call, with no
        // looper idling.
        assertEquals(List.of("success"), results);
    }

    @Test
    public void countdownShowsTheLastTenSecondsThenCallsBackAndStartsAgain() {
        ActivityController<GameActivity> controller = launch().windowFocusChanged(true);
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
        int[] finished = {0};
        // From the assertions, with 15 and 12: there is no overlay in the first 3 seconds, and a
        // numeric overlay by second 6, once the last ten seconds begin at 5. The callback fires
        // once by second 16 and again by second 28, so the next run lasts 12 seconds.
        new CountdownTimer(controller.get(), () -> finished[0]++).countdown(15, 12);
        int children = decor.getChildCount();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // The decor's child count is the visible signal: unchanged before the last ten seconds,
        // one more once the overlay shows.
        assertEquals(children, decor.getChildCount());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(children + 1, decor.getChildCount());
        TextView overlay = (TextView) decor.getChildAt(children);
        assertTrue(overlay.getText().toString().matches("\\d+"));
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, finished[0]);
        ShadowLooper.idleMainLooper(12, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, finished[0]);
    }

    @Test
    public void limitCountCountsAndThrottlesEachIdentifier() {
        // count returns true on an identifier's third call and then starts over, so "a" hits on
        // its third call and its fourth is false again, while "b" is counted separately. limit
        // lets "a" through twice with 60_000, but with -1 the second call for "b" is limited.
        LimitCount limits = new LimitCount(60_000L, 3, 1);
        assertFalse(limits.count("a"));
        assertFalse(limits.count("a"));
        assertFalse(limits.count("b"));
        assertTrue(limits.count("a"));
        assertFalse(limits.count("a"));

        assertFalse(limits.limit("a"));
        assertFalse(limits.limit("a"));
        LimitCount elapsed = new LimitCount(-1L, 3, 1);
        assertFalse(elapsed.limit("b"));
        assertTrue(elapsed.limit("b"));
        assertFalse(limits.pass());
    }

    @Test
    public void probNoticeShowsItsIconOpensTheInfoAndHides() {
        GameActivity activity = launch().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ProbNotice notice = new ProbNotice(activity);
        // Hiding before anything is shown and showing twice are both tolerated; the last visible
        // ImageView is taken as the notice icon.
        notice.hide();
        notice.show("odds");
        notice.show("odds");
        ShadowLooper.idleMainLooper();
        List<ImageView> icons = find(decor, ImageView.class, new ArrayList<>());
        ImageView icon = icons.get(icons.size() - 1);
        // Clicking the icon opens a scroll box whose first child shows the text given to show.
        icon.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ScrollView box = find(decor, ScrollView.class, new ArrayList<>()).get(0);
        assertEquals("odds", ((TextView) box.getChildAt(0)).getText().toString());
        notice.hide();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // After hide, the icon's container is detached from its parent, so the notice has left the
        // window.
        assertNull(icon.getParent().getParent());
    }
}
