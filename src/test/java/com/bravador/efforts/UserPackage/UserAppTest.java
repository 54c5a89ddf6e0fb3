package com.bravador.efforts.UserPackage;

import com.bravador.efforts.AppTest;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Base of the client screens' tests. */
public abstract class UserAppTest extends AppTest {

    /**
     * What a device gives the app and Robolectric doesn't: Picasso.get() needs the content provider its
     * library declares, and Fresco.initialize (SoLoader) the app's native library folder.
     */
    @Before
    public void device() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
    }
}
