/*
 * Robolectric tests that drive the ad layer's loaders, listeners and config callbacks by hand, and
 * check the integer codes they report through one shared AdCallback along with the state left on
 * managers, counters and config stores. Ad objects are built directly, and the tests call their
 * load and interaction callbacks in order instead of waiting for real ads. RemoteConfig,
 * ShowCounter and AdTracker are reached through single instances that outlive one test, so tests
 * use keys of their own or measure changes against a value read first.
 */
package com.welrera.dl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.wc.ads.AdTracker;
import com.wc.ads.ClickListener;
import com.wc.ads.ContextInitTask;
import com.wc.ads.FeedAdListener;
import com.wc.ads.FeedAdLoader;
import com.wc.ads.FullScreenAdListener;
import com.wc.ads.FullScreenAdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two AdManager classes are in use: com.wc.ads.AdManager is always written out in full, while the
 * bare name means the one in this package.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test
     * and collects that test's codes in the order they were reported.
     */
    private final List<Integer> results = new ArrayList<>();
    private final AdCallback callback = results::add;
    /**
     * setup() takes the activity through create, start and resume, so loaders and listeners get an
     * activity that is already running.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only the position tag changes between calls, and each test passes its own tag.
     */
    private FullScreenAdLoader fullScreenLoader(com.wc.ads.AdManager manager, String position) {
        FullScreenAdLoader loader = new FullScreenAdLoader(manager, "slot", callback, activity, "key", false, 0);
        loader.positionTag = position;
        return loader;
    }

    /**
     * Under this ad's isExpired, which checks the current time against expireTime, Long.MAX_VALUE
     * never expires and 0 is always expired.
     */
    private static MMFullScreenInterstitialAd fullScreenAd(long expireTime) {
        return new MMFullScreenInterstitialAd(new MMAdConfig(), "dsp", 10, expireTime);
    }

    /**
     * For adKey "k1" this gives adKey "k1" and adId "id-k1", the two keys placed in adBoundMap in
     * the video test.
     */
    private static TTFullScreenVideoAd videoAd(String adKey) {
        Map<String, Object> info = new HashMap<>();
        info.put("adKey", adKey);
        info.put("adId", "id-" + adKey);
        return new TTFullScreenVideoAd(info);
    }

    @Test
    public void xiaomiFullScreenAdIsShownAndClosedAndItsListenerReportsEachEvent() {
        com.wc.ads.AdManager manager = new com.wc.ads.AdManager();
        FullScreenAdLoader loader = fullScreenLoader(manager, "pos-full");
        MMFullScreenInterstitialAd ad = fullScreenAd(Long.MAX_VALUE);
        // A successful load reports 1 and then 2, and leaves this ad as the manager's current ad.
        loader.onFullScreenInterstitialAdLoaded(ad);
        assertEquals(Arrays.asList(1, 2), results);
        assertSame(ad, manager.currentAd);

        FullScreenAdListener listener = new FullScreenAdListener(loader, "", false, false, false);
        listener.onAdShown(ad);
        listener.onAdVideoComplete(ad);
        listener.onAdRenderFail(ad, 1, "render");
        listener.onAdClicked(ad);
        // The four events together append 5, 6, 3, 4 after the two load codes.
        assertEquals(Arrays.asList(1, 2, 5, 6, 3, 4), results);
    }

    @Test
    public void loadErrorAndExpiredAdReportFailureAndShowNothing() {
        com.wc.ads.AdManager manager = new com.wc.ads.AdManager();
        fullScreenLoader(manager, "pos-error").onFullScreenInterstitialAdLoadError(new MMAdError(1, "none"));
        MMFullScreenInterstitialAd expired = fullScreenAd(0);
        fullScreenLoader(manager, "pos-expired").onFullScreenInterstitialAdLoaded(expired);
        // Showing the expired ad adds no further codes, and no load in this test leaves a current
        // ad.
        expired.showAd(activity);
        assertEquals(Arrays.asList(3, 3), results);
        assertNull(manager.currentAd);
    }

    @Test
    public void limiterMarksTheAdOnceThePositionReachedItsMaximum() {
        // Both configs are saved under names of this test's own, so no other test's entries can
        // change the limiter's answer.
        RemoteConfig.getInstance().save("limit-test-load", "{\"5\":0}");
        RemoteConfig.getInstance().save("limit-test-max", "{\"5\":1}");
        com.wc.ads.AdManager manager = new com.wc.ads.AdManager();
        manager.loadConfig = "limit-test-load";
        manager.limitConfig = "limit-test-max";
        FullScreenAdLoader first = fullScreenLoader(manager, "pos-limit");
        first.onFullScreenInterstitialAdLoaded(fullScreenAd(Long.MAX_VALUE));
        FullScreenAdLoader second = fullScreenLoader(manager, "pos-limit");
        second.onFullScreenInterstitialAdLoaded(fullScreenAd(Long.MAX_VALUE));
        // With these two configs, the first ad loaded for the position ends unmarked and the
        // second ends with loaded set.
        assertFalse(first.loaded);
        assertTrue(second.loaded);
    }

    @Test
    public void feedAdShownAndClickedOnceIsCountedAndClosedByItsButton() {
        FeedAdLoader loader = new FeedAdLoader(new com.wc.ads.AdManager(), "slot", callback, activity, "key");
        FeedAdListener listener = new FeedAdListener(loader, "dsp", 10);
        String key = ShowCounter.KEY_PREFIX + 9;
        Integer before = ShowCounter.Holder.INSTANCE.showCounts.get(key);
        // The expected count is read relative to the stored value because the counter instance is
        // shared with earlier tests.
        int expected = (before == null ? 0 : before) + 1;
        // Two shows and two clicks raise the count by only one, and the ClickListener, error and
        // close calls complete the expected codes 1, 4, 4, 2, 3, 2.
        listener.onAdShown(null);
        listener.onAdShown(null);
        listener.onAdClicked(null);
        listener.onAdClicked(null);
        new ClickListener(loader).onClick(null);
        listener.onAdError(null, new MMAdError(2, "feed"));
        listener.onAdClosed(null);
        assertEquals(Arrays.asList(1, 4, 4, 2, 3, 2), results);
        assertEquals(expected, (int) ShowCounter.Holder.INSTANCE.showCounts.get(key));
        // The same count is also written to PrefsStore, as a decimal string, under the same key.
        assertEquals("" + expected, PrefsStore.get(activity, key));
    }

    @Test
    public void ttVideoIsShownThroughBothCallbackPairs() {
        AdManager manager = new AdManager();
        manager.adBoundMap.put("k1", "bound");
        manager.adBoundMap.put("id-k1", "bound");
        FullScreenLoadCallback first = new FullScreenLoadCallback(manager, activity, callback);
        first.onFullScreenVideoAdLoad(videoAd("k1"));
        // Loading k1 clears both of its bound entries and leaves the first video slot empty, while
        // the second callback keeps its ad in mTTFullScreenVideoAd2.
        assertTrue(manager.adBoundMap.isEmpty());
        assertNull(manager.mTTFullScreenVideoAd);

        TTFullScreenVideoAd ad2 = videoAd("k2");
        SecondFullScreenLoadCallback second = new SecondFullScreenLoadCallback(manager, activity, callback);
        second.onFullScreenVideoAdLoad(ad2);
        assertSame(ad2, manager.mTTFullScreenVideoAd2);

        int barClicks = AdTracker.Holder.INSTANCE.barClicks;
        VideoAdListener listener = new VideoAdListener(first);
        // The second bar click is not counted: the tracker rises by exactly one.
        listener.onAdVideoBarClick();
        listener.onAdVideoBarClick();
        listener.onVideoComplete();
        assertEquals(barClicks + 1, AdTracker.Holder.INSTANCE.barClicks);
        assertEquals(Arrays.asList(1, 2, 1, 2, 4, 5), results);
    }

    @Test
    public void ttLoadErrorMissingAdAndConfigRefusalReportFailure() {
        AdManager manager = new AdManager();
        new FullScreenLoadCallback(manager, activity, callback).onError(40000, "none");
        new SecondFullScreenLoadCallback(manager, activity, callback).onFullScreenVideoAdLoad(null);
        manager.useConfig = true;
        new FullScreenLoadCallback(manager, activity, callback).onFullScreenVideoAdLoad(videoAd(""));
        // Runs everything queued on the main looper, so a failure report posted there arrives
        // before the assertion; all three cases report 3.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(3, 3, 3), results);
    }

    @Test
    public void remoteConfigResultIsHandedBackAndKeptForAnEmptyResult() throws Exception {
        AdManager manager = new AdManager();
        List<String> handed = new ArrayList<>();
        ConfigResultCallback configCallback = new ConfigResultCallback(manager, handed::add, "cfg");
        manager.adHandler.post(new ConfigResultRunnable(configCallback, "{\"5\":1}"));
        ShadowLooper.idleMainLooper();
        // Blocks until a no-op task has run on the manager's executor, which acts as a barrier for
        // work queued there before it.
        manager.executor.submit(() -> { }).get();
        // An empty result hands back the previously kept config again, so the list holds the same
        // JSON twice and "cfg" stays enabled for 5.
        configCallback.onResult("");
        assertEquals(Arrays.asList("{\"5\":1}", "{\"5\":1}"), handed);
        assertTrue(manager.localConfig.isEnabled("cfg", 5, false));
    }

    @Test
    public void contextInitTaskStartsTheCheckerOnThePackageConfig() {
        Application app = RuntimeEnvironment.getApplication();
        RemoteConfig.getInstance().save(app.getPackageName(), "{\"init-source\":1}");
        // Initialised on a config name that holds no init-source entry here, so the check below
        // gives false.
        AdShowChecker.init(app, "other");
        assertFalse(AdShowChecker.check(app, "init-source"));
        // After the task runs with the application, the checker answers from the config saved
        // under the package name.
        new ContextInitTask(app).run();
        assertTrue(AdShowChecker.check(app, "init-source"));
    }
}
