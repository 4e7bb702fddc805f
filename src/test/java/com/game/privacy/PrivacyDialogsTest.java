/*
 * Opens the privacy, login and prevention dialogs on a launched GameActivity. For each, it checks
 * the window width and gravity, that the enter button is laid out, and that clicking enter closes
 * the dialog. The privacy dialog is reached through the floating button and must sit at the bottom
 * at the full short-side width. The other two are centred at six sevenths of that width.
 */
package com.game.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.game.BallBlast.GameActivity;
import com.game.BallBlast.GameShellTest;
import com.game.BallBlast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogsTest {
    private static GameActivity launch() {
        return GameShellTest.launch().get();
    }

    /** Shows the dialog, checks it is laid out at the given width and gravity, and closes it with its enter button. */
    private static void showLayOutAndEnter(Dialog dialog, int width, int gravity) {
        // The floating entry has already shown its dialog, so show is called only for dialogs
        // built directly.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertEquals(width, dialog.getWindow().getAttributes().width);
        assertEquals(gravity, dialog.getWindow().getAttributes().gravity);
        View enter = dialog.findViewById(R.id.btn_enter);
        // A zero size would mean the button was never laid out, even though performClick would
        // still fire its listener.
        assertTrue(enter.getWidth() > 0 && enter.getHeight() > 0);
        assertTrue(enter.performClick());
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    private static int shortSide(GameActivity activity) {
        // Uses the screen's short side, so the expected widths hold in both portrait and
        // landscape.
        return Math.min(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity));
    }

    @Test
    public void floatingEntryOpensThePrivacyDialogAtTheBottomAndEnterClosesIt() {
        GameActivity activity = launch();
        assertTrue(GameShellTest.find(activity.getWindow().getDecorView(), Button.class, new ArrayList<>()).get(0).performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        ShadowLooper.idleMainLooper();
        // 44 is PrivacyManager's enter-button height in dp, converted to pixels with the dialog's
        // dp2Px for this screen.
        assertEquals(PrivacyDialog.dp2Px(44, activity), dialog.findViewById(R.id.btn_enter).getLayoutParams().height);
        assertTrue(dialog.findViewById(R.id.dialogScrollView).getHeight() > 0);
        showLayOutAndEnter(dialog, shortSide(activity), Gravity.BOTTOM);
    }

    @Test
    public void loginDialogOpensCentredAndEnterClosesIt() {
        GameActivity activity = launch();
        // Division comes first. Example: a 320-pixel short side gives 320 / 7 = 45, then times 6 =
        // 270.
        showLayOutAndEnter(new LoginDialog(activity), shortSide(activity) / 7 * 6, Gravity.CENTER);
    }

    @Test
    public void preventionDialogOpensCentredAndEnterClosesIt() {
        GameActivity activity = launch();
        showLayOutAndEnter(new PreventionDialog(activity), shortSide(activity) / 7 * 6, Gravity.CENTER);
    }
}
