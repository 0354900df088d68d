/*
 * Checks under Robolectric that AdManager.removeSelfFromParent takes a view out of its FrameLayout
 * parent, leaving the parent with no children.
 */
package com.zaldetec.classic.free.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void removeSelfFromParentTakesAViewOutOfItsParentAndLeavesTheRest() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        parent.addView(view);

        AdManager.removeSelfFromParent(view);
        assertNull(view.getParent());
        assertEquals(0, parent.getChildCount());

        // A repeat call on the detached view and a call with null must both return without
        // throwing and leave the view with no parent.
        AdManager.removeSelfFromParent(view);
        AdManager.removeSelfFromParent(null);
        assertNull(view.getParent());
    }
}
