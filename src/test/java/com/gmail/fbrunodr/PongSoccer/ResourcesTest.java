/*
 * Robolectric tests that tie the generated R ids to the packaged resources. The first test maps
 * every field of every nested R class back to its own resource name, the second checks that
 * manifest attributes hold R ids, and the third loads one resource of each kind by id. Example
 * prints every id with its name and value.
 */
package com.gmail.fbrunodr.PongSoccer;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void eachIdOfRNamesItsOwnResource() throws Exception {
        // getClasses lists R's public nested classes such as string; getInt(null) reads each
        // static id, which should resolve to a name like
        // com.gmail.fbrunodr.PongSoccer:string/app_name.
        for (Class<?> type : R.class.getClasses())
            for (Field field : type.getFields())
                assertEquals("com.gmail.fbrunodr.PongSoccer:" + type.getSimpleName() + "/" + field.getName(),
                        res.getResourceName(field.getInt(null)));
    }

    @Test
    public void manifestPointsAtTheIdsOfR() {
        var app = RuntimeEnvironment.getApplication();
        var info = app.getApplicationInfo();
        assertEquals("PongSoccer", info.loadLabel(app.getPackageManager()));
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.drawable.banner, info.banner);
        assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
    }

    @Test
    public void eachKindLoadsThroughItsId() throws Exception {
        assertEquals("PongSoccer", res.getString(R.string.app_name));
        // 0xFFFFFFFF is opaque white in ARGB, compared as the int -1.
        assertEquals(0xFFFFFFFF, res.getColor(R.color.ic_launcher_background, null));
        assertEquals(1, res.getDrawable(R.drawable.banner, null).getIntrinsicWidth());
        // Only the first byte is read, so this checks that the file starts with markup.
        assertEquals('<', res.openRawResource(R.raw.corona_map_view2).read());
        var xml = res.getXml(R.xml.network_security_config);
        // next leaves START_DOCUMENT and nextTag skips whitespace, so the parser stops on the root
        // element.
        xml.next();
        xml.nextTag();
        assertEquals("network-security-config", xml.getName());
    }

    /** The example: prints each id of R with its resource. */
    @RunWith(RobolectricTestRunner.class)
    public static class Example {
        @Test
        public void print() throws Exception {
            Resources res = RuntimeEnvironment.getApplication().getResources();
            TypedValue value = new TypedValue();
            for (Class<?> type : R.class.getClasses())
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    // Passing true follows references until it reaches the final value.
                    res.getValue(id, value, true);
                    // %#x prints the id in hex with a 0x prefix.
                    System.out.printf("%#x %s = %s%n", id, res.getResourceName(id), value.coerceToString());
                }
        }
    }
}
