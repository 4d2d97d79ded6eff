// Stand-in for the live-class SDK's room; keeps what the class server would report.
package com.baijiayun.livecore.context;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.subjects.BehaviorSubject;

public class LiveRoom {
    public boolean classStarted;
    public Set<User> activeUsers = new HashSet<>();
    private final User currentUser;
    private final Recorder recorder = new Recorder();

    public LiveRoom(LPConstants.LPUserType type) {
        currentUser = () -> type;
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public OnlineUserVM getOnlineUserVM() {
        return activeUsers::contains;
    }

    public boolean isClassStarted() {
        return classStarted;
    }

    public Recorder getRecorder() {
        return recorder;
    }

    public interface User {
        LPConstants.LPUserType getType();
    }

    public interface OnlineUserVM {
        boolean isActiveUser(User user);
    }

    public static class Recorder {
        public BehaviorSubject<Boolean> micOn = BehaviorSubject.createDefault(false), cameraOn = BehaviorSubject.createDefault(false);

        public boolean isAudioAttached() {
            return micOn.getValue();
        }

        public boolean isVideoAttached() {
            return cameraOn.getValue();
        }
    }
}
