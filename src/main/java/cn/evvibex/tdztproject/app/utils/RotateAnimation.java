package cn.evvibex.tdztproject.app.utils;

/**
 * GuideActivity declares a field of this type but never assigns or uses it; nothing else refers
 * to this class.
 */
public class RotateAnimation {
}
