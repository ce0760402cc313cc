package cn.evvibex.tdztproject.app.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the guide screen. It adds nothing to AppCompatActivity; being an AppCompatActivity makes
 * the layout's plain Button inflate as the AppCompatButton the guide screen casts it to.
 */
public class GuideBaseBarActivity extends AppCompatActivity {
}
