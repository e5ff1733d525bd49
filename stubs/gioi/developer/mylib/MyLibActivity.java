package gioi.developer.mylib;

import android.app.Activity;

/**
 * Stand-in for the base Activity of the maker's utility library, which is not to be had.
 */
public class MyLibActivity extends Activity {
}
