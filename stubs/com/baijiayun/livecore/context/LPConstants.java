// Stand-in for the live-class SDK's constants.
package com.baijiayun.livecore.context;

public class LPConstants {
    public enum LPUserType { Student, Teacher, Assistant }
}
