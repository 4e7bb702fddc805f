// Stand-in for the ad SDK's activity base class: a plain Activity.
package com.android.mi;

import android.app.Activity;

public class MiActivity extends Activity {
}
