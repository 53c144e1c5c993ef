/*
 * Builds the database from the asset script under Robolectric and checks that favourite flags land
 * on the right row, table and category and survive a reopen.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StatusDatabaseTest {

    static StatusDatabase open() {
        StatusDatabase db = new StatusDatabase(RuntimeEnvironment.getApplication());
        db.createDatabase();
        db.openDatabase();
        return db;
    }

    @Test
    public void favouriteFlagsStayInTheirRowTableAndCategoryAndLastAcrossOpens() {
        StatusDatabase db = open();
        // In the script's data, category 2 holds statuses 4, 5 and 6.
        assertEquals(Arrays.asList(4, 5, 6), db.getStatusIds(2));
        db.addFavorite(6, "status");
        db.addFavorite(4, "status");
        db.addFavorite(3, "category");

        // The second open() finds the file already built, so createDatabase skips the build and
        // the flags set above must read back.
        db = open();
        assertEquals(Arrays.asList(4, 6), db.getFavoriteIds(2));
        assertTrue(db.hasFavorites(2));
        assertFalse(db.hasFavorites(3));
        assertEquals(0, db.getStatus(3).favorite);
        assertEquals(1, db.getFavorites().size());
        assertEquals("जीवन", db.getFavorites().get(0).title);

        db.removeFavorite(4, "status");
        db.removeFavorite(6, "status");
        assertFalse(db.hasAnyFavorites());
        // Category 3's flag is independent of the status flags, so it outlives their removal.
        assertTrue(db.hasFavorites());
    }
}
