package com.welberex.zhunong.utils.event;

/**
 * Posted through EventBus to ask the screens showing it for the "logged in elsewhere" dialog.
 */
public class MainDialogEvent {
}
