/*
 * Checks what a fresh launch shows and starts: the action bar title, the 32-row list and the
 * NotifiServices service.
 */
package com.zenlano.chronixx02;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class StartTest extends Launched {

    @Test
    public void startShowsTitleListAndStartsCallService() {
        assertEquals("Chronixx Hits", activity.getSupportActionBar().getTitle());
        assertEquals(32, MainActivity.listView.getAdapter().getCount());
        assertEquals(NotifiServices.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }
}
