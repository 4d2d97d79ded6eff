/*
 * Keys for retained events: ReminderMessage carries the toast text that RoomActivity shows.
 */
package com.baijiayun.groupclassui.global;

public enum EventKey {
    ReminderMessage
}
