package com.garnorio.lionbarsdk.app;

import android.app.Activity;

/**
 * The activity that the SDK's pages extend.
 */
public class BaseActivity extends Activity {
}
