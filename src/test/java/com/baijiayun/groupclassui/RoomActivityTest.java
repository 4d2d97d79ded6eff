/*
 * Robolectric check of RoomActivity across roles: a student sees the camera item, and a teacher's
 * first mic click yields the class-not-started toast. Once the stub room is marked started and the
 * teacher active, the same click attaches audio. The test then pushes false on micOn, asserts the
 * mic view's selected state and clicks close to confirm that the activity finishes.
 */
package com.baijiayun.groupclassui;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.baijiayun.groupclassui.window.RoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomActivityTest {

    private RoomActivity start(String userType) {
        // setup() drives the activity through onCreate and onward, so the window is built and
        // visible.
        return Robolectric.buildActivity(RoomActivity.class, new Intent().putExtra("userType", userType)).setup().get();
    }

    @Test
    public void menuFollowsRoleStageAndExit() {
        assertTrue(start("Student").findViewById(R.id.window_top_left_student_camera).isShown());

        RoomActivity teacher = start("Teacher");
        View mic = teacher.findViewById(R.id.window_top_left_menu_mic);
        mic.performClick();
        assertEquals(teacher.getString(R.string.bjysc_microphone_class_not_not_start), ShadowToast.getTextOfLatestToast());
        teacher.getLiveRoom().classStarted = true;
        teacher.getLiveRoom().activeUsers.add(teacher.getLiveRoom().getCurrentUser());
        mic.performClick();
        assertTrue(teacher.getLiveRoom().getRecorder().isAudioAttached());
        teacher.getLiveRoom().getRecorder().micOn.onNext(false);
        assertTrue(mic.isSelected());
        teacher.findViewById(R.id.window_top_left_menu_close).performClick();
        assertTrue(teacher.isFinishing());
    }
}
