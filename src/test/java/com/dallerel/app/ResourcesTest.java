/*
 * Checks under Robolectric that the generated R ids, the manifest label and icon, and the theme
 * attributes all resolve against the app's packaged resources.
 */
package com.dallerel.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void everyIdOfRNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Reading with a null receiver works because R's nested fields are static int constants.
        int id = field.getInt(null);
        String name = field.getName();
        assertEquals(name, type.getSimpleName(), resources.getResourceTypeName(id));
        // Resource names may contain dots, as in Theme.App.SplashScreen, while R fields use
        // underscores, so dots are mapped before comparing.
        assertEquals(name, name, resources.getResourceEntryName(id).replace('.', '_'));
        if (type != R.style.class) { // a style has no single value: see themesResolveTheirItems
          // This follows references to a final value and throws if none exists, failing the test.
          resources.getValue(id, new TypedValue(), true);
        }
      }
    }
  }

  @Test
  public void applicationHasItsLabelAndIcon() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals("Dallerel", info.loadLabel(context.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
  }

  @Test
  public void themesResolveTheirItems() {
    context.setTheme(R.style.AppTheme);
    // With no style given, this reads the theme set just above.
    TypedArray app = context.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
    assertEquals(R.color.colorPrimary, app.getResourceId(0, 0));
    // This reads the named style directly; a missing attribute yields the default 0, which fails
    // the assertions.
    TypedArray splash = context.obtainStyledAttributes(R.style.Theme_App_SplashScreen, new int[] {
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
    assertEquals(R.color.splashscreen_background, splash.getResourceId(0, 0));
    assertEquals(R.drawable.splashscreen_logo, splash.getResourceId(1, 0));
  }
}
