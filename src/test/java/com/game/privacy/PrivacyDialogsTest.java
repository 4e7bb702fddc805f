package com.game.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.game.BallBlast.GameActivity;
import com.game.BallBlast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogsTest {
    private static GameActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    private static Button privacyEntry(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof Button) {
                return (Button) decor.getChildAt(i);
            }
        }
        throw new AssertionError("no privacy entry on the decor");
    }

    /** Shows the dialog, checks it is laid out at the given width and gravity, and closes it with its enter button. */
    private static void showLayOutAndEnter(Dialog dialog, int width, int gravity) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertEquals(width, dialog.getWindow().getAttributes().width);
        assertEquals(gravity, dialog.getWindow().getAttributes().gravity);
        View enter = dialog.findViewById(R.id.btn_enter);
        assertTrue(enter.getWidth() > 0 && enter.getHeight() > 0);
        assertTrue(enter.performClick());
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    private static int shortSide(GameActivity activity) {
        return Math.min(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity));
    }

    @Test
    public void floatingEntryOpensThePrivacyDialogAtTheBottomAndEnterClosesIt() {
        GameActivity activity = launch();
        assertTrue(privacyEntry((ViewGroup) activity.getWindow().getDecorView()).performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        ShadowLooper.idleMainLooper();
        assertEquals(PrivacyDialog.dp2Px(44, activity), dialog.findViewById(R.id.btn_enter).getLayoutParams().height);
        assertTrue(dialog.findViewById(R.id.dialogScrollView).getHeight() > 0);
        showLayOutAndEnter(dialog, shortSide(activity), Gravity.BOTTOM);
    }

    @Test
    public void loginDialogOpensCentredAndEnterClosesIt() {
        GameActivity activity = launch();
        showLayOutAndEnter(new LoginDialog(activity), shortSide(activity) / 7 * 6, Gravity.CENTER);
    }

    @Test
    public void preventionDialogOpensCentredAndEnterClosesIt() {
        GameActivity activity = launch();
        showLayOutAndEnter(new PreventionDialog(activity), shortSide(activity) / 7 * 6, Gravity.CENTER);
    }
}
