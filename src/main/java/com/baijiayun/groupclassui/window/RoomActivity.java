/*
 * Hosts a live class: it builds a LiveRoom for the role named in the userType extra, shows the
 * top-left menu window and serves windows as an event bus. onCreate wires reminder text to toasts
 * and the AttachAudio and AttachVideo codes to the recorder's mic and camera streams before it
 * tells the window the room is entered.
 */
package com.baijiayun.groupclassui.window;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.baijiayun.groupclassui.global.EventCode;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.window.topmenu.TopLeftMenuWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;

import java.util.HashMap;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RoomActivity extends Activity {

    private final HashMap<Object, Subject<Object>> subjects = new HashMap<>();
    private LiveRoom liveRoom;
    private BaseWindow window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enum.valueOf throws if the extra is missing or isn't an exact constant name such as
        // "Teacher".
        liveRoom = new LiveRoom(LPConstants.LPUserType.valueOf(getIntent().getStringExtra("userType")));
        window = new TopLeftMenuWindow(this);
        setContentView(window.view);
        getSubjectByKey(EventKey.ReminderMessage).subscribe(m -> Toast.makeText(this, (String) m, Toast.LENGTH_SHORT).show());
        getPublishSubjectByKey(EventCode.AttachAudio).subscribe(on -> liveRoom.getRecorder().micOn.onNext((Boolean) on));
        getPublishSubjectByKey(EventCode.AttachVideo).subscribe(on -> liveRoom.getRecorder().cameraOn.onNext((Boolean) on));
        window.onRoomStatusChange(true);
    }

    @Override
    protected void onDestroy() {
        window.onRoomStatusChange(false);
        super.onDestroy();
    }

    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    /**
     * EventKey subjects replay the latest value to late subscribers, while EventCode subjects
     * below deliver only to current ones. Both enums share one map without clashing, and repeat
     * calls return the same subject.
     */
    public Subject<Object> getSubjectByKey(EventKey key) {
        return subjects.computeIfAbsent(key, k -> BehaviorSubject.create());
    }

    public Subject<Object> getPublishSubjectByKey(EventCode code) {
        return subjects.computeIfAbsent(code, k -> PublishSubject.create());
    }
}
