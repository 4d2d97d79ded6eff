/*
 * Event codes that RoomActivity forwards to the recorder's mic and camera switches.
 */
package com.baijiayun.groupclassui.global;

public enum EventCode {
    AttachAudio, AttachVideo
}
